/*
 * Binds the views of an UnEqualBannerAdapter.BannerViewHolder and later releases them. The
 * constructor looks up nine views in the source: an image, discount and price view for the left
 * slot and for the right slot, two Groups and the container. unbind clears the holder reference
 * and sets every one of those fields back to null.
 */
package com.dalnovel.point.ui.home.main.tangram.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class UnEqualBannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private UnEqualBannerAdapter.BannerViewHolder target;

  @UiThread
  public UnEqualBannerAdapter$BannerViewHolder_ViewBinding(UnEqualBannerAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the item view lacks the id or the view has a different type, so the
    // inflated layout must hold all nine views.
    target.ivGoodsLeft = Utils.findRequiredViewAsType(source, R.id.iv_goods_left, "field 'ivGoodsLeft'", ImageView.class);
    target.tvDiscountLeft = Utils.findRequiredViewAsType(source, R.id.tv_discount_left, "field 'tvDiscountLeft'", TextView.class);
    target.tvPriceLeft = Utils.findRequiredViewAsType(source, R.id.tv_price_left, "field 'tvPriceLeft'", TextView.class);
    target.ivGoodsRight = Utils.findRequiredViewAsType(source, R.id.iv_goods_right, "field 'ivGoodsRight'", ImageView.class);
    target.tvDiscountRight = Utils.findRequiredViewAsType(source, R.id.tv_discount_right, "field 'tvDiscountRight'", TextView.class);
    target.tvPriceRight = Utils.findRequiredViewAsType(source, R.id.tv_price_right, "field 'tvPriceRight'", TextView.class);
    // The two Groups let onBindView hide or show a whole set of constrained views with one
    // visibility call.
    target.gLeft = Utils.findRequiredViewAsType(source, R.id.g_left, "field 'gLeft'", Group.class);
    target.gRight = Utils.findRequiredViewAsType(source, R.id.g_right, "field 'gRight'", Group.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnEqualBannerAdapter.BannerViewHolder target = this.target;
    // The first unbind nulls target, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the item views.
    target.ivGoodsLeft = null;
    target.tvDiscountLeft = null;
    target.tvPriceLeft = null;
    target.ivGoodsRight = null;
    target.tvDiscountRight = null;
    target.tvPriceRight = null;
    target.gLeft = null;
    target.gRight = null;
    target.clContainer = null;
  }
}
