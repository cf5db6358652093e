/*
 * Fills the four views ActivityWebViewDefault needs from its layout, then clears them again. Each
 * lookup is required, so a missing id or a wrong view type fails when the binding is built rather
 * than later. unbind nulls the activity's fields and the stored target. A second call to unbind
 * throws IllegalStateException.
 */
package com.dalnovel.point.ui.others.webview.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.webview.BaseWebView;

public class ActivityWebViewDefault_ViewBinding implements Unbinder {
  private ActivityWebViewDefault target;

  public ActivityWebViewDefault_ViewBinding(ActivityWebViewDefault target) {
    // This searches the whole window decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWebViewDefault_ViewBinding(ActivityWebViewDefault target, View source) {
    this.target = target;

    target.mBaseFlTitleLeft = Utils.findRequiredViewAsType(source, R.id.base_fl_title_left, "field 'mBaseFlTitleLeft'", FrameLayout.class);
    target.mBaseTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.base_tv_title_center, "field 'mBaseTvTitleCenter'", TextView.class);
    target.bwvDefault = Utils.findRequiredViewAsType(source, R.id.bwv_default, "field 'bwvDefault'", BaseWebView.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ActivityWebViewDefault target = this.target;
    // A null target marks that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseFlTitleLeft = null;
    target.mBaseTvTitleCenter = null;
    target.bwvDefault = null;
    target.mBasePbLoading = null;
  }
}
