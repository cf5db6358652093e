/*
 * Binds the seven views of one goods row into a ProxyHistory.ViewHolder and clears them again. The
 * constructor finds each view by id, checks its type and assigns the holder's field. unbind drops
 * the holder reference first and then nulls every field, so a binding object can be cleared only
 * once.
 */
package com.dalnovel.point.ui.account.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ProxyHistory$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ProxyHistory.ViewHolder target;

  public ProxyHistory$ViewHolder_ViewBinding(ProxyHistory.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not an ImageView; the quoted name only
    // labels the error.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDisprice = Utils.findRequiredViewAsType(source, R.id.tv_goods_disprice, "field 'tvGoodsDisprice'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvAddToCart = Utils.findRequiredViewAsType(source, R.id.tv_add_to_cart, "field 'tvAddToCart'", TextView.class);
    target.tvDiscountTag = Utils.findRequiredViewAsType(source, R.id.tv_discount_tag, "field 'tvDiscountTag'", TextView.class);
    target.tvCustomTag = Utils.findRequiredViewAsType(source, R.id.tv_custom_tag, "field 'tvCustomTag'", TextView.class);
  }

  @Override
  public void unbind() {
    ProxyHistory.ViewHolder target = this.target;
    // A repeated unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsDisprice = null;
    target.tvGoodsPrice = null;
    target.tvAddToCart = null;
    target.tvDiscountTag = null;
    target.tvCustomTag = null;
  }
}
