/*
 * Shows a centered payment-password dialog around a code-entry view. When entry completes, the
 * dialog closes and hands the typed code back under result code 2032, while the close icon just
 * dismisses it. initView sizes the window and attaches the completion listener, and onViewClick
 * dispatches clicks by view id. The fragment is its own DialogView behind a DialogPresenter2.
 */
package com.dalnovel.point.widget.dialog.paymentpassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.R;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.ViewUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.view.VerificationCodeView;

@Route(path = DialogPaymentPassword.TARGET)
public class DialogPaymentPassword extends FragmentDialogAnalyticsBase<ViewParamsModel, DialogPresenter, DialogView> implements DialogView {

    public final static String TARGET = "/widget/dialog/paymentpassword/DialogPaymentPassword";

    @BindView(R.id.iv_dialog_payment_password_dismiss)
    ImageView iv_dialog_payment_password_dismiss;
    @BindView(R.id.vcet_payment_password_pwd)
    VerificationCodeView vcet_payment_password_pwd;
    @BindView(R.id.cl_dialog_payment_password)
    ConstraintLayout cl_dialog_payment_password;

    /**
     * Leaves the window at its defaults when the dialog has no window. Otherwise it centers the
     * window, dims what lies behind it by 0.8 and applies the bottom-dialog animation.
     */
    private void setDialogWindowOnStart() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.8f;
        windowParams.windowAnimations = R.style.AnimBottomDialog;
        window.setAttributes(windowParams);
        ViewGroup.LayoutParams params = cl_dialog_payment_password.getLayoutParams();
        // Width is the screen width minus 50dp: a 1080px screen where 50dp is 150px gives a 930px
        // window. Height reuses the root layout's declared height, so a wrap or match constant
        // passes straight through.
        window.setLayout(ScreenUtils.getScreenWidth(getActivityCtx()) - DensityUtils.dp2px(getActivityCtx(), 50.0f),
                params.height);
        window.setBackgroundDrawableResource(R.color.white);
    }

    @Override
    public BasePresenter<ViewParamsModel, DialogPresenter, DialogView> createPresenter() {
        return new DialogPresenter2<>(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this,
                iv_dialog_payment_password_dismiss);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setDialogWindowOnStart();
        // onTextChange is left empty, so only a completed entry produces a result.
        vcet_payment_password_pwd.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {

            }

            @Override
            public void onComplete(View view, String content) {
                Intent intent = new Intent();
                intent.putExtra("key_payment_password_text", content);
                // The code travels in the extra key_payment_password_text with result code 2032,
                // and callers must match both values.
                dismissForResult(2032, intent);
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.iv_dialog_payment_password_dismiss) {
            dismiss();
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_payment_password;
    }

    @Override
    public DialogView getSub() {
        return this;
    }

    @Override
    protected void setDialogStyle() {
        // STYLE_NO_FRAME drops the standard dialog frame; setDialogWindowOnStart then paints the
        // window white.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTransparent);
    }
}
