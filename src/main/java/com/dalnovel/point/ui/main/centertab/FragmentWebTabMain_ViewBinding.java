/*
 * Looks up a FragmentWebTabMain's loading progress bar and web view by id under the given root
 * view and assigns them to its fields. unbind clears both fields and drops the target.
 */
package com.dalnovel.point.ui.main.centertab;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.webview.BaseWebView;

public class FragmentWebTabMain_ViewBinding implements Unbinder {
  private FragmentWebTabMain target;

  public FragmentWebTabMain_ViewBinding(FragmentWebTabMain target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both views.
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    target.bwvDefault = Utils.findRequiredViewAsType(source, R.id.bwv_default, "field 'bwvDefault'", BaseWebView.class);
  }

  @Override
  public void unbind() {
    FragmentWebTabMain target = this.target;
    // Bindings can be cleared only once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBasePbLoading = null;
    target.bwvDefault = null;
  }
}
