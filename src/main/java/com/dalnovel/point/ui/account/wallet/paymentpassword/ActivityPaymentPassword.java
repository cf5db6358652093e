/*
 * Shows the payment-password settings screen with a fingerprint-payment switch. bindData asks the
 * presenter to load the user's password status. showPaymentPassword then closes the screen, offers
 * a dialog for setting a first password, or reveals the settings and stores the sign type and
 * phone country code in the view params. The switch state is persisted in AppConfig: onResume
 * reads it and, when it is not on, checks biometric support to decide whether the fingerprint row
 * shows; each tap flips and saves it. A RESULT_OK from a started screen reloads the password
 * status.
 */
package com.dalnovel.point.ui.account.wallet.paymentpassword;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.biometric.BiometricManager;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.account.entity.PaymentPasswordBean;
import com.dalnovel.point.ui.account.wallet.paymentpassword.model.PaymentPasswordViewParams;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.Executor;

@Route(path = "/ui/account/wallet/paymentpassword/ActivityPaymentPassword", extras = 2)
public class ActivityPaymentPassword
        extends ActivityAnalyticsBase<PaymentPasswordViewParams, PaymentPasswordContract, PaymentPasswordView>
implements PaymentPasswordView {

    @BindView(R.id.iv_view_face)
    ImageView iv_view_face;
    @BindView(R.id.iv_view_fingerprint)
    ImageView iv_view_fingerprint;
    @BindView(R.id.rl_face)
    RelativeLayout rl_face;
    @BindView(R.id.rl_fingerprint)
    RelativeLayout rl_fingerprint;
    @BindView(R.id.nsl_payment_password)
    NestedScrollView nsl_payment_password;
    @BindView(R.id.rl_payment_password_change)
    RelativeLayout rl_payment_password_change;
    @BindView(R.id.v_line)
    View v_line;
    // 0,无指纹
    // 1 有指纹，有录入
    // 2 有指纹，但是没有录入
    private int fingerprintState;
    /**
     * Copy of the persisted fingerprint-payment flag, refreshed in onResume. Only 1 draws the
     * switch on, and a tap turns 0 into 1 and any other value into 0.
     */
    private int fingerprintEnabled;

    /**
     * Maps BiometricManager.canAuthenticate() to the fingerprint row. Missing or unavailable
     * hardware hides the row and its divider line; enrolled or not-yet-enrolled hardware shows
     * both. Any other status matches no case and leaves the views and fingerprintState as they
     * were.
     */
    private void refreshFingerprintState(){
        BiometricManager biometricManager = BiometricManager.from(getActivityCtx());
        int status = biometricManager.canAuthenticate();
        switch (status){
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                rl_fingerprint.setVisibility(View.GONE);
                v_line.setVisibility(View.GONE);
                fingerprintState = 0;
                break;
            case BiometricManager.BIOMETRIC_SUCCESS:
                rl_fingerprint.setVisibility(View.VISIBLE);
                v_line.setVisibility(View.VISIBLE);
                fingerprintState = 1;
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                rl_fingerprint.setVisibility(View.VISIBLE);
                v_line.setVisibility(View.VISIBLE);
                fingerprintState = 2;
                break;
        }
    }

    /**
     * Used when the account has no payment password yet. setCancelable(false) blocks back-press
     * and outside-tap dismissal, so the user must either cancel, which also finishes this screen,
     * or open the set-password screen.
     */
    private void showSetPasswordDialog(final String signType, final String phoneCountryCode){
        FragmentDialogV2Custom fraDialogTopUpSubmit = FragmentDialogV2Custom.newInstance()
                .setMessage(getString(R.string.set_password_hint))
                .setNegativeButtonListener(new DialogInterface.OnClickListener()
                {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        getNavi().finishActivity();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setNegativeButtonText(getString(R.string.cancel)).setPositiveButtonListener(new DialogInterface.OnClickListener()
                {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        // first = 1 marks initial setup; ActivityPaymentPasswordSuccess reads it
                        // to switch fingerprint payment on without a tap.
                        PaymentPasswordViewParams params = new PaymentPasswordViewParams(signType,phoneCountryCode);
                        params.setFirst(1);
                        getNavi().showFragment("/ui/account/wallet/paymentpassword/ActivitySetPaymentPassword", params);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setPositiveButtonText(getString(R.string.set_password));
        fraDialogTopUpSubmit.setCancelable(false);
        fraDialogTopUpSubmit.show(getSupportFragmentManager());
    }

    @Override
    public void bindData(Bundle arguments) {
        super.bindData(arguments);
        // Starts the load whose result arrives in showPaymentPassword.
        getPre().getSub().loadPaymentPassword();
    }

    @Override
    public int getContentViewResId()
    {
        return R.layout.activity_payment_password;
    }

    @Override
    public String getScreenName()
    {
        return "ActivityPaymentPassword";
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
        TitleBarHelper.setTitle(this, getString(R.string.payment_password));
        TitleBarHelper.initTitleBar(this);
    }


    @Override
    public void initView(Bundle arguments)
    {
    }

    @Override
    public void initListener(Bundle arguments)
    {
        ViewUtils.setOnClick(this, iv_view_face, iv_view_fingerprint, rl_payment_password_change);
    }

    @Override
    public void processSendCode()
    {
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel activityResultModel)
    {
        super.onActivityResultInner(activityResultModel);
        // Asks the presenter to reload the password status when a started screen returns
        // RESULT_OK.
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
    public int getViewCode() {
        return ViewCodes.PAYMENT_PASSWORD;
    }


    /**
     * Runs on every return to the screen, so the AppConfig flag is re-read each time. When the
     * flag is 1 the row and divider are shown without probing hardware. Otherwise
     * refreshFingerprintState decides visibility and the switch is drawn off.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fingerprintEnabled = AppConfig.getInstance().getFingerprintEnabled();
        if(fingerprintEnabled != 1){
            refreshFingerprintState();
            iv_view_fingerprint.setImageResource(R.mipmap.switch_null);
        }else {
            rl_fingerprint.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
            iv_view_fingerprint.setImageResource(R.mipmap.switch_select);
        }
    }

    @Override
    public void onViewClick(View v)
    {
        switch (v.getId()){
            // Flips the switch and saves the new value through AppConfig at once. Example: stored
            // 0 becomes 1 and the on image appears; stored 1 becomes 0 and the off image appears.
            case R.id.iv_view_fingerprint:
                if(fingerprintEnabled == 0){
                    iv_view_fingerprint.setImageResource(R.mipmap.switch_select);
                    AppConfig.getInstance().setFingerprintEnabled(1).apply();
                    fingerprintEnabled = 1;
                }else{
                    iv_view_fingerprint.setImageResource(R.mipmap.switch_null);
                    AppConfig.getInstance().setFingerprintEnabled(0).apply();
                    fingerprintEnabled = 0;
                }
                break;
            case R.id.rl_payment_password_change:
                // The view params object is the one showPaymentPassword filled with the sign type.
                // first is reset to 0 to mark a change rather than a first setup. If the sign type
                // is still empty, the tap does nothing.
                PaymentPasswordViewParams params = getViewParams();
                params.setFirst(0);
                if(StringUtils.isNotEmpty(params.getUserSignType())){
                    getNavi().showFragment("/ui/account/wallet/paymentpassword/ActivitySetPaymentPassword", params);
                }
        }
    }

    /**
     * A null status finishes the screen. Any havePassword value other than 1 counts as no password
     * and opens the set-password dialog. Otherwise the scroll content is made visible and the sign
     * type and country code are kept for the change-password tap.
     */
    @Override
    public void showPaymentPassword(PaymentPasswordBean obj) {
        if(obj == null){
            getNavi().finishActivity();
            return;
        }
        if(obj.getHavePassword() != 1){
            showSetPasswordDialog(obj.getUserSignType(),obj.getPhoneCountryCode());
        }else {
            nsl_payment_password.setVisibility(View.VISIBLE);
            PaymentPasswordViewParams params = getViewParams();
            params.setUserSignType(obj.getUserSignType());
            params.setPhoneCountryCode(obj.getPhoneCountryCode());
        }
    }

    @Override
    public void showPublicKeySilently(PublicKeyBean data)
    {

    }

    @Override
    public void showPublicKey(PublicKeyBean data)
    {

    }

    /**
     * Runs each task by posting it to a Handler bound to the looper of the thread that constructs
     * this activity.
     */
    private Executor uiExecutor = new Executor() {
        private Handler handler = new Handler();

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}
