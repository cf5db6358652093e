/*
 * Login screen callbacks the presenter drives: rejected email login or registration, ad results
 * (null on failure) and the fetched region list.
 */
package com.dalnovel.point.ui.account.login;

import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;

public interface LoginView extends BaseLoginView {
    void onEmailRegisterRejected();

    void onEmailLoginRejected();

    void showOnlinePayAds(List<OnlinePayAdBean> list);

    void processGetRegionList(List<CountryConfigBean> list);
}
