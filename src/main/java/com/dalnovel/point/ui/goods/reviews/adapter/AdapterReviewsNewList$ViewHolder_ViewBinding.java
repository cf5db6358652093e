/*
 * Connects each view field of an AdapterReviewsNewList item holder to its layout view by id, and
 * later clears them again. The constructor keeps the holder and fills its eight fields with
 * ButterKnife's required, type-checked lookups. A layout that lacks any of these ids, or holds a
 * different view type under one, therefore fails when the holder is created rather than later.
 * unbind must come after construction and may run only once: it nulls target before doing anything
 * else, so a second call throws IllegalStateException. It then drops every view reference held by
 * the holder.
 */
package com.dalnovel.point.ui.goods.reviews.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.google.android.flexbox.FlexboxLayout;

import per.wsj.library.AndRatingBar;

public class AdapterReviewsNewList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterReviewsNewList.ViewHolder target;

  /**
   * ButterKnife.bind in the holder's constructor finds this class by its name and calls this
   * constructor with the holder and its item view.
   */
  public AdapterReviewsNewList$ViewHolder_ViewBinding(AdapterReviewsNewList.ViewHolder target, View source) {
    this.target = target;

    target.tvReviewerNickname = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_nickname, "field 'tvReviewerNickname'", TextView.class);
    target.arb_reviewer_goods = Utils.findRequiredViewAsType(source, R.id.arb_reviewer_goods, "field 'arb_reviewer_goods'", AndRatingBar.class);
    target.tvReviewTime = Utils.findRequiredViewAsType(source, R.id.tv_review_time, "field 'tvReviewTime'", TextView.class);
    target.tvReviewContent = Utils.findRequiredViewAsType(source, R.id.tv_review_content, "field 'tvReviewContent'", TextView.class);
    target.fl_item_review_label = Utils.findRequiredViewAsType(source, R.id.fl_item_review_label, "field 'fl_item_review_label'", FlexboxLayout.class);
    target.tvSkuSize = Utils.findRequiredViewAsType(source, R.id.tv_sku_size, "field 'tvSkuSize'", TextView.class);
    target.tvSkuColor = Utils.findRequiredViewAsType(source, R.id.tv_sku_color, "field 'tvSkuColor'", TextView.class);
    target.gSku = Utils.findRequiredViewAsType(source, R.id.g_sku, "field 'gSku'", Group.class);
  }

  @Override
  public void unbind() {
    AdapterReviewsNewList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReviewerNickname = null;
    target.arb_reviewer_goods = null;
    target.tvReviewTime = null;
    target.tvReviewContent = null;
    target.fl_item_review_label = null;
    target.tvSkuSize = null;
    target.tvSkuColor = null;
    target.gSku = null;
  }
}
