/*
 * Declares the operations the payment-password screen can ask its presenter for: send an SMS code,
 * fetch a public key with or without a loading indicator, submit a new payment password, and check
 * whether one exists.
 */
package com.dalnovel.point.ui.account.wallet.paymentpassword;

import com.dalnovel.point.BasePresenter;

public interface PaymentPasswordContract extends BasePresenter.PresenterContract {

    void sendCode(String userPhone, String phoneNum);

    void fetchPublicKey();

    void fetchPublicKeySilently();

    void submitPaymentPassword(String smsCode, String newPaymentPassword, String paymentPasswordSecond);

    void loadPaymentPassword();
}
