/*
 * Binds and releases the seven views of a ProxyOrderCoupon.ViewHolder: the constructor looks each
 * one up by id in the inflated item view and stores it in the holder's matching field, and unbind
 * later sets every field back to null.
 */
package com.dalnovel.point.ui.cart.coupon.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class ProxyOrderCoupon$ViewHolder_ViewBinding implements Unbinder {
  private ProxyOrderCoupon.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from the layout or the view has another type, quoting
   * the field name in the message, so a layout change that drops or retypes a view fails when the
   * holder is created, not later while data is bound.
   */
  public ProxyOrderCoupon$ViewHolder_ViewBinding(ProxyOrderCoupon.ViewHolder target, View source) {
    this.target = target;

    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", AppCompatTextView.class);
    target.tvCouponCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition, "field 'tvCouponCondition'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    target.llCouponDesc = Utils.findRequiredViewAsType(source, R.id.ll_coupon_desc, "field 'llCouponDesc'", LinearLayout.class);
    target.tvCouponStatus = Utils.findRequiredViewAsType(source, R.id.tv_coupon_status, "field 'tvCouponStatus'", TextView.class);
    target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
    target.cbSelectCoupon = Utils.findRequiredViewAsType(source, R.id.cb_select_coupon, "field 'cbSelectCoupon'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    ProxyOrderCoupon.ViewHolder target = this.target;
    // A second unbind call fails here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponValue = null;
    target.tvCouponCondition = null;
    target.tvCouponTime = null;
    target.llCouponDesc = null;
    target.tvCouponStatus = null;
    target.clCoupon = null;
    target.cbSelectCoupon = null;
  }
}
