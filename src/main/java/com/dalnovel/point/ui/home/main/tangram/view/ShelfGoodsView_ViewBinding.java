/*
 * Connects a ShelfGoodsView to its five child views by id and clears them again on unbind, which
 * works once per binding.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.ui.others.exposure.ExposureRelativeLayout;

public class ShelfGoodsView_ViewBinding implements Unbinder {
  private ShelfGoodsView target;

  /**
   * The view searches its own inflated children, so this must run after the layout is added.
   */
  public ShelfGoodsView_ViewBinding(ShelfGoodsView target) {
    this(target, target);
  }

  public ShelfGoodsView_ViewBinding(ShelfGoodsView target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, with the field name in the message, rather than
    // leaving the field null.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_item_shelf_goods, "field 'ivGoods'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_shelf_goods_price_text, "field 'tvPrice'", TextView.class);
    target.tvUnderlinePrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_underline_price, "field 'tvUnderlinePrice'", TextView.class);
    target.tvDiscountRate = Utils.findRequiredViewAsType(source, R.id.tv_item_shelf_goods_discount_rate, "field 'tvDiscountRate'", TextView.class);
    target.erlItem = Utils.findRequiredViewAsType(source, R.id.erl_item_shelf_goods, "field 'erlItem'", ExposureRelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShelfGoodsView target = this.target;
    // A second unbind fails here because the target reference is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvPrice = null;
    target.tvUnderlinePrice = null;
    target.tvDiscountRate = null;
    target.erlItem = null;
  }
}
