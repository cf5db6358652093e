/*
 * Butter Knife style binder that looks up sixteen views in the given root by resource id and
 * assigns them to FragmentCart's fields. unbind() later sets the same fields back to null. The
 * constructor binds one inflated view hierarchy, and unbind may run only once per binder, because
 * it nulls target and a second call throws.
 */
package com.dalnovel.point.ui.cart.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentCart_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. Null here marks the bindings as cleared.
   */
  private FragmentCart target;

  public FragmentCart_ViewBinding(final FragmentCart target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted field name identifies the binding in that error.
    target.tbTitleContainer = Utils.findRequiredViewAsType(source, R.id.tb_title_container, "field 'tbTitleContainer'", Toolbar.class);
    target.mBaseFlTitleLeft = Utils.findRequiredViewAsType(source, R.id.base_fl_titleLeft, "field 'mBaseFlTitleLeft'", FrameLayout.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    target.srlCart = Utils.findRequiredViewAsType(source, R.id.srl_cart, "field 'srlCart'", SmartRefreshLayout.class);
    target.tvCheckoutAmount = Utils.findRequiredViewAsType(source, R.id.tv_checkout_amount, "field 'tvCheckoutAmount'", TextView.class);
    target.tvCheckout = Utils.findRequiredViewAsType(source, R.id.tv_checkout, "field 'tvCheckout'", TextView.class);
    target.clCartCheckout = Utils.findRequiredViewAsType(source, R.id.cl_cart_checkout, "field 'clCartCheckout'", ConstraintLayout.class);
    target.clCart = Utils.findRequiredViewAsType(source, R.id.cl_cart, "field 'clCart'", ConstraintLayout.class);
    target.llCartList = Utils.findRequiredViewAsType(source, R.id.ll_cart_list, "field 'llCartList'", LinearLayout.class);
    target.ivSecurityPayAdFloat = Utils.findRequiredViewAsType(source, R.id.iv_security_pay_ad_float, "field 'ivSecurityPayAdFloat'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivWishlist = Utils.findRequiredViewAsType(source, R.id.iv_wishlist, "field 'ivWishlist'", ImageView.class);
    target.cbNormalModeAll = Utils.findRequiredViewAsType(source, R.id.cb_normal_mode_all, "field 'cbNormalModeAll'", AppCompatCheckBox.class);
    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motion_layout, "field 'motionLayout'", MotionLayout.class);
    target.flJumpTop = Utils.findRequiredViewAsType(source, R.id.fl_jump_top, "field 'flJumpTop'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCart target = this.target;
    // Guards against a second unbind, which would otherwise clear fields of a fragment that may
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binder drops its own reference to the fragment.
    this.target = null;

    // Nulling every view field stops the fragment from holding views after they are unbound.
    target.tbTitleContainer = null;
    target.mBaseFlTitleLeft = null;
    target.rvCart = null;
    target.mBasePbLoading = null;
    target.srlCart = null;
    target.tvCheckoutAmount = null;
    target.tvCheckout = null;
    target.clCartCheckout = null;
    target.clCart = null;
    target.llCartList = null;
    target.ivSecurityPayAdFloat = null;
    target.ivEdit = null;
    target.ivWishlist = null;
    target.cbNormalModeAll = null;
    target.motionLayout = null;
    target.flJumpTop = null;
  }
}
