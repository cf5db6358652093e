/*
 * Operations the card payment screen asks of its presenter: instalment lookup, card checks,
 * payment, adding a card with a fetched public key, and order cancellation. Results come back
 * through CCPaymentView callbacks.
 */
package com.dalnovel.point.ui.cart.ccpayment;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.data.cart.params.OnlinePayParams;

public interface CCPaymentPresenter extends BasePresenter.PresenterContract {

    void loadDlocalStaging(String orderNo, String cardNo);

    /**
     * isPayCurrency is not sent to the server; the implementation only hands it back to the view's
     * card-check callbacks.
     */
    void checkCardLegal(String cardNo, int paymentId, boolean isPayCurrency);


    void submitOnlinePay(OnlinePayParams onlinePayParams);


    //添加银行卡
    void addCard(String publicKey, String cardNumber, String cardCVC,
                 String expireMM, int paymentId, String expireYY, int cardType);
    //获取公钥
    void loadPublicKey();
    //刷新公钥
    void refreshPublicKey();

    void cancelOrder(long orderPayId);

}
