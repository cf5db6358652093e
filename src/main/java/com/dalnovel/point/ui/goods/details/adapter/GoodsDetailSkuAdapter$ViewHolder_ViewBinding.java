/*
 * ButterKnife binder for the SKU row holder: the constructor resolves six required views from the
 * row and stores them in the holder's fields, and unbind nulls the same six along with the target.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.flexbox.FlexboxLayout;
import com.dalnovel.point.R;

public class GoodsDetailSkuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoodsDetailSkuAdapter.ViewHolder target;

    /**
     * ButterKnife.bind in the holder constructor reaches this constructor; source is the inflated
     * item_goods_detail_sku row.
     */
    public GoodsDetailSkuAdapter$ViewHolder_ViewBinding(GoodsDetailSkuAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvPropType = Utils.findRequiredViewAsType(source, R.id.tv_prop_type, "field 'tvPropType'", TextView.class);
        target.tvPropTypeDetail = Utils.findRequiredViewAsType(source, R.id.tv_prop_type_detail, "field 'tvPropTypeDetail'", TextView.class);
        target.tvSizeGuid = Utils.findRequiredViewAsType(source, R.id.tv_size_guid, "field 'tvSizeGuid'", TextView.class);
        target.ivEnter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'ivEnter'", ImageView.class);
        // flPropValue is the container the adapter fills with one child view per SKU value.
        target.flPropValue = Utils.findRequiredViewAsType(source, R.id.fl_prop_value, "field 'flPropValue'", FlexboxLayout.class);
        target.clSkuLayout = Utils.findRequiredViewAsType(source, R.id.cl_sku_layout, "field 'clSkuLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        GoodsDetailSkuAdapter.ViewHolder holder = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (holder != null) {
            this.target = null;
            holder.tvPropType = null;
            holder.tvPropTypeDetail = null;
            holder.tvSizeGuid = null;
            holder.ivEnter = null;
            holder.flPropValue = null;
            holder.clSkuLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
