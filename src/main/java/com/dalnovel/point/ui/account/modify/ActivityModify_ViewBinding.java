/*
 * Binds the five views of ActivityModify by id and releases them again. The constructor looks up
 * each id in the source view and casts it to the field's type, and it fails if a view is missing.
 * unbind clears the target reference and then each field.
 */
package com.dalnovel.point.ui.account.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class ActivityModify_ViewBinding implements Unbinder {
  private ActivityModify target;

  public ActivityModify_ViewBinding(ActivityModify target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_email_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_email_new_pwd, "field 'et_email_new_pwd'", EditText.class);
    target.et_email_pwd = Utils.findRequiredViewAsType(source, R.id.et_email_pwd, "field 'et_email_pwd'", EditText.class);
    target.btn_modify_submit = Utils.findRequiredViewAsType(source, R.id.btn_modify_submit, "field 'btn_modify_submit'", TextView.class);
    target.iv_login_pwd_hide_show = Utils.findRequiredViewAsType(source, R.id.iv_login_pwd_hide_show, "field 'iv_login_pwd_hide_show'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityModify target = this.target;
    // A second unbind finds target null and throws, because the reference is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.iv_back = null;
    target.et_email_new_pwd = null;
    target.et_email_pwd = null;
    target.btn_modify_submit = null;
    target.iv_login_pwd_hide_show = null;
  }
}
