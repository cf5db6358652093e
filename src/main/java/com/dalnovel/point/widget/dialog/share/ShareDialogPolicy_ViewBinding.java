/*
 * Binds the six views used by ShareDialogPolicy from its inflated layout and clears them on
 * unbind, which may run only once.
 */
package com.dalnovel.point.widget.dialog.share;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ShareDialogPolicy_ViewBinding implements Unbinder {
  private ShareDialogPolicy target;

  public ShareDialogPolicy_ViewBinding(ShareDialogPolicy target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes these lookups throw right away.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // The dividers are bound as plain View with findRequiredView, so only their presence is
    // checked, not their class.
    target.vDivideBottom = Utils.findRequiredView(source, R.id.v_divide_bottom, "field 'vDivideBottom'");
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'btnPositive'", TextView.class);
    target.vDivideBtn = Utils.findRequiredView(source, R.id.v_divide_btn, "field 'vDivideBtn'");
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'btnNegative'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareDialogPolicy target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor must be nulled here.
    target.tvTitle = null;
    target.tvMessage = null;
    target.vDivideBottom = null;
    target.btnPositive = null;
    target.vDivideBtn = null;
    target.btnNegative = null;
  }
}
