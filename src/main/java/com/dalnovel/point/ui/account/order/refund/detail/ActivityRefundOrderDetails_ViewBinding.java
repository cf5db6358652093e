/*
 * Connects the activity's annotated view fields to its layout. The constructor looks up each id
 * under the given root view, checks the view's type and assigns it to the matching field on the
 * target activity. unbind sets every one of those fields back to null and drops the target
 * reference. A second call to unbind is rejected, so each binding can be released only once. This
 * follows ButterKnife's Unbinder contract.
 */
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
import com.dalnovel.point.R;

public class ActivityRefundOrderDetails_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, which is how a repeated unbind is
   * detected.
   */
  private ActivityRefundOrderDetails target;

  /**
   * source must contain every id listed below. A missing view or one of the wrong type makes the
   * lookup throw, with the quoted field name in the message, instead of leaving a null field.
   */
  public ActivityRefundOrderDetails_ViewBinding(ActivityRefundOrderDetails target, View source) {
    this.target = target;

    target.tvOrderStatusDes = Utils.findRequiredViewAsType(source, R.id.tv_order_status_des, "field 'tvOrderStatusDes'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_order_time_bottom, "field 'tvOrderTimeBottom'", TextView.class);
    target.llOrderDetailsContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_details_container, "field 'llOrderDetailsContainer'", LinearLayout.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.m_base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.rl_refund_balance_amout = Utils.findRequiredViewAsType(source, R.id.rl_refund_balance_amout, "field 'rl_refund_balance_amout'", RelativeLayout.class);
    // The field tvProductAmount receives the view with id tv_refund_balance_amount; showOrder
    // writes the product amount into it.
    target.tvProductAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_balance_amount, "field 'tvProductAmount'", TextView.class);
    target.rlRefundPickUpAmount = Utils.findRequiredViewAsType(source, R.id.rl_refund_pick_up_amount, "field 'rlRefundPickUpAmount'", RelativeLayout.class);
    target.tvRefundPickUpAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_pick_up_amount, "field 'tvRefundPickUpAmount'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvItems = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'tvItems'", TextView.class);
    target.ivCopyAction = Utils.findRequiredViewAsType(source, R.id.iv_copy_action, "field 'ivCopyAction'", ImageView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvReturnStatue = Utils.findRequiredViewAsType(source, R.id.tv_return_statue, "field 'tvReturnStatue'", TextView.class);
    target.tvReturnDes = Utils.findRequiredViewAsType(source, R.id.tv_return_des, "field 'tvReturnDes'", TextView.class);
    target.tvTrackNum = Utils.findRequiredViewAsType(source, R.id.tv_track_num, "field 'tvTrackNum'", TextView.class);
    target.tvViewLogistics = Utils.findRequiredViewAsType(source, R.id.tv_view_logistics, "field 'tvViewLogistics'", TextView.class);
    target.llReturnStatue = Utils.findRequiredViewAsType(source, R.id.ll_return_statue, "field 'llReturnStatue'", LinearLayout.class);
    target.llReturnDes = Utils.findRequiredViewAsType(source, R.id.ll_return_des, "field 'llReturnDes'", LinearLayout.class);
    target.llReturnTrack = Utils.findRequiredViewAsType(source, R.id.ll_return_track, "field 'llReturnTrack'", RelativeLayout.class);
    target.tvReturnStatueDes = Utils.findRequiredViewAsType(source, R.id.tv_return_statue_des, "field 'tvReturnStatueDes'", TextView.class);
    target.tvApplyAgain = Utils.findRequiredViewAsType(source, R.id.tv_apply_again, "field 'tvApplyAgain'", TextView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.tvReturnStatueTitle = Utils.findRequiredViewAsType(source, R.id.tv_return_statue_title, "field 'tvReturnStatueTitle'", TextView.class);
    // The field tvOrderStatusDesTitle receives the view with id tv_return_des_title, which
    // showLogistics labels.
    target.tvOrderStatusDesTitle = Utils.findRequiredViewAsType(source, R.id.tv_return_des_title, "field 'tvOrderStatusDesTitle'", TextView.class);
    target.tvRefundAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount_title, "field 'tvRefundAmountTitle'", TextView.class);
    target.tvRefundBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_balance_amount_title, "field 'tvRefundBalanceTitle'", TextView.class);
    target.tvRefundPickUpTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_pick_up_amount_title, "field 'tvRefundPickUpTitle'", TextView.class);
    // The cancel button binds last; it is one of the views that initView registers for clicks.
    target.tvApplyCancel = Utils.findRequiredViewAsType(source, R.id.tv_apply_cancel, "field 'tvApplyCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityRefundOrderDetails target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored target before touching the fields, so even a partial unbind cannot be
    // repeated.
    this.target = null;

    // From here, every bound field is set to null so the activity holds no views after unbinding;
    // any field added to the constructor needs a matching line here.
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
