/*
 * Connects an ActivityOnlinePayStatus to its inflated layout. The constructor looks up each view
 * by id inside the given source view and stores it, already typed, in the matching field of the
 * activity. unbind later clears every one of those fields. The views cover order status, amount,
 * order number, quantity, date, payment lines, return coins, the notification tip, the banner and
 * the loading bar. The two calls form a pair: bind once, then unbind once.
 */
package com.dalnovel.point.ui.cart.onlinepaystatus;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.youth.banner.Banner;
import com.dalnovel.point.R;

public class ActivityOnlinePayStatus_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which marks the binding as
   * spent.
   */
  private ActivityOnlinePayStatus target;

  /**
   * source is the view tree searched for every id below; target must already exist because its
   * fields are assigned directly.
   */
  public ActivityOnlinePayStatus_ViewBinding(ActivityOnlinePayStatus target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent or the view is not of the given class, the
    // library throws an exception whose message carries the quoted field description. A layout
    // change that drops or retypes one of these ids therefore fails here at bind time.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvStatus'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalamount, "field 'tvTotalAmount'", TextView.class);
    target.tvStatusDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_status_detail, "field 'tvStatusDetail'", TextView.class);
    target.tvOrderNO = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNO'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    // Bound as Button, so the layout views with these ids must be Button or a subclass of it.
    target.tvViewMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_view_my_order, "field 'tvViewMyOrder'", Button.class);
    target.tvReturnHome = Utils.findRequiredViewAsType(source, R.id.tv_return_home, "field 'tvReturnHome'", Button.class);
    // The banner uses the com.youth.banner library, so the layout must use that Banner class at
    // this id.
    target.banner_online_pay = Utils.findRequiredViewAsType(source, R.id.banner_online_pay, "field 'banner_online_pay'", Banner.class);
    target.orderNotificationTipLayout = Utils.findRequiredViewAsType(source, R.id.cl_order_notification_tip, "field 'orderNotificationTipLayout'", ConstraintLayout.class);
    target.orderNotificationTipCloseIv = Utils.findRequiredViewAsType(source, R.id.iv_order_notification_tip_close, "field 'orderNotificationTipCloseIv'", ImageView.class);
    target.orderNotificationTipTv = Utils.findRequiredViewAsType(source, R.id.tv_order_notification_tip, "field 'orderNotificationTipTv'", TextView.class);
    target.orderNotificationAllowTv = Utils.findRequiredViewAsType(source, R.id.tv_order_notification_allow, "field 'orderNotificationAllowTv'", TextView.class);
    target.tvOnlinePaymentDeducted = Utils.findRequiredViewAsType(source, R.id.tv_online_payment_deducted, "field 'tvOnlinePaymentDeducted'", TextView.class);
    target.tvOnlinePaymentType = Utils.findRequiredViewAsType(source, R.id.tv_online_payment_type, "field 'tvOnlinePaymentType'", TextView.class);
    target.failedTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_failed_tips, "field 'failedTipsTv'", TextView.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.m_base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'llOrderNo'", LinearLayout.class);
    target.llOrderQuantity = Utils.findRequiredViewAsType(source, R.id.ll_order_quantity, "field 'llOrderQuantity'", LinearLayout.class);
    target.llOrderPayment = Utils.findRequiredViewAsType(source, R.id.ll_order_payment, "field 'llOrderPayment'", LinearLayout.class);
    target.llOrderDate = Utils.findRequiredViewAsType(source, R.id.ll_order_date, "field 'llOrderDate'", LinearLayout.class);
    target.tvReturnCoinsTips = Utils.findRequiredViewAsType(source, R.id.tv_return_coins_tips, "field 'tvReturnCoinsTips'", TextView.class);
    target.llReturnCoins = Utils.findRequiredViewAsType(source, R.id.ll_return_coins, "field 'llReturnCoins'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityOnlinePayStatus target = this.target;
    // A second call throws, because the first call clears target; callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding releases the activity
    // while the local copy finishes the work below.
    this.target = null;

    // Nulling each field releases the views the activity holds once its layout is torn down; any
    // later access to these fields from the activity sees null.
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvTotalAmount = null;
    target.tvStatusDetail = null;
    target.tvOrderNO = null;
    target.tvQuantity = null;
    target.tvDate = null;
    target.ivCopy = null;
    target.tvViewMyOrder = null;
    target.tvReturnHome = null;
    target.banner_online_pay = null;
    target.orderNotificationTipLayout = null;
    target.orderNotificationTipCloseIv = null;
    target.orderNotificationTipTv = null;
    target.orderNotificationAllowTv = null;
    target.tvOnlinePaymentDeducted = null;
    target.tvOnlinePaymentType = null;
    target.failedTipsTv = null;
    target.mBasePbLoading = null;
    target.llOrderNo = null;
    target.llOrderQuantity = null;
    target.llOrderPayment = null;
    target.llOrderDate = null;
    target.tvReturnCoinsTips = null;
    target.llReturnCoins = null;
  }
}
