/*
 * Drives the app's start-up loading screen: it requests the public key, home categories, a
 * start-up ad list and the server configuration, and hands each result to the view through
 * getView().getSub(). The category, init-config and country-config requests are bracketed by
 * RequestLogger start/end calls and resubscribed through RetryWithDelay(4). loadServerConfig zips
 * the init config with the currency list, picks the currency symbol for the current language and
 * stores everything in AppConfig2 and AppConfig before signalling onServerConfigLoaded. Whether
 * launch succeeded or failed is reported to the view via recordLaunchStatus.
 */
package com.dalnovel.point.ui.others.loading;

import android.os.LocaleList;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.RetrofitManager;
import com.dalnovel.base.net.retrofit.RetryWithDelay;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.Observable;
import com.dalnovel.point.data.other.entity.CurrencyBean;
import com.dalnovel.point.data.other.entity.HomeCatBean;
import com.dalnovel.point.data.other.entity.ServerConfigBean;
import com.dalnovel.point.data.other.params.InitConfigParams;
import com.dalnovel.point.ObservableEmitter;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.CartApi;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;
import com.dalnovel.point.ApiService2;

import java.util.List;
import java.util.Locale;

/**
 * The presenter is also its own LoadingPresenterView, so the view's calls into the sub-interface
 * land on the load methods below.
 */
public class LoadingPresenter extends BasePresenter2<ViewParamsModel, LoadingPresenterView, LoadingView> implements LoadingPresenterView {

    /**
     * Both services come from the shared RetrofitManager; homeApi serves categories, ads, init
     * config and currencies, while commonApi is used here only for the public key.
     */
    private final ApiService2 homeApi = RetrofitManager.getInstance().create(ApiService2.class);
    private final CartApi commonApi = RetrofitManager.getInstance().create(CartApi.class);

    public LoadingPresenter(MvpView<ViewParamsModel, LoadingPresenterView, LoadingView> mvpView) {
        super(mvpView);
    }

    /**
     * Returns this presenter itself as the LoadingPresenterView implementation.
     */
    @Override
    public LoadingPresenterView getSub() {
        return this;
    }

