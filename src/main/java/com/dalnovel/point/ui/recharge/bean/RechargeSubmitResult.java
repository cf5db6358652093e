/*
 * Carries an order serial number together with an OnlinePayResponse for card payment, both stored
 * and returned as is, with no defaults.
 */
package com.dalnovel.point.ui.recharge.bean;

import com.dalnovel.point.data.cart.entity.OnlinePayResponse;

public class RechargeSubmitResult {
    private OnlinePayResponse cardPayResp;
    private String orderSn;

    public OnlinePayResponse getCardPayResp() {
        return cardPayResp;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setCardPayResp(OnlinePayResponse cardPayResp) {
        this.cardPayResp = cardPayResp;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
