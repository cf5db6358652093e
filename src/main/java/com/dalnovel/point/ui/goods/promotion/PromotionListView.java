package com.dalnovel.point.ui.goods.promotion;

import com.dalnovel.point.BasePresenter;

/**
 * Loads the promotion list's pages: the first one, or the next one for load-more.
 */
public interface PromotionListView extends BasePresenter.PresenterContract {

  void loadNextPage();

  void loadFirstPage();
}
