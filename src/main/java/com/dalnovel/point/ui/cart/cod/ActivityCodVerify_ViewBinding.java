/*
 * Butter Knife view binding for ActivityCodVerify. The constructor looks up each required view in
 * the given source view by resource id and stores it in the matching field of the target. unbind
 * clears those same fields and drops the target. The source must already hold the inflated layout
 * so every id resolves. Adding a view field means adding a line to both methods, or the field is
 * either never set or left set after unbind.
 */
package com.dalnovel.point.ui.cart.cod;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ActivityCodVerify_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; null after unbind, which also marks the binding as already
   * cleared.
   */
  private ActivityCodVerify target;

  public ActivityCodVerify_ViewBinding(ActivityCodVerify target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.tvRemainDays = Utils.findRequiredViewAsType(source, R.id.tv_remain_days, "field 'tvRemainDays'", TextView.class);
    target.tvRemainHours = Utils.findRequiredViewAsType(source, R.id.tv_remain_hours, "field 'tvRemainHours'", TextView.class);
    target.tvRemainMinutes = Utils.findRequiredViewAsType(source, R.id.tv_remain_minutes, "field 'tvRemainMinutes'", TextView.class);
    target.tvRemainSeconds = Utils.findRequiredViewAsType(source, R.id.tv_remain_seconds, "field 'tvRemainSeconds'", TextView.class);
    target.ivOrderReviewsSignal = Utils.findRequiredViewAsType(source, R.id.iv_order_reviews_signal, "field 'ivOrderReviewsSignal'", ImageView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.rlOrderReviewsTitle = Utils.findRequiredViewAsType(source, R.id.rl_order_reviews_title, "field 'rlOrderReviewsTitle'", RelativeLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvShipAddress = Utils.findRequiredViewAsType(source, R.id.tv_ship_address, "field 'tvShipAddress'", TextView.class);
    target.tvOrderMobile = Utils.findRequiredViewAsType(source, R.id.tv_order_mobile, "field 'tvOrderMobile'", TextView.class);
    target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", RecyclerView.class);
    target.rlOrderDetails = Utils.findRequiredViewAsType(source, R.id.rl_order_details, "field 'rlOrderDetails'", RelativeLayout.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    target.tvMobilePrefix = Utils.findRequiredViewAsType(source, R.id.tv_mobile_prefix, "field 'tvMobilePrefix'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'btnVerify'", Button.class);
    target.nsvCodVerify = Utils.findRequiredViewAsType(source, R.id.nsv_cod_verify, "field 'nsvCodVerify'", NestedScrollView.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Local copy lets the fields still be cleared after this.target is set to null below.
    ActivityCodVerify target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind call fails the
    // check above instead of clearing again.
    this.target = null;

    // Clears every field set in the constructor, so the activity keeps no references to these
    // views once unbound.
    target.tvRemainDays = null;
    target.tvRemainHours = null;
    target.tvRemainMinutes = null;
    target.tvRemainSeconds = null;
    target.ivOrderReviewsSignal = null;
    target.tvOrderTotal = null;
    target.rlOrderReviewsTitle = null;
    target.tvOrderTime = null;
    target.tvShipAddress = null;
    target.tvOrderMobile = null;
    target.rvOrderGoods = null;
    target.rlOrderDetails = null;
    target.tvSendCode = null;
    target.tvMobilePrefix = null;
    target.tvMobile = null;
    target.etCode = null;
    target.btnVerify = null;
    target.nsvCodVerify = null;
    target.mBasePbLoading = null;
  }
}
