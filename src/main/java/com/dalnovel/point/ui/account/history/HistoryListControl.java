/*
 * Lets the view ask its presenter to reload from the first page or to fetch the following page.
 */
package com.dalnovel.point.ui.account.history;

import com.dalnovel.point.BasePresenter;

public interface HistoryListControl extends BasePresenter.PresenterContract {
  void refresh();

  void onLoadMore();
}
