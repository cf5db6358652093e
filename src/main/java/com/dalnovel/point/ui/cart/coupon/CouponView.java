/*
 * Callbacks returning presenter results to the coupon dialog: a recalculated checkout, or a
 * redeem's result code with data.
 */
package com.dalnovel.point.ui.cart.coupon;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.cart.entity.CheckoutCouponBean;

public interface CouponView extends MvpView.BaseView2 {

    void onCheckoutCouponLoaded(CheckoutCouponBean checkoutCouponBean);

    void onRedeemResult(int code, CheckoutCouponBean checkoutCouponBean);
}
