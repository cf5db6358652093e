/*
 * Binds the six view fields of a ProxyMyCoupon.ViewHolder to views found by id in a row, and
 * clears them again on unbind. The constructor looks up each view with ButterKnife's required-view
 * helper, so a view that is missing or has the wrong type fails at bind time with a message naming
 * the field. unbind can run only once; a second call throws.
 */
package com.dalnovel.point.ui.account.coupon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.google.android.flexbox.FlexboxLayout;

public class ProxyMyCoupon$ViewHolder_ViewBinding implements Unbinder {
  private ProxyMyCoupon.ViewHolder target;

  public ProxyMyCoupon$ViewHolder_ViewBinding(ProxyMyCoupon.ViewHolder target, View source) {
    this.target = target;

    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tvCouponValue, "field 'tvCouponValue'", AppCompatTextView.class);
    target.tvCouponCondition = Utils.findRequiredViewAsType(source, R.id.tvCouponCondition, "field 'tvCouponCondition'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tvCouponTime, "field 'tvCouponTime'", TextView.class);
    // The layout id and the field name differ here; the error text names the field, not the id.
    target.rtv_item_my_coupon_user_it = Utils.findRequiredViewAsType(source, R.id.rtv_item_my_user_coupon_user_it, "field 'rtv_item_my_coupon_user_it'", TextView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ProxyMyCoupon.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder.
    this.target = null;

    target.tvCouponValue = null;
    target.tvCouponCondition = null;
    target.tvCouponTime = null;
    target.rtv_item_my_coupon_user_it = null;
    target.flexboxLayout = null;
    target.clContainer = null;
  }
}
