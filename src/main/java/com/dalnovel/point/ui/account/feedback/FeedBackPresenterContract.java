/*
 * Presenter operations the feedback views call: rate with stars, load the issue list, and submit
 * written feedback.
 */
package com.dalnovel.point.ui.account.feedback;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.data.account.params.FeedBackContentParams;

public interface FeedBackPresenterContract extends BasePresenter.PresenterContract {
    void submitStars(int stars);

    void loadIssues();

    void submitFeedback(FeedBackContentParams feedBackContentParams);
}
