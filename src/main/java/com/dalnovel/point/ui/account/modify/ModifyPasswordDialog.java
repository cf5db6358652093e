/*
 * Full-height bottom sheet for setting a new email password, sharing EmailModifyPresenterImpl and
 * its contract with ActivityModify. Submitting checks both fields and marks failures in red
 * through the error labels and dividers. It sends the change only when both checks pass, and the
 * text watchers restore the normal styling as soon as the user edits. On success the
 * confirm-password group is hidden and a success group appears. Its later button just dismisses,
 * and its done button returns the email name and new password with result code 1025; onStart sizes
 * and expands the sheet each time the dialog starts.
 */
package com.dalnovel.point.ui.account.modify;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.InputValidator;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import java.util.Optional;
import com.dalnovel.point.ui.account.modify.model.EmailModifyViewParams;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dalnovel.point.R;

@Route(path = "/ui/account/modify/ModifyPasswordDialog")
public class ModifyPasswordDialog extends BottomSheetFragmentDialogAnalyticsBase<EmailModifyViewParams, EmailModifyPresenter,EmailModifyView> implements EmailModifyView {

    @BindView(R.id.iv_close) ImageView ivClose;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.et_email_new_pwd) EditText et_email_new_pwd;
    @BindView(R.id.et_email_confirm_pwd) EditText etEmailConfirmPwd;
    @BindView(R.id.btn_modify_submit) TextView btn_modify_submit;
    @BindView(R.id.tv_confirm_password_error) TextView tvConfirmPasswordError;
    @BindView(R.id.tv_new_password_error) TextView tvNewPasswordError;
    @BindView(R.id.iv_login_pwd_hide_show) ImageView iv_login_pwd_hide_show;
    @BindView(R.id.tv_reset_password_success_later) TextView tvResetPasswordSuccessLater;
    @BindView(R.id.tv_reset_password_success_done) TextView tvResetPasswordSuccessSignIn;
    @BindView(R.id.group_confirm_password) Group groupConfirmPassword;
    @BindView(R.id.group_reset_success) Group groupResetSuccess;
    @BindView(R.id.password_divider_new_password) View dividerNewPassword;
    @BindView(R.id.password_divider_confirm_password) View dividerConfirmPassword;

    /**
     * 0 while both fields mask their text and 1 while both show it; only togglePasswordVisibility
     * flips it.
     */
    private int passwordVisible;

    private TextWatcher newPasswordWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Any edit to the new password returns its rule label to the normal hint color and its
        // divider to the normal line color, undoing the red that submitNewPassword sets. The label
        // itself stays visible.
        @Override public void afterTextChanged(Editable s) {
            tvNewPasswordError.setTextColor(ColorUtils.getColor(R.color.hint_normal));
            dividerNewPassword.setBackgroundResource(R.color.input_line);
        }
    };

    private TextWatcher confirmPasswordWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Any edit to the confirmation hides its error label and resets its divider, so a mismatch
        // message does not linger over changed text.
        @Override public void afterTextChanged(Editable s) {
            ViewUtils.setGone(tvConfirmPasswordError);
            dividerConfirmPassword.setBackgroundResource(R.color.input_line);
        }
    };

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
        return ViewCodes.MODIFY_PASSWORD;
    }

    @Override
    public EmailModifyView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_modify_password;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, ivClose, btn_modify_submit, iv_login_pwd_hide_show, tvResetPasswordSuccessLater, tvResetPasswordSuccessSignIn);
        // Paired with the removal in onDestroyView.
        et_email_new_pwd.addTextChangedListener(newPasswordWatcher);
        etEmailConfirmPwd.addTextChangedListener(confirmPasswordWatcher);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.password_reset_title);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {}

    @Override
    protected void setDialogStyle() {
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes the look.
        setStyle(0, R.style.DialogFullScreen);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Detaching the watchers keeps them off the EditTexts once the view is destroyed, and the
        // null checks skip fields that are not bound.
        if (et_email_new_pwd != null) {
            et_email_new_pwd.removeTextChangedListener(newPasswordWatcher);
        }
        if (etEmailConfirmPwd != null) {
            etEmailConfirmPwd.removeTextChangedListener(confirmPasswordWatcher);
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_login_pwd_hide_show:
                togglePasswordVisibility();
                break;
            case R.id.btn_modify_submit:
                submitNewPassword();
                break;
            case R.id.tv_reset_password_success_later:
                dismiss();
                break;
            case R.id.tv_reset_password_success_done:
                // Hands back the email name and the trimmed new password with result code 1025,
                // while the later button dismisses without a result.
                Intent passwordIntent = new Intent();
                passwordIntent.putExtra("emailName", getViewParams().getEmailName());
                passwordIntent.putExtra("emailPwd", et_email_new_pwd.getText().toString().trim());
                dismissForResult(1025, passwordIntent);
                break;
            default:
                break;
        }
    }

    private void submitNewPassword() {
        String new_pwd = et_email_new_pwd.getText().toString();
        // Accepts 8 to 16 ASCII letters and digits that are not all digits and not all letters.
        // pass1234 passes, 12345678 and password fail the lookaheads, and pass-123 fails the
        // character class. The field is read untrimmed, so any space fails.
        boolean pwdMatch = InputValidator.matchesRegex(new_pwd, "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$");
        if (!pwdMatch){
            // A failed rule turns the existing rule label and the divider red instead of showing a
            // toast, and the new-password watcher clears that on the next edit.
            tvNewPasswordError.setTextColor(ColorUtils.getColor(R.color.error_red));
            dividerNewPassword.setBackgroundResource(R.color.error_red);
            return;
        }
        String pwd = etEmailConfirmPwd.getText().toString().trim();
        // Empty and mismatched confirmations share one error label. Trimming lets ' pass1234'
        // match pass1234, since the new password can hold no spaces after the rule check.
        if (TextUtils.isEmpty(pwd) || !new_pwd.equals(pwd)){
           ViewUtils.setVisible(tvConfirmPasswordError);
            tvConfirmPasswordError.setTextColor(ColorUtils.getColor(R.color.error_red));
            dividerConfirmPassword.setBackgroundResource(R.color.error_red);
            return;
        }
        // Both fields hold the same valid text here, and the confirmation goes in as the
        // presenter's third argument.
        getPre().getSub().modifyEmailPassword(getViewParams().getEmailName(), new_pwd, pwd, getViewParams().getEmailCheckCode());
    }

    private void togglePasswordVisibility() {
        if (passwordVisible == 0) {
            // HideReturnsTransformationMethod reveals the text; both fields switch together and
            // the icon shows the new state.
            et_email_new_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etEmailConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisible = 1;
            iv_login_pwd_hide_show.setImageResource(R.drawable.ic_login_email_show_pwd);
        } else {
            et_email_new_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etEmailConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = 0;
            iv_login_pwd_hide_show.setImageResource(R.drawable.ic_login_email_hide_pwd);
        }
    }

    @Override public void onStart() {
        super.onStart();
        setDialogWindowOnStart();
    }

    private void setDialogWindowOnStart() {
        // getDialog can return null, so the sizing runs only when a dialog exists.
        Optional.ofNullable(getDialog()).ifPresent(dialog -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            // The sheet gets 90% of the screen height, truncated: a 2340 px screen gives 2106 px,
            // and 2345 px gives 2110.5, cast to 2110.
            double height = ScreenUtils.getScreenHeight() * 0.9;
            bottomSheet.getLayoutParams().height = (int) height;
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO, which lets the behavior choose the peek
            // height; the next line opens the sheet fully.
            behavior.setPeekHeight(-1);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            dialog.getWindow().getAttributes().windowAnimations = R.style.AnimBottomDialog;
            // Only a BottomSheetDialog offers setDismissWithAnimation, so other dialog types keep
            // their default dismissal.
            if (dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
                ((com.google.android.material.bottomsheet.BottomSheetDialog) dialog).setDismissWithAnimation(true);
            }
        });
    }

    @Override public void showResetSuccess() {
        // Hides the keyboard first, then swaps the confirm-password group for the success group
        // whose buttons onViewClick handles.
        KeyboardUtils.hideSoftInput(getActivity());
        ViewUtils.setGone(groupConfirmPassword);
        ViewUtils.setVisible(groupResetSuccess);
    }
}
