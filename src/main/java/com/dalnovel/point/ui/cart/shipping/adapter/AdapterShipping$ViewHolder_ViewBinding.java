/*
 * Connects the item view holder of the goods list to the views of one inflated item row, and later
 * releases them. The constructor finds each view by id in the given row and stores it in the
 * matching holder field, checking that it has the expected type. ButterKnife's required lookup
 * throws when an id is missing from the layout. unbind clears the holder reference first and then
 * every field, so the row views are no longer held through the holder.
 */
package com.dalnovel.point.ui.cart.shipping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;

public class AdapterShipping$ViewHolder_ViewBinding implements Unbinder {
    private AdapterShipping.ViewHolder target;

    /**
     * The target must already be built and source must be the inflated item row; every id looked
     * up here must exist in that row's layout.
     */
    public AdapterShipping$ViewHolder_ViewBinding(AdapterShipping.ViewHolder target, View source) {
        this.target = target;
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsTag = Utils.findRequiredViewAsType(source, R.id.tv_goods_tag, "field 'tvGoodsTag'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsUnderlinePrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_underline_price, "field 'tvGoodsUnderlinePrice'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvDiscountTag = Utils.findRequiredViewAsType(source, R.id.tv_discount_tag, "field 'tvDiscountTag'", TextView.class);
        target.tvCustomTag = Utils.findRequiredViewAsType(source, R.id.tv_custom_tag, "field 'tvCustomTag'", TextView.class);
        target.eclItem = Utils.findRequiredViewAsType(source, R.id.ecl_item, "field 'eclItem'", ExposureConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AdapterShipping.ViewHolder target = this.target;
        // A second call to unbind finds the stored holder already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored holder is cleared before its fields, so any later unbind call fails at the
        // check above.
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
