/*
 * Assigns the dialog's four view fields from views found by id under the given root, and nulls
 * them again on unbind. Each lookup is required, so a missing id or a wrong view type throws at
 * bind time instead of leaving a null field.
 */
package com.dalnovel.point.widget.dialog.ccpayment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.view.wheel.WheelView;

public class DialogCCpaymentData_ViewBinding implements Unbinder {
  private DialogCCpaymentData target;

  public DialogCCpaymentData_ViewBinding(DialogCCpaymentData target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.wvSingleChoice = Utils.findRequiredViewAsType(source, R.id.wv_single_choice, "field 'wvSingleChoice'", WheelView.class);
    target.wvDataYear = Utils.findRequiredViewAsType(source, R.id.wv_single_choice_data_year, "field 'wvDataYear'", WheelView.class);
  }

  @Override
  public void unbind() {
    DialogCCpaymentData target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views once they are unbound.
    target.tvCancel = null;
    target.tvConfirm = null;
    target.wvSingleChoice = null;
    target.wvDataYear = null;
  }
}
