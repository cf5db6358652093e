/*
 * Callbacks the add-card presenter invokes with server results: a card-check error or message, the
 * added card, and a public key from either a first load or a refresh.
 */
package com.dalnovel.point.ui.account.wallet.careditcard;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.cart.ccpayment.model.AddCardBean;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;

public interface AddCardView extends MvpView.BaseView2
{
    void showCardCheckError(boolean isShowTip);
    void showCardCheckResult(String data, boolean isShowTip);
    void showAddCardResult(AddCardBean data);
    void showPublicKey(PublicKeyBean data);
    void showRefreshedPublicKey(PublicKeyBean data);
}
