/*
 * Binds the rvGoodsService list of a ProxyGoodsServiceContainer view holder from an inflated row
 * and clears it when unbind is called.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ProxyGoodsServiceContainer$ViewHolder_ViewBinding implements Unbinder {
    private ProxyGoodsServiceContainer.ViewHolder target;

    public ProxyGoodsServiceContainer$ViewHolder_ViewBinding(ProxyGoodsServiceContainer.ViewHolder target,
            View source) {
        this.target = target;

        // Throws if the layout lacks this id or if the view found is not a RecyclerView.
        target.rvGoodsService = Utils.findRequiredViewAsType(source, R.id.rv_goods_service, "field 'rvGoodsService'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProxyGoodsServiceContainer.ViewHolder target = this.target;
        // A second unbind throws, since the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGoodsService = null;
    }
}
