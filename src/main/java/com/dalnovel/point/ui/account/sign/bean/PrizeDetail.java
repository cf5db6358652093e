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
        // This reads the raw couponType field, so a null type throws when it is unboxed even
        // though getCouponType() defaults it. freePrice is read as a field, not through
        // getFreePrice.
        if (couponType == 2 && getCouponCodeRule() != null && getCouponCodeRule().freePrice == 1) {
            return 2131231410;
        } else if (couponType == 3 && getCouponCodeRule() != null && getCouponCodeRule().freePrice == 1) {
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
