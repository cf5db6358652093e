/*
 * Attaches and releases the two views of an AdapterOrderGoods.ViewHolder. The constructor finds
 * the goods image and quantity text by id and stores them in the holder's fields, and unbind
 * clears them again.
 */
package com.dalnovel.point.ui.cart.cod.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class AdapterOrderGoods$ViewHolder_ViewBinding implements Unbinder {
  private AdapterOrderGoods.ViewHolder target;

  public AdapterOrderGoods$ViewHolder_ViewBinding(AdapterOrderGoods.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row or the view has a different
    // type.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterOrderGoods.ViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvQuantity = null;
  }
}
