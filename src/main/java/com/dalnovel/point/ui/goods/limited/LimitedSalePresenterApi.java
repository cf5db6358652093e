/*
 * Presenter contract for the limited-sale list; loadData(true) restarts from page 1.
 */
package com.dalnovel.point.ui.goods.limited;

import com.dalnovel.point.BasePresenter;

public interface LimitedSalePresenterApi extends BasePresenter.PresenterContract {

    void loadData(boolean isRefresh);
}
