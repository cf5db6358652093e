/*
 * Defines the coupon requests a view can ask for: first page, next page and code redemption.
 */
package com.dalnovel.point.ui.account.coupon;

import com.dalnovel.point.BasePresenter;

public interface CouponPresenterContract extends BasePresenter.PresenterContract {
    void loadMore(String couponType);

    void refreshCoupons(String couponType);

    void redeemCoupon(String code);
}
