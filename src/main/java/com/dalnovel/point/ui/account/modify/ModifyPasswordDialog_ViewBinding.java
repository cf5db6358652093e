/*
 * Binds the views of a password-change dialog into the dialog's fields and clears them again, in
 * the ButterKnife Unbinder style. The constructor looks up each view by resource id inside the
 * given source view and assigns it to the matching field on the dialog. unbind nulls those same
 * fields and drops the stored dialog reference. The constructor must run first, and unbind
 * succeeds only once per instance.
 */
package com.dalnovel.point.ui.account.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ModifyPasswordDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog only between construction and the first unbind; a null value marks the
   * bindings as cleared, which is how a second unbind is detected.
   */
  private ModifyPasswordDialog dialog;

  public ModifyPasswordDialog_ViewBinding(ModifyPasswordDialog target, View source) {
    this.dialog = target;

    // Every lookup here is required: if the id is absent from the source hierarchy or the view has
    // another type, ButterKnife's Utils throws an IllegalStateException that quotes the field
    // description, so the layout must contain all these ids.
    target.et_email_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_email_new_pwd, "field 'et_email_new_pwd'", EditText.class);
    target.etEmailConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_email_confirm_pwd, "field 'etEmailConfirmPwd'", EditText.class);
    target.btn_modify_submit = Utils.findRequiredViewAsType(source, R.id.btn_modify_submit, "field 'btn_modify_submit'", TextView.class);
    target.iv_login_pwd_hide_show = Utils.findRequiredViewAsType(source, R.id.iv_login_pwd_hide_show, "field 'iv_login_pwd_hide_show'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvNewPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_new_pwd_error, "field 'tvNewPasswordError'", TextView.class);
    // The dividers use findRequiredView without a type argument, so their fields accept any View
    // and only the presence of the id is checked.
    target.dividerNewPassword = Utils.findRequiredView(source, R.id.divider_new_pwd, "field 'dividerNewPassword'");
    target.tvConfirmPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pwd_error, "field 'tvConfirmPasswordError'", TextView.class);
    target.dividerConfirmPassword = Utils.findRequiredView(source, R.id.divider_confirm_pwd, "field 'dividerConfirmPassword'");
    target.tvResetPasswordSuccessLater = Utils.findRequiredViewAsType(source, R.id.tv_reset_password_success_later, "field 'tvResetPasswordSuccessLater'", TextView.class);
    target.tvResetPasswordSuccessSignIn = Utils.findRequiredViewAsType(source, R.id.tv_reset_password_success_done, "field 'tvResetPasswordSuccessSignIn'", TextView.class);
    // ConstraintLayout Group views set visibility for every view they reference, so the dialog can
    // switch whole sets of widgets through these two fields.
    target.groupResetSuccess = Utils.findRequiredViewAsType(source, R.id.group_reset_success, "field 'groupResetSuccess'", Group.class);
    target.groupConfirmPassword = Utils.findRequiredViewAsType(source, R.id.group_confirm, "field 'groupConfirmPassword'", Group.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and clearing the field before releasing the views makes any repeated
    // call hit the null check and throw instead of clearing twice.
    ModifyPasswordDialog target = this.dialog;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialog = null;

    // Nulling the fields lets the dialog stop holding references into the bound view tree after
    // unbind.
    target.et_email_new_pwd = null;
    target.etEmailConfirmPwd = null;
    target.btn_modify_submit = null;
    target.iv_login_pwd_hide_show = null;
    target.tvTitle = null;
    target.ivClose = null;
    target.tvNewPasswordError = null;
    target.dividerNewPassword = null;
    target.tvConfirmPasswordError = null;
    target.dividerConfirmPassword = null;
    target.tvResetPasswordSuccessLater = null;
    target.tvResetPasswordSuccessSignIn = null;
    target.groupResetSuccess = null;
    target.groupConfirmPassword = null;
  }
}
