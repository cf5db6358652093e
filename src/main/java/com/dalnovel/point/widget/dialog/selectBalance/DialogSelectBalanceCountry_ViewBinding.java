/*
 * Looks up DialogSelectBalanceCountry's four view fields by id in the given root and clears them
 * on unbind. findRequiredViewAsType throws when an id is missing from the layout or names a view
 * of another type, so the layout must contain all four. unbind works once: it sets the target
 * reference to null before nulling the fields, and a repeated call throws IllegalStateException.
 */
package com.dalnovel.point.widget.dialog.selectBalance;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.flyco.roundview.RoundTextView;

public class DialogSelectBalanceCountry_ViewBinding implements Unbinder {
  private DialogSelectBalanceCountry target;

  public DialogSelectBalanceCountry_ViewBinding(DialogSelectBalanceCountry target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.rtv_dialog_select_balance_cardId = Utils.findRequiredViewAsType(source, R.id.rtv_dialog_select_balance_cardId, "field 'rtv_dialog_select_balance_cardId'", RoundTextView.class);
    target.cl_dialog_select_balance = Utils.findRequiredViewAsType(source, R.id.cl_dialog_select_balance, "field 'cl_dialog_select_balance'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DialogSelectBalanceCountry target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.rtv_dialog_select_balance_cardId = null;
    target.cl_dialog_select_balance = null;
  }
}
