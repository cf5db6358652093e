/*
 * Lists the calls the review screen makes on its presenter: load an order's items and submit the
 * collected reviews.
 */
package com.dalnovel.point.ui.account.comment;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.data.account.entity.ReviewCommentSubmitData;

import java.util.List;

public interface ReviewPresenterContract extends BasePresenter.PresenterContract {


   void submitReviews(String orderId, List<ReviewCommentSubmitData> bean);

    void loadComments(long orderId);
}
