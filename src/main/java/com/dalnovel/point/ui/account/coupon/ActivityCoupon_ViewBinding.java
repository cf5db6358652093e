/*
 * Connects the coupon screen's four view fields to the views in its layout and clears them again.
 * The constructor finds each view by id and casts it to the field's type, failing if one is
 * missing; unbind releases the references and may be called only once.
 */
package com.dalnovel.point.ui.account.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

public class ActivityCoupon_ViewBinding implements Unbinder {
  private ActivityCoupon target;

  public ActivityCoupon_ViewBinding(ActivityCoupon target, View source) {
    this.target = target;

    target.tlCoupon = Utils.findRequiredViewAsType(source, R.id.tl_coupon, "field 'tlCoupon'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvRedeem = Utils.findRequiredViewAsType(source, R.id.tv_redeem, "field 'tvRedeem'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityCoupon target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCoupon = null;
    target.viewPager = null;
    target.etCode = null;
    target.tvRedeem = null;
  }
}
