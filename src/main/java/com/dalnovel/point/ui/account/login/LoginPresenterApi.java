/*
 * Presenter operations the login screen calls: email login and registration, social login, region
 * and ad loading, plus inherited login-result hooks.
 */
package com.dalnovel.point.ui.account.login;

import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.params.SocialLoginParams;

public interface LoginPresenterApi extends LoginResultView {
    void loadOnlinePayAds(CountryConfigBean regionBean);

    void loginWithEmail(String email, String pwd);

    void loginWithSocial(SocialLoginParams socialLoginParams);

    void registerWithEmail(String email, String pwd);

    void getRegionList();
}
