/*
 * Looks up the notification description dialog's confirm and nope text views by id under the given
 * root and assigns them to its fields. unbind clears both fields.
 */
package com.dalnovel.point.ui.main.notification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class FragmentDialogNotificationDescription_ViewBinding implements Unbinder {
  private FragmentDialogNotificationDescription target;

  public FragmentDialogNotificationDescription_ViewBinding(FragmentDialogNotificationDescription target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not a TextView.
    target.tvNotificationDescriptionConfirm = Utils.findRequiredViewAsType(source, R.id.tvNotificationDescriptionConfirm, "field 'tvNotificationDescriptionConfirm'", TextView.class);
    target.tvNotificationDescriptionNope = Utils.findRequiredViewAsType(source, R.id.tvNotificationDescriptionNope, "field 'tvNotificationDescriptionNope'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentDialogNotificationDescription target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotificationDescriptionConfirm = null;
    target.tvNotificationDescriptionNope = null;
  }
}
