/*
 * Binds the list item's views into a LimitedSaleListAdapter.ViewHolder and later releases them.
 * The constructor looks up each view in the inflated item by resource id, checks its type and
 * stores it in the matching holder field. unbind then drops the holder and nulls every field so
 * the views are no longer held. The holder's constructor calls ButterKnife.bind, which creates
 * this binding, so the item layout must contain all ten ids.
 */
package com.dalnovel.point.ui.goods.limited.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;

public class LimitedSaleListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LimitedSaleListAdapter.ViewHolder target;

    public LimitedSaleListAdapter$ViewHolder_ViewBinding(LimitedSaleListAdapter.ViewHolder target, View source) {
        // Kept so unbind can reach the same holder; once nulled, it also marks the binding as
        // already released.
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name only feeds that error message.
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsTag = Utils.findRequiredViewAsType(source, R.id.tv_goods_tag, "field 'tvGoodsTag'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsUnderlinePrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_underline_price, "field 'tvGoodsUnderlinePrice'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvDiscountTag = Utils.findRequiredViewAsType(source, R.id.tv_discount_tag, "field 'tvDiscountTag'", TextView.class);
        target.tvCustomTag = Utils.findRequiredViewAsType(source, R.id.tv_custom_tag, "field 'tvCustomTag'", TextView.class);
        // eclItem is the card's constraint layout; onBindViewHolder reads and rewrites its
        // constraints on every bind.
        target.eclItem = Utils.findRequiredViewAsType(source, R.id.eclItem, "field 'eclItem'", ExposureConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LimitedSaleListAdapter.ViewHolder target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodsImage = null;
        target.tvGoodsName = null;
        target.tvGoodsTag = null;
        target.tvGoodsPrice = null;
        target.tvGoodsUnderlinePrice = null;
        target.tvLike = null;
        target.tvTip = null;
        target.tvDiscountTag = null;
        target.tvCustomTag = null;
        target.eclItem = null;
    }
}
