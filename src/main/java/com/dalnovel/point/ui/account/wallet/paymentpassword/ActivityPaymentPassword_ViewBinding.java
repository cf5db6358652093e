/*
 * Wires the payment-password screen's views into an ActivityPaymentPassword and later detaches
 * them. The constructor resolves seven ids against the source view, six checked against their
 * expected widget class and the divider taken as a plain View. unbind reverses this by nulling the
 * same fields once the binding is marked cleared.
 */
package com.dalnovel.point.ui.account.wallet.paymentpassword;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ActivityPaymentPassword_ViewBinding implements Unbinder {
  private ActivityPaymentPassword target;

  public ActivityPaymentPassword_ViewBinding(ActivityPaymentPassword target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent from the
    // layout or the view has another class, so the layout and these fields must change together.
    target.nsl_payment_password = Utils.findRequiredViewAsType(source, R.id.nsl_payment_password, "field 'nsl_payment_password'", NestedScrollView.class);
    target.iv_view_fingerprint = Utils.findRequiredViewAsType(source, R.id.iv_view_fingerprint, "field 'iv_view_fingerprint'", ImageView.class);
    target.iv_view_face = Utils.findRequiredViewAsType(source, R.id.iv_view_face, "field 'iv_view_face'", ImageView.class);
    target.rl_payment_password_change = Utils.findRequiredViewAsType(source, R.id.rl_payment_password_change, "field 'rl_payment_password_change'", RelativeLayout.class);
    target.rl_fingerprint = Utils.findRequiredViewAsType(source, R.id.rl_fingerprint, "field 'rl_fingerprint'", RelativeLayout.class);
    target.rl_face = Utils.findRequiredViewAsType(source, R.id.rl_face, "field 'rl_face'", RelativeLayout.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  @Override
  public void unbind() {
    ActivityPaymentPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsl_payment_password = null;
    target.iv_view_fingerprint = null;
    target.iv_view_face = null;
    target.rl_payment_password_change = null;
    target.rl_fingerprint = null;
    target.rl_face = null;
    target.v_line = null;
  }
}
