/*
 * Binds the dialog's view fields to views found by id in its inflated layout, and clears them
 * again on unbind. The constructor fills every field at once, so each of these ids must exist in
 * the layout with the matching type. unbind detaches the target first, which makes a second call
 * throw.
 */
package com.dalnovel.point.ui.recharge.pay.payment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class RechargePaymentFragmentDialog_ViewBinding implements Unbinder {
    private RechargePaymentFragmentDialog target;

    public RechargePaymentFragmentDialog_ViewBinding(RechargePaymentFragmentDialog target, View view) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout mismatch fails here at binding rather than at first use.
        target.rvPayment = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_payment, "field 'rvPayment'", RecyclerView.class);
        target.ivClose = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvBuy = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.tvAmount = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.ivIcon = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvCatName = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_cat_name, "field 'tvCatName'", TextView.class);
        target.mLoading = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.m_loading, "field 'mLoading'", FrameLayout.class);
        target.tvHagoId = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_hago_id, "field 'tvHagoId'", TextView.class);
        target.tvHaGoNickName = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_hago_nickname, "field 'tvHaGoNickName'", TextView.class);
        target.gHaGo = (Group) Utils.findRequiredViewAsType(view, R.id.g_hago, "field 'gHaGo'", Group.class);
        target.tvHaGoTips = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_hago_tip, "field 'tvHaGoTips'", TextView.class);
    }

    @Override
    public void unbind() {
        RechargePaymentFragmentDialog target = this.target;
        // target is null only after an earlier unbind, so a repeated unbind is reported instead of
        // silently ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the view fields lets the dialog drop its references to the destroyed view
        // hierarchy.
        target.rvPayment = null;
        target.ivClose = null;
        target.tvBuy = null;
        target.tvAmount = null;
        target.ivIcon = null;
        target.tvCatName = null;
        target.mLoading = null;
        target.tvHagoId = null;
        target.tvHaGoNickName = null;
        target.gHaGo = null;
        target.tvHaGoTips = null;
    }
}
