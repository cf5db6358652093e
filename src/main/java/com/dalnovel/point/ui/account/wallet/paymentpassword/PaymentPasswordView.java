/*
 * Callbacks the presenter drives. Each receives a server result, or null when the load or submit
 * request failed.
 */
package com.dalnovel.point.ui.account.wallet.paymentpassword;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.PaymentPasswordBean;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;

public interface PaymentPasswordView extends MvpView.BaseView2 {

    void showPublicKeySilently(PublicKeyBean data);

    void showPublicKey(PublicKeyBean data);

    void showPaymentPassword(PaymentPasswordBean data);

    /**
     * A null message means the submit request failed.
     */
    void onPaymentPasswordSubmitted(String message);

    void processSendCode();
}
