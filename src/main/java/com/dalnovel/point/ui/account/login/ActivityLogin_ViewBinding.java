package com.dalnovel.point.ui.account.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.paypal.authcore.R;

/**
 * Binds the login screen's views to fields of ActivityLogin and clears them again. Every lookup is
 * "required", so a layout missing any of these ids fails at construction rather than leaving a
 * null field.
 */
public class ActivityLogin_ViewBinding implements Unbinder {
    private ActivityLogin target;

    /**
     * The string passed with each id names the target field so a failed lookup reports which
     * binding broke. Field names and view types must match ActivityLogin exactly.
     */
    public ActivityLogin_ViewBinding(ActivityLogin activityLogin, View view) {
        this.target = activityLogin;
        activityLogin.tvRegion = Utils.findRequiredViewAsType(view, 2131364064, "field 'tvRegion'", TextView.class);
        activityLogin.clRegion = Utils.findRequiredViewAsType(view, 2131362154, "field 'clRegion'", ConstraintLayout.class);
        activityLogin.tvMobilePrefix = Utils.findRequiredViewAsType(view, 2131363937, "field 'tvMobilePrefix'", TextView.class);
        activityLogin.etMobile = Utils.findRequiredViewAsType(view, 2131362376, "field 'etMobile'", EditText.class);
        activityLogin.btnLogin = Utils.findRequiredViewAsType(view, 2131362011, "field 'btnLogin'", TextView.class);
        activityLogin.tvUserPolicy = Utils.findRequiredViewAsType(view, 2131364194, "field 'tvUserPolicy'", TextView.class);
        activityLogin.tvWrongMobilePrompt = Utils.findRequiredViewAsType(view, 2131364213, "field 'tvWrongMobilePrompt'", TextView.class);
        // Looked up without a type, so the field stays a plain View. This also applies to the
        // other underline and divider views.
        activityLogin.lineMobileBottom = Utils.findRequiredView(view, 2131362801, "field 'lineMobileBottom'");
        activityLogin.ivFacebook = Utils.findRequiredViewAsType(view, 2131362621, "field 'ivFacebook'", ImageView.class);
        activityLogin.ivIns = Utils.findRequiredViewAsType(view, 2131362650, "field 'ivIns'", ImageView.class);
        activityLogin.ivTwitter = Utils.findRequiredViewAsType(view, 2131362753, "field 'ivTwitter'", ImageView.class);
        // The only id taken from a resource class here. It comes from the imported R of another
        // package, so a renamed iv_back there changes which view binds.
        activityLogin.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        activityLogin.cbProtocol = Utils.findRequiredViewAsType(view, 2131362052, "field 'cbProtocol'", AppCompatCheckBox.class);
        activityLogin.tv_sign_register_tab = Utils.findRequiredViewAsType(view, 2131364138, "field 'tv_sign_register_tab'", TextView.class);
        activityLogin.tv_sign_in = Utils.findRequiredViewAsType(view, 2131364137, "field 'tv_sign_in'", TextView.class);
        activityLogin.tv_register = Utils.findRequiredViewAsType(view, 2131364066, "field 'tv_register'", TextView.class);
        activityLogin.v_sign_in_line = Utils.findRequiredView(view, 2131364292, "field 'v_sign_in_line'");
        activityLogin.v_register_line = Utils.findRequiredView(view, 2131364288, "field 'v_register_line'");
        activityLogin.et_email = Utils.findRequiredViewAsType(view, 2131362365, "field 'et_email'", EditText.class);
        activityLogin.tvEmailError = Utils.findRequiredViewAsType(view, 2131363810, "field 'tvEmailError'", TextView.class);
        activityLogin.dividerEmail = Utils.findRequiredView(view, 2131362299, "field 'dividerEmail'");
        activityLogin.et_email_pwd = Utils.findRequiredViewAsType(view, 2131362368, "field 'et_email_pwd'", EditText.class);
        activityLogin.dividerPassword = Utils.findRequiredView(view, 2131362302, "field 'dividerPassword'");
        activityLogin.iv_login_pwd_hide_show = Utils.findRequiredViewAsType(view, 2131362674, "field 'iv_login_pwd_hide_show'", ImageView.class);
        activityLogin.tv_email_forget_pwd = Utils.findRequiredViewAsType(view, 2131363811, "field 'tv_email_forget_pwd'", TextView.class);
        activityLogin.tv_email_pwd_rule_hint = Utils.findRequiredViewAsType(view, 2131363812, "field 'tv_email_pwd_rule_hint'", TextView.class);
        activityLogin.ll_phone_login = Utils.findRequiredViewAsType(view, 2131362849, "field 'll_phone_login'", LinearLayout.class);
        activityLogin.cl_email_sign_register = Utils.findRequiredViewAsType(view, 2131362123, "field 'cl_email_sign_register'", ConstraintLayout.class);
        activityLogin.ivLogoText = Utils.findRequiredViewAsType(view, 2131362676, "field 'ivLogoText'", ImageView.class);
        activityLogin.ivRegisterAwardAd = Utils.findRequiredViewAsType(view, 2131362710, "field 'ivRegisterAwardAd'", ImageView.class);
        activityLogin.tvWhatsApp = Utils.findRequiredViewAsType(view, 2131364207, "field 'tvWhatsApp'", TextView.class);
    }

    /**
     * Nulls every bound field so the activity stops holding views after teardown. It must be
     * called only once. The first call clears target, so a second call throws.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        ActivityLogin activityLogin = this.target;
        // Clearing target first turns any repeated unbind into the exception below instead of a
        // silent no-op.
        if (activityLogin != null) {
            this.target = null;
            activityLogin.tvRegion = null;
            activityLogin.clRegion = null;
            activityLogin.tvMobilePrefix = null;
            activityLogin.etMobile = null;
            activityLogin.btnLogin = null;
            activityLogin.tvUserPolicy = null;
            activityLogin.tvWrongMobilePrompt = null;
            activityLogin.lineMobileBottom = null;
            activityLogin.ivFacebook = null;
            activityLogin.ivIns = null;
            activityLogin.ivTwitter = null;
            activityLogin.ivBack = null;
            activityLogin.cbProtocol = null;
            activityLogin.tv_sign_register_tab = null;
            activityLogin.tv_sign_in = null;
            activityLogin.tv_register = null;
            activityLogin.v_sign_in_line = null;
            activityLogin.v_register_line = null;
            activityLogin.et_email = null;
            activityLogin.tvEmailError = null;
            activityLogin.dividerEmail = null;
            activityLogin.et_email_pwd = null;
            activityLogin.dividerPassword = null;
            activityLogin.iv_login_pwd_hide_show = null;
            activityLogin.tv_email_forget_pwd = null;
            activityLogin.tv_email_pwd_rule_hint = null;
            activityLogin.ll_phone_login = null;
            activityLogin.cl_email_sign_register = null;
            activityLogin.ivLogoText = null;
            activityLogin.ivRegisterAwardAd = null;
            activityLogin.tvWhatsApp = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
