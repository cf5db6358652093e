/*
 * Runs the login screen's network work: email login, email registration, social login, region list
 * loading and registration-ad loading. Each request goes through the account or common API service
 * and answers by calling back into the view. Login-style requests show the message box loading
 * first and hide it in doFinally, so the indicator clears on success, error or disposal. Each
 * login that returns a user passes it to onLoginSucceed, associates it with the current country
 * code and records the outcome through setSensorsLoginResult and LoginTracker. Failures record
 * result 0 with the error message.
 */
package com.dalnovel.point.ui.account.login;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.LoginTracker;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.data.account.params.EmailLoginRegisterParams;
import com.dalnovel.point.data.account.params.SocialLoginParams;
import com.dalnovel.point.ui.account.login.social.bind.model.BindPhoneViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;

import java.util.List;

public class LoginPresenter extends AbstractLoginPresenter<ViewParamsModel, LoginPresenterApi, LoginView> implements LoginPresenterApi {

    /**
     * Both services are built once per presenter from the shared OkHttpManager instance and reused
     * for every request.
     */
    private final ShopApi accountService = OkHttpManager.getInstance().create(ShopApi.class);
    private final ApiService2 commonService = OkHttpManager.getInstance().create(ApiService2.class);

    public LoginPresenter(MvpView<ViewParamsModel, LoginPresenterApi, LoginView> loginActivity) {
        super(loginActivity);
    }

    /**
     * These three hide methods all do the same thing, hiding the message box loading; each runs
     * from doFinally of its own request.
     */
    private void hideSocialLoginLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideRegisterLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideEmailLoginLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void loginWithSocial(final SocialLoginParams socialParams) {
        getView().getMsgBox().showLoading();
        // LocalParamObserver keeps socialParams, so onSucceed can read them back through
        // getLocalParam.
        this.accountService.getThirdLoginInfo(RequestBuilder.toRequestBody(socialParams)).compose(RxTransformers.bindView(getView())).doFinally(() -> hideSocialLoginLoading()).subscribe(new LocalParamObserver<NetResponseWithData<UserBean>, SocialLoginParams>(socialParams) {
            @Override
            protected void onSucceed(NetResponseWithData<UserBean> loginBean) {
                if (loginBean.getData() == null) {
                    // no account linked yet: the user has to bind a phone first
                    LoginPresenter.this.getView().getNavi().showFragment("/ui/account/login/social/bind/ActivityBindPhone", new BindPhoneViewParams(getLocalParam()));
                    return;
                }
                // No country config is passed on login here, so onLoginSucceed receives null for
                // it.
                LoginPresenter.this.onLoginSucceed(loginBean.getData(), null);
                LoginPresenter.this.associateUserInfoWithSensor(loginBean.getData(), AppConfig2.getInstance().getCountryCode());
                // Label mapping on success: thirdLoginType 1 is reported as Instagram to both
                // trackers, and 2 or any other value is reported as Facebook. LoginTracker gets 0
                // as its first argument on every sign-in path.
                LoginPresenter.this.setSensorsLoginResult("Sign in", AppConfig2.getInstance().getCountryCode(), getLocalParam().getThirdLoginType() == 1 ? "Instagram" : "Facebook", 1, "", -1);
                LoginTracker.trackLogin(0, getLocalParam().getThirdLoginType() != 1 ? "Facebook" : "Instagram");
            }

            @Override
            public void onError(Throwable t) {
                String row;
                super.onError(t);
                // The base observer's error handling runs first. The label then has three
                // outcomes: 1 gives Instagram, 2 gives Facebook, and any other value, for example
                // 0, gives mobile.
                int thirdLoginType = socialParams.getThirdLoginType();
                if (thirdLoginType != 1) {
                    if (thirdLoginType != 2) {
                        row = "mobile";
                    } else {
                        row = "Facebook";
                    }
                } else {
                    row = "Instagram";
                }
                LoginPresenter.this.setSensorsLoginResult("Sign in", AppConfig2.getInstance().getCountryCode(), row, 0, t.getMessage(), -1);
            }
        });
    }

