/*
 * Screen where a user sets a new email password, with two password fields, a show/hide toggle, a
 * submit button and a back button. Clicks go through onViewClick. Submit checks the input locally,
 * then passes the email name, both entries and the check code from the view params to the
 * presenter. The presenter calls showResetSuccess when the server accepts the change. That opens a
 * dialog: cancel and close finish the screen, and the positive action returns the email name and
 * new password to the caller with result code 2027.
 */
package com.dalnovel.point.ui.account.modify;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.InputValidator;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.account.modify.model.EmailModifyViewParams;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.point.R;

@Route(path = "/app/ui/login/modify/ActivityModify")
public class ActivityModify extends ActivityAnalyticsBase<EmailModifyViewParams, EmailModifyPresenter, EmailModifyView> implements EmailModifyView {

    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.et_email_new_pwd) EditText et_email_new_pwd;
    @BindView(R.id.et_email_pwd) EditText et_email_pwd;
    @BindView(R.id.btn_modify_submit) TextView btn_modify_submit;
    @BindView(R.id.iv_login_pwd_hide_show) ImageView iv_login_pwd_hide_show;
    /**
     * 0 means both fields mask their text and 1 means both show it; only togglePasswordVisibility
     * flips it.
     */
    private int passwordVisible;

    @Override
    public BasePresenter<EmailModifyViewParams, EmailModifyPresenter, EmailModifyView> createPresenter() {
        return new EmailModifyPresenterImpl(this);
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.MODIFY_EMAIL;
    }

    @Override
    public EmailModifyView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_modify;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Registers this screen for clicks on the three views that onViewClick switches on.
        ViewUtils.setOnClick(this, iv_back, btn_modify_submit, iv_login_pwd_hide_show);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_login_pwd_hide_show:
                togglePasswordVisibility();
                break;
            case R.id.btn_modify_submit:
                submitNewPassword();
                break;
            default:
                break;
        }
    }

    private void submitNewPassword() {
        String new_pwd = et_email_new_pwd.getText().toString();
        // Accepts 8 to 16 ASCII letters and digits that are neither all digits nor all letters.
        // abc12345 passes, 12345678 and abcdefgh each fail a lookahead, and abc_1234 fails the
        // character class. The new password is not trimmed, so a space anywhere makes it fail.
        boolean pwdMatch = InputValidator.matchesRegex(new_pwd, "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$");
        if (!pwdMatch){
            ToastUtils.showResource(R.string.password_rule);
            return;
        }
        // The confirmation is trimmed before the comparison, so ' abc12345 ' still matches
        // abc12345.
        String pwd = et_email_pwd.getText().toString().trim();
        // An empty confirmation returns without any message.
        if (TextUtils.isEmpty(pwd)){
            return;
        }
        if (!new_pwd.equals(pwd)){
            ToastUtils.showResource(R.string.password_mismatch);
            return;
        }
        // Both fields hold the same valid text by this point, and the confirmation goes in as the
        // presenter's third argument.
        getPre().getSub().modifyEmailPassword(getViewParams().getEmailName(), new_pwd, pwd, getViewParams().getEmailCheckCode());
    }

    private void togglePasswordVisibility() {
        if (passwordVisible == 0) {
            // HideReturnsTransformationMethod shows the plain text, and both fields switch
            // together.
            et_email_new_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            et_email_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisible = 1;
            iv_login_pwd_hide_show.setImageResource(R.drawable.ic_login_email_show_pwd);
        } else {
            et_email_new_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            et_email_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = 0;
            iv_login_pwd_hide_show.setImageResource(R.drawable.ic_login_email_hide_pwd);
        }
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {}

    @Override
    public void showResetSuccess() {
        showExitConfirmDialog();
    }

    private void showExitConfirmDialog() {
        FragmentDialogV2Custom.newInstance()
            .setMessage(getString(R.string.login_email_not_registered))
            .setNegativeButtonText(getString(R.string.dialog_cancel))
            .setNegativeButtonListener((d, w) -> {
                d.dismiss();
                // Cancel and close both dismiss the dialog and finish the screen without setting a
                // result.
                getNavi().finishActivity();
            })
            .setCloseListener((dialog, which) -> {
                dialog.dismiss();
                getNavi().finishActivity();
            })
            .setPositiveButtonListener((d, w) -> {
                d.dismiss();
                Intent ret = new Intent();
                // The positive action sends back the email name and the trimmed new password under
                // result code 2027.
                ret.putExtra("emailName", getViewParams().getEmailName());
                ret.putExtra("emailPwd", et_email_new_pwd.getText().toString().trim());
                getNavi().setResult(2027, ret);
            })
            .setPositiveButtonText(getString(R.string.login_button))
            .show(getSupportFragmentManager());
    }
}
