/*
 * Connects a ShelfMoreView to its three bound child views by id and clears them on unbind, which
 * can succeed only once per binding.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ShelfMoreView_ViewBinding implements Unbinder {
  private ShelfMoreView target;

  public ShelfMoreView_ViewBinding(ShelfMoreView target) {
    this(target, target);
  }

  public ShelfMoreView_ViewBinding(ShelfMoreView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.tvUnderlinePrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_underline_price, "field 'tvUnderlinePrice'", TextView.class);
    target.tvMoreFlash = Utils.findRequiredViewAsType(source, R.id.tv_item_shelf_more_one_more_flash, "field 'tvMoreFlash'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_item_shelf_goods, "field 'ivGoods'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShelfMoreView target = this.target;
    // The target is cleared first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnderlinePrice = null;
    target.tvMoreFlash = null;
    target.ivGoods = null;
  }
}
