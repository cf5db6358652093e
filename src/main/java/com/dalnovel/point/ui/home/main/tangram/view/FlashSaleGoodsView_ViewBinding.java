/*
 * Fills the five view fields of a FlashSaleGoodsView from the view tree under source and nulls
 * them on unbind. Each lookup throws if the id is missing or the view is not of the requested
 * class, naming the field in the message, so a layout lacking any of these ids fails at bind time.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.ui.others.exposure.ExposureRelativeLayout;

public class FlashSaleGoodsView_ViewBinding implements Unbinder {
  private FlashSaleGoodsView target;

  @UiThread
  public FlashSaleGoodsView_ViewBinding(FlashSaleGoodsView target) {
    // The single-argument form searches the view's own children.
    this(target, target);
  }

  @UiThread
  public FlashSaleGoodsView_ViewBinding(FlashSaleGoodsView target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnderlinePrice = Utils.findRequiredViewAsType(source, R.id.tv_underline_price, "field 'tvUnderlinePrice'", TextView.class);
    target.tvDiscountRate = Utils.findRequiredViewAsType(source, R.id.tv_discount_rate, "field 'tvDiscountRate'", TextView.class);
    target.erlItem = Utils.findRequiredViewAsType(source, R.id.erl_item, "field 'erlItem'", ExposureRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleGoodsView target = this.target;
    // Once target is cleared, a repeated unbind throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvPrice = null;
    target.tvUnderlinePrice = null;
    target.tvDiscountRate = null;
    target.erlItem = null;
  }
}
