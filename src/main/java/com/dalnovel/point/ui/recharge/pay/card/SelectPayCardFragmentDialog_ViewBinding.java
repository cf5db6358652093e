/*
 * Wires the dialog's four view fields to views found by id in the given root, and clears them on
 * unbind. findRequiredViewAsType throws if a view is absent or of another type, so the layout must
 * hold all four ids for the dialog to bind.
 */
package com.dalnovel.point.ui.recharge.pay.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class SelectPayCardFragmentDialog_ViewBinding implements Unbinder {
    private SelectPayCardFragmentDialog target;

    public SelectPayCardFragmentDialog_ViewBinding(SelectPayCardFragmentDialog target, View source) {
        this.target = target;
        target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvPay'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectPayCardFragmentDialog target = this.target;
        if (target != null) {
            this.target = null;
            target.rvCard = null;
            target.ivClose = null;
            target.tvPay = null;
            target.tvTitle = null;
            return;
        }
        // Reached only on a second unbind, because the first call nulls target before returning.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
