/*
 * Fills HomeCouponView's bound fields by looking up each view id in a source view, and clears them
 * again on unbind. The source can differ from the target. The one-argument constructor uses the
 * target view itself.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class HomeCouponView_ViewBinding implements Unbinder {
  private HomeCouponView target;

  public HomeCouponView_ViewBinding(HomeCouponView target) {
    this(target, target);
  }

  public HomeCouponView_ViewBinding(HomeCouponView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the source or the view has another
    // type, so a layout mismatch fails at bind time.
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponUseTerm = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_term, "field 'tvCouponUseTerm'", TextView.class);
    target.llCouponTag = Utils.findRequiredViewAsType(source, R.id.ll_coupon_tag, "field 'llCouponTag'", LinearLayout.class);
    target.tvCouponDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tvCouponDate'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.clCouponLayout = Utils.findRequiredViewAsType(source, R.id.cl_coupon_layout, "field 'clCouponLayout'", ConstraintLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeCouponView target = this.target;
    // A binding can be cleared only once. target is nulled first, so a second unbind throws
    // instead of running twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvCouponTitle = null;
    target.tvCouponUseTerm = null;
    target.llCouponTag = null;
    target.tvCouponDate = null;
    target.tvStatue = null;
    target.clCouponLayout = null;
    target.ivBg = null;
  }
}
