/*
 * Presenter callbacks for a finished login: onLoginSucceed takes a user and an optional country
 * config, and associateUserInfoWithSensor pairs a user with a string.
 */
package com.dalnovel.point.ui.account.login;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.entity.UserBean;

public interface LoginResultView extends BasePresenter.PresenterContract {
    void associateUserInfoWithSensor(UserBean userBean, String pageName);

    void onLoginSucceed(UserBean userBean, CountryConfigBean countryConfigBean);
}
