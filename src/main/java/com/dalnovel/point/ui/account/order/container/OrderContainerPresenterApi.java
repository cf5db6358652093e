/*
 * Presenter contract for the container screen: one call that loads the order notice.
 */
package com.dalnovel.point.ui.account.order.container;

import com.dalnovel.point.BasePresenter;

public interface OrderContainerPresenterApi extends BasePresenter.PresenterContract {

    void fetchOrderNotice();

}
