/*
 * Binds each annotated view field of the activity to the view with its id in the given source,
 * checking its type, and unbind sets all of those fields back to null. The constructor must run
 * before the activity touches any bound field, and unbind may be called only once.
 */
package com.dalnovel.point.ui.goods.flashdeal.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalnovel.point.R;

public class ActivityFlashDealContainer_ViewBinding implements Unbinder {
  private ActivityFlashDealContainer target;

  public ActivityFlashDealContainer_ViewBinding(ActivityFlashDealContainer target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name is used in
    // that error message.
    target.tlFlashDeal = Utils.findRequiredViewAsType(source, R.id.tl_flash_deal, "field 'tlFlashDeal'", TabLayout.class);
    target.vpFlashDeal = Utils.findRequiredViewAsType(source, R.id.vp_flash_deal, "field 'vpFlashDeal'", RtlViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivCart'", ImageView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_shopping_bag_count, "field 'tvCartNum'", TextView.class);
    target.tlFlashDealFold = Utils.findRequiredViewAsType(source, R.id.tl_flash_deal_fold, "field 'tlFlashDealFold'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motion_base, "field 'motionLayout'", MotionLayout.class);
  }

  @Override
  public void unbind() {
    ActivityFlashDealContainer target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call reaches the check
    // above.
    this.target = null;

    target.tlFlashDeal = null;
    target.vpFlashDeal = null;
    target.ivBack = null;
    target.clContainer = null;
    target.ivCart = null;
    target.tvCartNum = null;
    target.tlFlashDealFold = null;
    target.appBarLayout = null;
    target.motionLayout = null;
  }
}
