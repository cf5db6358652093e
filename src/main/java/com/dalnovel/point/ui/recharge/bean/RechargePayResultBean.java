/*
 * Holds the status fields of one recharge payment result and classifies it with predicate methods
 * like those of RechargeOrderBean.OrderBean. Numeric getters and getRedeemCode replace null with 0
 * or "", while saleType is compared with equals. Here isPaying covers only payStatus 3, and
 * isPaySuccessNoneCode reports a saleType 1 payment without a redeem code as a separate case.
 */
package com.dalnovel.point.ui.recharge.bean;

import com.dalnovel.point.StringUtils;

public class RechargePayResultBean {
    private Integer channelId;
    private String haGoId;
    private Integer haGoStatus;
    private String orderSn;
    private Integer orderStatus;
    private Integer payStatus;
    private String redeemCode;
    private Integer saleType;

    public int getChannelId() {
        return channelId == null ? 0 : channelId;
    }

    public String getHaGoId() {
        return haGoId;
    }

    public int getHaGoStatus() {
        return haGoStatus == null ? 0 : haGoStatus;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public Integer getOrderStatus() {
        return orderStatus == null ? 0 : orderStatus;
    }

    public Integer getPayStatus() {
        return payStatus == null ? 0 : payStatus;
    }

    public String getRedeemCode() {
        // A null code becomes "", so the predicates always pass a non-null string to
        // StringUtils.isBlank.
        return redeemCode == null ? "" : redeemCode;
    }

    public Integer getSaleType() {
        // Unlike the other getters this returns the raw value, which may be null. The predicates
        // compare it with equals, so a null saleType matches no sale type.
        return saleType;
    }

    public boolean isCanceled() {
        return getOrderStatus() == 2;
    }

    public boolean isHaGoPaySuccess() {
        // The constant is the receiver of equals, since calling equals on a null getSaleType()
        // result would throw.
        return getOrderStatus() == 1 && getPayStatus() == 1 && Integer.valueOf(2).equals(getSaleType()) && getHaGoStatus() == 0 && getChannelId() == 2;
    }

    public boolean isHaGoRechargeSuccess() {
        return getOrderStatus() == 1 && getPayStatus() == 1 && Integer.valueOf(2).equals(getSaleType()) && getHaGoStatus() == 1 && getChannelId() == 2;
    }

    public boolean isPayFailed() {
        return getOrderStatus() == 1 && getPayStatus() == 4;
    }

    public boolean isPaySuccessNoneCode() {
        // Complements isPaySuccessWithCode: for orderStatus 1, payStatus 1 and saleType 1, exactly
        // one of the two is true, depending on whether the redeem code is blank.
        return getOrderStatus() == 1 && getPayStatus() == 1 && Integer.valueOf(1).equals(getSaleType()) && StringUtils.isBlank(getRedeemCode());
    }

    public boolean isPaySuccessWithCode() {
        return getOrderStatus() == 1 && getPayStatus() == 1 && Integer.valueOf(1).equals(getSaleType()) && !StringUtils.isBlank(getRedeemCode());
    }

    public boolean isPaying() {
        // Only payStatus 3 counts; a paid result still lacking its code or HaGo completion is
        // reported by isPaySuccessNoneCode or isHaGoPaySuccess instead.
        return getOrderStatus() == 1 && getPayStatus() == 3;
    }

    public boolean isRefunded() {
        return getOrderStatus() == 3;
    }

    public boolean isUnPayed() {
        return getOrderStatus() == 1 && getPayStatus() == 0;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setHaGoId(String haGoId) {
        this.haGoId = haGoId;
    }

    public void setHaGoStatus(Integer haGoStatus) {
        this.haGoStatus = haGoStatus;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }
}
