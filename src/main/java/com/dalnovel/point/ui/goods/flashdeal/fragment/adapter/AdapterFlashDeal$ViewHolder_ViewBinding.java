/*
 * Binds the nine views of a flash-deal row to the fields of AdapterFlashDeal.ViewHolder and clears
 * them again. The constructor finds each id inside the row view through ButterKnife's Utils, which
 * throws if a view is missing or is not of the requested class. unbind nulls every field and the
 * stored target, so each binding can be unbound once.
 */
package com.dalnovel.point.ui.goods.flashdeal.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class AdapterFlashDeal$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFlashDeal.ViewHolder target;

  public AdapterFlashDeal$ViewHolder_ViewBinding(AdapterFlashDeal.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.ivShopNow = Utils.findRequiredViewAsType(source, R.id.iv_shop_now, "field 'ivShopNow'", ImageView.class);
    target.tvGoodsPriceStart = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_start, "field 'tvGoodsPriceStart'", TextView.class);
    target.tvGoodsPriceEnd = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_end, "field 'tvGoodsPriceEnd'", TextView.class);
    target.tvGoodsDisPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_dis_price, "field 'tvGoodsDisPrice'", TextView.class);
    target.tvDiscountRate = Utils.findRequiredViewAsType(source, R.id.tv_discount_rate, "field 'tvDiscountRate'", TextView.class);
    target.pbLeft = Utils.findRequiredViewAsType(source, R.id.pb_left, "field 'pbLeft'", ProgressBar.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterFlashDeal.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsName = null;
    target.ivShopNow = null;
    target.tvGoodsPriceStart = null;
    target.tvGoodsPriceEnd = null;
    target.tvGoodsDisPrice = null;
    target.tvDiscountRate = null;
    target.pbLeft = null;
    target.tvLeft = null;
  }
}