    @Override
    public void loadPublicKey() {
        // doFinally hides the loading indicator after success and after failure alike; only a
        // successful response reaches onPublicKeyLoaded.
        commonApi.getPublicKey(RequestBuilder.build(new RequestParams()))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(this::hideLoading)
                .subscribe(new BaseObserver<NetResponseWithData<PublicKeyBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<PublicKeyBean> entity) {
                        getView().getSub().onPublicKeyLoaded(entity.getData());
                    }
                });
    }

    @Override
    public void loadHomeCategories() {
        // doOnSubscribe sits above retryWhen, so each retry runs it again and adds another
        // homeCatList start entry; RequestLogger.endRequest always closes the most recently
        // started one.
        homeApi.getHomeCatListResponse(RequestBuilder.build(new RequestParams()))
                .doOnSubscribe(disposable -> {
                    RequestLogger.INSTANCE.startRequest("homeCatList");
                })
                .doOnEach(tResponse -> {
                    // An RxJava error notification carries no value, so the request id on this
                    // branch falls back to "null".
                    if (tResponse.hasError()) {
                        RequestLogger.INSTANCE.endRequest("homeCatList", 0,
                                tResponse.getError() != null ? tResponse.getError().toString() : "null",
                                tResponse.getValue() != null ? tResponse.getValue().headers().get("requestid") : "null");
                    }

                    if (tResponse.hasValue()) {
                        // On next this checks body() for null, so a response with an empty body is
                        // logged with code 0 and still reaches onSucceed.
                        RequestLogger.INSTANCE.endRequest("homeCatList",
                                tResponse.getValue() != null && tResponse.getValue().body() != null ? tResponse.getValue().body().getCode() : 0,
                                tResponse.getValue() != null && tResponse.getValue().body() != null ? tResponse.getValue().body().getMessage() : "null",
                                tResponse.getValue() != null ? tResponse.getValue().headers().get("requestid") : "null");
                    }
                })
                .doOnError(throwable -> {
                    RequestLogger.INSTANCE.endRequest("homeCatList", 0, throwable.toString());
                })
                .retryWhen(new RetryWithDelay(4))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<retrofit2.Response<NetResponseWithData<List<HomeCatBean>>>>() {


                    // A missing body or data list counts as a failed launch and skips the category
                    // callbacks; otherwise the view receives the list, then the homeCatList config
                    // marker, then a Success status, in that order.
                    @Override
                    protected void onSucceed(retrofit2.Response<NetResponseWithData<List<HomeCatBean>>> listResponse) {
                        if (listResponse.body() == null || listResponse.body().getData() == null){
                            getView().getSub().recordLaunchStatus("Failed");
                            return;
                        }
                        List<HomeCatBean> data = listResponse.body().getData();
                        getView().getSub().onCategoriesLoaded(data);
                        getView().getSub().onConfigLoaded("homeCatList");
                        getView().getSub().recordLaunchStatus("Success");
                    }

                    // Overrides the base error handling without calling super: the launch is
                    // marked Failed and the subscription is disposed.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getView().getSub().recordLaunchStatus("Failed");
                        disposed();
                    }
                });

    }

    @Override
    public void loadStartAd() {
        // Fetches the ads for the fixed code "APPOP"; unlike the category and config calls, this
        // request is neither logged nor retried.
        homeApi.getAdByCode(RequestBuilder.build(new OnlinePayRequestParams("APPOP")))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
                    // Sending null after the default error handling lets the view carry on without
                    // ads when the request fails.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getSub().onAdsLoaded(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> netResponse) {
                        List<OnlinePayAdBean> ads = netResponse.getData();
                        getView().getSub().onAdsLoaded(ads);
                    }
                });
    }


    @Override
    public void loadServerConfig() {
        // zip pairs one config with one currency list and copies the list into the config; if
        // either source errors, the combined stream errors and onError below marks the launch
        // Failed.
        Observable.zip(serverConfigObservable(), getCurrencyList(), (serverConfigBean, currencyList) -> {
                    serverConfigBean.setCurrencyList(currencyList);
                    return serverConfigBean;
                })
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<ServerConfigBean>() {
                    @Override
                    protected void onSucceed(ServerConfigBean serverConfigBean) {
                        // tranResult stays null when no entry matches; e.g. with config currency
                        // "USD" and current language id 2, an entry with currency "usd",
                        // languageId 2 and tranResult "$" matches case-insensitively, so "$"
                        // becomes the stored currency symbol.
                        String tranResult = null;
                        // 查找多语言匹配
                        for (int i = 0; i < ListUtils.size(serverConfigBean.getCurrencyList()); i++) {
                            CurrencyBean currencyBean = serverConfigBean.getCurrencyList().get(i);
                            if (StringUtils.equalsIgnoreCase(currencyBean.getCurrency(), serverConfigBean.getCurrency())
                                    && currencyBean.getLanguageId() == LanguageManager.getInstance().getLanguageId()) {
                                tranResult = currencyBean.getTranResult();
                                break;
                            }
                        }

                        // Country, phone, image host, layout, registration and messaging settings
                        // are set in one chain and committed by apply(); the currency and language
                        // lists are stored as JSON strings.
                        AppConfig2.getInstance()
                                .setCountryCode(serverConfigBean.getCountryCode())
                                .setCountryId(serverConfigBean.getCountryId())
                                .setCountryName(serverConfigBean.getCountryName())
                                .setCurrency(serverConfigBean.getCurrency())
                                .setPhoneCode(serverConfigBean.getPhoneCode())
                                .setPhoneLength(serverConfigBean.getPhoneLength())
                                .setImageHost(serverConfigBean.getImageHost())
                                .setCurrencyList(JsonUtils.toJsonString(serverConfigBean.getCurrencyList()))
                                .setLanguageList(JsonUtils.toJsonString(serverConfigBean.getLanguageList()))
                                .setCurrencySymbol(tranResult)
                                .setAddressLevel(serverConfigBean.getAddressLevel())
                                .setShowHomeCat(serverConfigBean.getHomeShowCat())
                                .setHomeBottomStyle(serverConfigBean.getStyleId())
                                .setHomeBottomThree(serverConfigBean.getIconId())
                                .setHomeCenterTabUrl(serverConfigBean.getStyleLinkUrl())
                                .setRegisterType(serverConfigBean.getRegisterType())
                                .setWaNoticeFlag(serverConfigBean.getOpenWaMessage())
                                .setWaAccountAlt(serverConfigBean.getWaShowMessage())
                                .setWaAccount(serverConfigBean.getWaMessageSendAccount())
                                .setWaSendMessage(serverConfigBean.getWaSendMessage())
                                .apply();

                        AppConfig.getInstance()
                                .setLivechatSwitch(serverConfigBean.getLiveChat())
                                .apply();
                        // The AB-test settings are written only when the server sends an AB
                        // config; without one, those settings are not touched here.
                        if (serverConfigBean.getAbTestConfig() != null) {
                            AppConfig.getInstance().setProductPriceAb(serverConfigBean.getAbTestConfig().getProductPriceAb());
                        }
                        AppConfig.getInstance().setServerHomeCatCode(serverConfigBean.getHomeCatCode());

                        if (serverConfigBean.getAbTestConfig() != null) {
                            AppConfig.getInstance().setMyAdverbAb(serverConfigBean.getAbTestConfig().getMyAdvertAb())
                                    .setCartRegisterAb(serverConfigBean.getAbTestConfig().getCartRegisterAb())
                                    .setPayResultAdvertAb(serverConfigBean.getAbTestConfig().getPaySuccessAdvertAb())
                                    .setCancelOrderAb(serverConfigBean.getAbTestConfig().getCancelOrderAb())
                                    .setHomePushDialogAb(serverConfigBean.getAbTestConfig().getHomePushAb())
                                    .setCartWishlistAb(serverConfigBean.getAbTestConfig().getCartWishListAb())
                                    .setCartEditModeAb(serverConfigBean.getAbTestConfig().getCartAb())
                                    .setDetailLikeAb(serverConfigBean.getAbTestConfig().getDetailLikeAb())
                                    .setChooseCatSkipAb(serverConfigBean.getAbTestConfig().getStartupPageAb())
                                    .setRecommendGoodsAb(serverConfigBean.getAbTestConfig().getRecommendGoodsAb())
                                    .setCartNoticeAb(serverConfigBean.getAbTestConfig().getCartNoticeAb())
                                    .setGoodsDetailRecommendAb(serverConfigBean.getAbTestConfig().getDetailRecommendAb())
                                    .setWhatsappSmsAb(serverConfigBean.getAbTestConfig().getNewverificationway())
                                    .setColorAb(serverConfigBean.getAbTestConfig().getColorAb())
                                    .setTopRankingRecommend(serverConfigBean.getAbTestConfig().getBillboardAb())
                                    .apply();
                        }

                        // Analytics collection is enabled only when checkBehaviorReport is exactly
                        // 1; any other value disables the SDK.
                        if (serverConfigBean.getCheckBehaviorReport() == 1) {
                            SensorsDataAPI.enableSDK();
                        } else {
                            SensorsDataAPI.disableSDK();
                        }
                        // The view is notified only after every setting above has been written.
                        getView().getSub().onServerConfigLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getSub().recordLaunchStatus("Failed");
                    }
                });
    }

    /**
     * Used as loadPublicKey's doFinally action.
     */
    private void hideLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private Observable<ServerConfigBean> serverConfigObservable() {
        // Each subscription to this observable starts a new init-config request through
        // emitServerConfig.
        return Observable.create(this::emitServerConfig);
    }

    private void emitServerConfig(ObservableEmitter<ServerConfigBean> emitter) throws Exception {
        requestInitConfig()
                .subscribe(new BaseObserver<retrofit2.Response<NetResponseWithData<ServerConfigBean>>>() {
                    @Override
                    protected void onSucceed(
                            retrofit2.Response<NetResponseWithData<ServerConfigBean>> netResponse) {
                        // A response with no body or no data is turned into an error with an empty
                        // message, which fails the zip in loadServerConfig.
                        if (netResponse.body() == null || netResponse.body().getData() == null) {
                            emitter.onError(new Exception(""));
                            return;
                        }

                        emitter.onNext(netResponse.body().getData());
                        emitter.onComplete();
                        // The initConfig marker is sent only after the value has been handed to
                        // the emitter and completed.
                        getView().getSub().onConfigLoaded("initConfig");
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }
                });
    }

    private Observable<List<CurrencyBean>> getCurrencyList() {
        // Each subscription starts a new country-config request through emitCurrencyList.
        return Observable.create(this::emitCurrencyList);
    }

    private void emitCurrencyList(ObservableEmitter<List<CurrencyBean>> emitter) throws Exception {
        requestCountryConfig().subscribe(new BaseObserver<retrofit2.Response<NetResponseWithData<List<CurrencyBean>>>>() {
            @Override
            protected void onSucceed(
                    retrofit2.Response<NetResponseWithData<List<CurrencyBean>>> netResponse) {
                // As with the init config, an empty body or data list becomes an error that fails
                // the zip.
                if (netResponse.body() == null || netResponse.body().getData() == null) {
                    emitter.onError(new Throwable(""));
                    return;
                }

                emitter.onNext(netResponse.body().getData());
                emitter.onComplete();
                getView().getSub().onConfigLoaded("countryConfig");
            }

            @Override
            public void onError(Throwable e) {
                emitter.onError(e);
            }
        });
    }

    private Observable<retrofit2.Response<NetResponseWithData<ServerConfigBean>>> requestInitConfig() {
        String countryCode;
        // On API 24 and later the country comes from the first entry of the default LocaleList;
        // older versions read the default Locale. The result is sent as localCode together with
        // initType 1.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            countryCode = LocaleList.getDefault().get(0).getCountry();
        } else {
            countryCode = Locale.getDefault().getCountry();
        }
        InitConfigParams params = new InitConfigParams();
        params.setLocalCode(countryCode);
        params.setInitType(1);
        // Logging follows the homeCatList pattern under the name initConfig; the view binding is
        // applied before the logging and retry operators here.
        return homeApi.getInitConfigResponse(RequestBuilder.build(params))
                .compose(RxTransformers.bindView(getView()))
                .doOnSubscribe(disposable -> {
                    RequestLogger.INSTANCE.startRequest("initConfig");
                })
                .doOnEach(tResponse -> {
                    if (tResponse.hasError()) {
                        RequestLogger.INSTANCE.endRequest("initConfig", 0,
                                tResponse.getError() != null ? tResponse.getError().toString() : "null",
                                tResponse.getValue() != null ? tResponse.getValue().headers().get("requestid") : "null");
                    }

                    if (tResponse.hasValue()) {
                        RequestLogger.INSTANCE.endRequest("initConfig",
                                tResponse.getValue() != null && tResponse.getValue().body() != null ? tResponse.getValue().body().getCode() : 0,
                                tResponse.getValue() != null && tResponse.getValue().body() != null ? tResponse.getValue().body().getMessage() : "null",
                                tResponse.getValue() != null ? tResponse.getValue().headers().get("requestid") : "null");
                    }
                })
                .doOnError(throwable -> {
                    RequestLogger.INSTANCE.endRequest("initConfig", 0, throwable.toString());
                })
                .retryWhen(new RetryWithDelay(4));
    }

    private Observable<retrofit2.Response<NetResponseWithData<List<CurrencyBean>>>> requestCountryConfig() {
        // Same logging and retry pattern under the name countryConfig; here the view binding comes
        // after the logging and just before retryWhen.
        return homeApi.getAllCurrenciesResponse(RequestBuilder.build(new RequestParams()))
                .doOnSubscribe(disposable -> {
                    RequestLogger.INSTANCE.startRequest("countryConfig");
                })
                .doOnEach(tResponse -> {
                    if (tResponse.hasError()) {
                        RequestLogger.INSTANCE.endRequest("countryConfig", 0,
                                tResponse.getError() != null ? tResponse.getError().toString() : "null",
                                tResponse.getValue() != null ? tResponse.getValue().headers().get("requestid") : "null");
                    }

                    if (tResponse.hasValue()) {
                        RequestLogger.INSTANCE.endRequest("countryConfig",
                                tResponse.getValue() != null && tResponse.getValue().body() != null ? tResponse.getValue().body().getCode() : 0,
                                tResponse.getValue() != null && tResponse.getValue().body() != null ? tResponse.getValue().body().getMessage() : "null",
                                tResponse.getValue() != null ? tResponse.getValue().headers().get("requestid") : "null");
                    }
                })
                .doOnError(throwable -> {
                    RequestLogger.INSTANCE.endRequest("countryConfig", 0, throwable.toString());
                })
                .compose(RxTransformers.bindView(getView()))
                .retryWhen(new RetryWithDelay(4));
    }
}
