/*
 * Declares the three requests the COD verification screen makes of its presenter: sending a code,
 * verifying it, and loading the order detail.
 */
package com.dalnovel.point.ui.cart.cod;

import com.dalnovel.point.BasePresenter;

public interface CodVerifyPresenterContract extends BasePresenter.PresenterContract{

    //发送核销码
    void sendCode(String areaCode,String phone);

    //验证核销码
    void verifyCode(String areaCode,String code);

    void loadOrderDetail();

}
