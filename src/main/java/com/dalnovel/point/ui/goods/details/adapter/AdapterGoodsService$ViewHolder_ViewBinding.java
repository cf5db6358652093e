/*
 * Binds the goods-service holder's layout and image views into its fields when constructed, and
 * clears them on unbind so the holder keeps no view references afterwards.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class AdapterGoodsService$ViewHolder_ViewBinding implements Unbinder {
    private AdapterGoodsService.ViewHolder target;

    public AdapterGoodsService$ViewHolder_ViewBinding(AdapterGoodsService.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the row view, naming the field in the
        // message.
        target.clGoodsService = Utils.findRequiredViewAsType(source, R.id.cl_goods_service, "field 'clGoodsService'", ConstraintLayout.class);
        target.ivGoodsService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivGoodsService'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdapterGoodsService.ViewHolder holder = this.target;
        // Clearing target first makes a second unbind fall through to the exception.
        if (holder != null) {
            this.target = null;
            holder.clGoodsService = null;
            holder.ivGoodsService = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
