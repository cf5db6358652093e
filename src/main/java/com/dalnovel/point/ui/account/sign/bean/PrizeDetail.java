/*
 * Coupon details of a prize, used to pick an icon resource from the coupon type together with the
 * free-price value of its coupon rule.
 */
package com.dalnovel.point.ui.account.sign.bean;

import com.dalnovel.point.R;

public class PrizeDetail {

    private Integer couponType;
    private CouponCodeRuleBean couponCodeRule;

    public Integer getCouponType() {
        // -1 stands for a missing type. It never equals 2 or 3, so such prizes get the default
        // coupon icon.
        return couponType == null ? -1 : couponType;
    }

    public CouponCodeRuleBean getCouponCodeRule() {
        return couponCodeRule;
    }

    /**
     * 获取优惠券类型icon
     */
    public int getLuckyDrawCouponTypeIcon() {
        // This reads couponType through getCouponType(), so a null type falls back to the
        // default icon. freePrice is read through
        // getFreePrice.
        if (getCouponType() == 2 && getCouponCodeRule() != null && getCouponCodeRule().getFreePrice() == 1) {
            // Type 2 with a freePrice of 1 gets this icon. For example, couponType 2 with
            // freePrice 0 falls through to the default icon.
            return R.drawable.ic_coin_shipping;
        } else if (getCouponType() == 3 && getCouponCodeRule() != null && getCouponCodeRule().getFreePrice() == 1) {
            return R.drawable.ic_pay_cod_sign_in;
        } else {
            return R.drawable.ic_coupon_lucky_draw;
        }
    }

    public void setCouponCodeRule(CouponCodeRuleBean couponCodeRule) {
        this.couponCodeRule = couponCodeRule;
    }

    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }

    public static class CouponCodeRuleBean {

        private Integer freePrice;

        public Integer getFreePrice() {
            // -1 for a missing value, so a rule without freePrice never matches the value 1 that
            // the icon choice checks for.
            return freePrice == null ? -1 : freePrice;
        }

        public void setFreePrice(Integer freePrice) {
            this.freePrice = freePrice;
        }
    }
}
