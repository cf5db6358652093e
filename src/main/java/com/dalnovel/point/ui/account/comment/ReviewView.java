/*
 * Lists the callbacks the presenter makes on the review screen: show the loaded items and report a
 * successful submit.
 */
package com.dalnovel.point.ui.account.comment;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.ReviewCommentBean;

import java.util.List;

public interface ReviewView extends MvpView.BaseView2 {

    /**
     * Called after the reviews have been submitted.
     */
    void onSubmitSucceeded(String results);

    void showReviews(List<ReviewCommentBean> data);
}
