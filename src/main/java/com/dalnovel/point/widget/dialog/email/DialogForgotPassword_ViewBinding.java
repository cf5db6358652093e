/*
 * Fills the forgot-password dialog's view fields with views looked up by id in its layout, and
 * sets them back to null on unbind. findRequiredViewAsType throws if a view is absent or of
 * another type. After unbind, these fields are null, which is why the dialog checks et_email for
 * null in onDestroyView.
 */
package com.dalnovel.point.widget.dialog.email;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class DialogForgotPassword_ViewBinding implements Unbinder {
  private DialogForgotPassword target;

  @UiThread
  public DialogForgotPassword_ViewBinding(DialogForgotPassword target, View source) {
    this.target = target;

    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.btn_dialog_submit = Utils.findRequiredViewAsType(source, R.id.btn_dialog_submit, "field 'btn_dialog_submit'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.tv_email_error, "field 'tvEmailError'", TextView.class);
    // The divider is looked up with findRequiredView as a plain View, so only its presence is
    // checked, not its type.
    target.vDialogDividerEmail = Utils.findRequiredView(source, R.id.v_dialog_divider_email, "field 'vDialogDividerEmail'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogForgotPassword target = this.target;
    // A second unbind throws instead of clearing again, since target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_email = null;
    target.btn_dialog_submit = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.tvEmailError = null;
    target.vDialogDividerEmail = null;
  }
}
