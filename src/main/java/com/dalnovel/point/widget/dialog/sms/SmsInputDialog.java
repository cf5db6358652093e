/*
 * A bottom-anchored, non-cancelable dialog that shows a masked phone number and collects a
 * verification code. When it binds data it asks the presenter to send the first code. The
 * presenter's processSendCode callback starts a 60-step countdown that disables the resend button
 * until the countdown ends. A completed code entry goes straight to the presenter's doLogin and
 * also fires a tracking event. verifyType chooses the labels: 1 selects the send_code texts, and
 * any other value selects the WhatsApp texts.
 */
package com.dalnovel.point.widget.dialog.sms;

import android.os.Bundle;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.Observable;
import com.dalnovel.point.InputValidator;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.MainThreadScheduler;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.Disposable;
import com.dalnovel.point.LanguageManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import java.util.Optional;
import com.dalnovel.point.ui.account.login.ActivityLogin;
import com.dalnovel.point.widget.dialog.sms.model.SendSmsViewParams;
import com.dalnovel.point.widget.view.VerificationCodeInputView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import com.dalnovel.point.R;

@Route(path = SmsInputDialog.TARGET)
public class SmsInputDialog extends FragmentDialogAnalyticsBase<SendSmsViewParams, SendSmsContract.SubPresenter, SendSmsContract.SubView> implements SendSmsContract.SubView {
    public static final String TARGET = "/widget/dialog/sms/SmsInputDialog";
    /**
     * Stays 1 unless the view params are SendSmsViewParams; the title, button label and resend
     * request all read this field.
     */
    private int verifyType = 1;
    /**
     * Holds the running countdown subscription so onDestroyView can stop it.
     */
    private Disposable countDownDisposable = null;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.vciv)
    VerificationCodeInputView verificationCodeInputView;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.dialog_view)
    LinearLayout llLoading;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_sms_input;
    }

    @Override
    public BasePresenter<SendSmsViewParams, SendSmsContract.SubPresenter, SendSmsContract.SubView> createPresenter() {
        return new SendSmsPresenter(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.SMS_INPUT_DIALOG;
    }

    @Override
    public SendSmsContract.SubView getSub() {
        return this;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, ivClose, tvSendSms);
        verificationCodeInputView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInput() {
            }

            @Override
            public void onComplete(String content) {
                // Fires only when the input view reports a complete code, so login starts with no
                // separate confirm button.
                doLogin(content);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setDialogAttribute();
        // Back presses and outside touches will not close the dialog; the close icon in
        // onViewClick is the only exit here.
        setCancelable(false);
        if (getViewParams() instanceof SendSmsViewParams) {
            // The check runs on the raw number, not the masked one. In right-to-left locales the
            // masked digits are wrapped as left-to-right text so they keep their order.
            if (LanguageManager.getInstance().isRtl() && StringUtils.isNumeric(getViewParams().getPhoneNumber())) {
                BidiFormatter bidiFormatter = BidiFormatter.getInstance();
                tvPhone.setText(bidiFormatter.unicodeWrap(InputValidator.maskMiddle(getViewParams().getPhoneNumber()), TextDirectionHeuristics.LTR));
            } else {
                tvPhone.setText(InputValidator.maskMiddle(getViewParams().getPhoneNumber()));
            }
            this.verifyType = getViewParams().getVerifyType();
        }
        ViewUtils.setText(tvTitle, getString(1 == this.verifyType ? R.string.sms_verify_title : R.string.sms_verify_whatsapp_title));
        ViewUtils.setText(tvSendSms, getString(1 == this.verifyType ? R.string.send_code : R.string.sms_send_whatsapp));
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Sends the first code as soon as data is bound, using the verify type from the params
        // rather than the field.
        getPre().getSub().sendCode(getViewParams().getPhoneNumber(), getViewParams().getCountryConfigBean(), getViewParams().getSignOrRegister(), getViewParams().getVerifyType());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is disposed here so its callbacks stop touching tvSendSms after the view is
        // gone.
        KeyboardUtils.hideSoftInput(requireActivity());
        if (null != countDownDisposable && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null at this point, hence the Optional; when present, the window asks
        // for the soft keyboard to be shown.
        Optional.ofNullable(getDialog()).ifPresent(dialog -> {
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        });
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_send_sms) {
            // The resend uses this.verifyType; this matches the params' value whenever initView
            // found SendSmsViewParams.
            getPre().getSub().sendCode(getViewParams().getPhoneNumber(), getViewParams().getCountryConfigBean(), getViewParams().getSignOrRegister(), this.verifyType);
        }
    }

    @Override
    protected void setDialogStyle() {
        setStyle(STYLE_NO_FRAME, R.style.DialogTransparent);
    }

    @Override
    public void hideLoading() {
        ViewUtils.setGone(llLoading);
    }

    @Override
    public void showLoading() {
        ViewUtils.setVisible(llLoading);
    }

    private void setDialogAttribute() {
        Optional.ofNullable(getDialog().getWindow()).ifPresent(window -> {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Dims what lies behind the dialog to 0.8, pins the window to the bottom and stretches
            // it to full width.
            attributes.dimAmount = 0.8f;
            attributes.gravity = Gravity.BOTTOM;
            attributes.windowAnimations = R.style.AnimCenterDialog;
            window.setAttributes(attributes);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        });
    }

    /**
     * 处理验证码点击发送后的情况，开启倒计时
     */
    @Override
    public void processSendCode() {
        // One tick per second for 60 ticks, then the input takes focus. If the host is
        // ActivityLogin, the send time is recorded there for this verify type.
        startTimer(1, 60);
        verificationCodeInputView.requestInputFocus();
        if (getActivity() != null && getActivity() instanceof ActivityLogin) {
            ActivityLogin activityLogin = (ActivityLogin) getActivity();
            activityLogin.recordCodeSendTime(verifyType);
        }
    }

    private void startTimer(int interval, int second) {
        // doOnSubscribe disables the button at once. With tick values 0 through 59, map gives
        // second - aLong, so the label reads 60 down to 1. On completion the send label comes back
        // and the button is enabled again.
        countDownDisposable = Observable.interval(interval, TimeUnit.SECONDS)
                .take(second)
                .map(aLong -> String.valueOf(second - aLong))
                .observeOn(MainThreadScheduler.mainThread())
                .doOnSubscribe(disposable -> updateSendCodeBtnStyle(false))
                .doOnNext(aLong -> tvSendSms.setText(String.format(getString(R.string.sms_resend_in), aLong)))
                .doOnComplete(() -> {
                    // The label is chosen again from verifyType so it matches the SMS or WhatsApp
                    // text set in initView.
                    final String sendLabel = getString(1 == verifyType ? R.string.send_code : R.string.sms_send_whatsapp);
                    ViewUtils.setText(tvSendSms, sendLabel);
                    updateSendCodeBtnStyle(true);
                }).subscribe();
    }

    private void updateSendCodeBtnStyle(boolean enable) {
        tvSendSms.setEnabled(enable);
        // Enabled uses white text on the primary background; disabled uses the text_active colour
        // on the other drawable.
        tvSendSms.setTextColor(ColorUtils.getColor(enable ? R.color.white : R.color.text_active));
        tvSendSms.setBackgroundResource(enable ? R.drawable.shape_so_primary_cor_8 : R.drawable.shape_str_cdcdcd_cor_8);
    }

    private void doLogin(String verificationCode) {
        // Without a country config nothing happens, because both the presenter call and the
        // tracking event need its country code.
        if (getViewParams().getCountryConfigBean() == null) {
            return;
        }
        getPre().getSub().doLogin(getViewParams().getPhoneNumber(), verificationCode, getViewParams().getCountryConfigBean(), getViewParams().getSignOrRegister(), verifyType);
        // The tracking event always reports "Phone" as the method and runs after the login request
        // has been handed to the presenter.
        setSignOrRegister("Phone", getViewParams().getSignOrRegister(), getViewParams().getCountryConfigBean().getCountryCode());
    }


    private void setSignOrRegister(String loginMethod, int signOrRegister, String region) {
        JSONObject paramsJsonObject = new JSONObject();
        try {
            // signOrRegister 0 is reported as "Sign in" and any other value as "Register"; any
            // exception from building or sending the event is swallowed, so tracking cannot
            // interrupt login.
            paramsJsonObject.put("region", region).put("icon_name", signOrRegister == 0 ? "Sign in" : "Register").put("login_method", loginMethod);
            SensorsDataAPI.sharedInstance().track("LoginClick", paramsJsonObject);
        } catch (Exception e) {
        }
    }
}
