/*
 * Collects a new six-digit payment password twice, plus either an SMS code or an email depending
 * on the user's sign type, and submits them encrypted with a server public key. The activity acts
 * as its own PaymentPasswordView: it asks the presenter for the key silently when data binds,
 * sends code requests and submissions through the same presenter, and receives results back
 * through the show and process callbacks. Three VerificationCodeView listeners keep verifyCode,
 * newPassword and confirmPassword current as the user types, and validateAndSubmit checks them
 * before encrypting. If no key has arrived when submit is tapped, the key is fetched and
 * showPublicKey re-runs validateAndSubmit; on success the encrypted password is stored locally and
 * the success screen is shown.
 */
package com.dalnovel.point.ui.account.wallet.paymentpassword;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.CardEncryptor;
import com.dalnovel.point.LanguageManager;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.account.entity.PaymentPasswordBean;
import com.dalnovel.point.ui.account.wallet.paymentpassword.model.PaymentPasswordViewParams;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;
import com.dalnovel.point.widget.view.VerificationCodeView;
import com.flyco.roundview.RoundTextView;

@Route(extras = 2, path = "/ui/account/wallet/paymentpassword/ActivitySetPaymentPassword")
public class ActivitySetPaymentPassword extends ActivityAnalyticsBase<PaymentPasswordViewParams, PaymentPasswordContract, PaymentPasswordView> implements PaymentPasswordView {
    @BindView(R.id.tv_d_payment_password_mobile)
    TextView tv_d_payment_password_mobile;
    @BindView(R.id.tv_d_payment_password_mobile_number)
    TextView tv_d_payment_password_mobile_number;
    @BindView(R.id.tv_d_payment_password_send_code)
    TextView tv_d_payment_password_send_code;
    @BindView(R.id.tv_d_payment_password_verification)
    TextView tv_d_payment_password_verification;
    @BindView(R.id.vcet_forgot_code)
    VerificationCodeView vcet_forgot_code;

    @BindView(R.id.tv_d_payment_password_email)
    TextView tv_d_payment_password_email;
    @BindView(R.id.et_d_payment_password_email)
    EditText et_d_payment_password_email;

    @BindView(R.id.vcet_forgot_pwd)
    VerificationCodeView vcet_forgot_pwd;
    @BindView(R.id.vcet_forgot_again)
    VerificationCodeView vcet_forgot_again;

    @BindView(R.id.rtv_d_payment_password_submit)
    RoundTextView rtv_d_payment_password_submit;
    @BindView(R.id.tv_d_payment_error_hint)
    TextView tv_d_payment_error_hint;
    @BindView(R.id.tv_d_payment_password_hint)
    TextView tv_d_payment_password_hint;

