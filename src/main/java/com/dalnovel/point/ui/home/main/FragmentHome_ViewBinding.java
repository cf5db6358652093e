/*
 * Wires fifteen view fields of FragmentHome to views found by id in its layout, and sets the same
 * fifteen fields back to null on unbind. The constructor must receive the root of FragmentHome's
 * inflated layout. Every lookup is required and type-checked, so a missing id or a view of another
 * class fails as soon as the binding is built. After unbind those fields are null, so code that
 * touches them must run between binding and unbind. A second unbind throws, because the target
 * reference is cleared on the first.
 */
package com.dalnovel.point.ui.home.main;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  public FragmentHome_ViewBinding(FragmentHome target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlHomeCategory = Utils.findRequiredViewAsType(source, R.id.tl_home_category, "field 'tlHomeCategory'", TabLayout.class);
    target.vpCategoryHome = Utils.findRequiredViewAsType(source, R.id.vp_category_home, "field 'vpCategoryHome'", RtlViewPager.class);
    // flSearchMenu is looked up as a RelativeLayout, so the layout's view with this id must be a
    // RelativeLayout or a subclass.
    target.flSearchMenu = Utils.findRequiredViewAsType(source, R.id.fl_search_menu, "field 'flSearchMenu'", RelativeLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The field ivlivechat is filled from the id iv_live_chat; the two spellings differ, so
    // renaming one does not rename the other.
    target.ivlivechat = Utils.findRequiredViewAsType(source, R.id.iv_live_chat, "field 'ivlivechat'", ImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.iv_home_anim = Utils.findRequiredViewAsType(source, R.id.iv_home_anim, "field 'iv_home_anim'", ImageView.class);
    target.ivHomeAnimClose = Utils.findRequiredViewAsType(source, R.id.iv_home_anim_close, "field 'ivHomeAnimClose'", ImageView.class);
    target.rlFloatingLayout = Utils.findRequiredViewAsType(source, R.id.rl_floating_layout, "field 'rlFloatingLayout'", RelativeLayout.class);
    target.mLMotionLayout = Utils.findRequiredViewAsType(source, R.id.mLMotionLayout, "field 'mLMotionLayout'", MotionLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Bound as the framework AdapterViewFlipper, so the layout must use that class or a subclass.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", AdapterViewFlipper.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.ivTopCustom = Utils.findRequiredViewAsType(source, R.id.iv_top_custom, "field 'ivTopCustom'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tlHomeCategory = null;
    target.vpCategoryHome = null;
    target.flSearchMenu = null;
    target.tvLocation = null;
    target.ivlivechat = null;
    target.ivMessage = null;
    target.iv_home_anim = null;
    target.ivHomeAnimClose = null;
    target.rlFloatingLayout = null;
    target.mLMotionLayout = null;
    target.ivBack = null;
    target.viewFlipper = null;
    target.ivHot = null;
    target.ivTopCustom = null;
  }
}
