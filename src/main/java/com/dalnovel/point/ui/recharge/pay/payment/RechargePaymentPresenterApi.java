/*
 * Actions the payment dialog asks of its presenter: fetch saved cards and payment methods.
 */
package com.dalnovel.point.ui.recharge.pay.payment;

import com.dalnovel.point.BasePresenter;

public interface RechargePaymentPresenterApi extends BasePresenter.PresenterContract {
    void queryCards();

    void loadPaymentTypes();
}
