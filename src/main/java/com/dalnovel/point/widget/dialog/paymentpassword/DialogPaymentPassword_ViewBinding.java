/*
 * Binds DialogPaymentPassword's three view fields to views found in the given root and clears them
 * again. findRequiredViewAsType throws if an id is absent from the layout or names a view of
 * another type. unbind runs only once: it nulls the target reference before releasing each field.
 */
package com.dalnovel.point.widget.dialog.paymentpassword;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.view.VerificationCodeView;

public class DialogPaymentPassword_ViewBinding implements Unbinder {
  private DialogPaymentPassword target;

  public DialogPaymentPassword_ViewBinding(DialogPaymentPassword target, View source) {
    this.target = target;

    target.iv_dialog_payment_password_dismiss = Utils.findRequiredViewAsType(source, R.id.iv_dialog_payment_password_dismiss, "field 'iv_dialog_payment_password_dismiss'", ImageView.class);
    target.vcet_payment_password_pwd = Utils.findRequiredViewAsType(source, R.id.vcet_payment_password_pwd, "field 'vcet_payment_password_pwd'", VerificationCodeView.class);
    target.cl_dialog_payment_password = Utils.findRequiredViewAsType(source, R.id.cl_dialog_payment_password, "field 'cl_dialog_payment_password'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DialogPaymentPassword target = this.target;
    // A second unbind call is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_dialog_payment_password_dismiss = null;
    target.vcet_payment_password_pwd = null;
    target.cl_dialog_payment_password = null;
  }
}
