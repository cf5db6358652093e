/*
 * Callbacks FeedBackPresenter uses to return the issue list, feedback result and star submission
 * id to a screen.
 */
package com.dalnovel.point.ui.account.feedback;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.account.feedback.bean.FeedBackIssueBean;

import java.util.List;

public interface FeedBackView extends MvpView.BaseView2 {
    void showIssues(List<FeedBackIssueBean> list);

    void onFeedbackSubmitted(String message);

    void onStarSubmitted(Long id);
}
