/*
 * Connects the single status TextView of a ProxyOrderCouponStatus.ViewHolder to its field by id,
 * failing at once if the layout lacks that view, and clears the field on unbind; a second unbind
 * throws because target is already null.
 */
package com.dalnovel.point.ui.cart.coupon.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class ProxyOrderCouponStatus$ViewHolder_ViewBinding implements Unbinder {
  private ProxyOrderCouponStatus.ViewHolder target;

  public ProxyOrderCouponStatus$ViewHolder_ViewBinding(ProxyOrderCouponStatus.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOrderCouponStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_status, "field 'tvOrderCouponStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ProxyOrderCouponStatus.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderCouponStatus = null;
  }
}
