/*
 * Butter Knife binding for the coupon row holder: the constructor looks up the currency symbol and
 * price TextViews in the row view and fails if either id is missing or has another type, and
 * unbind clears them once.
 */
package com.dalnovel.point.ui.goods.gift.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class AdapterCoupon$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCoupon.ViewHolder target;

  public AdapterCoupon$ViewHolder_ViewBinding(AdapterCoupon.ViewHolder target, View source) {
    this.target = target;

    target.symbolTv = Utils.findRequiredViewAsType(source, R.id.symbol_tv, "field 'symbolTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterCoupon.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.symbolTv = null;
    target.priceTv = null;
  }
}
