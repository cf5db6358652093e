/*
 * Bottom-sheet dialog that shows an email taken from its view params, collects a code from a
 * VerificationCodeInputView, and asks its presenter to check the email and code pair. The input
 * listener keeps verificationCode in step with the widget, clearing it on each edit and filling it
 * when input completes. The check button forwards only a code of at least six characters. When the
 * presenter reports success, the dialog hides the keyboard and closes, handing the email and code
 * back with request code 1016.
 */
package com.dalnovel.point.widget.dialog.email;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import java.util.Optional;
import com.dalnovel.point.BasePresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.widget.dialog.email.model.ForgotCodeViewParams;
import com.dalnovel.point.widget.view.VerificationCodeInputView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.point.R;

/**
 * <p> 邮箱验证框 </>
 */
@Route(path = DialogForgotCode.TARGET)
public class DialogForgotCode extends BottomSheetFragmentDialogAnalyticsBase<ForgotCodeViewParams, ContractDialogForgotCode.SubPresenter, ContractDialogForgotCode.SubView>
        implements ContractDialogForgotCode.SubView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_checkCode)
    TextView tvCheckCode;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_email)
    TextView tvEmail;

    @BindView(R.id.verificationCodeInputView)
    VerificationCodeInputView verificationCodeInputView;

    /**
     * Last completed code from the input view; it is reset to empty on every edit and is null
     * before any input.
     */
    private String verificationCode;

    public static final String TARGET = "/widget/dialog/email/DialogForgotCode";

    @Override
    public ContractDialogForgotCode.SubView getSub() {
        return this;
    }

    @Override
    public BasePresenter<ForgotCodeViewParams, ContractDialogForgotCode.SubPresenter, ContractDialogForgotCode.SubView> createPresenter() {
        // The presenter gets this dialog as its MvpView and uses it for hiding the loading state
        // and for the SubView callbacks.
        return new PresenterDialogFrogotCode(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_forgot_code;
    }

    @Override
    protected void setDialogStyle() {
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sizes and expands the sheet first; if getDialog() returns null the Optional skips this
        // and only the texts are set.
        setDialogWindowOnStart();
        tvEmail.setText(getViewParams().getEmailName());
        tvTitle.setText(R.string.password_reset_title);
    }

    @Override
    public void initListener(@Nullable Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, tvCheckCode, ivClose);
        verificationCodeInputView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInput() {
                // Any edit invalidates the earlier completed code, so the check button does
                // nothing until the input completes again.
                verificationCode = "";
            }

            @Override
            public void onComplete(String content) {
                verificationCode = content;
            }
        });
    }

    private void setDialogWindowOnStart() {
        Optional.ofNullable(getDialog())
                .ifPresent(dialog -> {
                    FrameLayout frameLayout = dialog.findViewById(R.id.design_bottom_sheet);
                    // Sheet height is 90% of the screen height, cut to an int, e.g. a 2000 px
                    // screen gives 1800 px.
                    frameLayout.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight() * 0.9);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                    // -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO; together with STATE_EXPANDED the
                    // sheet opens at its full 90% height.
                    behavior.setPeekHeight(-1);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);// 设置打开后是 全屏展开状态
                    dialog.getWindow().getAttributes().windowAnimations = R.style.AnimBottomDialog; // 设置自定义动画
                    // setDismissWithAnimation exists only on BottomSheetDialog, so the call is
                    // guarded by the type check.
                    if (dialog instanceof BottomSheetDialog) {
                        ((BottomSheetDialog) dialog).setDismissWithAnimation(true);
                    }
                });
    }


    private void checkEmailCode() {
        // Null or empty means the input never completed or was edited since, so nothing is sent.
        if (TextUtils.isEmpty(verificationCode)) {
            return;
        }
        // 输入不完整
        if (verificationCode.length() < 6) {
            // Shorter codes are dropped without a message, e.g. "12345" returns here while
            // "123456" is sent.
            return;
        }
        // The answer comes back later through checkEmailErrorMsg or checkEmailCodeData.
        getPre().getSub().checkEmailCode(getViewParams().getEmailName(), verificationCode);
    }


    @Override
    public void onViewClick(View view) {
        // Clicks arrive here from the ViewUtils.setOnClick registration in initListener.
        switch (view.getId()) {
            case R.id.tv_checkCode:
                checkEmailCode();
                break;
            case R.id.iv_close:
               dismiss();
                break;
        }
    }

    @Override
    public void checkEmailErrorMsg(String message) {
    }

    @Override
    public void checkEmailCodeData() {
        // Hides the keyboard before closing so it does not stay over the screen underneath.
        KeyboardUtils.hideSoftInput(getActivity());
        Intent intent = new Intent();
        // The receiver reads checkEmail, emailName and emailCheckCode, with emailCheckCode set to
        // the current verificationCode.
        intent.putExtra("checkEmail", true);
        intent.putExtra("emailName", getViewParams().getEmailName());
        intent.putExtra("emailCheckCode", verificationCode);
            dismissForResult(1016, intent);
    }

    @Override
    public String getScreenName() {
        // Screen name for analytics is the simple name of the runtime class.
        return getClass().getSimpleName();
    }
}