    @Override
    public void loadOnlinePayAds(CountryConfigBean regionBean) {
        // The request carries common params plus a fixed code; with a null regionBean, no country
        // or region fields are added.
        RequestParams params = RequestBuilder.withCommonParams(new OnlinePayRequestParams("zhuceyjl"));
        if (regionBean != null) {
            // Country and region fields are filled from the same values. A region with countryId 5
            // and countryCode EG sets both countryId and regionId to 5, and both countryCode and
            // regionCode to EG.
            params.setCountryId(regionBean.getCountryId());
            params.setCurrency(regionBean.getCurrency());
            params.setCountryCode(regionBean.getCountryCode());
            params.setRegionCode(regionBean.getCountryCode());
            params.setRegionId(regionBean.getCountryId());
        }
        // Unlike the login calls, no loading indicator is shown for this request.
        this.commonService.getAdByCode(RequestBuilder.fromJson(JsonUtils.toJsonString(params))).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
            @Override
            protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> it) {
                LoginPresenter.this.getView().getSub().showOnlinePayAds(it.getData());
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling is not called. After disposing, the view is
                // still called with null, so showOnlinePayAds must accept null.
                disposed();
                LoginPresenter.this.getView().getSub().showOnlinePayAds(null);
            }
        });
    }

    @Override
    public void loginWithEmail(String email, String pwd) {
        getView().getMsgBox().showLoading();
        // One params object holds email and password for both login and registration, and is sent
        // as a JSON body.
        EmailLoginRegisterParams params = new EmailLoginRegisterParams(email, pwd);
        RequestBuilder.withCommonParams(params);
        this.accountService.loginByEmail(RequestBuilder.fromJson(JsonUtils.toJsonString(params))).compose(RxTransformers.bindView(getView())).doFinally(() -> hideEmailLoginLoading()).subscribe(new BaseObserver<NetResponseWithData<UserBean>>() {
            @Override
            protected void onSucceed(NetResponseWithData<UserBean> loginBean) {
                // Order on success: shared login completion with no country config, then tracking,
                // then login state 1 and the returned user email are saved through AppConfig's
                // chained setters, which end with apply().
                LoginPresenter.this.onLoginSucceed(loginBean.getData(), null);
                LoginPresenter.this.associateUserInfoWithSensor(loginBean.getData(), AppConfig2.getInstance().getCountryCode());
                LoginPresenter.this.setSensorsLoginResult("Sign in", AppConfig2.getInstance().getCountryCode(), "Email", 1, "", -1);
                LoginTracker.trackLogin(0, "Email");
                AppConfig.getInstance().setLoginState(1).setEmailName(loginBean.getData().getUserEmail()).apply();
            }

            @Override
            public void onNext(NetResponseWithData<UserBean> t) {
                // code 1074 is handled by the view instead of the default response handling
                if (t.getCode() == 1074) {
                    // On this code the view gets the rejection, and a sign-in result of 0 is
                    // recorded with the response message; every other code goes to super.onNext.
                    LoginPresenter.this.getView().getSub().onEmailLoginRejected();
                    LoginPresenter.this.setSensorsLoginResult("Sign in", AppConfig2.getInstance().getCountryCode(), "Email", 0, t.getMessage(), -1);
                    return;
                }
                super.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors get the base handling first and are then recorded as a failed sign-in
                // carrying the exception message.
                LoginPresenter.this.setSensorsLoginResult("Sign in", AppConfig2.getInstance().getCountryCode(), "Email", 0, e.getMessage(), -1);
            }
        });
    }

    @Override
    public void registerWithEmail(String email, String pwd) {
        getView().getMsgBox().showLoading();
        EmailLoginRegisterParams params = new EmailLoginRegisterParams(email, pwd);
        RequestBuilder.withCommonParams(params);
        // Follows loginWithEmail but calls registerByEmail, records events under Register, and
        // passes 1 instead of 0 to LoginTracker.trackLogin.
        this.accountService.registerByEmail(RequestBuilder.fromJson(JsonUtils.toJsonString(params))).compose(RxTransformers.bindView(getView())).doFinally(() -> hideRegisterLoading()).subscribe(new BaseObserver<NetResponseWithData<UserBean>>() {
            @Override
            protected void onSucceed(NetResponseWithData<UserBean> loginBean) {
                LoginPresenter.this.onLoginSucceed(loginBean.getData(), null);
                LoginPresenter.this.associateUserInfoWithSensor(loginBean.getData(), AppConfig2.getInstance().getCountryCode());
                LoginPresenter.this.setSensorsLoginResult("Register", AppConfig2.getInstance().getCountryCode(), "Email", 1, "", -1);
                LoginTracker.trackLogin(1, "Email");
                AppConfig.getInstance().setLoginState(1).setEmailName(loginBean.getData().getUserEmail()).apply();
            }

            @Override
            public void onNext(NetResponseWithData<UserBean> t) {
                // code 1075 is handled by the view instead of the default response handling
                if (t.getCode() == 1075) {
                    // Code 1075 fills for registration the role 1074 fills for login: the view
                    // gets onEmailRegisterRejected and a failed Register result is recorded.
                    LoginPresenter.this.getView().getSub().onEmailRegisterRejected();
                    LoginPresenter.this.setSensorsLoginResult("Register", AppConfig2.getInstance().getCountryCode(), "Email", 0, t.getMessage(), -1);
                    return;
                }
                super.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoginPresenter.this.setSensorsLoginResult("Register", AppConfig2.getInstance().getCountryCode(), "Email", 0, e.getMessage(), -1);
            }
        });
    }

    @Override
    public void getRegionList() {
        // Sends an empty RequestParams body and hands the returned list to the view. There is no
        // loading indicator and no error override, so failures get only the base observer's
        // handling.
        this.accountService.getCountryConfig(RequestBuilder.toRequestBody(new RequestParams())).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponseWithData<List<CountryConfigBean>>>() {
            @Override
            protected void onSucceed(NetResponseWithData<List<CountryConfigBean>> listNetResponse) {
                LoginPresenter.this.getView().getSub().processGetRegionList(listNetResponse.getData());
            }
        });
    }

    @Override
    public LoginPresenterApi getSub() {
        // The presenter is its own LoginPresenterApi, so getSub exposes these same methods.
        return this;
    }
}
