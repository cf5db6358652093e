package com.dalnovel.point.ui.goods.promotion;

import com.dalnovel.point.BasePresenter;

/**
 * Lets the promotion list switch between its empty state and its content.
 */
public interface PromotionListView extends BasePresenter.PresenterContract {

  void showEmpty();

  void loadFirstPage();
}
