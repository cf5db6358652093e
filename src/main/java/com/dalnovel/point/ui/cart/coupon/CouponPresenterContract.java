/*
 * Actions the coupon dialog asks of its presenter: recalculate checkout for chosen coupon ids, or
 * redeem a typed code.
 */
package com.dalnovel.point.ui.cart.coupon;

import com.dalnovel.point.BasePresenter;

import java.util.List;

public interface CouponPresenterContract extends BasePresenter.PresenterContract {

    void applyCoupons(List<Long> couponIds);

    void redeemCoupon(String couponCode, List<Long> couponIds);
}
