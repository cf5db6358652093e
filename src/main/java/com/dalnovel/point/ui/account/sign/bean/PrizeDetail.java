package com.dalnovel.point.ui.account.sign.bean;

/**
 * Coupon details for a prize. The getters map null couponType and freePrice to -1.
 */
public class PrizeDetail {

    private Integer couponType;
    private CouponCodeRuleBean couponCodeRule;

    public Integer getCouponType() {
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
            return 2131231410;
        } else if (getCouponType() == 3 && getCouponCodeRule() != null && getCouponCodeRule().getFreePrice() == 1) {
            return 2131231612;
        } else {
            return 2131231420;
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
            return freePrice == null ? -1 : freePrice;
        }

        public void setFreePrice(Integer freePrice) {
            this.freePrice = freePrice;
        }
    }
}
