/*
 * ButterKnife binding for SmsInputDialog. The constructor looks up each bound view by id in the
 * inflated layout and assigns it to the dialog's package-visible fields. unbind nulls those fields
 * and drops the target reference.
 */
package com.dalnovel.point.widget.dialog.sms;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.widget.view.VerificationCodeInputView;
import com.dalnovel.point.R;

public class SmsInputDialog_ViewBinding implements Unbinder {
  private SmsInputDialog target;

  public SmsInputDialog_ViewBinding(SmsInputDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view has another type, so a layout change breaks binding immediately.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.verificationCodeInputView = Utils.findRequiredViewAsType(source, R.id.vciv, "field 'verificationCodeInputView'", VerificationCodeInputView.class);
    target.tvSendSms = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    // The loading container is bound from the dialog_view id, so showLoading and hideLoading
    // toggle that whole view.
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.dialog_view, "field 'llLoading'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsInputDialog target = this.target;
    // Because target is nulled just below, a second unbind call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvPhone = null;
    target.verificationCodeInputView = null;
    target.tvSendSms = null;
    target.llLoading = null;
    target.tvTitle = null;
  }
}
