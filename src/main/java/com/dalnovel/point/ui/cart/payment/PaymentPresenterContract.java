/*
 * Lists the actions the payment view can ask of its presenter: order detail loading, currency
 * conversion, card lookup, code verification, and the order submit and callback calls named after
 * each payment method. PaymentPresenter implements each one and replies through PaymentView.
 */
package com.dalnovel.point.ui.cart.payment;

import com.dalnovel.point.BasePresenter;

public interface PaymentPresenterContract extends BasePresenter.PresenterContract {

    void submitTabbyOrder(long orderId);

    void callbackPayPal(String paymentId, String payerId);

    void submitPayPalOrder(long orderId, int paymentId);

    void submitOxxoOrder(long orderId);

    void confirmPayPalCallback(String paymentId, String payerId);

    void convertCurrency(double sourceAmount,int paymentId);

    void queryCards();

    void verifyCodOrder(String code);

    void submitDlocalCardId(String cardId);

    void loadOrderDetails(int paymentId);

    void loadOrderDetailsWithPayment(int paymentId);

    void submitDlocalCard(long orderId, int paymentId);
}
