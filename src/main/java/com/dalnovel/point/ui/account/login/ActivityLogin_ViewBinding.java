/*
 * Connects the login screen's layout to the ActivityLogin fields. The constructor finds each view
 * by resource id under the given root and stores it in the activity. unbind then nulls those same
 * fields so the activity stops holding the views. The binding keeps the activity as its target
 * from construction until unbind, and unbind can succeed only once, since a second call finds no
 * target and throws. Lookups use ButterKnife's required-view helpers, so a missing id or a view of
 * another type fails during construction rather than later inside the activity.
 */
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
import com.dalnovel.point.R;

public class ActivityLogin_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind uses it to detect a repeated
     * call.
     */
    private ActivityLogin target;

    /**
     * Every id below must exist under view when this runs, because each required lookup throws on
     * a missing id and stops the fields after it from being set.
     */
    public ActivityLogin_ViewBinding(ActivityLogin activityLogin, View view) {
        this.target = activityLogin;
        // The description string names the field, so a failed lookup reports which field it was.
        // For example, a layout without R.id.tv_region throws here, and every field after it stays
        // unset.
        activityLogin.tvRegion = Utils.findRequiredViewAsType(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
        activityLogin.clRegion = Utils.findRequiredViewAsType(view, R.id.cl_region, "field 'clRegion'", ConstraintLayout.class);
        activityLogin.tvMobilePrefix = Utils.findRequiredViewAsType(view, R.id.tv_mobile_prefix, "field 'tvMobilePrefix'", TextView.class);
        activityLogin.etMobile = Utils.findRequiredViewAsType(view, R.id.et_mobile, "field 'etMobile'", EditText.class);
        activityLogin.btnLogin = Utils.findRequiredViewAsType(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
        activityLogin.tvUserPolicy = Utils.findRequiredViewAsType(view, R.id.tv_user_policy, "field 'tvUserPolicy'", TextView.class);
        activityLogin.tvWrongMobilePrompt = Utils.findRequiredViewAsType(view, R.id.tv_wrong_mobile_prompt, "field 'tvWrongMobilePrompt'", TextView.class);
        // Separator and underline views are looked up without a type, so these fields hold plain
        // Views and only their presence is checked.
        activityLogin.lineMobileBottom = Utils.findRequiredView(view, R.id.line_mobile_bottom, "field 'lineMobileBottom'");
        activityLogin.ivFacebook = Utils.findRequiredViewAsType(view, R.id.iv_facebook, "field 'ivFacebook'", ImageView.class);
        activityLogin.ivIns = Utils.findRequiredViewAsType(view, R.id.iv_ins, "field 'ivIns'", ImageView.class);
        activityLogin.ivTwitter = Utils.findRequiredViewAsType(view, R.id.iv_twitter, "field 'ivTwitter'", ImageView.class);
        activityLogin.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        activityLogin.cbProtocol = Utils.findRequiredViewAsType(view, R.id.cb_protocol, "field 'cbProtocol'", AppCompatCheckBox.class);
        // The email sign-in and register views, from the tabs down to cl_email_sign_register, are
        // bound together with the phone-login views above, so both sets exist on the activity at
        // once.
        activityLogin.tv_sign_register_tab = Utils.findRequiredViewAsType(view, R.id.tv_sign_register_tab, "field 'tv_sign_register_tab'", TextView.class);
        activityLogin.tv_sign_in = Utils.findRequiredViewAsType(view, R.id.tv_sign_in, "field 'tv_sign_in'", TextView.class);
        activityLogin.tv_register = Utils.findRequiredViewAsType(view, R.id.tv_register, "field 'tv_register'", TextView.class);
        activityLogin.v_sign_in_line = Utils.findRequiredView(view, R.id.v_sign_in_line, "field 'v_sign_in_line'");
        activityLogin.v_register_line = Utils.findRequiredView(view, R.id.v_register_line, "field 'v_register_line'");
        activityLogin.et_email = Utils.findRequiredViewAsType(view, R.id.et_email, "field 'et_email'", EditText.class);
        activityLogin.tvEmailError = Utils.findRequiredViewAsType(view, R.id.tv_email_error, "field 'tvEmailError'", TextView.class);
        activityLogin.dividerEmail = Utils.findRequiredView(view, R.id.divider_email, "field 'dividerEmail'");
        activityLogin.et_email_pwd = Utils.findRequiredViewAsType(view, R.id.et_email_pwd, "field 'et_email_pwd'", EditText.class);
        activityLogin.dividerPassword = Utils.findRequiredView(view, R.id.divider_password, "field 'dividerPassword'");
        activityLogin.iv_login_pwd_hide_show = Utils.findRequiredViewAsType(view, R.id.iv_login_pwd_hide_show, "field 'iv_login_pwd_hide_show'", ImageView.class);
        activityLogin.tv_email_forget_pwd = Utils.findRequiredViewAsType(view, R.id.tv_email_forget_pwd, "field 'tv_email_forget_pwd'", TextView.class);
        activityLogin.tv_email_pwd_rule_hint = Utils.findRequiredViewAsType(view, R.id.tv_email_pwd_rule_hint, "field 'tv_email_pwd_rule_hint'", TextView.class);
        activityLogin.ll_phone_login = Utils.findRequiredViewAsType(view, R.id.ll_phone_login, "field 'll_phone_login'", LinearLayout.class);
        activityLogin.cl_email_sign_register = Utils.findRequiredViewAsType(view, R.id.cl_email_sign_register, "field 'cl_email_sign_register'", ConstraintLayout.class);
        activityLogin.ivLogoText = Utils.findRequiredViewAsType(view, R.id.iv_logo_text, "field 'ivLogoText'", ImageView.class);
        activityLogin.ivRegisterAwardAd = Utils.findRequiredViewAsType(view, R.id.iv_register_award_ad, "field 'ivRegisterAwardAd'", ImageView.class);
        // The field name and the id differ here (tvWhatsApp from R.id.tv_wa), so renaming either
        // one must keep this pairing.
        activityLogin.tvWhatsApp = Utils.findRequiredViewAsType(view, R.id.tv_wa, "field 'tvWhatsApp'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so the check and the clearing work on one
        // reference even though the field is reset just below.
        ActivityLogin activityLogin = this.target;
        if (activityLogin != null) {
            // Clearing target before the fields means any later call sees null and reaches the
            // exception.
            this.target = null;
            // Each field assigned in the constructor is reset here. A field added there must be
            // added here too, or the activity keeps a view reference after unbinding.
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
