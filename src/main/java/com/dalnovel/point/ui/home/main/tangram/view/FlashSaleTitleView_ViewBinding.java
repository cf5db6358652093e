/*
 * Fills the eight view fields of a FlashSaleTitleView from the view tree under source: the
 * countdown text views, the hint, the title and two containers. It nulls them all again on unbind.
 * Each lookup throws an exception naming the field if the id is missing or the view has a
 * different class, so the title layout must carry every one of these ids.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class FlashSaleTitleView_ViewBinding implements Unbinder {
  private FlashSaleTitleView target;

  @UiThread
  public FlashSaleTitleView_ViewBinding(FlashSaleTitleView target) {
    // Passing the view as its own source means the ids are searched among its inflated children.
    this(target, target);
  }

  @UiThread
  public FlashSaleTitleView_ViewBinding(FlashSaleTitleView target, View source) {
    this.target = target;

    target.tvFlashSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_flashsale_title, "field 'tvFlashSaleTitle'", TextView.class);
    target.tvRemainDays = Utils.findRequiredViewAsType(source, R.id.tv_remain_days, "field 'tvRemainDays'", TextView.class);
    target.tvRemainHours = Utils.findRequiredViewAsType(source, R.id.tv_remain_hours, "field 'tvRemainHours'", TextView.class);
    target.tvRemainMinutes = Utils.findRequiredViewAsType(source, R.id.tv_remain_minutes, "field 'tvRemainMinutes'", TextView.class);
    target.tvRemainSeconds = Utils.findRequiredViewAsType(source, R.id.tv_remain_seconds, "field 'tvRemainSeconds'", TextView.class);
    target.llContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'llContain'", LinearLayout.class);
    target.clFlashsaleTitle = Utils.findRequiredViewAsType(source, R.id.cl_flashsale_title, "field 'clFlashsaleTitle'", ConstraintLayout.class);
    target.tvFlashSaleHint = Utils.findRequiredViewAsType(source, R.id.tv_flashsale_hint, "field 'tvFlashSaleHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleTitleView target = this.target;
    // target is cleared before the fields, so any later unbind call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlashSaleTitle = null;
    target.tvRemainDays = null;
    target.tvRemainHours = null;
    target.tvRemainMinutes = null;
    target.tvRemainSeconds = null;
    target.llContain = null;
    target.clFlashsaleTitle = null;
    target.tvFlashSaleHint = null;
  }
}
