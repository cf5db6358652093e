/*
 * Defines how coupon results reach a view: a page of coupons with a first-page flag, and redeem
 * success.
 */
package com.dalnovel.point.ui.account.coupon;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.cart.entity.CouponBean;

import java.util.List;

public interface CouponView extends MvpView.BaseView2 {
    void showCoupons(List<CouponBean> coupons, boolean filterPage);

    void onRedeemSucceeded();
}
