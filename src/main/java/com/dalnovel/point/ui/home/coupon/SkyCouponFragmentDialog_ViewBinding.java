/*
 * Wires the coupon dialog's five view fields to views found by id in the inflated layout, and
 * releases them again on unbind. The constructor has to run against the dialog's own layout before
 * any field is used. Each lookup is required, so a missing id or a view of the wrong type fails at
 * once.
 */
package com.dalnovel.point.ui.home.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class SkyCouponFragmentDialog_ViewBinding implements Unbinder {
  private SkyCouponFragmentDialog target;

  public SkyCouponFragmentDialog_ViewBinding(SkyCouponFragmentDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    target.tvGetIt = Utils.findRequiredViewAsType(source, R.id.tv_get_it, "field 'tvGetIt'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SkyCouponFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind throw instead of nulling the fields
    // twice.
    this.target = null;

    target.ivClose = null;
    target.clContainer = null;
    target.tvGetIt = null;
    target.ivBg = null;
    target.rvCoupon = null;
  }
}
