/*
 * Binds the pay-result screen's views into an ActivityPayResult instance and clears them again.
 * The constructor looks up each view by resource id in the given root view and assigns it, cast to
 * the expected widget class, straight into the activity's fields. unbind() must come after the
 * constructor, nulls the same fields, and may run only once per binding. The screen shows order
 * rows, a loading bar, success icon and text, an ad banner, a notification-permission tip, and a
 * coins-return row.
 */
package com.dalnovel.point.ui.cart.result;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.youth.banner.Banner;

public class ActivityPayResult_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind(), which is how a second unbind is
   * detected.
   */
  private ActivityPayResult target;

  /**
   * Every lookup is required: ButterKnife's findRequiredViewAsType throws if an id is absent from
   * the source or the view is not of the given class. Binding then stops partway, leaving later
   * fields unset.
   */
  public ActivityPayResult_ViewBinding(ActivityPayResult target, View source) {
    this.target = target;

    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPayResultHints = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_hints, "field 'tvPayResultHints'", TextView.class);
    target.btnViewOrder = Utils.findRequiredViewAsType(source, R.id.btn_view_order, "field 'btnViewOrder'", Button.class);
    target.btnReturnHome = Utils.findRequiredViewAsType(source, R.id.btn_return_home, "field 'btnReturnHome'", Button.class);
    target.llPayResult = Utils.findRequiredViewAsType(source, R.id.ll_pay_result, "field 'llPayResult'", LinearLayout.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.m_base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    target.ivPaySucceed = Utils.findRequiredViewAsType(source, R.id.iv_pay_succeed, "field 'ivPaySucceed'", ImageView.class);
    target.tvPaySucceed = Utils.findRequiredViewAsType(source, R.id.tv_pay_succeed, "field 'tvPaySucceed'", TextView.class);
    target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'llOrderNo'", LinearLayout.class);
    target.llOrderQuantity = Utils.findRequiredViewAsType(source, R.id.ll_order_quantity, "field 'llOrderQuantity'", LinearLayout.class);
    target.llOrderPayment = Utils.findRequiredViewAsType(source, R.id.ll_order_payment, "field 'llOrderPayment'", LinearLayout.class);
    target.llOrderDate = Utils.findRequiredViewAsType(source, R.id.ll_order_date, "field 'llOrderDate'", LinearLayout.class);
    // Banner is the youth banner widget; the field name keeps its underscore style to match the
    // activity field.
    target.banner_result_pay = Utils.findRequiredViewAsType(source, R.id.banner_result_pay, "field 'banner_result_pay'", Banner.class);
    target.orderNotificationTipLayout = Utils.findRequiredViewAsType(source, R.id.order_notification_tip_layout, "field 'orderNotificationTipLayout'", ConstraintLayout.class);
    // The field name says "Close", but the id it reads is order_notification_tip_cancel_iv.
    target.orderNotificationTipCloseIv = Utils.findRequiredViewAsType(source, R.id.order_notification_tip_cancel_iv, "field 'orderNotificationTipCloseIv'", ImageView.class);
    target.orderNotificationTipTv = Utils.findRequiredViewAsType(source, R.id.order_notification_tip_content_tv, "field 'orderNotificationTipTv'", TextView.class);
    target.orderNotificationAllowTv = Utils.findRequiredViewAsType(source, R.id.order_notification_tip_allow_tv, "field 'orderNotificationAllowTv'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.tvReturnCoinsTips = Utils.findRequiredViewAsType(source, R.id.tv_return_coins_tips, "field 'tvReturnCoinsTips'", TextView.class);
    target.llReturnCoins = Utils.findRequiredViewAsType(source, R.id.ll_return_coins, "field 'llReturnCoins'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing it, so the field nulling below still has an
    // instance to work on.
    ActivityPayResult target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity's view hierarchy be collected while the
    // activity object stays alive.
    target.tvOrderTotal = null;
    target.tvOrderNum = null;
    target.tvQuantity = null;
    target.tvPayment = null;
    target.tvDate = null;
    target.tvPayResultHints = null;
    target.btnViewOrder = null;
    target.btnReturnHome = null;
    target.llPayResult = null;
    target.mBasePbLoading = null;
    target.ivPaySucceed = null;
    target.tvPaySucceed = null;
    target.llOrderNo = null;
    target.llOrderQuantity = null;
    target.llOrderPayment = null;
    target.llOrderDate = null;
    target.banner_result_pay = null;
    target.orderNotificationTipLayout = null;
    target.orderNotificationTipCloseIv = null;
    target.orderNotificationTipTv = null;
    target.orderNotificationAllowTv = null;
    target.ivCopy = null;
    target.tvReturnCoinsTips = null;
    target.llReturnCoins = null;
  }
}
