/*
 * Runs the phone login flow for the login screens: it builds login and verification-code requests
 * from the chosen country, sends them through two Retrofit services, and reports each outcome to
 * Sensors analytics. After a login succeeds, the user session is stored in UserManager, and the
 * presenter then picks a route. If the chosen country matches the stored one, it goes straight to
 * navigation. Otherwise it fetches the new country's server config and the currency list together,
 * writes them into AppConfig2 and AppConfig, and may switch to language id 2 before finishing.
 * Loading indicators are shown before each request and hidden in doFinally, so they close on
 * success and on error.
 */
package com.dalnovel.point.ui.account.login;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.blankj.utilcode.util.AppUtils;
import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.Observable;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.data.account.params.DoLoginParams;
import com.dalnovel.point.data.other.entity.CurrencyBean;
import com.dalnovel.point.data.other.entity.LanguageBean;
import com.dalnovel.point.data.other.entity.ServerConfigBean;
import com.dalnovel.point.data.other.params.SendCodeParam;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.LoginTracker;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.ui.cart.checkout.model.CheckoutViewParams;
import com.dalnovel.point.widget.dialog.sms.model.SendSmsViewParams;
import com.dalnovel.point.ApiService2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录抽象的Presenter
 */
public abstract class AbstractLoginPresenter<TParams extends ViewParamsModel,
        TSubPresenter extends LoginResultView,
        TSubView extends BaseLoginView> extends BasePresenter2<TParams, TSubPresenter, TSubView>
        implements LoginResultView {

    /**
     * Service used here for the currency list, server config, SMS code and WhatsApp code
     * endpoints.
     */
    private final ApiService2 mOthersService = OkHttpManager.getInstance().createServiceInterface(ApiService2.class);

    /**
     * Service used in this class only for the login call in doLogin.
     */
    private final ShopApi mAccountService = OkHttpManager.getInstance().createServiceInterface(ShopApi.class);

    public AbstractLoginPresenter(MvpView<TParams, TSubPresenter, TSubView> view) {
        super(view);
    }

    /**
     * 获取币种
     */
    private Observable<List<CurrencyBean>> getCurrencyList() {
        // Wraps the currency request in a cold Observable that emits the list once and then
        // completes, so zip in resetCountry and resetLanguage can pair it with the server config.
        // Unlike getServerConfig it is not retried, and its body comes from bare RequestParams
        // without the common params.
        return Observable.create(emitter -> {
            RequestParams params = new RequestParams();
            mOthersService.getAllCurrencies(RequestBuilder.buildRequestBody(params))
                    .compose(RxTransformers.bindView(getView()))
                    .subscribe(new BaseObserver<NetResponseWithData<List<CurrencyBean>>>() {
                        @Override
                        public void onError(Throwable e) {
                            emitter.onError(e);
                        }

                        @Override
                        protected void onSucceed(NetResponseWithData<List<CurrencyBean>> data) {
                            // A response without data becomes an error, so the surrounding zip
                            // fails and the caller's onError fallback runs instead of storing an
                            // empty currency list.
                            if (data.getData() == null) {
                                emitter.onError(new Exception());
                            } else {
                                emitter.onNext(data.getData());
                                emitter.onComplete();
                            }
                        }
                    });
        });
    }

    /**
     * 获取国家配置信息
     */
    private Observable<ServerConfigBean> getServerConfig(int languageId) {
        // Config request keyed only by the language id on top of the common params. It is used by
        // resetLanguage, so the returned currency and language lists match the requested language.
        return Observable.create(emitter -> {
            RequestParams params = RequestBuilder.addCommonParams(new RequestParams());
            params.setLanguageId(languageId);
            // The request is resubscribed once on error, after which a failure reaches the
            // emitter.
            mOthersService.getServerConfig(RequestBuilder.toRequestBody(JsonUtils.toJsonString(params)))
                    .compose(RxTransformers.bindView(getView()))
                    .retry(1)
                    .subscribe(new BaseObserver<NetResponseWithData<ServerConfigBean>>() {
                        @Override
                        public void onError(Throwable e) {
                            emitter.onError(e);
                        }

                        @Override
                        protected void onSucceed(NetResponseWithData<ServerConfigBean> data) {
                            if (data.getData() != null) {
                                emitter.onNext(data.getData());
                                emitter.onComplete();
                            } else {
                                emitter.onError(new Exception());
                            }
                        }
                    });
        });
    }

    /**
     * Config request for a newly chosen country. The country id and code are also sent as the
     * region id and code, and the bean's currency is sent with them. On failure it is retried
     * once, like the language variant, and a missing data payload becomes an error.
     */
    private Observable<ServerConfigBean> getServerConfig(CountryConfigBean bean) {
        return Observable.create(emitter -> {
            RequestParams params = RequestBuilder.addCommonParams(new RequestParams());
            params.setCountryId(bean.getCountryId());
            params.setCountryCode(bean.getCountryCode());
            params.setCurrency(bean.getCurrency());
            params.setRegionId(bean.getCountryId());
            params.setRegionCode(bean.getCountryCode());
            mOthersService.getServerConfig(RequestBuilder.toRequestBody(JsonUtils.toJsonString(params)))
                    .compose(RxTransformers.bindView(getView()))
                    .retry(1)
                    .subscribe(new BaseObserver<NetResponseWithData<ServerConfigBean>>() {
                        @Override
                        public void onError(Throwable e) {
                            emitter.onError(e);
                        }

                        @Override
                        protected void onSucceed(NetResponseWithData<ServerConfigBean> data) {
                            if (data.getData() != null) {
                                emitter.onNext(data.getData());
                                emitter.onComplete();
                            } else {
                                emitter.onError(new Exception());
                            }
                        }
                    });
        });
    }

    /**
     * Decides whether a fresh registration should go straight on to checkout. This is true only
     * when the screen was opened with checkout or SMS-dialog params, isReg is 1, the params carry
     * at least one cart rec id, the previous view was CART_ORDER_CONFIRM, and the cart-register
     * A/B value is "a". For example, a user who already has an account (isReg 0) always gets
     * false.
     */
    private boolean isNeedAutoCheckOut(UserBean bean) {
        if (getView().getViewParams() instanceof CheckoutViewParams) {
            CheckoutViewParams params = (CheckoutViewParams) getView().getViewParams();
            if (1 == bean.getIsReg()) {
                if (ListUtils.isNotEmpty(params.getRecIdList())) {
                    // The previous view code is read from the view params' trace model, not from
                    // getView().getViewTraceModel() as in pageNavigationWithOutChangeCountry.
                    if (getView().getViewParams().getViewTraceModel().getPreviousViewCode() == ViewCodes.CART_ORDER_CONFIRM) {
                        return ("a".equals(AppConfig.getInstance().getCartRegisterAb()));
                    }
                }
            }
        } else if (getView().getViewParams() instanceof SendSmsViewParams) {
            SendSmsViewParams smsParams = (SendSmsViewParams) getView().getViewParams();
            if (1 == bean.getIsReg()) {
                if (ListUtils.isNotEmpty(smsParams.getRecIdList())) {
                    if (getView().getViewParams().getViewTraceModel().getPreviousViewCode() == ViewCodes.CART_ORDER_CONFIRM) {
                        return ("a".equals(AppConfig.getInstance().getCartRegisterAb()));
                    }
                }
            }
        }
        return false;
    }

    /**
     * Navigation when no country change is applied; it also serves as the fallback when
     * resetCountry fails. Coming from MAIN_ENTRY opens the main activity and posts no events. Any
     * other origin notifies listeners and then either continues to checkout or closes the login
     * activity.
     */
    private void pageNavigationWithOutChangeCountry(UserBean bean) {
        if (getView().getViewTraceModel().getPreviousViewCode() == ViewCodes.MAIN_ENTRY) {
            getView().getNavi().showFragment("/ui/main/ActivityMain", null);
        } else {
            // The user-info and home-refresh events are posted before this activity finishes or
            // opens checkout, so screens that subscribed to them see the new user.
            LiveEventBus.get("key_user_info_changed", UserBean.class)
                    .post(bean);
            LiveEventBus.get("key_live_refresh_home")
                    .post(null);
            if (isNeedAutoCheckOut(bean)) {
                onRegisterByCart();
            } else {
                getView().getNavi().finishActivity();
            }
        }
    }

    /**
     * Sends the SMS code request. On success the sub view's processSendCode runs first and the
     * success is tracked after it. On error BaseObserver's own handling runs first and the failure
     * is tracked with the exception message. hideLoading in doFinally balances the showLoading in
     * sendCode.
     */
    private void sendSmsCode(SendCodeParam params, int scene, int verifyType) {
        mOthersService.sendSms(RequestBuilder.toRequestBody(JsonUtils.toJsonString(params)))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> getView().getSub().hideLoading())
                .subscribe(new BaseObserver<NetResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setSensorsSendCode(0, e.getMessage(), scene, verifyType);
                    }

                    @Override
                    protected void onSucceed(NetResponse data) {
                        getView().getSub().processSendCode();
                        setSensorsSendCode(1, "", scene, verifyType);
                    }
                });
    }

    /**
     * Same flow as sendSmsCode, but against the WhatsApp endpoint. sendCode routes here for every
     * verifyType other than 1.
     */
    private void sendWhatsApp(SendCodeParam params, int scene, int verifyType) {
        mOthersService.sendWhatsappCode(RequestBuilder.toRequestBody(JsonUtils.toJsonString(params)))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> getView().getSub().hideLoading())
                .subscribe(new BaseObserver<NetResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setSensorsSendCode(0, e.getMessage(), scene, verifyType);
                    }

                    @Override
                    protected void onSucceed(NetResponse data) {
                        getView().getSub().processSendCode();
                        setSensorsSendCode(1, "", scene, verifyType);
                    }
                });
    }

    /**
     * sensors - 登录注册 - 获取验证码结果
     */
    private void setSensorsSendCode(int isSuccess, String failReason, int sceneType, int verifyType) {
        // Tracks a GetCode event. sceneType 0 is reported as "Sign in" and any other value as
        // "Register", and is_success is true only for 1. Any exception is swallowed, so a tracking
        // failure never interrupts sending the code.
        JSONObject jsonObject = new JSONObject();
        try {
            // Boxed Boolean; the && below unboxes it when wa_expose is computed.
            Boolean isInstall = AppUtils.isAppInstalled("com.whatsapp");
            // wa_expose is true only when WhatsApp is installed and the WhatsApp-SMS A/B value is
            // "a". For example, an installed app with a "b" value gives wa_install true and
            // wa_expose false.
            jsonObject.put("scene_type", sceneType == 0 ? "Sign in" : "Register")
                    .put("is_success", isSuccess == 1)
                    .put("verify_type", verifyType)
                    .put("wa_install", isInstall)
                    .put("wa_expose", isInstall && "a".equals(AppConfig.getInstance().getWhatsappSmsAbValue()));
            // fail_reason is added only on failure, so success events carry no such key.
            if (isSuccess == 0)
                jsonObject.put("fail_reason", failReason);
            SensorsDataAPI.sharedInstance().track("GetCode", jsonObject);
        } catch (Exception exception) {
        }
    }

    /**
     * 登录成功关联用户信息
     */
    @Override
    public void associateUserInfoWithSensor(UserBean userBean, String registerCountry) {
        // A userId of 0 is treated as missing, so the Sensors login binding is skipped, but the
        // profile properties below are still sent.
        if (userBean.getUserId() != 0) {
            SensorsDataAPI.sharedInstance().login(userBean.getUserId() + "");
        }
        // register_country goes through profileSetOnce, which keeps the first value recorded.
        // Phone and user id go through profileSet, which overwrites them on each login. Each block
        // catches its own JSONException, so a failure in one does not stop the other.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("register_country", registerCountry);
            SensorsDataAPI.sharedInstance().profileSetOnce(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_phone_number", userBean.getUserPhone());
            jsonObject.put("cp_userId", userBean.getUserId());
            SensorsDataAPI.sharedInstance().profileSet(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs in with phone and password for the selected country. The country id and code are reused
     * as the region id and code, and verifyType is sent in the request. showLoading here is
     * balanced by hideLoading in doFinally.
     */
    public void doLogin(String phone, String psw, CountryConfigBean countryBean, int scene, int verifyType) {
        getView().getSub().showLoading();
        DoLoginParams params = new DoLoginParams(phone, psw);
        RequestBuilder.addCommonParams(params);
        params.setCountryId(countryBean.getCountryId());
        params.setPhoneCountryCode(countryBean.getPhoneCode());
        params.setCurrency(countryBean.getCurrency());
        params.setCountryCode(countryBean.getCountryCode());
        params.setRegionCode(countryBean.getCountryCode());
        params.setRegionId(countryBean.getCountryId());
        params.setVerifyType(verifyType);
        mAccountService.login(RequestBuilder.toRequestBody(JsonUtils.toJsonString(params)))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> getView().getSub().hideLoading())
                .subscribe(new BaseObserver<NetResponseWithData<UserBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<UserBean> data) {
                        // onLoginSucceed runs first, so the session is stored and navigation
                        // starts before the analytics calls and before the login state is
                        // committed.
                        onLoginSucceed(data.getData(), countryBean);
                        associateUserInfoWithSensor(data.getData(), countryBean.getCountryCode());
                        UserBean userBean = data.getData();
                        if (userBean != null) {
                            // On success the label comes from the server's isReg (0 means "Sign
                            // in", anything else "Register"), not from the scene argument. For
                            // example, scene 0 with isReg 1 is tracked as "Register".
                            setSensorsLoginResult(userBean.getIsReg() == 0 ? "Sign in" : "Register",
                                    countryBean.getCountryCode(),
                                    "Phone",
                                    1,
                                    "",
                                    verifyType
                            );
                            LoginTracker.trackLogin(userBean.getIsReg(), "Phone");
                        }
                        // Login state 0 is committed last, after the user data and navigation work
                        // above.
                        AppConfig.getInstance().setLoginState(0).commit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // With no user data on failure, the label falls back to the caller's
                        // scene: 0 gives "Sign in", anything else "Register". fail_reason is the
                        // exception message.
                        setSensorsLoginResult(scene == 0 ? "Sign in" : "Register",
                                countryBean.getCountryCode(),
                                "Phone",
                                0,
                                e.getMessage(),
                                verifyType
                        );
                    }
                });
    }

    @Override
    public void onLoginSucceed(UserBean data, CountryConfigBean countryConfigBean) {
        // The session fields are committed in one chain before any navigation, so the screens
        // opened next read the logged-in user.
        UserManager.getInstance()
                .setMobile(data.getUserPhone())
                .setEmail(data.getUserEmail())
                .setCallingCode(data.getPhoneCountryCode())
                .setUserId(data.getUserId())
                .setUserToken(data.getToken())
                .setGender(data.getSex())
                .setUserAvatar(data.getHeadImage())
                .setUserName(data.getUserName())
                .commit();
        // The country is reset only when a country bean was given and its code differs from the
        // one stored in AppConfig2. A null bean, or the same code, goes straight to navigation.
        if (countryConfigBean != null &&
                !countryConfigBean.getCountryCode().equals(AppConfig2.getInstance().getCountryCode())) { //切换国家
            resetCountry(data, countryConfigBean);
        } else {
            pageNavigationWithOutChangeCountry(data);
        }
        // resetCountry is asynchronous, so this event is posted before the country switch
        // completes.
        LiveEventBus.get("key_home_floating")
                .post(null);
    }

    /*登录注册去订单确认页*/
    public void onRegisterByCart() {
        // Opens checkout using the rec ids and goods from whichever params type the screen
        // received. For SMS params it does so only when the rec id list is not empty. The login
        // activity is finished in every case, even when checkout is not opened.
        if (getView().getViewParams() instanceof CheckoutViewParams) {
            CheckoutViewParams params = (CheckoutViewParams) getView().getViewParams();
            getView().getNavi().showFragment("/ui/cart/checkout/ActivityCheckout", new CheckoutViewParams(params.getRecIdList(), params.getGoodsList()));
        } else if (getView().getViewParams() instanceof SendSmsViewParams) {
            SendSmsViewParams smsParams = (SendSmsViewParams) getView().getViewParams();
            if (ListUtils.isNotEmpty(smsParams.getRecIdList())) {
                getView().getNavi().showFragment("/ui/cart/checkout/ActivityCheckout", new CheckoutViewParams(smsParams.getRecIdList(), smsParams.getGoodsList()));
            }
        }
        getView().getNavi().finishActivity();
    }

    /**
     * Final step after a country or language reset. Unlike pageNavigationWithOutChangeCountry it
     * never opens the main activity, and it posts a language-refresh event instead of the
     * user-info events.
     */
    public void processResetCountryAndLanguage(UserBean bean) {
        if (isNeedAutoCheckOut(bean)) {
            onRegisterByCart();
        } else {
            LiveEventBus.get("key_language_refresh_state")
                    .post(null);
            getView().getNavi().finishActivity();
        }
    }

    /**
     * Switches the stored country after login. zip waits for both the config and the currency
     * list, then attaches the currencies to the config. If either request fails, onError falls
     * back to plain navigation and leaves the stored country unchanged.
     */
    public void resetCountry(UserBean bean, CountryConfigBean countryConfigBean) {
        getView().getMsgBox().showLoading();
        Observable.zip(
                getServerConfig(countryConfigBean),
                getCurrencyList(),
                (config, currencies) -> {
                    config.setCurrencyList(currencies);
                    return config;
                }
        ).compose(RxTransformers.bindView(getView()))
                .doFinally(() -> getView().getMsgBox().hideLoading())
                .subscribe(new BaseObserver<ServerConfigBean>() {
                    @Override
                    protected void onSucceed(ServerConfigBean data) {
                        // Finds the currency symbol by taking the first currency whose code equals
                        // the config currency and whose language id equals the current language.
                        // If none matches, null is stored as the symbol.
                        String tranResult = null;
                        for (int i = 0; i < ListUtils.size(data.getCurrencyList()); i++) {
                            CurrencyBean currencyBean = data.getCurrencyList().get(i);
                            if (StringUtils.equals(currencyBean.getCurrency(), data.getCurrency())
                                    && currencyBean.getLanguageId() == LanguageManager.getInstance().getLanguageId()) {
                                tranResult = currencyBean.getTranResult();
                                break;
                            }
                        }
                        // All country fields are committed together, with the currency and
                        // language lists serialized to JSON. resetCountrySucceed then parses the
                        // language list back from this store.
                        AppConfig2.getInstance()
                                .setCountryCode(data.getCountryCode())
                                .setCountryId(data.getCountryId())
                                .setCountryName(data.getCountryName())
                                .setCurrency(data.getCurrency())
                                .setPhoneCode(data.getPhoneCode())
                                .setPhoneLength(data.getPhoneLength())
                                .setImageHost(data.getImageHost())
                                .setCurrencyList(JsonUtils.listToJsonString(data.getCurrencyList()))
                                .setLanguageList(JsonUtils.listToJsonString(data.getLanguageList()))
                                .setCurrencySymbol(tranResult)
                                .setAddressLevel(data.getAddressLevel())
                                .setHomeBottomStyle(data.getStyleId())
                                .setHomeBottomThree(data.getIconId())
                                .setHomeCenterTabUrl(data.getStyleLinkUrl())
                                .setRegisterType(data.getRegisterType())
                                .setWaNoticeFlag(data.getOpenWaMessage())
                                .setWaAccountAlt(data.getWaShowMessage())
                                .setWaAccount(data.getWaMessageSendAccount())
                                .setWaSendMessage(data.getWaSendMessage())
                                .commit();

                        AppConfig.getInstance().setLivechatSwitch(data.getLiveChat()).commit();
                        // The A/B values are written only when the config has an abTestConfig;
                        // otherwise the previously stored values stay as they were.
                        if (data.getAbTestConfig() != null) {
                            AppConfig.getInstance().setProductPriceAb(data.getAbTestConfig().getProductPriceAb());
                        }

                        if (data.getAbTestConfig() != null) {
                            AppConfig.getInstance()
                                    .setMyAdverbAb(data.getAbTestConfig().getMyAdvertAb())
                                    .setCartRegisterAb(data.getAbTestConfig().getCartRegisterAb())
                                    .setPayResultAdvertAb(data.getAbTestConfig().getPaySuccessAdvertAb())
                                    .setCancelOrderAb(data.getAbTestConfig().getCancelOrderAb())
                                    .setHomePushDialogAb(data.getAbTestConfig().getHomePushAb())
                                    .setCartWishlistAb(data.getAbTestConfig().getCartWishListAb())
                                    .setCartEditModeAb(data.getAbTestConfig().getCartAb())
                                    .setDetailLikeAb(data.getAbTestConfig().getDetailLikeAb())
                                    .setRecommendGoodsAb(data.getAbTestConfig().getRecommendGoodsAb())
                                    .setCartNoticeAb(data.getAbTestConfig().getCartNoticeAb())
                                    .setGoodsDetailRecommendAb(data.getAbTestConfig().getDetailRecommendAb())
                                    .setWhatsappSmsAb(data.getAbTestConfig().getNewverificationway())
                                    .setColorAb(data.getAbTestConfig().getColorAb())
                                    .setTopRankingRecommend(data.getAbTestConfig().getBillboardAb())
                                    .commit();
                        }
                        // Runs only after the new config has been committed, because the language
                        // check reads the stored language list.
                        resetCountrySucceed(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        pageNavigationWithOutChangeCountry(bean);
                    }
                });
    }

    public void resetCountrySucceed(UserBean bean) {
        // Turns the language list just stored by resetCountry into the ids that the new country
        // offers.
        List<Integer> languageIds = ListStream.of(JsonUtils.parseList(AppConfig2.getInstance().getLanguageList(), LanguageBean.class))
                .map(LanguageBean::getLanguageId)
                .toList();
        // If the current language is not offered, language id 2 is requested. For example, with
        // offered ids {1, 3} and current id 4, resetLanguage(2, bean) runs; with current id 3, the
        // flow finishes directly.
        if (!languageIds.contains(LanguageManager.getInstance().getLanguageId())) {
            resetLanguage(2, bean);
        } else {
            processResetCountryAndLanguage(bean);
        }
    }

    /**
     * Reloads the config and currencies for the given language. LocalParamObserver carries
     * languageId, so the callbacks read it through getLocalParam. This update writes fewer
     * AppConfig2 fields than resetCountry: it leaves out the home bottom style, icon, center tab
     * URL and register type.
     */
    public void resetLanguage(int languageId, UserBean bean) {
        getView().getMsgBox().showLoading();
        Observable.zip(
                getServerConfig(languageId),
                getCurrencyList(),
                (config, currencies) -> {
                    config.setCurrencyList(currencies);
                    return config;
                }
        ).compose(RxTransformers.bindView(getView()))
                .doFinally(() -> getView().getMsgBox().hideLoading())
                .subscribe(new LocalParamObserver<ServerConfigBean, Integer>(languageId) {
                    @Override
                    protected void onSucceed(ServerConfigBean data) {

                        String tranResult = null;
                        for (int i = 0; i < ListUtils.size(data.getCurrencyList()); i++) {
                            CurrencyBean currencyBean = data.getCurrencyList().get(i);
                            if (StringUtils.equals(currencyBean.getCurrency(), data.getCurrency())
                                    && currencyBean.getLanguageId() == getLocalParam()) {
                                tranResult = currencyBean.getTranResult();
                                break;
                            }
                        }
                        AppConfig2.getInstance()
                                .setCountryCode(data.getCountryCode())
                                .setCountryId(data.getCountryId())
                                .setCountryName(data.getCountryName())
                                .setCurrency(data.getCurrency())
                                .setPhoneCode(data.getPhoneCode())
                                .setPhoneLength(data.getPhoneLength())
                                .setImageHost(data.getImageHost())
                                .setCurrencyList(JsonUtils.listToJsonString(data.getCurrencyList()))
                                .setLanguageList(JsonUtils.listToJsonString(data.getLanguageList()))
                                .setCurrencySymbol(tranResult)
                                .setAddressLevel(data.getAddressLevel())
                                .setWaNoticeFlag(data.getOpenWaMessage())
                                .setWaAccountAlt(data.getWaShowMessage())
                                .setWaAccount(data.getWaMessageSendAccount())
                                .setWaSendMessage(data.getWaSendMessage())
                                .commit();
                        AppConfig.getInstance().setLivechatSwitch(data.getLiveChat()).commit();
                        if (data.getAbTestConfig() != null) {
                            AppConfig.getInstance().setProductPriceAb(data.getAbTestConfig().getProductPriceAb());
                        }
                        if (data.getAbTestConfig() != null) {
                            AppConfig.getInstance()
                                    .setMyAdverbAb(data.getAbTestConfig().getMyAdvertAb())
                                    .setCartRegisterAb(data.getAbTestConfig().getCartRegisterAb())
                                    .setPayResultAdvertAb(data.getAbTestConfig().getPaySuccessAdvertAb())
                                    .setCancelOrderAb(data.getAbTestConfig().getCancelOrderAb())
                                    .setHomePushDialogAb(data.getAbTestConfig().getHomePushAb())
                                    .setCartWishlistAb(data.getAbTestConfig().getCartWishListAb())
                                    .setCartEditModeAb(data.getAbTestConfig().getCartAb())
                                    .setDetailLikeAb(data.getAbTestConfig().getDetailLikeAb())
                                    .setRecommendGoodsAb(data.getAbTestConfig().getRecommendGoodsAb())
                                    .setCartNoticeAb(data.getAbTestConfig().getCartNoticeAb())
                                    .setGoodsDetailRecommendAb(data.getAbTestConfig().getDetailRecommendAb())
                                    .setWhatsappSmsAb(data.getAbTestConfig().getNewverificationway())
                                    .setColorAb(data.getAbTestConfig().getColorAb())
                                    .setTopRankingRecommend(data.getAbTestConfig().getBillboardAb())
                                    .commit();
                        }
                        // The language id is stored after the configs and before
                        // processResetCountryAndLanguage, so the language-refresh event it posts
                        // sees the new id.
                        LanguageManager.getInstance().setLanguageId(getLocalParam());
                        processResetCountryAndLanguage(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure still finishes the flow, keeping the previous language and the
                        // config stored by resetCountry.
                        processResetCountryAndLanguage(bean);
                    }
                });
    }

    /**
     * Builds a code request with smsType 1, using the same country-to-region mapping as doLogin.
     * verifyType 1 sends the code by SMS and any other value by WhatsApp. The loading shown here
     * is hidden by doFinally in whichever send method runs.
     */
    public void sendCode(String phone, CountryConfigBean countryConfigBean, int scene, int verifyType) {
        getView().getSub().showLoading();
        SendCodeParam params = new SendCodeParam();
        params.setUserPhone(phone);
        params.setSmsType(1);
        RequestBuilder.addCommonParams(params);
        params.setCountryId(countryConfigBean.getCountryId());
        params.setPhoneCountryCode(countryConfigBean.getPhoneCode());
        params.setCurrency(countryConfigBean.getCurrency());
        params.setCountryCode(countryConfigBean.getCountryCode());
        params.setRegionCode(countryConfigBean.getCountryCode());
        params.setRegionId(countryConfigBean.getCountryId());
        if (verifyType == 1) {
            sendSmsCode(params, scene, verifyType);
        } else {
            sendWhatsApp(params, scene, verifyType);
        }
    }

    /**
     * sensors - 登录注册 - 登录结果
     */
    public void setSensorsLoginResult(String sceneType, String region, String loginMethod, int isSuccess, String failReason, int verifyType) {
        // Tracks a LoginResult event. fail_reason is always included; doLogin passes an empty
        // string on success. A verifyType of -1 leaves out verify_type, wa_install and wa_expose.
        // Exceptions are swallowed so tracking cannot break the login flow.
        JSONObject jsonObject = new JSONObject();
        try {
            Boolean isInstall = AppUtils.isAppInstalled("com.whatsapp");
            jsonObject.put("scene_type", sceneType)
                    .put("region", region)
                    .put("login_method", loginMethod)
                    .put("is_success", isSuccess == 1)
                    .put("fail_reason", failReason);
            if (verifyType != -1)
                jsonObject.put("verify_type", verifyType)
                        .put("wa_install", isInstall)
                        .put("wa_expose", isInstall && "a".equals(AppConfig.getInstance().getWhatsappSmsAbValue()));
            SensorsDataAPI.sharedInstance().track("LoginResult", jsonObject);
        } catch (Exception exception) {
        }
    }
}
