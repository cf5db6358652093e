/*
 * Connects the views of ActivityBankAddCard from its inflated layout and later releases them. The
 * constructor assigns each of the eight view fields by id, with a type check. unbind sets the same
 * fields to null so the activity no longer holds those views.
 */
package com.dalnovel.point.ui.account.wallet.careditcard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.flyco.roundview.RoundTextView;

public class ActivityBankAddCard_ViewBinding implements Unbinder {
  private ActivityBankAddCard target;

  public ActivityBankAddCard_ViewBinding(ActivityBankAddCard target, View source) {
    this.target = target;
    // A missing id, or a view of a different class, fails at once and names the quoted field,
    // instead of leaving a null field to fail later.
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.ivCardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'ivCardType'", ImageView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
    target.etCvv = Utils.findRequiredViewAsType(source, R.id.et_cvv, "field 'etCvv'", EditText.class);
    target.rtv_bank_add_card_save = Utils.findRequiredViewAsType(source, R.id.rtv_bank_add_card_save, "field 'rtv_bank_add_card_save'", RoundTextView.class);
    target.tvErrInfo = Utils.findRequiredViewAsType(source, R.id.tv_err_info, "field 'tvErrInfo'", TextView.class);
    target.rl_expire_date = Utils.findRequiredViewAsType(source, R.id.rl_expire_date, "field 'rl_expire_date'", ConstraintLayout.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActivityBankAddCard target = this.target;
    // Unbinding twice throws. target is cleared before the fields, so each binder can unbind only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etCardNumber = null;
    target.ivCardType = null;
    target.tvExpireDate = null;
    target.etCvv = null;
    target.rtv_bank_add_card_save = null;
    target.tvErrInfo = null;
    target.rl_expire_date = null;
    target.mBasePbLoading = null;
  }
}
