/*
 * Lists the callbacks the presenter uses to update the COD verification screen. Only
 * showSendCodeError has a default, which does nothing, so implementers may leave it out.
 */
package com.dalnovel.point.ui.cart.cod;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;

public interface CodVerifyView extends MvpView.BaseView2{

    void showLoading();

    void processSendCode();

    default void showSendCodeError(){

    }

    void hideLoading();

    //展示核销结果页面
    void showVerifyResult(String msg,int result);

    void showOrderDetail(OrderDetailsResponse data);

}
