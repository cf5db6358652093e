/*
 * Binds the web view and progress bar of ActivityInstagramLogin from the inflated view, and fails
 * if either id is missing or of the wrong type. unbind clears both fields and the target so the
 * activity is no longer referenced.
 */
package com.dalnovel.point.ui.account.login.social.ins;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.webview.BaseWebView;

public class ActivityInstagramLogin_ViewBinding implements Unbinder {
  private ActivityInstagramLogin target;

  public ActivityInstagramLogin_ViewBinding(ActivityInstagramLogin target, View source) {
    this.target = target;

    target.bwvInsLogin = Utils.findRequiredViewAsType(source, R.id.bwvInsLogin, "field 'bwvInsLogin'", BaseWebView.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.basePbLoading, "field 'mBasePbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActivityInstagramLogin target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bwvInsLogin = null;
    target.mBasePbLoading = null;
  }
}
