/*
 * Connects the fields of ActivityNewcomerGift to the views of its inflated layout, then releases
 * them later. The constructor looks up each view by id under the given root and stores it on the
 * target. unbind clears the same sixteen fields so the activity no longer holds those views. A
 * binding instance supports one bind and one unbind only.
 */
package com.dalnovel.point.ui.goods.gift.newcomer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ActivityNewcomerGift_ViewBinding implements Unbinder {
  private ActivityNewcomerGift target;

  /**
   * Each lookup throws an exception naming the field if the id is absent under source or the view
   * has another type, so the layout must contain all sixteen ids with matching view classes.
   */
  public ActivityNewcomerGift_ViewBinding(ActivityNewcomerGift target, View source) {
    this.target = target;

    target.srlGift = Utils.findRequiredViewAsType(source, R.id.srl_gift, "field 'srlGift'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.clRecycleEmpty = Utils.findRequiredViewAsType(source, R.id.cl_recycle_empty, "field 'clRecycleEmpty'", ConstraintLayout.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", FrameLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.rvEdition = Utils.findRequiredViewAsType(source, R.id.rv_edition, "field 'rvEdition'", RecyclerViewLoadMoreWithBottomView.class);
    target.ablEdition = Utils.findRequiredViewAsType(source, R.id.abl_edition, "field 'ablEdition'", AppBarLayout.class);
    // Several fields take ids that differ from their names, such as banner bound to
    // item_home_banner, so renaming an id in the layout means changing it here too.
    target.banner = Utils.findRequiredViewAsType(source, R.id.item_home_banner, "field 'banner'", Banner.class);
    target.discountRv = Utils.findRequiredViewAsType(source, R.id.item_home_activity_discount_rv, "field 'discountRv'", RecyclerView.class);
    target.receiveIv = Utils.findRequiredViewAsType(source, R.id.iv_receive_coupon, "field 'receiveIv'", ImageView.class);
    target.receiveDiscountRl = Utils.findRequiredViewAsType(source, R.id.rl_receive_all_coupon, "field 'receiveDiscountRl'", RelativeLayout.class);
    target.giftReceiveRl = Utils.findRequiredViewAsType(source, R.id.rl_gift_receive, "field 'giftReceiveRl'", RelativeLayout.class);
    target.receiveSuccessRl = Utils.findRequiredViewAsType(source, R.id.rl_receive_success, "field 'receiveSuccessRl'", RelativeLayout.class);
    target.receiveSuccessTv = Utils.findRequiredViewAsType(source, R.id.tv_receive_success, "field 'receiveSuccessTv'", TextView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityNewcomerGift target = this.target;
    // A second unbind throws instead of doing nothing, because the stored reference was already
    // cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before the fields is what makes any later unbind hit the check
    // above.
    this.target = null;

    target.srlGift = null;
    target.tvEmpty = null;
    target.ivEmpty = null;
    target.clRecycleEmpty = null;
    target.mBasePbLoading = null;
    target.ivHeader = null;
    target.rvEdition = null;
    target.ablEdition = null;
    target.banner = null;
    target.discountRv = null;
    target.receiveIv = null;
    target.receiveDiscountRl = null;
    target.giftReceiveRl = null;
    target.receiveSuccessRl = null;
    target.receiveSuccessTv = null;
    target.rvCategory = null;
  }
}
