/*
 * Callbacks the presenter uses to hand each request outcome to the payment screen. showTabbyResult
 * and showOxxoResult receive null when their request fails. showExchangedAmount gets the converted
 * amount together with the payment id passed to convertCurrency. showDlocalMessage receives the
 * response message rather than data.
 */
package com.dalnovel.point.ui.cart.payment;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.cart.entity.DlocalStateBean;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;
import com.dalnovel.point.data.cart.entity.PayPalOrderDataBean;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;

import java.util.List;

public interface PaymentView extends MvpView.BaseView2 {

    void showOrderDetails(OrderDetailsResponse orderDetailsResponse);

    void showTabbyResult(OnlinePayResponse response);

    void showPayPalUrl(String url);

    void showOxxoResult(OnlinePayResponse response);

    void showExchangedAmount(Double targetAmount, int paymentId);

    void showQueryCards(List<QueryCardBean> data);

    void showVerifyResult(int count);

    void showDlocalState(DlocalStateBean bean);

    void showPayPalOrder(PayPalOrderDataBean bean);

    void showDlocalMessage(String data);


}
