/*
 * Actions the order list screen asks of its presenter: reload from page one, load the next page,
 * cancel an order.
 */
package com.dalnovel.point.ui.account.order.fragment;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.data.account.entity.OrderBean;

public interface OrderListPresenterContract extends BasePresenter.PresenterContract {

    void refresh();

    void loadOrders();

    void cancelOrder(OrderBean order);
}
