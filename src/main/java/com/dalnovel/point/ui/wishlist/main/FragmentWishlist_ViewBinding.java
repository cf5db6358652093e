/*
 * ButterKnife binding for FragmentWishlist. The constructor looks up five required views in the
 * inflated layout and stores them in the fragment's fields. unbind() later sets those fields back
 * to null.
 */
package com.dalnovel.point.ui.wishlist.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentWishlist_ViewBinding implements Unbinder {
  private FragmentWishlist target;

  /**
   * Each lookup throws if the id is missing or the view has another type, so a layout change that
   * renames one of these ids fails here rather than later.
   */
  public FragmentWishlist_ViewBinding(FragmentWishlist target, View source) {
    this.target = target;

    target.rvWishlist = Utils.findRequiredViewAsType(source, R.id.rvWishlist, "field 'rvWishlist'", RecyclerView.class);
    target.srlWishlist = Utils.findRequiredViewAsType(source, R.id.srlWishlist, "field 'srlWishlist'", SmartRefreshLayout.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.mBasePbLoading, "field 'mBasePbLoading'", FrameLayout.class);
    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motion_layout, "field 'motionLayout'", MotionLayout.class);
    target.flJumpTop = Utils.findRequiredViewAsType(source, R.id.fl_jump_top, "field 'flJumpTop'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentWishlist target = this.target;
    // Clearing target first makes a second unbind fail at once, instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWishlist = null;
    target.srlWishlist = null;
    target.mBasePbLoading = null;
    target.motionLayout = null;
    target.flJumpTop = null;
  }
}
