/*
 * Connects DialogBalanceRule's four annotated fields to views in an inflated layout and later
 * releases them. The constructor looks each id up in the source view and casts it; a missing or
 * wrongly typed view fails at bind time rather than later. unbind nulls the same fields and this
 * binder's target reference, so a second unbind throws.
 */
package com.dalnovel.point.widget.dialog.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class DialogBalanceRule_ViewBinding implements Unbinder {
  private DialogBalanceRule target;

  public DialogBalanceRule_ViewBinding(DialogBalanceRule target, View source) {
    this.target = target;

    target.tv_dialog_balance_rule_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_balance_rule_title, "field 'tv_dialog_balance_rule_title'", TextView.class);
    target.iv_dialog_balance_rule_dismiss = Utils.findRequiredViewAsType(source, R.id.iv_dialog_balance_rule_dismiss, "field 'iv_dialog_balance_rule_dismiss'", ImageView.class);
    target.iv_dialog_balance_rule_img = Utils.findRequiredViewAsType(source, R.id.iv_dialog_balance_rule_img, "field 'iv_dialog_balance_rule_img'", ImageView.class);
    target.cl_dialog_balance_rule = Utils.findRequiredViewAsType(source, R.id.cl_dialog_balance_rule, "field 'cl_dialog_balance_rule'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored target first means only the first call to unbind succeeds; any later
    // call throws IllegalStateException.
    DialogBalanceRule target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_dialog_balance_rule_title = null;
    target.iv_dialog_balance_rule_dismiss = null;
    target.iv_dialog_balance_rule_img = null;
    target.cl_dialog_balance_rule = null;
  }
}
