/*
 * A list adapter whose rows are drawn by a ProxyOrderPromotion delegate, registered in the
 * constructor.
 */
package com.dalnovel.point.ui.cart.promotion.adapter;

import android.content.Context;

import com.dalnovel.point.BaseListAdapter2;

import java.util.List;

public class PromotionAdapter extends BaseListAdapter2 {
    private ProxyOrderPromotion proxy;

    public PromotionAdapter(Context context, List<Object> list) {
        super(context, list);

         proxy = new ProxyOrderPromotion(context);
        // Without this registration, PromotionBean items would have no delegate to render them.
        proxyManager.addProxy(proxy);
    }

}
