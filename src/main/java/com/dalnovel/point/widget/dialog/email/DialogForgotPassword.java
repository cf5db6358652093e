/*
 * Bottom-sheet dialog that takes an email, checks its format locally, then asks the presenter
 * whether that account exists. If it exists, the presenter sends a code and the dialog closes with
 * sendEmail 1. Otherwise it closes with sendEmail 2. Both results carry the trimmed email under
 * request code 1015. A bad format shows an error text and a red divider, which the text watcher
 * hides on the next edit. The watcher is added in initListener and removed in onDestroyView.
 */
package com.dalnovel.point.widget.dialog.email;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import java.util.Optional;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.widget.dialog.email.ContractDialogForgotPwd.SubPresenter;
import com.dalnovel.point.widget.dialog.email.ContractDialogForgotPwd.SubView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.InputValidator;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.widget.dialog.email.model.ForgotPasswordViewParams;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.point.R;

/**
 * <p> 忘记密码弹窗 </p>
 */
@Route(path = DialogForgotPassword.TARGET)
public class DialogForgotPassword extends BottomSheetFragmentDialogAnalyticsBase<ForgotPasswordViewParams, ContractDialogForgotPwd.SubPresenter, ContractDialogForgotPwd.SubView>
        implements ContractDialogForgotPwd.SubView {

    @BindView(R.id.et_email)
    EditText et_email;

    @BindView(R.id.btn_dialog_submit)
    TextView btn_dialog_submit;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_email_error)
    TextView tvEmailError;

    @BindView(R.id.v_dialog_divider_email)
    View vDialogDividerEmail;

    public static final String TARGET = "/widget/dialog/email/DialogForgotPassword";

    @Override
    public SubView getSub() {
        return this;
    }

    @Override
    public BasePresenter<ForgotPasswordViewParams, SubPresenter, SubView> createPresenter() {
        // The presenter gets this dialog as its MvpView for loading state and SubView callbacks.
        return new PresenterDialogFrogotPwd(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_forgot_password;
    }

    @Override
    protected void setDialogStyle() {
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setDialogWindowOnStart();
        // Prefills the field with the email given in the view params.
        et_email.setText(getViewParams().getEmailName());
        tvTitle.setText(R.string.password_reset_title);

    }

    @Override
    public void initListener(@Nullable Bundle savedInstanceState) {
        // Both clicks are dispatched to onViewClick.
        ViewUtils.setOnClick(this,ivClose, btn_dialog_submit);
        // The watcher resets the error state on any edit and is detached again in onDestroyView.
        et_email.addTextChangedListener(emailTextWatcher);
    }

    private void setDialogWindowOnStart() {
        Optional.ofNullable(getDialog())
                .ifPresent(dialog -> {
                    FrameLayout frameLayout = dialog.findViewById(R.id.design_bottom_sheet);
                    // Sheet height is 90% of the screen height, e.g. 2000 px gives 1800 px; -1
                    // below is PEEK_HEIGHT_AUTO.
                    frameLayout.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight() * 0.9);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                    behavior.setPeekHeight(-1);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);// 设置打开后是 全屏展开状态
                    dialog.getWindow().getAttributes().windowAnimations = R.style.AnimBottomDialog; // 设置自定义动画
                    if (dialog instanceof BottomSheetDialog) {
                        ((BottomSheetDialog) dialog).setDismissWithAnimation(true);
                    }
                });
    }


    private void getEmailState() {
        // A bad format stops here: the error text shows, the divider turns red, and no request is
        // made.
        if (!InputValidator.isEmail(et_email.getText().toString())) {
            ViewUtils.setVisible(tvEmailError);
            tvEmailError.setText(R.string.login_email_invalid);
            vDialogDividerEmail.setBackgroundResource(R.color.error_red);
            return;
        }
       // The server's answer returns through getEmailExistStatusData.
       getPre().getSub().getEmailExistStatus(et_email.getText().toString().trim());


    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_submit:
                getEmailState();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void getEmailExistStatusData(Boolean isExist) {
        // The presenter calls this only with a non-null value, so the unboxing here always has a
        // value.
        if (isExist) {
            // Known email: go straight on to sending the code; the dialog closes only once
            // sendEmailCodeData arrives.
            getPre().getSub().sendEmailCode(et_email.getText().toString().trim());
        } else {
                Intent intent = new Intent();
                // 2 marks the email as not found, while sendEmailCodeData uses 1 for a sent code;
                // both use request code 1015.
                intent.putExtra("sendEmail", 2);
                intent.putExtra("emailName", et_email.getText().toString().trim());
                dismissForResult(1015, intent);
        }
    }

    @Override
    public void sendEmailCodeData() {
            Intent intent = new Intent();
            intent.putExtra("sendEmail", 1);
            intent.putExtra("emailName", et_email.getText().toString().trim());
            dismissForResult(1015, intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // et_email may already be null at this point, so the listener is removed only while the
        // field is still set.
        if(et_email!=null) {
            et_email.removeTextChangedListener(emailTextWatcher);
        }
    }

    @Override
    public String getScreenName() {
        // Screen name for analytics is the simple name of the runtime class.
        return getClass().getSimpleName();
    }

    // 输入变化时隐藏错误提示并恢复分割线颜色
    private TextWatcher emailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every change, even when no error is showing, so the divider always returns
            // to the normal line colour.
            ViewUtils.setGone(tvEmailError);
            vDialogDividerEmail.setBackgroundResource(R.color.input_line);
        }
    };

}
