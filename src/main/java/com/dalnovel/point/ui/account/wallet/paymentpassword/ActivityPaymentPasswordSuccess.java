/*
 * Shows the screen reached after a payment password is set, with a fingerprint-payment switch.
 * initView reads the persisted flag from AppConfig. When the flag is off, refreshFingerprintStatus
 * checks biometric support and hides the row if no hardware is present. On a first-time setup
 * (view params first == 1) it also turns the flag on and shows a confirmation dialog. Tapping the
 * row flips and saves the flag, showing the same dialog when it is turned on.
 */
package com.dalnovel.point.ui.account.wallet.paymentpassword;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.biometric.BiometricManager;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.account.entity.PaymentPasswordBean;
import com.dalnovel.point.ui.account.wallet.paymentpassword.model.PaymentPasswordViewParams;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@Route(path = "/ui/account/wallet/paymentpassword/ActivityPaymentPasswordSuccess", extras = 2)
public class ActivityPaymentPasswordSuccess
        extends ActivityAnalyticsBase<PaymentPasswordViewParams, PaymentPasswordContract, PaymentPasswordView>
implements PaymentPasswordView {

    @BindView(R.id.iv_view_fingerprint_success)
    ImageView iv_view_fingerprint_success;
    @BindView(R.id.rl_fingerprint_success)
    RelativeLayout rl_fingerprint_success;
    @BindView(R.id.tv_payment_password_success_hint)
    TextView tv_payment_password_success_hint;
    // 0,无指纹
    // 1 有指纹，有录入
    // 2 有指纹，但是没有录入
    private int fingerprintState;
    /**
     * Copy of the persisted flag set in initView; a tap turns 0 into 1 and any other value into 0.
     */
    private int fingerprintEnabled;

    /**
     * Unlike the settings screen's version, this one also sets the hint text. When view params
     * carry first == 1, it enables fingerprint payment as soon as biometric hardware exists, even
     * with no fingerprint enrolled yet.
     */
    private void refreshFingerprintStatus(){
        BiometricManager biometricManager = BiometricManager.from(getActivityCtx());
        int status = biometricManager.canAuthenticate();
        switch (status){
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                rl_fingerprint_success.setVisibility(View.GONE);
                fingerprintState = 0;
                tv_payment_password_success_hint.setText(getString(R.string.payment_password_status_hint_no));
                break;
            case BiometricManager.BIOMETRIC_SUCCESS:
                // Example: with first = 1 on an enrolled device, the flag is saved as 1, the
                // switch drawn on and the dialog shown; with first = 0 only the row visibility,
                // state and hint change.
                if(getViewParams().getFirst() == 1){
                    AppConfig.getInstance().setFingerprintEnabled(1).apply();
                    iv_view_fingerprint_success.setImageResource(R.mipmap.switch_select);
                    showSuccessDialog();
                    fingerprintEnabled = 1;
                }
                rl_fingerprint_success.setVisibility(View.VISIBLE);
                fingerprintState = 1;
                tv_payment_password_success_hint.setText(getString(R.string.payment_password_status_hint_yes));
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                if(getViewParams().getFirst() == 1){
                    AppConfig.getInstance().setFingerprintEnabled(1).apply();
                    iv_view_fingerprint_success.setImageResource(R.mipmap.switch_select);
                    showSuccessDialog();
                    fingerprintEnabled = 1;
                }
                rl_fingerprint_success.setVisibility(View.VISIBLE);
                fingerprintState = 2;
                tv_payment_password_success_hint.setText(getString(R.string.payment_password_status_hint_yes));
                break;
        }
    }


    /**
     * Single-button dialog; its button only dismisses it and records the click for analytics.
     */
    private void showSuccessDialog(){
        FragmentDialogV2Custom.newInstance().setMessage(getString(R.string.open_command_hint)).setPositiveButtonListener((dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).setPositiveButtonText(getString(R.string.global_got_it)).show(getSupportFragmentManager());
    }

    @Override
    public void showPublicKeySilently(PublicKeyBean data)
    {

    }

    @Override
    public void bindData(Bundle arguments) {
        super.bindData(arguments);
    }

    @Override
    public int getContentViewResId()
    {
        return R.layout.activity_payment_password_success;
    }

    @Override
    public String getScreenName()
    {
        return "ActivityPaymentPasswordSuccess";
    }

    @Override
    public boolean isContainerView()
    {
        return true;
    }

    @Override
    public void showTitle(Bundle arguments)
    {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, getString(R.string.payment_password_set_success));
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public void initView(Bundle arguments)
    {
        // The flag is read here rather than in onResume. When it is already 1, the row is shown
        // with the switch on and no hardware check runs.
        fingerprintEnabled = AppConfig.getInstance().getFingerprintEnabled();
        if(fingerprintEnabled != 1){
            refreshFingerprintStatus();
        }else {
            rl_fingerprint_success.setVisibility(View.VISIBLE);
            iv_view_fingerprint_success.setImageResource(R.mipmap.switch_select);
            tv_payment_password_success_hint.setText(getString(R.string.payment_password_status_hint_no));
        }
    }

    @Override
    public void initListener(Bundle arguments)
    {
        ViewUtils.setOnClick(this, rl_fingerprint_success);
    }

    @Override
    public void processSendCode()
    {
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel activityResultModel)
    {
        super.onActivityResultInner(activityResultModel);
        if (activityResultModel.getResultCode() == RESULT_OK){
            getPre().getSub().loadPaymentPassword();
        }
    }

    @Override
    public BasePresenter<PaymentPasswordViewParams, PaymentPasswordContract, PaymentPasswordView> createPresenter()
    {
        return new PaymentPasswordPresenter(this);
    }

    @Override
    public PaymentPasswordView getSub()
    {
        return this;
    }

    @Override
    public void onPaymentPasswordSubmitted(String data)
    {
    }

    @Override
    public void showPublicKey(PublicKeyBean data)
    {
    }

    @Override
    public void showPaymentPassword(PaymentPasswordBean data)
    {
    }

    @Override
    public int getViewCode() {
        return ViewCodes.PAYMENT_PASSWORD_SUCCESS;
    }

    /**
     * Turning the switch on also shows the confirmation dialog; turning it off saves 0 with no
     * dialog.
     */
    @Override
    public void onViewClick(View v)
    {
        switch (v.getId()){
            case R.id.rl_fingerprint_success:
                if(fingerprintEnabled == 0){
                    iv_view_fingerprint_success.setImageResource(R.mipmap.switch_select);
                    AppConfig.getInstance().setFingerprintEnabled(1).apply();
                    fingerprintEnabled = 1;
                    showSuccessDialog();
                }else{
                    iv_view_fingerprint_success.setImageResource(R.mipmap.switch_null);
                    AppConfig.getInstance().setFingerprintEnabled(0).apply();
                    fingerprintEnabled = 0;
                }
                break;
        }
    }
}
