/*
 * Callbacks the card payment presenter invokes on the screen with the results of its requests;
 * several take values passed straight from the server reply.
 */
package com.dalnovel.point.ui.cart.ccpayment;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.cart.entity.DlocalStagingBean;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;
import com.dalnovel.point.ui.cart.ccpayment.model.AddCardBean;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;

import java.util.List;

public interface CCPaymentView extends MvpView.BaseView2 {

    void onDlocalStagingLoaded(List<DlocalStagingBean> list);

    /**
     * str is the check reply's message and z is the payCurrency flag from the checkCardLegal call,
     * passed back unchanged; onCardCheckFailed gets the same flag.
     */
    void onCardChecked(String str, boolean z);

    void onCardCheckFailed(boolean z);

    //刷新加密公钥
    void onPublicKeyRefreshed(PublicKeyBean bean);
    //获取公钥为加密
    void onPublicKeyLoaded(PublicKeyBean bean);
    //添加银行卡成功
    void onAddCardSuccess(AddCardBean bean);
    void onCancelOrderFailed(String str);
    void onOnlinePaySuccess(OnlinePayResponse bean);
    void showPayLoading();
    void resetPayState();
    void hidePayLoading();
    void onOnlinePayError();
    void onOnlinePayRejected(String msg);
        void onCancelOrderSuccess();
}
