/*
 * Binds four views of an ActivityStrollWeb to its fields and clears them again. A constructor
 * looks up each view by id in a source view and assigns it to the matching activity field. unbind
 * later nulls those fields and the stored target, so each binding can be cleared only once.
 */
package com.dalnovel.point.ui.others.webview.stroll;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnovel.point.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.widget.webview.BaseWebView;

public class ActivityStrollWeb_ViewBinding implements Unbinder {
  private ActivityStrollWeb target;

  /**
   * Uses the window's decor view as the lookup root, so the ids are searched across the whole
   * activity layout.
   */
  public ActivityStrollWeb_ViewBinding(ActivityStrollWeb target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityStrollWeb_ViewBinding(ActivityStrollWeb target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", BaseWebView.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", FrameLayout.class);
    target.clHeader = Utils.findRequiredViewAsType(source, R.id.title, "field 'clHeader'", ConstraintLayout.class);
    target.mBaseFlTitleLeft = Utils.findRequiredViewAsType(source, R.id.baseFlTitleLeft, "field 'mBaseFlTitleLeft'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ActivityStrollWeb target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mBasePbLoading = null;
    target.clHeader = null;
    target.mBaseFlTitleLeft = null;
  }
}
