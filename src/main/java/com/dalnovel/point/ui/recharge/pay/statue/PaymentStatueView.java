/*
 * Callbacks the payment status presenter drives to show a pay result, an order number, an error
 * code or a redeem code.
 */
package com.dalnovel.point.ui.recharge.pay.statue;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.recharge.bean.RechargePayResultBean;

public interface PaymentStatueView extends MvpView.BaseView2 {

    void showPayResult(RechargePayResultBean bean, String str, int errorCode);

    void showOrderSn(String str);

    void showError(int errorCode);

    void showRedeemCode(String str);
}
