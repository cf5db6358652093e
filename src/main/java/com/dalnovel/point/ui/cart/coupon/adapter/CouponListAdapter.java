/*
 * Sets up a multi-type coupon list: the two delegates registered on the inherited proxyManager
 * split rows by item class, with CouponBean items drawn as coupon cards and Integer items drawn as
 * available or unavailable status labels.
 */
package com.dalnovel.point.ui.cart.coupon.adapter;

import android.content.Context;

import com.dalnovel.point.BaseListAdapter2;

import java.util.List;

public class CouponListAdapter extends BaseListAdapter2 {

    private ProxyOrderCoupon couponDelegate;
    private ProxyOrderCouponStatus statusDelegate;

    public CouponListAdapter(Context context, List<Object> data) {
        super(context, data);

        couponDelegate = new ProxyOrderCoupon(context);
        statusDelegate = new ProxyOrderCouponStatus(context);

        proxyManager.addProxy(couponDelegate)
                .addProxy(statusDelegate);
    }



}
