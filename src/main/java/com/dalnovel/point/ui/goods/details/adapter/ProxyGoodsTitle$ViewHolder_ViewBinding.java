/*
 * Connects a ProxyGoodsTitle.ViewHolder to the views of its item layout and later releases them.
 * The constructor looks up each view by resource ID inside the given item view and stores it in
 * the holder field of the same purpose. unbind clears those fields and then its own reference, so
 * a holder's bindings can be released only once. The lookups and the clearing cover the same
 * seventeen fields, so a field added to the holder needs a line in both places.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

import per.wsj.library.AndRatingBar;

/**
 * Holds the one holder it filled until unbind, which uses a null target to detect a repeated call.
 */
public class ProxyGoodsTitle$ViewHolder_ViewBinding implements Unbinder {
  private ProxyGoodsTitle.ViewHolder target;

  /**
   * Each required lookup fails with an error naming the field if the layout lacks that ID or holds
   * a view of another type, so a broken layout is reported while the holder is being built rather
   * than at first use.
   */
  public ProxyGoodsTitle$ViewHolder_ViewBinding(ProxyGoodsTitle.ViewHolder target, View source) {
    this.target = target;

    target.tvGoodsDisprice = Utils.findRequiredViewAsType(source, R.id.tv_goods_disprice, "field 'tvGoodsDisprice'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvDiscountTag = Utils.findRequiredViewAsType(source, R.id.tv_discount_tag, "field 'tvDiscountTag'", TextView.class);
    target.gLeaderBoard = Utils.findRequiredViewAsType(source, R.id.g_leaderboard, "field 'gLeaderBoard'", Group.class);
    target.tvListNum = Utils.findRequiredViewAsType(source, R.id.tv_list_num, "field 'tvListNum'", TextView.class);
    // Looked up with no type check because the holder field is a plain View, so any view type in
    // the layout is accepted.
    target.lLeaderBoard = Utils.findRequiredView(source, R.id.l_leaderboard, "field 'lLeaderBoard'");
    target.tvCategoryLeaderBoard = Utils.findRequiredViewAsType(source, R.id.tv_category_top_list, "field 'tvCategoryLeaderBoard'", TextView.class);
    target.gPromotion = Utils.findRequiredViewAsType(source, R.id.g_promotion, "field 'gPromotion'", Group.class);
    target.tvPromotionTag = Utils.findRequiredViewAsType(source, R.id.tv_promotion_tag, "field 'tvPromotionTag'", TextView.class);
    target.tvPromotionName = Utils.findRequiredViewAsType(source, R.id.tv_promotion_name, "field 'tvPromotionName'", TextView.class);
    target.ivPromotionArror = Utils.findRequiredViewAsType(source, R.id.iv_promotion_arror, "field 'ivPromotionArror'", ImageView.class);
    // The layout IDs for the rating bar, average star and review count do not match the field
    // names, so renaming either side must keep this mapping in step with the BindView annotations.
    target.arbReviewerGoods = Utils.findRequiredViewAsType(source, R.id.webGoodReview, "field 'arbReviewerGoods'", AndRatingBar.class);
    target.tvAverageStar = Utils.findRequiredViewAsType(source, R.id.tvAverageReview, "field 'tvAverageStar'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvReviewCount, "field 'tvCommentCount'", TextView.class);
    target.ivNewUserGift = Utils.findRequiredViewAsType(source, R.id.ivNewUserGift, "field 'ivNewUserGift'", ImageView.class);
    target.vTitleCommentInfo = Utils.findRequiredView(source, R.id.vTitleCommentInfo, "field 'vTitleCommentInfo'");
  }

  @Override
  public void unbind() {
    ProxyGoodsTitle.ViewHolder target = this.target;
    // A second call fails here instead of clearing an already empty holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGoodsDisprice = null;
    target.tvGoodsPrice = null;
    target.tvGoodsName = null;
    target.tvDiscountTag = null;
    target.gLeaderBoard = null;
    target.tvListNum = null;
    target.lLeaderBoard = null;
    target.tvCategoryLeaderBoard = null;
    target.gPromotion = null;
    target.tvPromotionTag = null;
    target.tvPromotionName = null;
    target.ivPromotionArror = null;
    target.arbReviewerGoods = null;
    target.tvAverageStar = null;
    target.tvCommentCount = null;
    target.ivNewUserGift = null;
    target.vTitleCommentInfo = null;

    // Dropping the reference lets the holder be collected and marks this binding as used.
    this.target = null;
  }
}
