/*
 * Drives the wallet screen. It calls the shop API for the balance, the country list and the
 * balance currency, and the config API for the server config and the currency list, then passes
 * results back through the view's sub-interface. A language change or a country change zips a
 * server-config request with a currency-list request, copies the merged bean into AppConfig2 and
 * AppConfig, and only then notifies the view. Every request is bound to the view with bindView,
 * and each one ends in a doFinally action that hides the loading box. The country list is kept in
 * a field after its first successful load and reused afterwards.
 */
package com.dalnovel.point.ui.account.wallet;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.Observable;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.data.account.entity.BalanceAmountBean;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.other.entity.CurrencyBean;
import com.dalnovel.point.data.other.entity.ServerConfigBean;

import java.util.List;

/**
 * @desc　收支实现
 */
public class WalletPresenterImpl extends BasePresenter2<ViewParamsModel, WalletPresenter, WalletView> implements WalletPresenter {

    /**
     * Shop API client, used for the total balance, the country list and the balance currency.
     */
    private ShopApi walletService;
    /**
     * Cache of the last country list the server returned; it is filled by loadCountryList and read
     * by later calls to it.
     */
    private List<CountryConfigBean> countryList;
    /**
     * Config API client, used for the server config and the list of all currencies.
     */
    private ApiService2 configService;

    /**
     * Instantiates a new wallet presenter.
     *
     * @param view the view
     */
    public WalletPresenterImpl(MvpView<ViewParamsModel, WalletPresenter, WalletView> view) {
        super(view);
        // Both clients are built once, when the presenter is created, and reused for every
        // request.
        this.walletService = OkHttpManager.getInstance().createServiceInterface(ShopApi.class);
        this.configService = OkHttpManager.getInstance().createServiceInterface(ApiService2.class);
    }

    /**
     * 切换语言后获取服务配置和币种列表
     */
    @Override
    public void loadConfigForLanguage(final int languageId) {
        // Shown before the zip starts and hidden in doFinally, so the loading box goes away after
        // success and after failure alike.
        getView().getMsgBox().showLoading();
        // The config request for the new language and the currency list run as two sources, and
        // MergerOne puts the list into the config bean, so onSucceed sees a single bean. If either
        // source reports an error, onSucceed does not run.
        Observable.zip(getServerConfig(languageId), getCurrencyList(), ServerConfigCurrencyMergerOne.INSTANCE)
                .compose(RxTransformers.bindView(getView()))
                .doFinally(this::hideLoadingAfterLanguageChange)
                .subscribe(new LocalParamObserver<ServerConfigBean, Integer>(languageId) {
                    @Override
                    protected void onSucceed(ServerConfigBean data) {
                        // Finds the currency symbol: the first entry whose currency equals the
                        // config's currency and whose languageId equals the requested one. For
                        // example, with languageId 2 and entries (X, lang 1) and (X, lang 2), the
                        // second entry's tranResult is used. With no match, null is stored as the
                        // symbol.
                        String currencyTran = null;
                        for (int i = 0; i < ListUtils.size(data.getCurrencyList()); i++) {
                            // getLocalParam() returns the languageId given to the observer, which
                            // is not yet saved in LanguageManager at this point.
                            if (StringUtils.equals(data.getCurrencyList().get(i).getCurrency(), data.getCurrency()) && data.getCurrencyList().get(i).getLanguageId() == getLocalParam()) {
                                currencyTran = data.getCurrencyList().get(i).getTranResult();
                                break;
                            }
                        }
                        // Copies country, currency, phone, image host and messaging fields from
                        // the merged bean into app settings; the currency and language lists are
                        // stored as JSON strings.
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
                                .setCurrencySymbol(currencyTran)
                                .setAddressLevel(data.getAddressLevel())
                                .setWaNoticeFlag(data.getOpenWaMessage())
                                .setWaAccountAlt(data.getWaShowMessage())
                                .setWaAccount(data.getWaMessageSendAccount())
                                .setWaSendMessage(data.getWaSendMessage())
                                .apply();

                        // The AB-test block is optional in the response; when it is null, the
                        // stored AB values are left as they were.
                        AppConfig.getInstance().setLivechatSwitch(data.getLiveChat()).apply();
                        if (data.getAbTestConfig() != null) {
                            AppConfig.getInstance().setProductPriceAb(data.getAbTestConfig().getProductPriceAb());
                        }
                        if (data.getAbTestConfig() != null) {
                            AppConfig.getInstance().setMyAdverbAb(data.getAbTestConfig().getMyAdvertAb())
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
                                    .apply();
                        }

                        // The new language is saved only after the config for it has been stored,
                        // so a failed request leaves the old language in place.
                        LanguageManager.getInstance().setLanguageId(getLocalParam());

                        // The view is told last, so anything it reads from AppConfig2, AppConfig
                        // or LanguageManager already holds the new values.
                        getView().getSub().onLanguageChanged();
                    }
                });
    }

