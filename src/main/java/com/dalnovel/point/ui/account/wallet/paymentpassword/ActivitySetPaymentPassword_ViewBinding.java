/*
 * Attaches the set-payment-password layout's twelve views to an ActivitySetPaymentPassword and
 * detaches them again. The constructor looks each id up in the source view and casts it to the
 * field's class, including the custom VerificationCodeView inputs and the RoundTextView submit
 * button. unbind clears the stored target first and then nulls every field, so the activity no
 * longer holds references into the view tree.
 */
package com.dalnovel.point.ui.account.wallet.paymentpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.view.VerificationCodeView;
import com.flyco.roundview.RoundTextView;

public class ActivitySetPaymentPassword_ViewBinding implements Unbinder {
  private ActivitySetPaymentPassword target;

  public ActivitySetPaymentPassword_ViewBinding(ActivitySetPaymentPassword target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first missing or mistyped view, whose field name
    // appears in the thrown exception's message; all twelve ids must exist in the layout, even for
    // views the activity makes visible only for one sign type.
    target.tv_d_payment_password_mobile = Utils.findRequiredViewAsType(source, R.id.tv_d_payment_password_mobile, "field 'tv_d_payment_password_mobile'", TextView.class);
    target.tv_d_payment_password_mobile_number = Utils.findRequiredViewAsType(source, R.id.tv_d_payment_password_mobile_number, "field 'tv_d_payment_password_mobile_number'", TextView.class);
    target.tv_d_payment_password_send_code = Utils.findRequiredViewAsType(source, R.id.tv_d_payment_password_send_code, "field 'tv_d_payment_password_send_code'", TextView.class);
    target.tv_d_payment_password_verification = Utils.findRequiredViewAsType(source, R.id.tv_d_payment_password_verification, "field 'tv_d_payment_password_verification'", TextView.class);
    target.vcet_forgot_code = Utils.findRequiredViewAsType(source, R.id.vcet_forgot_code, "field 'vcet_forgot_code'", VerificationCodeView.class);
    target.tv_d_payment_password_email = Utils.findRequiredViewAsType(source, R.id.tv_d_payment_password_email, "field 'tv_d_payment_password_email'", TextView.class);
    target.et_d_payment_password_email = Utils.findRequiredViewAsType(source, R.id.et_d_payment_password_email, "field 'et_d_payment_password_email'", EditText.class);
    target.vcet_forgot_pwd = Utils.findRequiredViewAsType(source, R.id.vcet_forgot_pwd, "field 'vcet_forgot_pwd'", VerificationCodeView.class);
    target.vcet_forgot_again = Utils.findRequiredViewAsType(source, R.id.vcet_forgot_again, "field 'vcet_forgot_again'", VerificationCodeView.class);
    target.rtv_d_payment_password_submit = Utils.findRequiredViewAsType(source, R.id.rtv_d_payment_password_submit, "field 'rtv_d_payment_password_submit'", RoundTextView.class);
    target.tv_d_payment_error_hint = Utils.findRequiredViewAsType(source, R.id.tv_d_payment_error_hint, "field 'tv_d_payment_error_hint'", TextView.class);
    target.tv_d_payment_password_hint = Utils.findRequiredViewAsType(source, R.id.tv_d_payment_password_hint, "field 'tv_d_payment_password_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivitySetPaymentPassword target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these fields sees null, so it must not run
    // once the binding is released.
    target.tv_d_payment_password_mobile = null;
    target.tv_d_payment_password_mobile_number = null;
    target.tv_d_payment_password_send_code = null;
    target.tv_d_payment_password_verification = null;
    target.vcet_forgot_code = null;
    target.tv_d_payment_password_email = null;
    target.et_d_payment_password_email = null;
    target.vcet_forgot_pwd = null;
    target.vcet_forgot_again = null;
    target.rtv_d_payment_password_submit = null;
    target.tv_d_payment_error_hint = null;
    target.tv_d_payment_password_hint = null;
  }
}
