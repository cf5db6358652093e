/*
 * Presenter calls for the detail screen: fetch the order, or cancel it.
 */
package com.dalnovel.point.ui.account.order.refund.detail;

import com.dalnovel.point.BasePresenter;

public interface RefundDetailView extends BasePresenter.PresenterContract {
    void loadDetail();

    void cancelRefund(String returnedOrderId);
}
