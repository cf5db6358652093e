/*
 * View binding for ActivityBindPhone in Butterknife's generated form. The constructor looks up
 * each view in the source tree by id and assigns it to the matching activity field, and unbind
 * sets those fields back to null.
 */
package com.dalnovel.point.ui.account.login.social.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ActivityBindPhone_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null afterwards is what marks the bindings as
   * cleared.
   */
  private ActivityBindPhone target;

  public ActivityBindPhone_ViewBinding(ActivityBindPhone target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and the
    // field description ends up in the error message.
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.clRegion = Utils.findRequiredViewAsType(source, R.id.cl_region, "field 'clRegion'", ConstraintLayout.class);
    target.tvMobilePrefix = Utils.findRequiredViewAsType(source, R.id.tv_mobile_prefix, "field 'tvMobilePrefix'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    target.tvWrongMobilePrompt = Utils.findRequiredViewAsType(source, R.id.tv_wrong_mobile_prompt, "field 'tvWrongMobilePrompt'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.tvWrongCodePrompt = Utils.findRequiredViewAsType(source, R.id.tv_wrong_code_prompt, "field 'tvWrongCodePrompt'", TextView.class);
    // The underline views are bound as plain View, so no type check is done.
    target.lineCodeBottom = Utils.findRequiredView(source, R.id.line_code_bottom, "field 'lineCodeBottom'");
    target.lineMobileBottom = Utils.findRequiredView(source, R.id.line_mobile_bottom, "field 'lineMobileBottom'");
  }

  @Override
  public void unbind() {
    ActivityBindPhone target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegion = null;
    target.clRegion = null;
    target.tvMobilePrefix = null;
    target.etMobile = null;
    target.tvSendCode = null;
    target.tvWrongMobilePrompt = null;
    target.etCode = null;
    target.btnConfirm = null;
    target.tvWrongCodePrompt = null;
    target.lineCodeBottom = null;
    target.lineMobileBottom = null;
  }
}