    /**
     * doFinally action for the language change, run after success or error.
     */
    private void hideLoadingAfterLanguageChange() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * Wraps the config request for a language in an Observable so it can be zipped: the server
     * response becomes exactly one value followed by completion, or an error.
     */
    private Observable<ServerConfigBean> getServerConfig(final int languageId) {
        return Observable.create(emitter -> {
            // Starts from the common request params, then sets only the language id.
            RequestParams params = RequestBuilder.addCommonParams(new RequestParams());
            params.setLanguageId(languageId);
            // The request is bound to the view and, through retry(1), gets one more attempt after
            // an error before the error reaches the emitter.
            configService.getServerConfig(RequestBuilder.toJsonBody(JsonUtils.toJsonString(params)))
                    .compose(RxTransformers.bindView(getView()))
                    .retry(1)
                    .subscribe(new BaseObserver<NetResponseWithData<ServerConfigBean>>() {
                        @Override
                        public void onError(Throwable e) {
                            // Passing the error on makes the zip in the caller fail as a whole.
                            emitter.onError(e);
                        }

                        @Override
                        protected void onSucceed(NetResponseWithData<ServerConfigBean> data) {
                            // A success response without data is turned into an error, so the
                            // caller never merges a null config.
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
     * Same wrapping as the language variant, but the request carries the chosen country instead of
     * a language id.
     */
    private Observable<ServerConfigBean> getServerConfig(final CountryConfigBean countryConfigBean) {
        return Observable.create(emitter -> {
            RequestParams params = RequestBuilder.addCommonParams(new RequestParams());
            // Country and region fields are both filled from the same bean: the region id gets the
            // country id and the region code gets the country code.
            params.setCountryId(countryConfigBean.getCountryId());
            params.setCountryCode(countryConfigBean.getCountryCode());
            params.setRegionId(countryConfigBean.getCountryId());
            params.setRegionCode(countryConfigBean.getCountryCode());
            // The request is bound to the view and, through retry(1), gets one more attempt after
            // an error before the error reaches the emitter.
            configService.getServerConfig(RequestBuilder.toJsonBody(JsonUtils.toJsonString(params)))
                    .compose(RxTransformers.bindView(getView()))
                    .retry(1)
                    .subscribe(new BaseObserver<NetResponseWithData<ServerConfigBean>>() {
                        @Override
                        public void onError(Throwable e) {
                            emitter.onError(e);
                        }

                        @Override
                        protected void onSucceed(NetResponseWithData<ServerConfigBean> data) {
                            // A success response without data is turned into an error, so the
                            // caller never merges a null config.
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
     * Wraps the request for every currency entry in an Observable. Unlike the config requests it
     * has no retry, so one failure fails the whole zip it is part of.
     */
    private Observable<List<CurrencyBean>> getCurrencyList() {
        return Observable.create(emitter -> {
            // Sent with empty request params, without the common params the config requests add.
            configService.getAllCurrencies(RequestBuilder.toRequestBody(new RequestParams()))
                    .compose(RxTransformers.bindView(getView()))
                    .subscribe(new BaseObserver<NetResponseWithData<List<CurrencyBean>>>() {
                        @Override
                        public void onError(Throwable e) {
                            emitter.onError(e);
                        }

                        @Override
                        protected void onSucceed(NetResponseWithData<List<CurrencyBean>> data) {
                            // Null data is treated as an error, so the merger never stores a null
                            // list into the config bean.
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
     * 获取余额
     */
    @Override
    public void loadBalance() {
        // Asks the shop API for the total balance and passes the response's data to the view as it
        // is.
        walletService.getTotalBalance(RequestBuilder.toRequestBody(new RequestParams()))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(this::hideLoadingAfterBalance)
                .subscribe(new BaseObserver<NetResponseWithData<BalanceAmountBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<BalanceAmountBean> data) {
                        // data.getData() is passed without a null check, so the view's showBalance
                        // receives whatever the server returned.
                        getView().getSub().showBalance(data.getData());
                    }
                });
    }

    @Override
    public void selectCountry(final CountryConfigBean bean) {
        // Shown before the zip starts and hidden in doFinally, so the loading box goes away after
        // success and after failure alike.
        getView().getMsgBox().showLoading();
        // The config request for the chosen country and the currency list run as two sources, and
        // MergerTwo puts the list into the config bean before onSucceed runs.
        Observable.zip(getServerConfig(bean), getCurrencyList(), ServerConfigCurrencyMergerTwo.INSTANCE)
                .compose(RxTransformers.bindView(getView()))
                .doFinally(this::hideLoadingAfterCountryChange)
                .subscribe(new BaseObserver<ServerConfigBean>() {
                    @Override
                    protected void onSucceed(ServerConfigBean data) {
                        String currencyTran = null;
                        for (int i = 0; i < ListUtils.size(data.getCurrencyList()); i++) {
                            // The language here is the one already saved in LanguageManager, since
                            // only the country changes. As in the language flow, the first entry
                            // matching both currency and language gives the symbol, and null is
                            // stored if none matches.
                            if (StringUtils.equals(data.getCurrencyList().get(i).getCurrency(), data.getCurrency()) && data.getCurrencyList().get(i).getLanguageId() == LanguageManager.getInstance().getLanguageId()) {
                                currencyTran = data.getCurrencyList().get(i).getTranResult();
                                break;
                            }
                        }
                        // Stores the same fields as the language flow, plus the home bottom style,
                        // icon, centre tab link and register type, which the language flow does
                        // not store.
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
                                .setCurrencySymbol(currencyTran)
                                .setAddressLevel(data.getAddressLevel())
                                .setHomeBottomStyle(data.getStyleId())
                                .setHomeBottomThree(data.getIconId())
                                .setHomeCenterTabUrl(data.getStyleLinkUrl())
                                .setRegisterType(data.getRegisterType())
                                .setWaNoticeFlag(data.getOpenWaMessage())
                                .setWaAccountAlt(data.getWaShowMessage())
                                .setWaAccount(data.getWaMessageSendAccount())
                                .setWaSendMessage(data.getWaSendMessage())
                                .apply();
                        // The AB-test block is optional in the response; when it is null, the
                        // stored AB values are left as they were.
                        AppConfig.getInstance().setLivechatSwitch(data.getLiveChat()).apply();
                        if (data.getAbTestConfig() != null) {
                            AppConfig.getInstance().setProductPriceAb(data.getAbTestConfig().getProductPriceAb());
                        }
                        if (data.getAbTestConfig() != null) {
                            AppConfig.getInstance().setMyAdverbAb(data.getAbTestConfig().getMyAdvertAb())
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
                                    .apply();
                        }
                        // The view is notified after all settings are stored, so it reads the new
                        // country values.
                        getView().getSub().onCountryChanged();
                        // Posts null on the "key_new_style_state" bus key, so anything observing
                        // that key learns that the stored style settings have just changed.
                        LiveEventBus.get("key_new_style_state").post(null);
                    }
                });
    }

    /**
     * 获取国家和地区列表
     */
    @Override
    public void loadCountryList() {
        // 已有缓存时直接展示
        if (ListUtils.isNotEmpty(countryList)) {
            // A non-empty cache is shown without a request and without the loading box. An empty
            // or missing cache leads to a new request.
            getView().getSub().showCountryList(countryList);
            return;
        }
        // Loading is shown only on the network path and is hidden in doFinally.
        getView().getMsgBox().showLoading();
        walletService.getCountryConfig(RequestBuilder.toRequestBody(new RequestParams()))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(this::hideLoadingAfterCountryList)
                .subscribe(new BaseObserver<NetResponseWithData<List<CountryConfigBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<CountryConfigBean>> data) {
                        // The cache is filled only on success. If the server returns an empty
                        // list, it is shown but still counts as no cache on the next call.
                        countryList = data.getData();
                        getView().getSub().showCountryList(data.getData());
                    }
                });
    }

    @Override
    public void loadBalanceByCurrency(final String balanceCurrency) {
        // Sends the chosen currency in a WalletBalanceCountryRequest to the shop API.
        walletService.setBalanceCurrency(RequestBuilder.toRequestBody(new WalletBalanceCountryRequest(balanceCurrency)))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(this::hideLoadingAfterBalanceCurrency)
                .subscribe(new BaseObserver<NetResponseWithData<String>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<String> data) {
                        // The string the server returns is not used; the view is given the
                        // currency that was requested.
                        getView().getSub().showBalanceForCurrency(balanceCurrency);
                    }
                });
    }

    @Override
    public WalletPresenter getSub() {
        return this;
    }

    /**
     * doFinally action for the country change, run after success or error.
     */
    private void hideLoadingAfterCountryChange() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * doFinally action for the country-list request, run after success or error.
     */
    private void hideLoadingAfterCountryList() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * doFinally action for the balance request, run after success or error.
     */
    private void hideLoadingAfterBalance() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * doFinally action for the balance-currency request, run after success or error.
     */
    private void hideLoadingAfterBalanceCurrency() throws Exception {
        getView().getMsgBox().hideLoading();
    }
}
