/*
 * Callbacks by which the presenter returns saved cards and payment methods to the dialog, passing
 * null when a request fails or returns no response.
 */
package com.dalnovel.point.ui.recharge.pay.payment;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;
import com.dalnovel.point.ui.recharge.bean.PaymentTypeBean;

import java.util.List;

public interface RechargePaymentView extends MvpView.BaseView2 {
    void showCards(List<QueryCardBean> cards);

    void showPaymentTypes(PaymentTypeBean paymentTypeBean);
}
