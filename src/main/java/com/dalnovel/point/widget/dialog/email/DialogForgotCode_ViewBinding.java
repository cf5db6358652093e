/*
 * Fills the code dialog's view fields with views looked up by id in its layout, and sets them back
 * to null on unbind. findRequiredViewAsType throws if a view is absent or of another type, naming
 * the field in the message. Once unbind has run, the dialog's fields are null and must not be
 * used.
 */
package com.dalnovel.point.widget.dialog.email;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.widget.view.VerificationCodeInputView;
import com.dalnovel.point.R;

public class DialogForgotCode_ViewBinding implements Unbinder {
  private DialogForgotCode target;

  @UiThread
  public DialogForgotCode_ViewBinding(DialogForgotCode target, View source) {
    this.target = target;

    // Each lookup is against source, the inflated dialog layout, so every id must exist there.
    target.tvCheckCode = Utils.findRequiredViewAsType(source, R.id.tv_checkCode, "field 'tvCheckCode'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.verificationCodeInputView = Utils.findRequiredViewAsType(source, R.id.verificationCodeInputView, "field 'verificationCodeInputView'", VerificationCodeInputView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogForgotCode target = this.target;
    // A second unbind throws instead of clearing again, since target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckCode = null;
    target.ivClose = null;
    target.tvEmail = null;
    target.verificationCodeInputView = null;
    target.tvTitle = null;
  }
}
