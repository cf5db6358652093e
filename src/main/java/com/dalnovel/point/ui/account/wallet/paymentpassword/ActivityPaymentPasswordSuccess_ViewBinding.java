/*
 * Binds the success screen's three views onto an ActivityPaymentPasswordSuccess and releases them
 * again. The constructor looks each view up by id in the given root and stores it in the target's
 * field, and unbind clears those fields.
 */
package com.dalnovel.point.ui.account.wallet.paymentpassword;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ActivityPaymentPasswordSuccess_ViewBinding implements Unbinder {
  private ActivityPaymentPasswordSuccess target;

  public ActivityPaymentPasswordSuccess_ViewBinding(ActivityPaymentPasswordSuccess target,
      View source) {
    this.target = target;

    target.tv_payment_password_success_hint = Utils.findRequiredViewAsType(source, R.id.tv_payment_password_success_hint, "field 'tv_payment_password_success_hint'", TextView.class);
    target.rl_fingerprint_success = Utils.findRequiredViewAsType(source, R.id.rl_fingerprint_success, "field 'rl_fingerprint_success'", RelativeLayout.class);
    target.iv_view_fingerprint_success = Utils.findRequiredViewAsType(source, R.id.iv_view_fingerprint_success, "field 'iv_view_fingerprint_success'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityPaymentPasswordSuccess target = this.target;
    // Reading the target and then nulling it before touching any field makes unbind one-shot, so a
    // second call finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_payment_password_success_hint = null;
    target.rl_fingerprint_success = null;
    target.iv_view_fingerprint_success = null;
  }
}
