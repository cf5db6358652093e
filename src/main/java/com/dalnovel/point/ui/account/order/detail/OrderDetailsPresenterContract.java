/*
 * Lists what the order-details view may ask its presenter to do: load the order, copy its number,
 * and cancel it with or without a reason.
 */
package com.dalnovel.point.ui.account.order.detail;

import com.dalnovel.point.BasePresenter;

public interface OrderDetailsPresenterContract extends BasePresenter.PresenterContract {
    void loadOrderDetail();

    void copyOrderNumber();

    void cancelOrder();

    void cancelPaidOrder(long reasonId);
}
