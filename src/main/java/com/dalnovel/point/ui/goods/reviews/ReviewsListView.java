/*
 * Callback the presenter uses to hand one fetched review page to the screen.
 */
package com.dalnovel.point.ui.goods.reviews;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.ReviewsNewResponse;

public interface ReviewsListView extends MvpView.BaseView2 {


    void showReviews(ReviewsNewResponse response, boolean isFirstPage);

}
