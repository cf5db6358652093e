/*
 * Requests the online-pay status screen can make of its presenter: ads, currency conversion, order
 * details and two kinds of cancellation.
 */
package com.dalnovel.point.ui.cart.onlinepaystatus;

import com.dalnovel.point.BasePresenter;

public interface OnlinePayStatusActions extends BasePresenter.PresenterContract {

    void loadAd();

    void convertAmount(double orderAmount);

    void cancelTabby(String orderId);

    void loadOrderDetail(long orderId);

    void cancelOrder(String orderId);
}
