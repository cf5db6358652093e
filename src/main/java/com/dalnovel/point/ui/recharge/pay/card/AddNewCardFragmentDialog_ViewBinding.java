/*
 * Binds the card form's views for ButterKnife: the constructor finds each required view by id in
 * the source view and assigns it, cast to its type, to the dialog's matching field. unbind clears
 * those fields and the stored dialog, so the dialog stops holding views after teardown.
 */
package com.dalnovel.point.ui.recharge.pay.card;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class AddNewCardFragmentDialog_ViewBinding implements Unbinder {
  private AddNewCardFragmentDialog target;

  @UiThread
  public AddNewCardFragmentDialog_ViewBinding(AddNewCardFragmentDialog target, View source) {
    this.target = target;

    // findRequiredView calls fail at binding time if the layout lacks the id, naming the field in
    // the error.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.vExpireDate = Utils.findRequiredView(source, R.id.v_expire_date, "field 'vExpireDate'");
    target.vRemember = Utils.findRequiredView(source, R.id.v_remember, "field 'vRemember'");
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.etCVV = Utils.findRequiredViewAsType(source, R.id.et_CVV, "field 'etCVV'", EditText.class);
    target.ivCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_card_icon, "field 'ivCardIcon'", ImageView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewCardFragmentDialog target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail at the check above.
    this.target = null;

    target.ivClose = null;
    target.tvPay = null;
    target.vExpireDate = null;
    target.vRemember = null;
    target.ivCheck = null;
    target.tvExpireDate = null;
    target.etCardNumber = null;
    target.etCVV = null;
    target.ivCardIcon = null;
    target.mLoading = null;
  }
}
