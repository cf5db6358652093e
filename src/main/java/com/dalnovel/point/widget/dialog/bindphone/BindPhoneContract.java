/*
 * Defines the two sides of the phone-binding flow. SubView is the callback surface the dialog
 * exposes for loading state, the region list, a sent code and a successful bind. SubPresenter
 * takes the user actions: listing regions, sending a code and binding a number with an SMS code.
 * It also takes the login follow-ups it inherits from LoginResultView.
 */
package com.dalnovel.point.widget.dialog.bindphone;

import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.ui.account.login.BaseLoginView;
import com.dalnovel.point.ui.account.login.LoginResultView;

import java.util.List;

public interface BindPhoneContract {
    interface SubView extends BaseLoginView {

        @Override
        void showLoading();

        @Override
        void hideLoading();

        void processBindPhoneSuccess();

        void processGetRegionList(List<? extends CountryConfigBean> regionList);

        @Override
        void processSendCode();

    }

    interface SubPresenter extends LoginResultView {
        void bindPhone(String smsCode, String phone, CountryConfigBean regionInfo);

        void getRegionList();

        /**
         * The extra overload takes a spacing and a total interval in seconds alongside the phone
         * number and region.
         */
        void sendCode(String phone, CountryConfigBean regionInfo, int spaceSecond, int intervalTotalSecond);

        void sendCode(String phone, CountryConfigBean selectedCountryConfigBean);

        void doLogin(String smsCode, String phone, CountryConfigBean regionInfo, int spaceSecond, int intervalTotalSecond);

        @Override
        void associateUserInfoWithSensor(UserBean userBean, String mobile);

        @Override
        void onLoginSucceed(UserBean userBean, CountryConfigBean regionInfo);

        void resetLanguage(int languageId, UserBean userBean);

        void resetCountry(UserBean userBean, CountryConfigBean regionInfo);
    }
}
