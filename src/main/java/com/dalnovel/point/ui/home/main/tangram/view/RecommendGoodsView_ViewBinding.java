/*
 * Connects a RecommendGoodsView to the nine child views it uses and disconnects them again later.
 * The constructor looks up each child by id under the source view and stores it in the matching
 * field of the target. unbind clears those same fields, so the view no longer holds its children,
 * and it can succeed only once per binding.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;

public class RecommendGoodsView_ViewBinding implements Unbinder {
  private RecommendGoodsView target;

  /**
   * Uses the view itself as the search root, so its children must already be inflated inside it
   * when this runs.
   */
  public RecommendGoodsView_ViewBinding(RecommendGoodsView target) {
    this(target, target);
  }

  public RecommendGoodsView_ViewBinding(RecommendGoodsView target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time rather than as a later null field.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_item_recommend_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_goods_like, "field 'tvLike'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsUnderlinePrice = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_goods_underline_price, "field 'tvGoodsUnderlinePrice'", TextView.class);
    target.eclItem = Utils.findRequiredViewAsType(source, R.id.ecl_item_recommend_goods, "field 'eclItem'", ExposureConstraintLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_goods_tip, "field 'tvTip'", TextView.class);
    target.tvDiscountTag = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_goods_discount_tag, "field 'tvDiscountTag'", TextView.class);
    target.tvCustomTag = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_goods_custom_tag, "field 'tvCustomTag'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendGoodsView target = this.target;
    // this.target is cleared before the fields, so a second call fails here instead of running
    // again on a view that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImage = null;
    target.tvLike = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsUnderlinePrice = null;
    target.eclItem = null;
    target.tvTip = null;
    target.tvDiscountTag = null;
    target.tvCustomTag = null;
  }
}
