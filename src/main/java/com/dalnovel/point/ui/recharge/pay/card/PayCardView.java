/*
 * Callbacks through which the presenter returns results to the card screen. showAddCardResult and
 * showCardList receive null when their request fails.
 */
package com.dalnovel.point.ui.recharge.pay.card;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.cart.ccpayment.model.AddCardBean;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;

import java.util.List;

public interface PayCardView extends MvpView.BaseView2 {
    void showAddCardResult(AddCardBean result);

    void showPublicKey(PublicKeyBean publicKey);

    void showCardList(List<QueryCardBean> cardList);

    void showCardIcon(int cardIconRes);
}
