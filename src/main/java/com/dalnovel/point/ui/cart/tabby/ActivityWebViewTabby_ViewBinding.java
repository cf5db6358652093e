/*
 * Connects an ActivityWebViewTabby's annotated view fields to views found in a layout, and clears
 * them again on unbind. The constructor needs the inflated views to exist already. unbind works
 * once, after which the fields are null.
 */
package com.dalnovel.point.ui.cart.tabby;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.widget.webview.BaseWebView;
import com.dalnovel.point.R;

public class ActivityWebViewTabby_ViewBinding implements Unbinder {
  private ActivityWebViewTabby target;

  /**
   * Each lookup throws if the id is missing or the view has another type, and the message names
   * the field. A layout change therefore fails at bind time rather than at first use.
   */
  public ActivityWebViewTabby_ViewBinding(ActivityWebViewTabby target, View source) {
    this.target = target;

    target.mBaseFlTitleLeft = Utils.findRequiredViewAsType(source, R.id.m_base_fl_title_left, "field 'mBaseFlTitleLeft'", FrameLayout.class);
    target.mBaseTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.m_base_tv_title_center, "field 'mBaseTvTitleCenter'", TextView.class);
    target.bwvDefault = Utils.findRequiredViewAsType(source, R.id.bwv_default, "field 'bwvDefault'", BaseWebView.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.fl_progress_bar, "field 'mBasePbLoading'", FrameLayout.class);
    target.m_base_tv_title_right = Utils.findRequiredViewAsType(source, R.id.m_base_tv_title_right, "field 'm_base_tv_title_right'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityWebViewTabby target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once binding ends.
    target.mBaseFlTitleLeft = null;
    target.mBaseTvTitleCenter = null;
    target.bwvDefault = null;
    target.mBasePbLoading = null;
    target.m_base_tv_title_right = null;
  }
}
