/*
 * Connects the dialog's six view fields to views of the inflated layout by id, and nulls them
 * again on unbind.
 */
package com.dalnovel.point.ui.cart.cod;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.widget.view.VerificationCodeInputView;
import com.dalnovel.point.R;

public class CodeVerifyDialog_ViewBinding implements Unbinder {
  private CodeVerifyDialog target;

  /**
   * Each lookup fails when its id is missing or the view has a different type; the quoted field
   * name is used in that error.
   */
  public CodeVerifyDialog_ViewBinding(CodeVerifyDialog target, View source) {
    this.target = target;

    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.dialog_view, "field 'dialogView'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnSendSms = Utils.findRequiredViewAsType(source, R.id.btn_send_sms, "field 'btnSendSms'", Button.class);
    target.verificationCodeInputView = Utils.findRequiredViewAsType(source, R.id.verification_code_input_view, "field 'verificationCodeInputView'", VerificationCodeInputView.class);
  }

  @Override
  public void unbind() {
    CodeVerifyDialog target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call fails at the check above.
    this.target = null;

    target.tvPhoneNum = null;
    target.dialogView = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.btnSendSms = null;
    target.verificationCodeInputView = null;
  }
}
