/*
 * Wires the promotion row's TextView into its ViewHolder, and sets the field back to null on
 * unbind.
 */
package com.dalnovel.point.ui.cart.promotion.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ProxyOrderPromotion$ViewHolder_ViewBinding implements Unbinder {
  private ProxyOrderPromotion.ViewHolder holder;

  public ProxyOrderPromotion$ViewHolder_ViewBinding(ProxyOrderPromotion.ViewHolder holder,
      View source) {
    this.holder = holder;

    // This throws if the row layout has no view with this id or the view is not a TextView.
    holder.tv_promotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tv_promotion'", TextView.class);
  }

  @Override
  public void unbind() {
    ProxyOrderPromotion.ViewHolder holder = this.holder;
    // Unbinding the same holder twice throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_promotion = null;
  }
}
