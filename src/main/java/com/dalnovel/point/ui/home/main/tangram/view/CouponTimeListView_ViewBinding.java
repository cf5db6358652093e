/*
 * Looks up four child views of a CouponTimeListView by resource id and stores them in its
 * package-visible fields, then clears them again on unbind. Each lookup through
 * Utils.findRequiredViewAsType throws, naming the field, if the id is absent or the view has
 * another type, so the layout must contain all four ids.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class CouponTimeListView_ViewBinding implements Unbinder {
  private CouponTimeListView target;

  @UiThread
  public CouponTimeListView_ViewBinding(CouponTimeListView target) {
    // The single-argument form uses the view itself as the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public CouponTimeListView_ViewBinding(CouponTimeListView target, View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_flashsale, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponTimeListView target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvStatue = null;
  }
}
