package com.dalnovel.point.ui.account.order.refund.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Binds every annotated view of the refund details screen by id and clears them again on unbind.
 */
public class ActivityRefundOrderDetails_ViewBinding implements Unbinder {
  private ActivityRefundOrderDetails target;

  public ActivityRefundOrderDetails_ViewBinding(ActivityRefundOrderDetails target, View source) {
    this.target = target;

    // findRequiredView is given the field name, so a missing or mistyped view in the layout names
    // the field that failed.
    target.tvOrderStatusDes = Utils.findRequiredViewAsType(source, 2131363988, "field 'tvOrderStatusDes'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, 2131363984, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTimeBottom = Utils.findRequiredViewAsType(source, 2131363992, "field 'tvOrderTimeBottom'", TextView.class);
    target.llOrderDetailsContainer = Utils.findRequiredViewAsType(source, 2131362843, "field 'llOrderDetailsContainer'", LinearLayout.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, 2131362888, "field 'mBasePbLoading'", ProgressBar.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, 2131364057, "field 'tvRefundAmount'", TextView.class);
    target.rl_refund_balance_amout = Utils.findRequiredViewAsType(source, 2131363223, "field 'rl_refund_balance_amout'", RelativeLayout.class);
    target.tvProductAmount = Utils.findRequiredViewAsType(source, 2131364059, "field 'tvProductAmount'", TextView.class);
    target.rlRefundPickUpAmount = Utils.findRequiredViewAsType(source, 2131363224, "field 'rlRefundPickUpAmount'", RelativeLayout.class);
    target.tvRefundPickUpAmount = Utils.findRequiredViewAsType(source, 2131364061, "field 'tvRefundPickUpAmount'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, 2131363293, "field 'rvGoods'", RecyclerView.class);
    target.tvItems = Utils.findRequiredViewAsType(source, 2131363905, "field 'tvItems'", TextView.class);
    target.ivCopyAction = Utils.findRequiredViewAsType(source, 2131362599, "field 'ivCopyAction'", ImageView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, 2131364063, "field 'tvRefundReason'", TextView.class);
    target.tvReturnStatue = Utils.findRequiredViewAsType(source, 2131364082, "field 'tvReturnStatue'", TextView.class);
    target.tvReturnDes = Utils.findRequiredViewAsType(source, 2131364077, "field 'tvReturnDes'", TextView.class);
    target.tvTrackNum = Utils.findRequiredViewAsType(source, 2131364185, "field 'tvTrackNum'", TextView.class);
    target.tvViewLogistics = Utils.findRequiredViewAsType(source, 2131364203, "field 'tvViewLogistics'", TextView.class);
    target.llReturnStatue = Utils.findRequiredViewAsType(source, 2131362856, "field 'llReturnStatue'", LinearLayout.class);
    target.llReturnDes = Utils.findRequiredViewAsType(source, 2131362855, "field 'llReturnDes'", LinearLayout.class);
    target.llReturnTrack = Utils.findRequiredViewAsType(source, 2131362857, "field 'llReturnTrack'", RelativeLayout.class);
    target.tvReturnStatueDes = Utils.findRequiredViewAsType(source, 2131364083, "field 'tvReturnStatueDes'", TextView.class);
    target.tvApplyAgain = Utils.findRequiredViewAsType(source, 2131363662, "field 'tvApplyAgain'", TextView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, 2131362097, "field 'clBottom'", ConstraintLayout.class);
    target.tvReturnStatueTitle = Utils.findRequiredViewAsType(source, 2131364084, "field 'tvReturnStatueTitle'", TextView.class);
    target.tvOrderStatusDesTitle = Utils.findRequiredViewAsType(source, 2131364078, "field 'tvOrderStatusDesTitle'", TextView.class);
    target.tvRefundAmountTitle = Utils.findRequiredViewAsType(source, 2131364058, "field 'tvRefundAmountTitle'", TextView.class);
    target.tvRefundBalanceTitle = Utils.findRequiredViewAsType(source, 2131364060, "field 'tvRefundBalanceTitle'", TextView.class);
    target.tvRefundPickUpTitle = Utils.findRequiredViewAsType(source, 2131364062, "field 'tvRefundPickUpTitle'", TextView.class);
    // Ids here must match the @BindView values and the ids switched on in onViewClick, or clicks
    // and bindings will reach the wrong views.
    target.tvApplyCancel = Utils.findRequiredViewAsType(source, 2131363663, "field 'tvApplyCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because target is cleared before the fields are released.
    ActivityRefundOrderDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the view references when bindings are cleared, so afterwards any
    // access to these fields throws a NullPointerException.
    target.tvOrderStatusDes = null;
    target.tvOrderNumber = null;
    target.tvOrderTimeBottom = null;
    target.llOrderDetailsContainer = null;
    target.mBasePbLoading = null;
    target.tvRefundAmount = null;
    target.rl_refund_balance_amout = null;
    target.tvProductAmount = null;
    target.rlRefundPickUpAmount = null;
    target.tvRefundPickUpAmount = null;
    target.rvGoods = null;
    target.tvItems = null;
    target.ivCopyAction = null;
    target.tvRefundReason = null;
    target.tvReturnStatue = null;
    target.tvReturnDes = null;
    target.tvTrackNum = null;
    target.tvViewLogistics = null;
    target.llReturnStatue = null;
    target.llReturnDes = null;
    target.llReturnTrack = null;
    target.tvReturnStatueDes = null;
    target.tvApplyAgain = null;
    target.clBottom = null;
    target.tvReturnStatueTitle = null;
    target.tvOrderStatusDesTitle = null;
    target.tvRefundAmountTitle = null;
    target.tvRefundBalanceTitle = null;
    target.tvRefundPickUpTitle = null;
    target.tvApplyCancel = null;
  }
}
