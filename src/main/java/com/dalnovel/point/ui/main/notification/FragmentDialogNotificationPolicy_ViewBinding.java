/*
 * Looks up the notification policy dialog's title, message, bottom divider and two button views by
 * id under the given root and assigns them to its fields. unbind sets all five fields to null and
 * drops the target.
 */
package com.dalnovel.point.ui.main.notification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class FragmentDialogNotificationPolicy_ViewBinding implements Unbinder {
  private FragmentDialogNotificationPolicy target;

  public FragmentDialogNotificationPolicy_ViewBinding(FragmentDialogNotificationPolicy target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    // The divider is bound as a plain View, so it is checked only for presence, with no type
    // check.
    target.vDivideBottom = Utils.findRequiredView(source, R.id.vDivideBottom, "field 'vDivideBottom'");
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnPositive'", TextView.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btnNegative, "field 'btnNegative'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentDialogNotificationPolicy target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.vDivideBottom = null;
    target.btnPositive = null;
    target.btnNegative = null;
  }
}
