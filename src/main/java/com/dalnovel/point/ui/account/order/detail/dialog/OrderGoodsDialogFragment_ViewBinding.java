/*
 * Connects the goods dialog's list and close icon to their views, and nulls both fields on unbind.
 */
package com.dalnovel.point.ui.account.order.detail.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class OrderGoodsDialogFragment_ViewBinding implements Unbinder {

    private OrderGoodsDialogFragment target;

    public OrderGoodsDialogFragment_ViewBinding(OrderGoodsDialogFragment target, View source) {
        this.target = target;
        // Each lookup fails if the layout lacks the id or the view is not of the expected type.
        target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderGoodsDialogFragment target = this.target;
        // Unbinding twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSort = null;
        target.ivClose = null;
    }
}
