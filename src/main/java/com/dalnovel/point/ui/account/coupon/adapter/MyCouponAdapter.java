/*
 * Builds the coupon list adapter by passing the shared item list to the base adapter and
 * registering one ProxyMyCoupon, which draws CouponBean rows and receives the click listener.
 */
package com.dalnovel.point.ui.account.coupon.adapter;

import android.content.Context;
import android.view.View;

import com.dalnovel.point.BaseListAdapter2;

import java.util.List;

public class MyCouponAdapter extends BaseListAdapter2 {

    private ProxyMyCoupon couponProxy;

    public MyCouponAdapter(Context context, List<Object> list, View.OnClickListener listener) {
        super(context, list);
        couponProxy = new ProxyMyCoupon(context, listener);
        proxyManager.addProxy(couponProxy);
    }

}
