/*
 * Declares the four requests the add-card screen can make of its presenter; results come back
 * asynchronously through AddCardView, not as return values.
 */
package com.dalnovel.point.ui.account.wallet.careditcard;

import com.dalnovel.point.BasePresenter;

public interface AddCardPresenterContract extends BasePresenter.PresenterContract
{
    void addCard(String publicKey, String cardToken, String cardExpireMonth, String cardExpireYear, int cardType, String cardSecurityNo, int saveFlag);
    void loadPublicKey();
    void refreshPublicKey();
    void checkCardLegal(String cardToken, int cardType, boolean isShowTip);
}
