/*
 * Runs the sign-in and registration screen, which offers phone verification codes, email with
 * password, and social sign-in through Facebook and Instagram. Two independent switches drive the
 * layout: loginTab picks sign-in or register, and emailLoginMode picks phone or email. switchTab
 * and toggleLoginMode rewrite the shared button, hint and link texts from both switches, so each
 * reads the other's current value. bindData asks the presenter for the region list; its answer
 * selects a country, which sets the phone prefix and length limit and requests an ad whose image
 * appears only on the register tab. Input is validated here before the presenter is called, and
 * results from dialogs and child screens return through dialog callbacks and
 * onActivityResultInner.
 */
package com.dalnovel.point.ui.account.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.bottomsheet.FragmentSheetDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.AppInfoHolder;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.InputValidator;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.PriceFormatter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.ThirdPartyLoginHelper;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.data.account.params.SocialLoginParams;
import com.dalnovel.point.ui.account.modify.model.EmailModifyViewParams;
import com.dalnovel.point.ui.account.policy.model.PolicyViewParams;
import com.dalnovel.point.ui.cart.checkout.model.CheckoutViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.point.widget.dialog.choice.model.SingleChoiceViewParams;
import com.dalnovel.point.widget.dialog.email.model.ForgotCodeViewParams;
import com.dalnovel.point.widget.dialog.email.model.ForgotPasswordViewParams;
import com.dalnovel.point.widget.dialog.sms.model.SendSmsViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONObject;
import com.dalnovel.point.R;

/**
 * 用户登录注册
 */
@Route(path = "/app/ui/login/main/ActivityLogin")
public class ActivityLogin extends ActivityAnalyticsBase<ViewParamsModel, LoginPresenterApi, LoginView> implements LoginView {

    /**
     * Values shared by loginTab, switchTab's argument, SendSmsViewParams and the analytics
     * "icon_name" mapping, where any value other than LOGIN counts as register.
     */
    public static final int LOGIN = 0;
    public static final int REGISTER = 1;

