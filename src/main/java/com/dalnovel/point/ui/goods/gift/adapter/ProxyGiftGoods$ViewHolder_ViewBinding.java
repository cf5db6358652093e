/*
 * Butter Knife binding for the gift-goods row holder. The constructor resolves twelve required
 * views by id from the row view and assigns each to its holder field: the image, name, tag, both
 * prices, like, tip, video player, video click label, discount and custom tags, and the exposure
 * layout. It fails if any id is missing or has another type. unbind clears the same twelve fields
 * and can run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.dalnovel.point.ui.goods.gift.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.dalnovel.point.widget.view.MyJzvdvideoPlay;

public class ProxyGiftGoods$ViewHolder_ViewBinding implements Unbinder {
  private ProxyGiftGoods.ViewHolder target;

  public ProxyGiftGoods$ViewHolder_ViewBinding(ProxyGiftGoods.ViewHolder target, View source) {
    this.target = target;

    // Each lookup passes a field description that appears in the error message if the view is
    // missing or cannot be cast to the given class.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsTag = Utils.findRequiredViewAsType(source, R.id.tv_goods_tag, "field 'tvGoodsTag'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsUnderlinePrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_underline_price, "field 'tvGoodsUnderlinePrice'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.jzvd_item_good = Utils.findRequiredViewAsType(source, R.id.jzvd_item_good, "field 'jzvd_item_good'", MyJzvdvideoPlay.class);
    target.tv_jzvd_click = Utils.findRequiredViewAsType(source, R.id.tv_jzvd_click, "field 'tv_jzvd_click'", TextView.class);
    target.tvDiscountTag = Utils.findRequiredViewAsType(source, R.id.tv_discount_tag, "field 'tvDiscountTag'", TextView.class);
    target.tvCustomTag = Utils.findRequiredViewAsType(source, R.id.tv_custom_tag, "field 'tvCustomTag'", TextView.class);
    target.eclItem = Utils.findRequiredViewAsType(source, R.id.ecl_item, "field 'eclItem'", ExposureConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ProxyGiftGoods.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, which is what makes a
    // repeated unbind call fail.
    this.target = null;

    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsTag = null;
    target.tvGoodsPrice = null;
    target.tvGoodsUnderlinePrice = null;
    target.tvLike = null;
    target.tvTip = null;
    target.jzvd_item_good = null;
    target.tv_jzvd_click = null;
    target.tvDiscountTag = null;
    target.tvCustomTag = null;
    target.eclItem = null;
  }
}
