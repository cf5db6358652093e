/*
 * Connects BindPhoneDialog's eleven annotated fields to views in its inflated layout and releases
 * them on unbind. The constructor looks up each id in the source view and casts it to the field's
 * type, so a missing or mistyped view fails at bind time. unbind nulls the same fields plus this
 * binder's own reference to the dialog, so a second unbind throws. Any code that touches these
 * fields after unbind, such as an undisposed timer callback, would see null.
 */
package com.dalnovel.point.widget.dialog.bindphone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.widget.view.VerificationCodeInputView;
import com.dalnovel.point.R;

public class BindPhoneDialog_ViewBinding implements Unbinder {
  private BindPhoneDialog target;

  public BindPhoneDialog_ViewBinding(BindPhoneDialog target, View source) {
    this.target = target;

    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvMobilePrefix = Utils.findRequiredViewAsType(source, R.id.tv_mobile_prefix, "field 'tvMobilePrefix'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvWrongMobilePrompt = Utils.findRequiredViewAsType(source, R.id.tv_wrong_mobile_prompt, "field 'tvWrongMobilePrompt'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The verification code input is found under the id vciv, not a name matching the field.
    target.verificationCodeInputView = Utils.findRequiredViewAsType(source, R.id.vciv, "field 'verificationCodeInputView'", VerificationCodeInputView.class);
    target.tvSendSms = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    // The field named llLoading is bound to the view with id dialog_view, the one shown and hidden
    // by showLoading and hideLoading.
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.dialog_view, "field 'llLoading'", LinearLayout.class);
    target.groupMobile = Utils.findRequiredViewAsType(source, R.id.group_mobile, "field 'groupMobile'", Group.class);
    target.groupInputSms = Utils.findRequiredViewAsType(source, R.id.group_input_sms, "field 'groupInputSms'", Group.class);
  }

  @Override
  public void unbind() {
    // The stored target is cleared before the fields, so only the first call succeeds and any
    // repeat throws IllegalStateException.
    BindPhoneDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvRegion = null;
    target.tvMobilePrefix = null;
    target.etMobile = null;
    target.tvWrongMobilePrompt = null;
    target.ivClose = null;
    target.tvPhone = null;
    target.verificationCodeInputView = null;
    target.tvSendSms = null;
    target.llLoading = null;
    target.groupMobile = null;
    target.groupInputSms = null;
  }
}
