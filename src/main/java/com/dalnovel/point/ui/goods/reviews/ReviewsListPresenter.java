/*
 * Contract for loading review pages; reload restarts from the first page.
 */
package com.dalnovel.point.ui.goods.reviews;

import com.dalnovel.point.BasePresenter;

public interface ReviewsListPresenter extends BasePresenter.PresenterContract {

    void loadReviews(int languageId);
    void reload(int languageId);

}
