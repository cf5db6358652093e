/*
 * Binds the shelf-goods holder's four view fields (image, price, underline price, discount) to
 * views in an inflated item and nulls them on unbind. Each lookup throws if its id is missing or
 * has the wrong type. A second unbind throws IllegalStateException because the target is cleared
 * first.
 */
package com.dalnovel.point.ui.goods.edition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ProxyShelfGoods$ViewHolder_ViewBinding implements Unbinder {
    private ProxyShelfGoods.ViewHolder target;

    public ProxyShelfGoods$ViewHolder_ViewBinding(ProxyShelfGoods.ViewHolder target, View source) {
        this.target = target;

        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.ivGoodsImage, "field 'ivGoodsImage'", ImageView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsUnderlinePrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsUnderlinePrice, "field 'tvGoodsUnderlinePrice'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    }

    @Override
    public void unbind() {
        ProxyShelfGoods.ViewHolder target = this.target;
        // The target was already set to null by an earlier unbind, so this call fails instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodsImage = null;
        target.tvGoodsPrice = null;
        target.tvGoodsUnderlinePrice = null;
        target.tvDiscount = null;
    }
}
