/*
 * Looks up the dialog's seven bound views in the inflated layout and assigns them to its fields,
 * then nulls them all on unbind so the dialog holds no stale view references.
 */
package com.dalnovel.point.widget.dialog.selectPayment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class DialogSelectPaymentCardId_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks a binding that is already cleared.
   */
  private DialogSelectPaymentCardId target;

  public DialogSelectPaymentCardId_ViewBinding(DialogSelectPaymentCardId target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in that error.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.et_dialog_select_payment_cardId = Utils.findRequiredViewAsType(source, R.id.et_dialog_select_payment_cardId, "field 'et_dialog_select_payment_cardId'", EditText.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.iv_dialog_select_payment_clean = Utils.findRequiredViewAsType(source, R.id.iv_dialog_select_payment_clean, "field 'iv_dialog_select_payment_clean'", ImageView.class);
    target.cl_dialog_select_payment = Utils.findRequiredViewAsType(source, R.id.cl_dialog_select_payment, "field 'cl_dialog_select_payment'", ConstraintLayout.class);
    target.tv_dialog_select_payment_card_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_select_payment_card_title, "field 'tv_dialog_select_payment_card_title'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogSelectPaymentCardId target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then each field is cleared, so a later unbind call
    // hits the check above.
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.et_dialog_select_payment_cardId = null;
    target.tv_hint = null;
    target.iv_dialog_select_payment_clean = null;
    target.cl_dialog_select_payment = null;
    target.tv_dialog_select_payment_card_title = null;
  }
}