    /**
     * Used by the countdown to wrap the seconds text as left-to-right, so the digits and "S" keep
     * their order inside right-to-left layouts.
     */
    BidiFormatter bidiFormatter = BidiFormatter.getInstance();
    /**
     * countryCode and signType come from the view params in initView; signType "1" selects the SMS
     * path and "2" the email path, and any other value shows neither input.
     */
    private String countryCode;
    private String signType;
    /**
     * Stays null until a key response arrives; validateAndSubmit uses its emptiness to choose
     * between submitting and fetching.
     */
    private String publicKey;
    /**
     * These three hold the latest text from their VerificationCodeView listeners, partial input
     * included, and are null until the user types.
     */
    private String newPassword;
    private String confirmPassword;
    private String verifyCode;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_set_payment_password;
    }

    @Override
    public String getScreenName() {
        return "ActivitySetPaymentPassword";
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public PaymentPasswordView getSub() {
        return this;
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Requesting the key as soon as data binds lets a submit made after the response arrives
        // encrypt at once instead of waiting on a second request.
        getPre().getSub().fetchPublicKeySilently();
    }

    /**
     * Counts down 60 seconds in one-second ticks; processSendCode starts it after disabling the
     * send button, and onFinish restores the label and re-enables the button.
     */
    private CountDownTimer sendCodeTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            // onTick receives remaining milliseconds, so 59000 shows as 59; language id 2 uses the
            // localized format string, every other id a bidi-wrapped "59 S".
            if (LanguageManager.getInstance().getLanguageId() == 2) {
                tv_d_payment_password_send_code.setText(String.format(getString(R.string.sms_resend_in), String.valueOf(l / 1000)));
            } else {
                tv_d_payment_password_send_code.setText(bidiFormatter.unicodeWrap(String.valueOf(l / 1000) + " S", TextDirectionHeuristics.LTR));
            }
        }

        @Override
        public void onFinish() {
            tv_d_payment_password_send_code.setText(R.string.send_code);
            tv_d_payment_password_send_code.setEnabled(true);
        }
    };

    @Override
    public BasePresenter<PaymentPasswordViewParams, PaymentPasswordContract, PaymentPasswordView> createPresenter() {
        return new PaymentPasswordPresenter(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.SET_PAYMENT_PASSWORD;
    }

    @Override
    public void onPaymentPasswordSubmitted(String msg) {
        // An empty message does nothing, leaving the user on this screen; otherwise the new
        // password, encrypted with the current key, is stored before navigating.
        if (StringUtils.isNotEmpty(msg)) {
            try {
                AppConfig.getInstance().setPaymentPassword(
                        CardEncryptor.encrypt(publicKey, newPassword)
                ).commit();
            } catch (Exception ignore) {}

            // Any exception from encrypting or committing is swallowed above, so the success
            // screen is shown and RESULT_OK returned whether or not the local copy was saved.
            getNavi().showFragment("/ui/account/wallet/paymentpassword/ActivityPaymentPasswordSuccess", getViewParams());
            getNavi().popBackStackTo(Activity.RESULT_OK);
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this,
                tv_d_payment_password_send_code,
                rtv_d_payment_password_submit
        );
        // Both callbacks store the content, so the field tracks the code even before all digits
        // are entered; validateAndSubmit checks its length later.
        vcet_forgot_code.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                verifyCode = content;
            }

            @Override
            public void onComplete(View view, String content) {
                verifyCode = content;
            }
        });
        vcet_forgot_pwd.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                newPassword = content;
            }

            @Override
            public void onComplete(View view, String content) {
                newPassword = content;
                // The keyboard is hidden only when the other password box already holds six
                // characters, so finishing the second of the two boxes, in either order, closes
                // it.
                if (confirmPassword != null && confirmPassword.length() == 6) {
                    KeyboardUtils.hideSoftInput(ActivitySetPaymentPassword.this);
                }
            }
        });
        vcet_forgot_again.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                confirmPassword = content;
            }

            @Override
            public void onComplete(View view, String content) {
                confirmPassword = content;
                if (newPassword != null && newPassword.length() == 6) {
                    KeyboardUtils.hideSoftInput(ActivitySetPaymentPassword.this);
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        PaymentPasswordViewParams params = getViewParams();
        // With null params neither input group is made visible and signType stays null, so
        // validateAndSubmit skips its sign-type check and never reaches a submit call.
        if (params != null) {
            signType = params.getUserSignType();
            countryCode = params.getPhoneCountryCode();
            if ("1".equals(signType)) {
                ViewUtils.setVisible(tv_d_payment_password_mobile,
                        tv_d_payment_password_mobile_number,
                        tv_d_payment_password_send_code,
                        tv_d_payment_password_verification,
                        vcet_forgot_code,
                        tv_d_payment_password_hint
                );
                // The SMS path needs a stored mobile number to send the code to; with none, the
                // activity is closed instead.
                String mobile = UserManager.getInstance().getMobile();
                if (StringUtils.isNotEmpty(mobile)) {
                    if (mobile.length() > 4) {
                        // Mask the middle four digits of the mobile number
                        StringBuffer mobileSb = new StringBuffer(mobile);
                        // Replaces four characters around the centre: a ten-digit number gives the
                        // range 3 to 7, turning 1234567890 into 123****890, and the length check
                        // above keeps the start index at zero or more, e.g. 12345 becomes ****5.
                        mobileSb.replace(mobile.length() / 2 - 2, mobile.length() / 2 + 2, "****");
                        tv_d_payment_password_mobile_number.setText(
                                "+" + countryCode + " " + mobileSb.toString()
                        );
                    } else {
                        tv_d_payment_password_mobile_number.setText(
                                "+" + countryCode + " " + mobile
                        );
                    }
                } else {
                    getNavi().finishActivity();
                }
            } else if ("2".equals(signType)) {
                ViewUtils.setVisible(tv_d_payment_password_email,
                        et_d_payment_password_email);
            }
        }
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel resultModel) {
        super.onActivityResultInner(resultModel);
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK to the caller even when no password was set.
        getNavi().popBackStackTo(Activity.RESULT_OK);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_d_payment_password_send_code:
                // Sends to the stored mobile rather than the masked display text; the button is
                // disabled and the timer started only when processSendCode is called back.
                getPre().getSub().sendCode(
                        UserManager.getInstance().getMobile(),
                        countryCode
                );
                break;
            case R.id.rtv_d_payment_password_submit:
                validateAndSubmit();
                break;
        }
    }

    private void validateAndSubmit() {
        // Checks run in a fixed order and stop at the first failure, each putting its own message
        // in the shared error hint: the SMS code must be exactly 4 characters, or the email
        // non-blank after trimming, then both passwords exactly 6 characters, then equal.
        if ("1".equals(signType)) {
            if (StringUtils.isEmpty(verifyCode) || verifyCode.length() != 4) {
                tv_d_payment_error_hint.setVisibility(View.VISIBLE);
                tv_d_payment_error_hint.setText(getString(R.string.verify_code_invalid));
                return;
            }
        } else if ("2".equals(signType)) {
            if (StringUtils.isEmpty(et_d_payment_password_email.getText().toString().trim())) {
                tv_d_payment_error_hint.setVisibility(View.VISIBLE);
                tv_d_payment_error_hint.setText(getString(R.string.payment_password_email_empty));
                return;
            }
        }

        // One message covers a missing or wrong-length password in either box, e.g. five digits
        // typed into the confirm box.
        if (StringUtils.isEmpty(newPassword) || newPassword.length() != 6) {
            tv_d_payment_error_hint.setVisibility(View.VISIBLE);
            tv_d_payment_error_hint.setText(getString(R.string.password_empty));
            return;
        }
        if (StringUtils.isEmpty(confirmPassword) || confirmPassword.length() != 6) {
            tv_d_payment_error_hint.setVisibility(View.VISIBLE);
            tv_d_payment_error_hint.setText(getString(R.string.password_empty));
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            tv_d_payment_error_hint.setVisibility(View.VISIBLE);
            tv_d_payment_error_hint.setText(getString(R.string.payment_password_mismatch));
            return;
        } else {
            // The hint is hidden only once every check passes, so an earlier error stays visible
            // until then.
            tv_d_payment_error_hint.setVisibility(View.GONE);
        }

        // Each value is encrypted separately with the public key; on the email path the trimmed
        // email takes the code's place as the first argument.
        if (StringUtils.isNotEmpty(publicKey)) {
            try {
                // An exception from encryption or the call ends the attempt with no message shown.
                if ("1".equals(signType)) {
                    getPre().getSub().submitPaymentPassword(
                            CardEncryptor.encrypt(publicKey, verifyCode),
                            CardEncryptor.encrypt(publicKey, newPassword),
                            CardEncryptor.encrypt(publicKey, confirmPassword)
                    );
                } else if ("2".equals(signType)) {
                    getPre().getSub().submitPaymentPassword(
                            CardEncryptor.encrypt(publicKey, et_d_payment_password_email.getText().toString().trim()),
                            CardEncryptor.encrypt(publicKey, newPassword),
                            CardEncryptor.encrypt(publicKey, confirmPassword)
                    );
                }
            } catch (Exception ignore) {
            }
        } else {
            // No public key yet: fetch it, submission resumes in showPublicKey
            getPre().getSub().fetchPublicKey();
        }
    }

    @Override
    public void showPaymentPassword(PaymentPasswordBean models) {
    }

    @Override
    public void showPublicKeySilently(PublicKeyBean paymentPasswordPublicKey) {
        // A null response leaves any earlier key in place.
        if (paymentPasswordPublicKey != null) {
            publicKey = paymentPasswordPublicKey.getPublicKey();
        }
    }

    @Override
    public void showPublicKey(PublicKeyBean paymentPasswordPublicKey) {
        // Unlike the silent variant, this path comes from a submit: it hides the fetch's loading and submits.
        getMsgBox().hideLoading();
        // A null response stops here with loading hidden and nothing submitted, so the user must
        // tap submit again; a received key re-runs every validation before submitting.
        if (paymentPasswordPublicKey != null) {
            publicKey = paymentPasswordPublicKey.getPublicKey();
            validateAndSubmit();
        }
    }

    @Override
    public void processSendCode() {
        // Disabling first stops repeat sends during the 60 seconds; the timer's onFinish is the
        // only place the button is re-enabled.
        tv_d_payment_password_send_code.setEnabled(false);
        sendCodeTimer.start();
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.initTitleBar(this);
    }
}
