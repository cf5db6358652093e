/*
 * Presenter operations for the records screen; loadOrders requests a single page.
 */
package com.dalnovel.point.ui.recharge.home.records;

import com.dalnovel.point.BasePresenter;

public interface RecordsPresenterContract extends BasePresenter.PresenterContract {
   void loadOrders(int page);
}
