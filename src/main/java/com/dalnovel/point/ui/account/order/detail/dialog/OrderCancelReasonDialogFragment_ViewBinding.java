/*
 * Connects the cancel reason dialog's four view fields to their views and clears them again on
 * unbind. The constructor looks up each required view by id and type, and unbind nulls every
 * field.
 */
package com.dalnovel.point.ui.account.order.detail.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class OrderCancelReasonDialogFragment_ViewBinding implements Unbinder {
    private OrderCancelReasonDialogFragment target;

    public OrderCancelReasonDialogFragment_ViewBinding(OrderCancelReasonDialogFragment target, View source) {
        this.target = target;

        // A required lookup fails when the id is missing or the view has the wrong type, and the
        // quoted field name appears in the error message.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvCancelReason = Utils.findRequiredViewAsType(source, R.id.rv_cancel_reason, "field 'rvCancelReason'", RecyclerView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    public void unbind() {
        OrderCancelReasonDialogFragment target = this.target;
        // A second unbind throws, because the first call has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvTitle = null;
        target.rvCancelReason = null;
        target.btnConfirm = null;
    }
}
