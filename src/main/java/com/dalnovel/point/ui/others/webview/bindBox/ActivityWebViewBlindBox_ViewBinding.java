/*
 * Connects the five view fields of ActivityWebViewBlindBox to their layout views by id, then
 * releases them on unbind.
 */
package com.dalnovel.point.ui.others.webview.bindBox;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.webview.BaseWebView;

public class ActivityWebViewBlindBox_ViewBinding implements Unbinder {
  private ActivityWebViewBlindBox target;

  public ActivityWebViewBlindBox_ViewBinding(ActivityWebViewBlindBox target) {
    // Looks up the views under the activity's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWebViewBlindBox_ViewBinding(ActivityWebViewBlindBox target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without any of these five views fails right away.
    target.mBaseFlTitleLeft = Utils.findRequiredViewAsType(source, R.id.m_base_fl_title_left, "field 'mBaseFlTitleLeft'", FrameLayout.class);
    target.mBaseTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.m_base_tv_title_center, "field 'mBaseTvTitleCenter'", TextView.class);
    target.bwvDefault = Utils.findRequiredViewAsType(source, R.id.bwv_default, "field 'bwvDefault'", BaseWebView.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.m_base_pb_loading, "field 'mBasePbLoading'", FrameLayout.class);
    target.m_base_tv_title_right = Utils.findRequiredViewAsType(source, R.id.m_base_tv_title_right, "field 'm_base_tv_title_right'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityWebViewBlindBox target = this.target;
    // A second unbind call throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to its views after unbind.
    target.mBaseFlTitleLeft = null;
    target.mBaseTvTitleCenter = null;
    target.bwvDefault = null;
    target.mBasePbLoading = null;
    target.m_base_tv_title_right = null;
  }
}
