/*
 * Binds the views of one recommended-goods row: the constructor looks up each view by id inside
 * the row's root view and stores it in the matching field of
 * ProxyCommonRecommendGoodsAdapter.ViewHolder, and unbind() drops them all again. The holder is
 * kept in target between the two calls, and unbind() may run only once per binding.
 */
package com.dalnovel.point.ui.home.search.result.adapter;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.dalnovel.point.widget.view.MyJzvdvideoPlay;

public class ProxyCommonRecommendGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is null once unbind() has run, which is how a second
   * unbind() is detected and refused.
   */
  private ProxyCommonRecommendGoodsAdapter.ViewHolder target;

  public ProxyCommonRecommendGoodsAdapter$ViewHolder_ViewBinding(
      ProxyCommonRecommendGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row layout has no view with that id or
    // the view is not of the given class, so the layout must keep all thirteen ids with these
    // types.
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
    target.vsColorCard = Utils.findRequiredViewAsType(source, R.id.vs_color_card, "field 'vsColorCard'", ViewStub.class);
  }

  @Override
  public void unbind() {
    ProxyCommonRecommendGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the holder; the fields are
    // then nulled so the holder stops holding on to the row's views.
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
    target.vsColorCard = null;
  }
}
