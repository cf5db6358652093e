/*
 * Drives the Instagram sign-in. It loads the authorization URL, and when the web view reports the
 * redirect it swaps the returned code for a token. It then fetches the Instagram user id and
 * username and logs in to the app server with them. Each step starts the next from its success
 * callback; a loading dialog is shown at the exchange and hidden at the end or on any failure. A
 * response with no user opens the phone-binding screen with the same parameters; otherwise the
 * user goes back to the caller, and outcomes are tracked as LoginResult events.
 */
package com.dalnovel.point.ui.account.login.social.ins;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.LoginTracker;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.R;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.IoScheduler;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.data.account.params.SocialLoginParams;
import com.dalnovel.point.data.other.entity.InsTokenBean;
import com.dalnovel.point.data.other.entity.InsUserBean;
import com.dalnovel.point.ui.account.login.social.bind.model.BindPhoneViewParams;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class InsLoginPresenter extends BasePresenter2<WebViewParams, InsLoginSubPresenter, InsLoginSubView> implements InsLoginSubPresenter {
    private final ShopApi apiService = OkHttpManager.getInstance().create(ShopApi.class);
    /**
     * Set by initViewExtConfig and read by the activity's error handler to decide whether a
     * failure concerns the main page.
     */
    private String targetUrl;


    public InsLoginPresenter(MvpView<WebViewParams, InsLoginSubPresenter, InsLoginSubView> view) {
        super(view);
    }

    private void loginWithSocialParams(SocialLoginParams socialLoginParams) {
        // doFinally hides the loading dialog whether the login succeeds, fails or is disposed.
        apiService.loginByThirdParty(RequestBuilder.buildSocialLogin(socialLoginParams))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(this::hideLoading)
                .subscribe(new LocalParamObserver<NetResponseWithData<UserBean>, SocialLoginParams>(socialLoginParams) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs first; only third-party type 1, the value
                        // fetchInsUser sets, then tracks a failed Instagram result.
                        if (getLocalParam().getThirdLoginType() == 1) {
                            trackLoginResult("Sign in", AppConfig2.getInstance().getCountryCode() , "Instagram", 0,e.getMessage());
                        }
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<UserBean> data) {
                        // A response with no user sends the same parameters on to the
                        // phone-binding screen and does not finish the login. With a user, it goes
                        // into the result intent under key_user_info and success is tracked.
                        if (data.getData() == null) {
                            getView().getNavi().showFragment("/ui/account/login/social/bind/ActivityBindPhone", new BindPhoneViewParams(getLocalParam()));


                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("key_user_info", data.getData());
                            getView().getNavi().setResult(2011, intent);
                            trackLoginResult("Sign in", AppConfig2.getInstance().getCountryCode() , "Instagram", 1 ,"");
                            LoginTracker.trackLogin(0 ,"Instagram");
                        }
                    }
                });
    }

    /**
     * Declared to throw so it fits the Action type that doFinally accepts as a method reference.
     */
    private void hideLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void processJavascriptBridge(Uri uri) {
        // no need
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // no need
    }

    @Override
    public void setToolBarConfig(String title, String headerUrl) {
        // no need
    }

    @Override
    public String getCallBackName() {
        return null;
    }

    @Override
    public String getTargetUrl() {
        return targetUrl;
    }

    /**
     * Records the URL before loading it so errors raised during the load can be matched against
     * it; callbackName is ignored.
     */
    @Override
    public void initViewExtConfig(String title, String url, String callbackName) {
        targetUrl = url;
        getView().getSub().loadUrl(url);
        getView().getSub().showTitleCenterButton(title);

    }

    @Override
    public InsLoginSubPresenter getSub() {
        return this;
    }

    @Override
    public void handleAuthRedirect(Uri uri) {
        // The redirect carries either a code or an error_reason query parameter. With no code, the
        // reason is shown as a toast and no request is made.
        String authCode = uri.getQueryParameter("code");
        if (StringUtils.isEmpty(authCode)) {
            ToastUtils.showText(uri.getQueryParameter("error_reason"));
        } else {
            getView().getMsgBox().showLoading();
            // Swaps the code at the token endpoint using the client id, secret and redirect URI
            // from resources, the same redirect URI string the activity matches hosts against; the
            // call is subscribed on the IO scheduler.
            apiService.exchangeInstagramToken("https://api.instagram.com/oauth/access_token/",
                    getView().getActivityCtx().getString(R.string.instagram_client_id),
                    getView().getActivityCtx().getString(R.string.instagram_client_secret),
                    "authorization_code",
                    getView().getActivityCtx().getString(R.string.instagram_redirect_uri),
                    authCode).subscribeOn(IoScheduler.getScheduler())
                    .compose(RxTransformers.bindView(getView()))
                    .subscribe(new BaseObserver<InsTokenBean>() {
                        @Override
                        protected void onSucceed(InsTokenBean data) {
                            fetchInsUser(data);
                        }

                        // Any failure hides the dialog, shows a generic error, closes the screen
                        // and tracks a failed result.
                        @Override
                        public void onError(Throwable e) {
                            getView().getMsgBox().hideLoading();
                            ToastUtils.showResource(R.string.unkown_error);
                            getView().getNavi().finishActivity();
                            trackLoginResult("Sign in", AppConfig2.getInstance().getCountryCode(), "Instagram", 0,e.getMessage());
                        }
                    });
        }
    }

    private void fetchInsUser(InsTokenBean data) {
        // Asks only for the id and username fields, authorising with the user id and token from
        // the exchange.
        apiService.getInstagramUser(data.getUser_id(), "id,username", data.getAccess_token())
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<InsUserBean>() {
                    @Override
                    protected void onSucceed(InsUserBean data) {
                        SocialLoginParams params = new SocialLoginParams();
                        params.setNickName(data.getUsername());
                        params.setThirdId(data.getId());
                        // Type 1 is the value loginWithSocialParams checks before tracking a
                        // failed Instagram login.
                        params.setThirdLoginType(1);
                        loginWithSocialParams(params);
                    }

                    // Same failure handling as the token exchange: hide the dialog, show a generic
                    // error, close the screen, track the failure.
                    @Override
                    public void onError(Throwable e) {
                        getView().getMsgBox().hideLoading();
                        ToastUtils.showResource(R.string.unkown_error);
                        getView().getNavi().finishActivity();
                        trackLoginResult("Sign in", AppConfig2.getInstance().getCountryCode(), "Instagram", 0,e.getMessage());

                    }
                });
    }

    /**
     * Builds and sends the LoginResult event; success 1 maps to is_success true and any other
     * value to false, so 0 from the error paths gives false. Any exception from building or
     * sending is caught and ignored.
     */
    public void trackLoginResult(String loginFrom,String region, String loginMethod, int success , String reason) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("scene_type", loginFrom)
                    .put("region", region)
                    .put("login_method", loginMethod)
                    .put("is_success", success == 1 ? true:false)
                    .put("fail_reason" ,reason);
            SensorsDataAPI.sharedInstance().track("LoginResult", properties);
        } catch (Exception e) {
        }
    }
}
