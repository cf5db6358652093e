/*
 * Connects the dialog's view fields to views in its inflated layout and clears them again. The
 * constructor looks up each id in the source view and fails if a view is missing or has the wrong
 * type. unbind nulls the same fields so the fragment no longer holds the views, and it may be
 * called only once.
 */
package com.dalnovel.point.ui.goods.sku.mutigift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class ReplaceGiftDialogFragment_ViewBinding implements Unbinder {
  private ReplaceGiftDialogFragment target;

  public ReplaceGiftDialogFragment_ViewBinding(ReplaceGiftDialogFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when a lookup fails.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivGoodsOld = Utils.findRequiredViewAsType(source, R.id.iv_goods_old, "field 'ivGoodsOld'", ImageView.class);
    target.ivGoodsNew = Utils.findRequiredViewAsType(source, R.id.iv_goods_new, "field 'ivGoodsNew'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReplaceGiftDialogFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvYes = null;
    target.tvNo = null;
    target.tvTips = null;
    target.ivGoodsOld = null;
    target.ivGoodsNew = null;
    target.ivArrow = null;
  }
}
