/*
 * Connects ActivityOrderContainer's view fields to the views under a given root and later clears
 * them. The constructor looks up each id with findRequiredViewAsType, which checks that the view
 * is present and of the expected type. unbind nulls every field and drops the target, so a second
 * call fails.
 */
package com.dalnovel.point.ui.account.order.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

public class ActivityOrderContainer_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as cleared.
   */
  private ActivityOrderContainer target;

  public ActivityOrderContainer_ViewBinding(ActivityOrderContainer target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here at binding time instead of at first use; the
    // quoted string names the field in that error.
    target.tlOrderContainer = Utils.findRequiredViewAsType(source, R.id.tl_order_container, "field 'tlOrderContainer'", TabLayout.class);
    target.vpOrderDetails = Utils.findRequiredViewAsType(source, R.id.vp_order_details, "field 'vpOrderDetails'", RtlViewPager.class);
    target.ll_order_notice = Utils.findRequiredViewAsType(source, R.id.ll_order_notice, "field 'll_order_notice'", LinearLayout.class);
    target.iv_order_notice = Utils.findRequiredViewAsType(source, R.id.iv_order_notice, "field 'iv_order_notice'", ImageView.class);
    target.tv_order_notice = Utils.findRequiredViewAsType(source, R.id.tv_order_notice, "field 'tv_order_notice'", TextView.class);
    target.orderNotificationTipLayout = Utils.findRequiredViewAsType(source, R.id.orderNotificationTipLayout, "field 'orderNotificationTipLayout'", ConstraintLayout.class);
    target.orderNotificationTipCloseIv = Utils.findRequiredViewAsType(source, R.id.orderNotificationTipCloseIv, "field 'orderNotificationTipCloseIv'", ImageView.class);
    target.orderNotificationAllowTv = Utils.findRequiredViewAsType(source, R.id.orderNotificationAllowTv, "field 'orderNotificationAllowTv'", TextView.class);
    target.orderNotificationTipTv = Utils.findRequiredViewAsType(source, R.id.orderNotificationTipTv, "field 'orderNotificationTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrderContainer target = this.target;
    // Guards against a second unbind, which would otherwise pass without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, while the activity object
    // itself may live on.
    target.tlOrderContainer = null;
    target.vpOrderDetails = null;
    target.ll_order_notice = null;
    target.iv_order_notice = null;
    target.tv_order_notice = null;
    target.orderNotificationTipLayout = null;
    target.orderNotificationTipCloseIv = null;
    target.orderNotificationAllowTv = null;
    target.orderNotificationTipTv = null;
  }
}
