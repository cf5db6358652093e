/*
 * Callbacks through which the presenter hands the screen a page of orders, flagged true for page
 * one, and the outcome of each cancel.
 */
package com.dalnovel.point.ui.account.order.fragment;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.OrderBean;

import java.util.List;

public interface OrderListView extends MvpView.BaseView2 {
    void showOrders(List<OrderBean> list, boolean isRefresh);

    void showCancelResult(OrderBean order, String errMsg);

    void onCancelSucceeded();
}
