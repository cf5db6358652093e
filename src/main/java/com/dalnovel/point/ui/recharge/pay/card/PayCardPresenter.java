/*
 * Requests the card-payment screen makes of its presenter: adding a card, checking a card number
 * with a bank type, listing saved cards, fetching the public key for card encryption, and
 * submitting a payment that may close the calling dialog.
 */
package com.dalnovel.point.ui.recharge.pay.card;

import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ui.recharge.bean.SubmitPayBeanParam;

public interface PayCardPresenter extends BasePresenter.PresenterContract {
    void addCard(String publicKey, String cardNo, String expiryMonth, String expiryYear, int cardBank, String cvv, int defaulted);

    void checkCardLegal(String cardNo, int cardBank);

    void getCardList();

    void getPublicKey();

    void submitPay(SubmitPayBeanParam payBeanParam, BottomSheetFragmentDialogAnalyticsBase<?, ?, ?> dialogFragment);
}
