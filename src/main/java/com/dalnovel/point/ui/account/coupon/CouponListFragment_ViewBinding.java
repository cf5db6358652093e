/*
 * Connects the coupon list fragment's five view fields to the views in its layout and clears them
 * again. The constructor looks each view up by id and casts it to the field's type, failing if one
 * is missing. unbind sets every field back to null and can be called only once per binding.
 */
package com.dalnovel.point.ui.account.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponListFragment_ViewBinding implements Unbinder {
  private CouponListFragment target;

  public CouponListFragment_ViewBinding(CouponListFragment target, View source) {
    this.target = target;

    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerViewLoadMoreWithBottomView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CouponListFragment target = this.target;
    // A second call finds target already null and throws, rather than clearing the fragment's
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupon = null;
    target.srRefresh = null;
    target.tvEmpty = null;
    target.ivEmpty = null;
    target.clEmpty = null;
  }
}
