/*
 * Package-private contract between the SMS code dialog and its presenter. SubPresenter sends a
 * code and logs in from a phone number, a country config, a sign-in/register flag and a verify
 * type, and also adds country and language reset methods. SubView re-declares the loading toggles
 * and the code-sent callback from BaseLoginView.
 */
package com.dalnovel.point.widget.dialog.sms;

import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.ui.account.login.BaseLoginView;
import com.dalnovel.point.ui.account.login.LoginResultView;

interface SendSmsContract {

    interface SubPresenter extends LoginResultView {
        @Override
        void associateUserInfoWithSensor(UserBean user, String loginMethod);

        /**
         * 登录
         */
        void doLogin(String phone, String verificationCode, CountryConfigBean mCountryCodeBean, int signOrRegister, int verifyType);

        /**
         * 发送验证码
         */
        void sendCode(String num, CountryConfigBean countryCode, int signOrRegister, int verifyType);


        @Override
        void onLoginSucceed(UserBean user, CountryConfigBean countryCodeBean);

        void resetCountry(UserBean user, CountryConfigBean countryCodeBean);

        void resetLanguage(int language, UserBean user);
    }

    /**
     * The dialog implements this interface, so presenter callbacks land directly on
     * SmsInputDialog.
     */
    interface SubView extends BaseLoginView {

        @Override
        void processSendCode();

        @Override
        void hideLoading();

        @Override
        void showLoading();
    }
}
