/*
 * Models a recharge order history as a list of OrderBean entries and derives a display status for
 * each. The predicate methods combine orderStatus, payStatus, saleType, haGoStatus, channelId and
 * the redeem code, always through the null-defaulting getters. getStatuesContent tests them in a
 * fixed order to pick a localized string from the Context, and because the predicates overlap,
 * that order decides the label.
 */
package com.dalnovel.point.ui.recharge.bean;

import android.content.Context;

import com.dalnovel.point.R;
import com.dalnovel.point.StringUtils;

import java.util.List;

public class RechargeOrderBean {
    private List<OrderBean> orderList;

    public List<OrderBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * An inner (non-static) class, so an instance needs an enclosing RechargeOrderBean, e.g.
     * outer.new OrderBean().
     */
    public class OrderBean {
        private Long addTime;
        private String catIcon;
        private Integer catId;
        private String catName;
        private Integer channelId;
        private String currency;
        private Double denomination;
        private Long goodsId;
        private String haGoId;
        private Integer haGoStatus;
        private Double orderAmount;
        private Long orderId;
        private String orderSn;
        private Integer orderStatus;
        private Integer payStatus;
        private String redeemCode;
        private Integer saleType;

        public OrderBean() {
        }

        public Long getAddTime() {
            // A null addTime yields 0L, because the int literal is widened to long before boxing.
            return addTime == null ? 0 : addTime;
        }

        public String getCatIcon() {
            return catIcon;
        }

        public int getCatId() {
            // Unlike the other numeric getters, a missing catId maps to -1 rather than 0.
            return catId == null ? -1 : catId;
        }

        public String getCatName() {
            return catName;
        }

        public Integer getChannelId() {
            return channelId == null ? 0 : channelId;
        }

        public String getCurrency() {
            return currency;
        }

        public Double getDenomination() {
            return denomination == null ? 0.0 : denomination;
        }

        public long getGoodsId() {
            return goodsId == null ? 0 : goodsId;
        }

        public String getHaGoId() {
            return haGoId;
        }

        public int getHaGoStatus() {
            return haGoStatus == null ? 0 : haGoStatus;
        }

        public Double getOrderAmount() {
            return orderAmount == null ? 0.0 : orderAmount;
        }

        public Long getOrderId() {
            return orderId == null ? 0 : orderId;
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
            return redeemCode;
        }

        public Integer getSaleType() {
            return saleType == null ? 0 : saleType;
        }

        public boolean isCanceled() {
            // getOrderStatus never returns null, so the == comparison unboxes without a
            // NullPointerException.
            return getOrderStatus() == 2;
        }

        public boolean isHaGoPaySuccess() {
            // Requires saleType 2 and channelId 2 with haGoStatus 0; the same combination with
            // haGoStatus 1 is isHaGoRechargeSuccess instead.
            return getOrderStatus() == 1 && getPayStatus() == 1 && getSaleType() == 2 && getHaGoStatus() == 0 && getChannelId() == 2;
        }

        public boolean isHaGoRechargeSuccess() {
            return getOrderStatus() == 1 && getPayStatus() == 1 && getSaleType() == 2 && getHaGoStatus() == 1 && getChannelId() == 2;
        }

        public boolean isPayFailed() {
            return getOrderStatus() == 1 && getPayStatus() == 4;
        }

        public boolean isPaySuccessWithCode() {
            // StringUtils.isBlank decides between this and the second isPaying case, so only
            // saleType 1 orders with a non-blank code are reported complete.
            return getOrderStatus() == 1 && getPayStatus() == 1 && getSaleType() == 1 && !StringUtils.isBlank(getRedeemCode());
        }

        public boolean isPaying() {
            // Three cases count as paying: payStatus 3; payStatus 1 for saleType 1 with a blank
            // redeem code; or the isHaGoPaySuccess combination. For example, orderStatus 1,
            // payStatus 1, saleType 1 and redeemCode "" returns true here, while the same order
            // with a non-blank code is isPaySuccessWithCode.
            if (getOrderStatus() == 1 && getPayStatus() == 3) {
                return true;
            }
            if (getOrderStatus() == 1 && getPayStatus() == 1 && getSaleType() == 1 && StringUtils.isBlank(getRedeemCode())) {
                return true;
            }
            if (isHaGoPaySuccess()) {
                return true;
            }
            return false;
        }

        public boolean isRefunded() {
            return getOrderStatus() == 3;
        }

        public boolean isUnPayed() {
            // payStatus 0 together with orderStatus 1 yields the to-pay label, which
            // getStatuesContent checks last.
            return getOrderStatus() == 1 && getPayStatus() == 0;
        }

        public void setAddTime(Long addTime) {
            this.addTime = addTime;
        }

        public void setCatIcon(String catIcon) {
            this.catIcon = catIcon;
        }

        public void setCatId(Integer catId) {
            this.catId = catId;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public void setChannelId(Integer channelId) {
            this.channelId = channelId;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDenomination(Double denomination) {
            this.denomination = denomination;
        }

        public void setGoodsId(Long goodsId) {
            this.goodsId = goodsId;
        }

        public void setHaGoId(String haGoId) {
            this.haGoId = haGoId;
        }

        public void setHaGoStatus(Integer haGoStatus) {
            this.haGoStatus = haGoStatus;
        }

        public void setOrderAmount(Double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderId(Long orderId) {
            this.orderId = orderId;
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

        /**
         * A primitive overload of setGoodsId; calls with a long argument pick this one and autobox
         * into the same field.
         */
        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public String getStatuesContent(Context context) {
            // Checks run top-down and the first match wins. Canceled and refunded depend on
            // orderStatus alone, so they override any pay state. An order matching none of the
            // checks, such as one where isHaGoRechargeSuccess holds or one with an unknown status,
            // gets an empty string.
            if (isCanceled()) {
                return context.getString(R.string.card_code_t_order_status_cancelled);
            } else if (isRefunded()) {
                return context.getString(R.string.order_status_refund);
            } else if (isPayFailed()) {
                return context.getString(R.string.order_status_pay_failed);
            } else if (isPaying()) {
                return context.getString(R.string.order_status_paying);
            } else if (isPaySuccessWithCode()) {
                return context.getString(R.string.order_transaction_completed);
            } else if (isUnPayed()) {
                return context.getString(R.string.order_status_to_pay);
            }
            return "";
        }
    }
}
