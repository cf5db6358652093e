/*
 * Looks up each of the nine views that CouponTimeListRecycler marks with BindView in the given
 * root, assigns them to its fields, and clears them again on unbind.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class CouponTimeListRecycler_ViewBinding implements Unbinder {
  private CouponTimeListRecycler target;

  public CouponTimeListRecycler_ViewBinding(CouponTimeListRecycler target) {
    // With a single argument, the target view itself is the root searched, which fits a view whose
    // layout was inflated into itself.
    this(target, target);
  }

  public CouponTimeListRecycler_ViewBinding(CouponTimeListRecycler target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different type, naming the field
    // in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupon_time, "field 'recyclerView'", RecyclerView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.tvRemainDays = Utils.findRequiredViewAsType(source, R.id.tv_remain_days, "field 'tvRemainDays'", TextView.class);
    target.tvRemainHours = Utils.findRequiredViewAsType(source, R.id.tv_remain_hours, "field 'tvRemainHours'", TextView.class);
    target.tvRemainMinutes = Utils.findRequiredViewAsType(source, R.id.tv_remain_minutes, "field 'tvRemainMinutes'", TextView.class);
    target.tvRemainSeconds = Utils.findRequiredViewAsType(source, R.id.tv_remain_seconds, "field 'tvRemainSeconds'", TextView.class);
    target.tvStatueTitle = Utils.findRequiredViewAsType(source, R.id.tv_statue_title, "field 'tvStatueTitle'", TextView.class);
    target.llTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_time_layout, "field 'llTimeLayout'", LinearLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CouponTimeListRecycler target = this.target;
    // A second unbind throws, and the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rvCoupon = null;
    target.tvRemainDays = null;
    target.tvRemainHours = null;
    target.tvRemainMinutes = null;
    target.tvRemainSeconds = null;
    target.tvStatueTitle = null;
    target.llTimeLayout = null;
    target.constraintLayout = null;
  }
}