    @BindView(R.id.cl_region)
    ConstraintLayout clRegion;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_mobile_prefix)
    TextView tvMobilePrefix;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_wrong_mobile_prompt)
    TextView tvWrongMobilePrompt;
    @BindView(R.id.line_mobile_bottom)
    View lineMobileBottom;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.iv_facebook)
    ImageView ivFacebook;
    @BindView(R.id.iv_twitter)
    ImageView ivTwitter;
    @BindView(R.id.iv_ins)
    ImageView ivIns;
    @BindView(R.id.tv_user_policy)
    TextView tvUserPolicy;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Tab headers and their underline indicators; switchTab colours the selected header and shows
     * only its line.
     */
    @BindView(R.id.tv_sign_register_tab)
    TextView tv_sign_register_tab;
    @BindView(R.id.tv_sign_in)
    TextView tv_sign_in;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.v_sign_in_line)
    View v_sign_in_line;
    @BindView(R.id.v_register_line)
    View v_register_line;

    /**
     * Email panel, swapped with ll_phone_login by toggleLoginMode so only one input panel is
     * visible at a time.
     */
    @BindView(R.id.cl_email_sign_register)
    ConstraintLayout cl_email_sign_register;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_email_pwd)
    EditText et_email_pwd;
    @BindView(R.id.cb_protocol)
    AppCompatCheckBox cbProtocol;
    @BindView(R.id.tv_email_forget_pwd)
    TextView tv_email_forget_pwd;
    @BindView(R.id.tv_email_pwd_rule_hint)
    TextView tv_email_pwd_rule_hint;

    @BindView(R.id.ll_phone_login)
    LinearLayout ll_phone_login;
    @BindView(R.id.iv_logo_text)
    ImageView ivLogoText;
    @BindView(R.id.tv_wa)
    TextView tvWhatsApp;
    @BindView(R.id.iv_register_award_ad)
    ImageView ivRegisterAwardAd;
    /**
     * Eye icon whose image togglePasswordVisibility swaps to match passwordVisible.
     */
    @BindView(R.id.iv_login_pwd_hide_show)
    ImageView iv_login_pwd_hide_show;
    /**
     * Error label and dividers are turned red by the validators and reset by the text watchers
     * registered in initListener.
     */
    @BindView(R.id.tv_email_error)
    TextView tvEmailError;
    @BindView(R.id.divider_email)
    View dividerEmail;
    @BindView(R.id.divider_password)
    View dividerPassword;

    /**
     * 登录注册方式
     */
    private int loginTab = LOGIN;

    /**
     * 0表示手机注册登录，1表示邮箱注册登录
     */
    private int emailLoginMode = 0;
    private boolean emailFieldEnabled = true;
    private boolean phoneFieldEnabled = true;

    /**
     * 上次发送短信验证码的时间
     */
    private Long loginCodeSentTime;
    /**
     * 上次通过WhatsApp发送验证码的时间
     */
    private Long registerCodeSentTime;

    /**
     * 用户所选择的现在国家编码
     */
    private CountryConfigBean selectedCountry;
    /**
     * Set only by processGetRegionList when the presenter returns a non-empty list; while it is
     * null the region picker does nothing and selectedCountry stays null, which makes sendSmsCode
     * return early.
     */
    private List<CountryConfigBean> countryList;
    /**
     * 用户所选择国家编码list的索引
     */
    private int selectedCountryIndex;

    /**
     * Created lazily by getThirdPartyLoginHelper so the Facebook login start and the
     * activity-result forwarding share one instance.
     */
    private ThirdPartyLoginHelper thirdPartyLoginHelper;
    /**
     * Cached by refreshWhatsAppVisibility and read by trackWhatsAppExposure.
     */
    private boolean whatsAppInstalled;
    /**
     * Kept after showOnlinePayAds so refreshRegisterAd can show or hide the ad again on each tab
     * switch without another request.
     */
    private String adImageUrl;
    /**
     * 0表示密码隐藏，1表示密码可见
     */
    private int passwordVisible;

    /**
     * Any edit hides the invalid-phone prompt and restores the normal underline, so an error set
     * by sendSmsCode lasts only until the user types again; removed in onDestroyBefore.
     */
    private final TextWatcher mobileTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            tvWrongMobilePrompt.setVisibility(View.GONE);
            lineMobileBottom.setBackgroundResource(R.color.input_line);
        }
    };

    /**
     * Bridges ThirdPartyLoginHelper back to this screen: activity state, loading box, toasts and,
     * on success, the presenter's social login.
     */
    private final ThirdPartyLoginHelper.LoginListener thirdPartyLoginListener = new ThirdPartyLoginHelper.LoginListener() {
        @Override
        public boolean isActive() {
            return ActivityLogin.this.isActive();
        }

        @Override
        public void hideLoading() {
            ActivityLogin.this.getMsgBox().hideLoading();
        }

        @Override
        public void onLoginSucceeded(SocialLoginParams params) {
            // A success without a third-party id is dropped silently, so no social login request
            // is made.
            if (TextUtils.isEmpty(params.getThirdId())) {
                return;
            }
            getPre().getSub().loginWithSocial(params);
        }

        @Override
        public void showErrorMessage(int errorResId) {
            ToastUtils.showResource(errorResId);
        }


    };

    /**
     * "国家选择弹框"
     */
    private void showCountryPicker(FragmentDialogMvpBase fragment) {
        // The picker reports the chosen row under key_single_choice_position; because its rows
        // were built from countryList in the same order, the position indexes countryList
        // directly, with row 0 when the extra is missing.
        fragment.showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int resultType, int requestCode, Intent data) {
                selectedCountryIndex = data.getIntExtra("key_single_choice_position", 0);
                applyCountry(countryList.get(selectedCountryIndex));
            }
        }, (short) 1008);
    }

    /**
     * 忘记密码验证码弹框
     */
    private void showPasswordResetDialog(FragmentSheetDialogMvpBase fragment) {
        // Handles the verification-code sheet: only when it reports checkEmail true does it open
        // the password-change sheet with the email and code it returned; a null result or false
        // ends the flow.
        fragment.showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int resultType, int requestCode, Intent data) {
                if (data == null) {
                    return;
                }
                boolean createPwd = data.getBooleanExtra("checkEmail", false);
                if (createPwd) {
                    getNavi().showSheetDialog("/ui/account/modify/ModifyPasswordDialog", new EmailModifyViewParams(data.getStringExtra("emailName"), data.getStringExtra("emailCheckCode")), fragmentSheetDialogMvpBase -> showEmailLoginDialog(fragmentSheetDialogMvpBase));
                }
            }

            /**
             * 修改密码弹框，完成后用新密码登录
             */
            private void showEmailLoginDialog(FragmentSheetDialogMvpBase fragmentSheetDialogMvpBase) {
                // When the password-change sheet returns data, signs in with the email and new
                // password it carries, so the reset ends with the user logged in.
                fragmentSheetDialogMvpBase.showForResult(getSupportFragmentManager(), new IDialogCallback() {
                    @Override
                    public void onDialogCallback(int resultType, int requestCode, Intent data) {
                        if (data != null) {
                            getPre().getSub().loginWithEmail(data.getStringExtra("emailName"), data.getStringExtra("emailPwd"));
                        }
                    }
                }, (short) 1025);
            }
        }, (short) 1016);
    }

    /**
     * "输入邮箱弹框"
     */
    private void showForgotPasswordResult(FragmentSheetDialogMvpBase fragment) {
        // The forgot-password email sheet reports sendEmail; value 2 opens the not-registered
        // prompt and copies the email into the email field, and any other value, including the
        // default 0, opens the code sheet for that email.
        fragment.showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int resultType, int requestCode, Intent data) {
                if (data != null) {
                    int sendEmail = data.getIntExtra("sendEmail", 0);
                    String emailName = data.getStringExtra("emailName");
                    if (sendEmail == 2) {
                        showRegisterConfirmDialog();
                        et_email.setText(emailName);
                    } else {
                        showForgotCodeDialog(emailName);
                    }
                }
            }
        }, (short) 1015);
    }


    @Override
    public int getViewCode() {
        return ViewCodes.LOGIN;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Formats the label into the policy template, then finds where the label landed so only
        // that range becomes a link that opens the policy screen.
        String lab1 = getString(R.string.login_policy_label);
        String str = String.format(getString(R.string.login_policy_text), lab1);
        int start = str.indexOf(lab1);
        SpannableString spannableString = new SpannableString(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                getNavi().showFragment("/ui/account/policy/ActivityPolicy", new PolicyViewParams(4, getString(R.string.login_policy_label)));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only recolours the link; because super is not called, the default underline is
                // not applied.
                ds.setColor(ContextCompat.getColor(getActivityCtx(), R.color.link_text));
            }
        };
        spannableString.setSpan(clickableSpan, start, start + lab1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes touches to the ClickableSpan; without it the link would not
        // respond.
        tvUserPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserPolicy.setText(spannableString);

        // A logged-in user opens on the register tab, and loginTab is set first because later
        // steps read the field.
        if (UserManager.getInstance().isLoggedIn()) {
            loginTab = REGISTER;
            switchTab(REGISTER);
        }

        // Start-up mode is resolved in order: register type 2 flips to email first, then the saved
        // login state overrides it, with 1 forcing email and refilling the saved address, 0
        // forcing phone, and any other value keeping the result so far. For example, register type
        // 2 with saved state 0 toggles to email and then back to phone.
        if (AppConfig2.getInstance().getRegisterType() == 2) {
            toggleLoginMode();
        }
        //获取上次登录方式
        int lastLoginType = AppConfig.getInstance().getLoginState();
        if (lastLoginType == 1) {
            if (emailLoginMode == 0) {
                toggleLoginMode();
            }
            et_email.setText(AppConfig.getInstance().getEmailName());
        } else {
            if (lastLoginType == 0 && emailLoginMode == 1) {
                toggleLoginMode();
            }
        }
        // Logged after the mode is settled, so the event reports the tab and mode actually shown.
        AnalyticsEvents.trackLoginPageEnter(loginTab, emailLoginMode, getViewTraceModel().getPreviousViewName());
        // Ad height keeps a 34:327 ratio to screen width; on a 1080-pixel-wide screen, 1080 * 34 /
        // 327 gives 112 by integer division.
        ivRegisterAwardAd.getLayoutParams().height = ScreenUtils.getScreenWidth(this) * 34 / 327;
        refreshWhatsAppVisibility();
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // The answer arrives in processGetRegionList, which picks the country and requests ads.
        getPre().getSub().getRegionList();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Taps on the listed views are handled in onViewClick, which switches on their ids.
        ViewUtils.setOnClick(this, clRegion, btnLogin, ivFacebook, ivIns, ivTwitter, ivBack
                , tv_sign_register_tab, tv_sign_in, tv_register, tv_email_forget_pwd, iv_login_pwd_hide_show,tvWhatsApp);
        etMobile.addTextChangedListener(mobileTextWatcher);
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the email hides the invalid-email error and restores the normal divider
                // colour.
                ViewUtils.setGone(tvEmailError);
                dividerEmail.setBackgroundResource(R.color.input_line);
            }
        });
        et_email_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit resets the password hint to the neutral rule text and colour, undoing
                // the red state set by the validators.
                tv_email_pwd_rule_hint.setText(R.string.password_rule);
                tv_email_pwd_rule_hint.setTextColor(getResources().getColor(R.color.hint_normal));
                dividerPassword.setBackgroundResource(R.color.input_line);
            }
        });


    }

    @Override
    protected void onDestroyBefore() {
        etMobile.removeTextChangedListener(mobileTextWatcher);
    }

    @Override
    public BasePresenter<ViewParamsModel, LoginPresenterApi, LoginView> createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public LoginView getSub() {
        return this;
    }

    /**
     * Single dispatcher for all taps, keyed by view id; each branch either validates and hands off
     * to a helper, or changes the tab or mode and records an analytics switch event.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.cl_region:
                // Does nothing until the region list has arrived.
                if (ListUtils.isEmpty(countryList)) {
                    return;
                }
                SingleChoiceViewParams viewParams = new SingleChoiceViewParams();
                viewParams.setSelectPosition(selectedCountryIndex);
                // Picker rows are country names in countryList order, with the current index
                // preselected.
                viewParams.setChoiceList(ListStream.of(countryList).map(CountryConfigBean::getCountryName).toList());
                getNavi().showDialog("/widget/dialog/choice/DialogSingleChoice", viewParams, fragmentDialogMvpBase -> showCountryPicker(fragmentDialogMvpBase));
                break;
            // Email mode signs in or registers with a password; phone mode, on either tab,
            // requests an SMS code of type 1, throttled by loginCodeSentTime.
            case R.id.btn_login:
                if (loginTab == LOGIN) {
                    if (emailLoginMode == 1) {
                        loginWithEmail();
                    } else {
                        requestVerificationCode(1, loginCodeSentTime);
                    }
                } else {
                    if (emailLoginMode == 1) {
                        registerWithEmail();
                    } else {
                        requestVerificationCode(1, loginCodeSentTime);
                    }
                }
                break;
            case R.id.iv_facebook:
                // checkProtocolAgreed returns true when the policy box is unchecked, so the social
                // flows stop here after its toast.
                if (checkProtocolAgreed()) {
                    return;
                }
                getThirdPartyLoginHelper().startLogin();
                trackLoginClick("Facebook", 0, AppConfig2.getInstance().getCountryCode());
                break;

            case R.id.iv_ins:
                if (checkProtocolAgreed()) {
                    return;
                }
                String client_id = getString(R.string.instagram_client_id);
                String redirect_uri = getString(R.string.instagram_redirect_uri);
                WebViewParams webViewParams = new WebViewParams();
                webViewParams.setTitle(getString(R.string.login_instagram_title));
                // Builds Instagram's OAuth authorize URL from the client id and redirect URI
                // resources, asking for an authorization code with the user_profile scope, and
                // hands it to the Instagram login screen through WebViewParams.
                webViewParams.setUrl("https://api.instagram.com/oauth/authorize/?client_id=" + client_id + "&redirect_uri=" + redirect_uri + "&response_type=code&scope=user_profile");
                getNavi().showFragment("/ui/account/login/social/ins/ActivityInstagramLogin",webViewParams);
                trackLoginClick("Instagram", 0, AppConfig2.getInstance().getCountryCode());
                break;

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_sign_register_tab://切换手机登录和邮箱登录方式
                // Ads are requested for the mode being entered: no country when leaving phone for
                // email, the selected country when returning to phone.
                if (emailLoginMode == 0) {
                    //跳转邮箱登录
                    getPre().getSub().loadOnlinePayAds(null);
                } else {
                    getPre().getSub().loadOnlinePayAds(selectedCountry);
                }
                toggleLoginMode();
                // Reported after toggleLoginMode, so the method label reflects the newly shown
                // mode.
                AnalyticsEvents.trackLoginSwitch(getViewTraceModel().getPreviousViewName(), loginTab == LOGIN ? "Sign in" : "Register", emailLoginMode == 0 ? "Phone" : "Email");
                break;
            case R.id.tv_sign_in:
                // loginTab must be set before switchTab, because the refreshRegisterAd call at its
                // end reads the field rather than the argument.
                loginTab = LOGIN;
                switchTab(LOGIN);
                AnalyticsEvents.trackLoginSwitch(getViewTraceModel().getPreviousViewName(), "Sign in", null);
                break;
            case R.id.tv_register:
                loginTab = REGISTER;
                switchTab(REGISTER);
                AnalyticsEvents.trackLoginSwitch(getViewTraceModel().getPreviousViewName(), "Register", null);
                break;
            case R.id.tv_email_forget_pwd://忘记密码
                showForgotPasswordDialog();
                break;
            case R.id.iv_login_pwd_hide_show:
                togglePasswordVisibility();
                break;

            case R.id.tv_wa:
                // The WhatsApp code of type 2 is requested only in phone mode and is throttled by
                // registerCodeSentTime, separately from the main button.
                if(emailLoginMode==0) {
                    requestVerificationCode(2, registerCodeSentTime);
                }
                break;
            // The base title bar's right button opens the main screen.
            case R.id.m_base_fl_title_right:
                getNavi().showFragment("/ui/main/ActivityMain", null);
                break;
            default:
                break;
        }
    }


    /**
     * 邮箱已注册时的提示
     */
    @Override
    public void onEmailRegisterRejected() {
        showAlreadyRegisteredDialog();
    }

    @Override
    public void onEmailLoginRejected() {
        showRegisterConfirmDialog();
    }

    /**
     * 记录发送验证码的时间
     */
    public void recordCodeSendTime(int page) {
        // Only one throttle stamp is live at a time: page 1 stamps registerCodeSentTime and clears
        // loginCodeSentTime, and any other page does the reverse. requestVerificationCode reads
        // loginCodeSentTime for the main button and registerCodeSentTime for WhatsApp.
        if (page == 1) {
            loginCodeSentTime = null;
            registerCodeSentTime = System.currentTimeMillis();
        } else {
            registerCodeSentTime = null;
            loginCodeSentTime = System.currentTimeMillis();
        }
    }

    @Override
    public void processSendCode() {
    }

    /**
     * 根据国家切换现在广告图
     */
    @Override
    public void showOnlinePayAds(List<OnlinePayAdBean> onlinePayAdBeans) {
        // Only the first ad is used. The image is loaded here and again in refreshRegisterAd,
        // which alone decides visibility, so on the sign-in tab the view stays hidden although its
        // image is set.
        if (CollectionUtils.isNotEmpty(onlinePayAdBeans)) {
            adImageUrl = onlinePayAdBeans.get(0).getAdImgUrl();
            ImageLoader.getInstance()
                    .load(PriceFormatter.imageUrl(adImageUrl))
                    .placeholder(R.drawable.ic_image_placeholder)
                    .into(ivRegisterAwardAd);
        } else {
            // Clearing the URL makes refreshRegisterAd hide the view.
            adImageUrl = null;
        }
        refreshRegisterAd();
    }

    @Override
    public void processGetRegionList(List<CountryConfigBean> countryList) {
        // A null or empty list is ignored, leaving countryList and selectedCountry unset.
        if (ListUtils.isNotEmpty(countryList)) {
            this.countryList = countryList;
            String countryName = AppConfig2.getInstance().getCountryName();
            // The loop has no break, so with repeated names the last match wins; with no match the
            // previous index, 0 at first, is kept.
            for (int i = 0; i < this.countryList.size(); i++) {
                if (this.countryList.get(i).getCountryName().equals(countryName)) {
                    selectedCountryIndex = i;
                }
            }
            //获取现在广告信息
            applyCountry(countryList.get(selectedCountryIndex));
        }
    }

    @Override
    public void showLoading() {
        getMsgBox().showLoading();
    }

    @Override
    public void hideLoading() {
        getMsgBox().hideLoading();
    }


    @Override
    public void showTitle(Bundle savedInstanceState) {
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(this);
    }

    /**
     * Makes a country current: region label, "+" dialling prefix, a length filter of the country's
     * phone length that replaces any earlier filters, and a fresh ad request.
     */
    private void applyCountry(CountryConfigBean countryConfig) {
        selectedCountry = countryConfig;
        tvRegion.setText(countryConfig.getCountryName());
        tvMobilePrefix.setText("+" + countryConfig.getPhoneCode());
        InputFilter[] filters = {new InputFilter.LengthFilter(countryConfig.getPhoneLength())};
        etMobile.setFilters(filters);
        getPre().getSub().loadOnlinePayAds(countryConfig);
    }

    private void registerWithEmail() {
        // The email must pass InputValidator before the password is checked, so only one error
        // shows at a time.
        if (!InputValidator.isEmail(et_email.getText().toString())) {
            ViewUtils.setVisible(tvEmailError);
            tvEmailError.setText(R.string.login_email_invalid);
            dividerEmail.setBackgroundResource(R.color.error_red);
            return;
        }
        // Password rule: 8 to 16 ASCII letters or digits, not all digits and not all letters. For
        // example, abcd1234 passes, 12345678 fails the first lookahead and abcdefgh fails the
        // second.
        if (!InputValidator.matchesRegex(et_email_pwd.getText().toString(), "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")) {
            tv_email_pwd_rule_hint.setVisibility(View.VISIBLE);
            tv_email_pwd_rule_hint.setText(R.string.password_rule);
            tv_email_pwd_rule_hint.setTextColor(getResources().getColor(R.color.error_red));
            return;
        }
        // The hint colour is reset once both checks pass, before the policy check, so an unchecked
        // box does not leave it red.
        tv_email_pwd_rule_hint.setTextColor(getResources().getColor(R.color.hint_normal));
        if (checkProtocolAgreed()) {
            return;
        }
        // The password regex allows no spaces, so a password with surrounding spaces is rejected
        // above before this trim matters.
        getPre().getSub().registerWithEmail(et_email.getText().toString().trim(), et_email_pwd.getText().toString().trim());
        trackLoginClick("Email", loginTab, AppConfig2.getInstance().getCountryCode());
    }

    private void loginWithEmail() {
        if (!InputValidator.isEmail(et_email.getText().toString())) {
            ViewUtils.setVisible(tvEmailError);
            tvEmailError.setText(R.string.login_email_invalid);
            dividerEmail.setBackgroundResource(R.color.error_red);
            return;
        }
        // Sign-in only requires a non-empty password; the format rule applies to registration
        // alone.
        if (TextUtils.isEmpty(et_email_pwd.getText().toString())) {
            ViewUtils.setVisible(tv_email_pwd_rule_hint);
            tv_email_pwd_rule_hint.setText(R.string.password_empty);
            tv_email_pwd_rule_hint.setTextColor(ColorUtils.getColor(R.color.error_red));
            dividerPassword.setBackgroundResource(R.color.error_red);
            return;
        }
        if (checkProtocolAgreed()) {
            return;
        }
        getPre().getSub().loginWithEmail(et_email.getText().toString().trim(), et_email_pwd.getText().toString().trim());
        trackLoginClick("Email", loginTab, AppConfig2.getInstance().getCountryCode());
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel activityResultModel) {
        // Result codes 2020 and 2011 carry a finished login in key_user_info and configBean and go
        // to the presenter. Any other code goes to the third-party helper, and 2027 first signs in
        // with the email and password it returns.
        if (activityResultModel.getResultCode() != 2020 && activityResultModel.getResultCode() != 2011) {
            if (activityResultModel.getResultCode() == 2027) {
                Intent data = activityResultModel.getResultIntent();
                getPre().getSub().loginWithEmail(data.getStringExtra("emailName"), data.getStringExtra("emailPwd"));
            }
            getThirdPartyLoginHelper().onActivityResult(activityResultModel);
        } else {
            UserBean userInfo = activityResultModel.getResultIntent().getParcelableExtra("key_user_info");
            CountryConfigBean configBean = activityResultModel.getResultIntent().getParcelableExtra("configBean");
            getPre().getSub().onLoginSucceed(userInfo, configBean);
            if (activityResultModel.getResultCode() == 2011) {
                // Both codes associate the user with the analytics SDK, using the returned country
                // code when configBean is present and the stored one otherwise.
                getPre().getSub().associateUserInfoWithSensor(userInfo, configBean != null ? configBean.getCountryCode() : AppConfig2.getInstance().getCountryCode());
            } else {
                getPre().getSub().associateUserInfoWithSensor(userInfo, configBean != null ? configBean.getCountryCode() : AppConfig2.getInstance().getCountryCode());
            }
        }
    }

    /**
     * 刷新登录广告
     */
    private void refreshRegisterAd() {
        // Shown only when an ad URL exists and the register tab is active; called after both tab
        // switches and ad results, so either change re-evaluates it.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(adImageUrl) && loginTab == REGISTER) {
            ImageLoader.getInstance()
                    .load(PriceFormatter.imageUrl(adImageUrl))
                    .placeholder(R.drawable.ic_image_placeholder)
                    .into(ivRegisterAwardAd);
            ViewUtils.setVisible(ivRegisterAwardAd);
        } else {
            ViewUtils.setGone(ivRegisterAwardAd);
        }
    }

    /**
     * 切换登录模式为邮箱或手机
     */
    private void toggleLoginMode() {
        // Flips emailLoginMode and swaps the phone and email panels. The texts depend on loginTab,
        // so the tab must be current before this runs, and the forgot-password link is visible
        // only for email sign-in.
        if (emailLoginMode == 0) {
            emailLoginMode = 1;
            ViewUtils.setGone(ll_phone_login);
            ViewUtils.setVisible(cl_email_sign_register);
            btnLogin.setText(loginTab == LOGIN ? R.string.login_button : R.string.login_register_button);
            tv_sign_register_tab.setText(getString(loginTab == LOGIN ? R.string.login_sign_in_by_phone : R.string.login_register_by_phone));
            if (loginTab == LOGIN) {
                tv_email_forget_pwd.setVisibility(View.VISIBLE);
            } else {
                tv_email_forget_pwd.setVisibility(View.INVISIBLE);
            }
        } else {
            emailLoginMode = 0;
            ViewUtils.setGone(cl_email_sign_register);
            ViewUtils.setVisible(ll_phone_login);
            btnLogin.setText(R.string.send_code);
            tv_email_forget_pwd.setVisibility(View.INVISIBLE);
            tv_sign_register_tab.setText(getString(loginTab == LOGIN ? R.string.login_sign_in_by_email : R.string.login_register_by_email));
        }
        // Re-run because the WhatsApp button belongs to phone mode only.
        refreshWhatsAppVisibility();
    }

    /**
     * 切换登录/注册标签
     */
    private void switchTab(int index) {
        // Recomputes every tab-dependent view from index and the current emailLoginMode, with the
        // same text choices as toggleLoginMode, so the two give the same result whichever runs
        // last.
        tv_sign_in.setTextColor(getResources().getColor(index == LOGIN ? R.color.colorPrimary : R.color.text_dark));
        tv_register.setTextColor(getResources().getColor(index == REGISTER ? R.color.colorPrimary : R.color.text_dark));
        v_sign_in_line.setVisibility(index == LOGIN ? View.VISIBLE : View.INVISIBLE);
        v_register_line.setVisibility(index == REGISTER ? View.VISIBLE : View.INVISIBLE);
        if (emailLoginMode == 0) {
            btnLogin.setText(R.string.send_code);
            tv_sign_register_tab.setText(getString(index == LOGIN ? R.string.login_sign_in_by_email : R.string.login_register_by_email));
        } else {
            btnLogin.setText(getString(index == LOGIN ? R.string.login_button : R.string.login_register_button));
            tv_sign_register_tab.setText(getString(index == LOGIN ? R.string.login_sign_in_by_phone : R.string.login_register_by_phone));
        }
        if (index == LOGIN) {
            tv_email_pwd_rule_hint.setVisibility(View.GONE);
            tv_email_forget_pwd.setVisibility(emailLoginMode == 0 ? View.INVISIBLE : View.VISIBLE);
            et_email_pwd.setHint(R.string.login_password_hint);
        } else {
            // The register tab always shows the password rule in neutral colour and hides the
            // forgot link.
            tv_email_pwd_rule_hint.setVisibility(View.VISIBLE);
            tv_email_pwd_rule_hint.setText(R.string.password_rule);
            tv_email_pwd_rule_hint.setTextColor(getResources().getColor(R.color.hint_normal));
            dividerPassword.setBackgroundResource(R.color.input_line);
            tv_email_forget_pwd.setVisibility(View.INVISIBLE);
            et_email_pwd.setHint(R.string.login_new_password_hint);
        }
        refreshRegisterAd();
    }


    private void togglePasswordVisibility() {
        // HideReturnsTransformationMethod shows the password as plain text;
        // PasswordTransformationMethod masks it again.
        if (passwordVisible == 0) {
            et_email_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisible = 1;
            iv_login_pwd_hide_show.setImageResource(R.drawable.ic_login_email_show_pwd);
        } else {
            et_email_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = 0;
            iv_login_pwd_hide_show.setImageResource(R.drawable.ic_login_email_hide_pwd);
        }
    }

    /**
     * Opens the verification-code sheet for the given email; its result continues in
     * showPasswordResetDialog.
     */
    private void showForgotCodeDialog(String email) {
        ForgotCodeViewParams codeViewParams = new ForgotCodeViewParams();
        codeViewParams.setEmailName(email);
        getNavi().showSheetDialog("/widget/dialog/email/DialogForgotCode", codeViewParams, fragmentSheetDialogMvpBase -> showPasswordResetDialog(fragmentSheetDialogMvpBase));
    }

    /**
     * 忘记密码
     */
    private void showForgotPasswordDialog() {
        // Starts the reset chain. The email sheet, prefilled from the field, reports to
        // showForgotPasswordResult, which leads to the code sheet, then the password-change sheet,
        // and ends in an email sign-in.
        ForgotPasswordViewParams passwordViewParams = new ForgotPasswordViewParams();
        passwordViewParams.setEmailName(et_email.getText().toString().trim());
        getNavi().showSheetDialog("/widget/dialog/email/DialogForgotPassword", passwordViewParams, fragmentSheetDialogMvpBase -> showForgotPasswordResult(fragmentSheetDialogMvpBase));
    }

    /**
     * 发送验证码前检查距上次发送是否已超过15秒
     */
    private void requestVerificationCode(int verifyType, Long lastSentTime) {
        // Blocks a resend while 15 seconds or less have passed since lastSentTime and toasts the
        // remaining wait. For a code sent 10 seconds ago the toast shows 5, at exactly 15 it shows
        // 0, and a null stamp always sends.
        if (lastSentTime != null && DateUtils.getSecondsSince(lastSentTime) <= 15L) {
            ToastUtils.showText(String.format(getString(R.string.sms_wait_seconds),
                    "" + (15L - DateUtils.getSecondsSince(lastSentTime))));
        } else {
            sendSmsCode(verifyType);
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode(int verifyType) {
        // Without a selected country there is no phone regex to validate against, so nothing
        // happens.
        if (selectedCountry == null) return;
        if (!InputValidator.matchesRegex(etMobile.getText().toString(), selectedCountry.getPhoneReg())) {
            tvWrongMobilePrompt.setVisibility(View.VISIBLE);
            tvWrongMobilePrompt.setText(R.string.phone_invalid);
            lineMobileBottom.setBackgroundResource(R.color.error_red);
            return;
        }
        if (checkProtocolAgreed()) {
            return;
        }
        SendSmsViewParams params = new SendSmsViewParams(selectedCountry, etMobile.getText().toString(), loginTab);
        params.setVerifyType(verifyType);
        // When this screen was opened from checkout, its cart record ids and goods travel with the
        // SMS dialog params.
        if(getViewParams() instanceof CheckoutViewParams){
           params.setRecIdList(((CheckoutViewParams)getViewParams()).getRecIdList());
           params.setGoodsList(((CheckoutViewParams)getViewParams()).getGoodsList());
        }
        getNavi().showDialog("/widget/dialog/sms/SmsInputDialog", params, null);
    }

    /**
     * 邮箱已注册提示弹框，确认后切换到登录
     */
    private void showAlreadyRegisteredDialog() {
        // Confirming moves to the sign-in tab so the user can log in with the existing email;
        // cancelling only dismisses.
        FragmentDialogV2Custom.newInstance().setMessage(getString(R.string.login_email_registered))
            .setNegativeButtonText(getString(R.string.cancel)).setNegativeButtonListener((dialog, which) -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            })
            .setPositiveButtonListener((dialog, which) -> {
                dialog.dismiss();
                loginTab = LOGIN;
                switchTab(LOGIN);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            })
            .setPositiveButtonText(getString(R.string.dialog_ok)).show(getSupportFragmentManager());
    }

    /**
     * 账号未注册提示弹框，确认后以邮箱注册
     */
    private void showRegisterConfirmDialog() {
        // Confirming continues in onRegisterConfirmed; cancelling only dismisses.
        FragmentDialogV2Custom.newInstance().setMessage(getString(R.string.login_email_not_registered))
            .setNegativeButtonText(getString(R.string.cancel)).setNegativeButtonListener((dialog, which) -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            })
            .setPositiveButtonListener((dialog, which) -> {
                onRegisterConfirmed(dialog, which);
            })
            .setPositiveButtonText(getString(R.string.dialog_ok)).show(getSupportFragmentManager());
    }

    private ThirdPartyLoginHelper getThirdPartyLoginHelper() {
        if (thirdPartyLoginHelper == null) {
            thirdPartyLoginHelper = new ThirdPartyLoginHelper(this, thirdPartyLoginListener);
        }
        return thirdPartyLoginHelper;
    }


    /**
     * Returns true when the policy box is unchecked, after showing the agree-policy toast; callers
     * abort on true.
     */
    private boolean checkProtocolAgreed() {
        if (!cbProtocol.isChecked()) {
            ToastUtils.showResource(R.string.login_agree_policy);
            return true;
        }
        return false;
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }


    /**
     * 确认注册
     */
    @SensorsDataInstrumented
    private void onRegisterConfirmed(DialogInterface dialog, int which) {
        // registerWithEmail runs while loginTab still holds the previous tab, so its analytics
        // event uses that value; only afterwards does the screen switch to register.
        registerWithEmail();
        dialog.dismiss();
        loginTab = REGISTER;
        switchTab(REGISTER);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * 登录事件
     */
    private void trackLoginClick(String loginMethod, int loginTab, String region) {
        // Any JSON or tracking exception is swallowed, so analytics cannot interrupt a login.
        JSONObject properties = new JSONObject();
        try {
            properties.put("region", region).put("icon_name", loginTab == LOGIN ? "Sign in" : "Register").put("login_method", loginMethod);
            SensorsDataAPI.sharedInstance().track("LoginClick", properties);
        } catch (Exception e) {
            // Ignored
        }
    }

    private void refreshWhatsAppVisibility() {
        // Installation is checked again on every call. Only with AB value "a" does the button
        // follow it, shown in phone mode when WhatsApp is installed; otherwise its visibility is
        // left untouched here.
        whatsAppInstalled = AppUtils.isAppInstalled("com.whatsapp");
        if ("a".equals(AppConfig.getInstance().getWhatsappSmsAbValue())) {
            tvWhatsApp.setVisibility(whatsAppInstalled && emailLoginMode == 0 ? View.VISIBLE : View.GONE);
        }
        trackWhatsAppExposure();
    }

    /**
     * 登录曝光wa
     */
    private void trackWhatsAppExposure() {
        // The view tag marks the exposure as sent, so the event fires at most once per screen
        // instance and only in phone mode; its second flag is true only when the "a" variant is
        // active and WhatsApp is installed.
        if (tvWhatsApp.getTag() == null && emailLoginMode == 0) {
            AnalyticsEvents.trackLoginExposeWa(whatsAppInstalled, "a".equals(AppConfig.getInstance().getWhatsappSmsAbValue()) && whatsAppInstalled);
            tvWhatsApp.setTag(Boolean.TRUE);
        }
    }
}
