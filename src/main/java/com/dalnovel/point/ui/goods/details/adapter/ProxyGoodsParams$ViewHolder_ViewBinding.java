/*
 * Binds the clMoreInfo view of a ProxyGoodsParams view holder from an inflated row and clears it
 * again on unbind.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ProxyGoodsParams$ViewHolder_ViewBinding implements Unbinder {
    private ProxyGoodsParams.ViewHolder target;

    public ProxyGoodsParams$ViewHolder_ViewBinding(ProxyGoodsParams.ViewHolder target, View source) {
        this.target = target;

        // Fails with an exception when the layout has no view with this id or when that view is
        // not a ConstraintLayout.
        target.clMoreInfo = Utils.findRequiredViewAsType(source, R.id.cl_more_info, "field 'clMoreInfo'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ProxyGoodsParams.ViewHolder target = this.target;
        // Clearing target first means a second unbind call fails here instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clMoreInfo = null;
    }
}
