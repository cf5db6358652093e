/*
 * Presenter for the account screen that sends each request through service proxies from
 * OkHttpManager, ties it to the view's lifecycle with RxTransformers.bindToView, and passes
 * results to the sub view from getView().getSub(). Callback-style requests are wrapped in
 * Observable.create so that two of them can be zipped: server config with the currency list when
 * the language or country changes, and wishlist with browse history. A language or country change
 * writes the combined config into AppConfig2 and AppConfig before telling the view. The presenter
 * keeps two pieces of state between calls: a cached country list and the recommend page counter.
 */
package com.dalnovel.point.ui.account.main;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.ListRequestParams;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.CardEncryptor;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.Observable;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.entity.MemberLeaveUpBean;
import com.dalnovel.point.data.account.entity.OrderCountBean;
import com.dalnovel.point.data.account.entity.UserCapitalInfo;
import com.dalnovel.point.data.account.entity.WishlistAndHistoryBean;
import com.dalnovel.point.data.account.params.DeleteAccountParams;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.params.GetRecommendListParams;
import com.dalnovel.point.data.other.entity.CurrencyBean;
import com.dalnovel.point.data.other.entity.ServerConfigBean;
import com.dalnovel.point.ObservableEmitter;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.ApiService;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;
import com.dalnovel.point.ui.home.main.model.AppUpDataBean;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Acts as both the presenter and an AccountSecondaryView; the view from getView() provides
 * getMsgBox for loading indicators and getSub for result callbacks.
 */
public class AccountPresenter extends BasePresenter2<ViewParamsModel,AccountSecondaryView,AccountView> implements AccountSecondaryView {
    /**
     * Set by the first successful loadCountryList and served from memory while it is non-empty; a
     * null or empty response makes the next call request the list again.
     */
    private List<CountryConfigBean> countryList;
    /**
     * Each proxy is created when the presenter is built; shopService covers history, wishlist,
     * counts, countries, capital, member level and deletion, apiService2 covers config, currencies
     * and ads, goodsService covers recommendations and accountService covers the update check.
     */
    private ShopApi shopService = OkHttpManager.getInstance().createService(ShopApi.class);
    private final ApiService2 apiService2 = OkHttpManager.getInstance().createService(ApiService2.class);
    private final GoodsApi goodsService = OkHttpManager.getInstance().createService(GoodsApi.class);
    private final ApiService accountService = OkHttpManager.getInstance().createService(ApiService.class);

    public AccountPresenter(MvpView<ViewParamsModel,AccountSecondaryView,AccountView> view) {
        super(view);
    }

    /**
     * Emitter body behind getCurrencyList; it sends empty RequestParams and passes network errors
     * to the emitter unchanged.
     */
    private void fetchCurrencies(ObservableEmitter<List<CurrencyBean>> emitter) throws Exception {
        apiService2.getAllCurrencies(RequestBuilder.build(new RequestParams()))
            .compose(RxTransformers.bindToView(getView()))
            .subscribe(new BaseObserver<NetResponseWithData<List<CurrencyBean>>>() {
                @Override
                public void onError(Throwable th) {
                    emitter.onError(th);
                }

                @Override
                protected void onSucceed(NetResponseWithData<List<CurrencyBean>> netResponseWithData) {
                    // A response with no data is turned into an error so the zip in changeLanguage
                    // or resetCountry fails rather than proceeding with an empty currency list.
                    if (netResponseWithData.getData() == null) {
                        emitter.onError(new Exception());
                    } else {
                        emitter.onNext(netResponseWithData.getData());
                        emitter.onComplete();
                    }
                }
            });
    }

    /**
     * Requests page 1 of the browse history and supplies the second source of the zip in
     * loadWishlistAndHistory.
     */
    private void fetchNewGoods(ObservableEmitter<List<GoodsBean>> emitter) throws Exception {
        shopService.getBrowseHistoryList(RequestBuilder.build(new ListRequestParams(1)))
            .compose(RxTransformers.bindToView(getView()))
            .subscribe(new BaseObserver<NetResponseWithData<List<GoodsBean>>>() {
                @Override
                public void onError(Throwable th) {
                    // Errors are swallowed into an empty list so that the zip in loadWishlistAndHistory
                    // still emits when only one of the two goods requests fails.
                    emitter.onNext(new ArrayList());
                    emitter.onComplete();
                }

                @Override
                protected void onSucceed(
                    NetResponseWithData<List<GoodsBean>> netResponseWithData) {
                    // A null payload is replaced by a new empty list, so the zip never receives
                    // null from this source.
                    emitter.onNext(netResponseWithData.getData(
                    ) != null && (netResponseWithData.getData() instanceof List)
                        ? netResponseWithData.getData() : new ArrayList());
                    emitter.onComplete();
                }
            });
    }

    /**
     * Emitter body for the language overload of getServerConfig; the params start from
     * RequestBuilder.initParams, only the language id is overridden, and they are sent as JSON
     * through buildFromJson.
     */
    private void fetchServerConfigByLanguage(int i, ObservableEmitter<ServerConfigBean> emitter)
        throws Exception {
        RequestParams build = RequestBuilder.initParams(new RequestParams());
        build.setLanguageId(i);
        // The request is resubscribed once on error, after which a failure reaches the emitter.
        apiService2.getServerConfig(RequestBuilder.buildFromJson(JsonUtils.toJsonString(build)))
            .compose(RxTransformers.bindToView(getView())).retry(1)
            .subscribe(new BaseObserver<NetResponseWithData<ServerConfigBean>>() {
                @Override
                public void onError(Throwable th) {
                    emitter.onError(th);
                }

                @Override
                protected void onSucceed(
                    NetResponseWithData<ServerConfigBean> netResponseWithData) {
                    // Null data is turned into a plain Exception, so the zip in changeLanguage
                    // fails and nothing is stored, while its doFinally still hides the loading
                    // indicator.
                    if (netResponseWithData.getData() != null) {
                        emitter.onNext(netResponseWithData.getData());
                        emitter.onComplete();
                        return;
                    }
                    emitter.onError(new Exception());
                }
            });
    }

    /**
     * Emitter body for the country overload of getServerConfig, used by resetCountry; the chosen
     * country's id, code and currency are layered on top of the initialised params.
     */
    private void fetchServerConfigByCountry(CountryConfigBean countryConfigBean,
        ObservableEmitter<ServerConfigBean> emitter) throws Exception {
        RequestParams build = RequestBuilder.initParams(new RequestParams());
        build.setCountryId(countryConfigBean.getCountryId());
        build.setCountryCode(countryConfigBean.getCountryCode());
        build.setCurrency(countryConfigBean.getCurrency());
        build.setRegionId(countryConfigBean.getCountryId());
        build.setRegionCode(countryConfigBean.getCountryCode());
        // Same single retry as the language variant; region id and code are filled from the
        // country id and code, so both pairs always hold the same values.
        apiService2.getServerConfig(RequestBuilder.buildFromJson(JsonUtils.toJsonString(build)))
            .compose(RxTransformers.bindToView(getView())).retry(1)
            .subscribe(new BaseObserver<NetResponseWithData<ServerConfigBean>>() {
                @Override
                public void onError(Throwable th) {
                    emitter.onError(th);
                }

                @Override
                protected void onSucceed(
                    NetResponseWithData<ServerConfigBean> netResponseWithData) {
                    // Null data becomes an error here as well, so resetCountry writes no config
                    // for an empty response.
                    if (netResponseWithData.getData() != null) {
                        emitter.onNext(netResponseWithData.getData());
                        emitter.onComplete();
                        return;
                    }
                    emitter.onError(new Exception());
                }
            });
    }

    /**
     * Runs from doFinally in loadUserCapital, so it runs after success, after error or on
     * disposal.
     */
    private void dismissCapitalLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * Requests page 1 of the wishlist through getCollectList and supplies the first source of the
     * zip; errors and null data become an empty list, as in fetchNewGoods.
     */
    private void fetchHotGoods(ObservableEmitter<List<GoodsBean>> emitter) throws Exception {
        shopService.getCollectList(RequestBuilder.build(new ListRequestParams(1)))
            .compose(RxTransformers.bindToView(getView()))
            .subscribe(new BaseObserver<NetResponseWithData<List<GoodsBean>>>() {
                @Override
                public void onError(Throwable th) {
                    emitter.onNext(new ArrayList());
                    emitter.onComplete();
                }

                @Override
                protected void onSucceed(
                    NetResponseWithData<List<GoodsBean>> netResponseWithData) {
                    emitter.onNext(netResponseWithData.getData(
                    ) != null && (netResponseWithData.getData() instanceof List)
                        ? netResponseWithData.getData() : new ArrayList());
                    emitter.onComplete();
                }
            });
    }

    /**
     * Combiner for zip in changeLanguage; mutates and returns the same config bean rather than
     * building a new one.
     */
    static ServerConfigBean applyCurrencyList(ServerConfigBean serverConfigBean, List list)
        throws Exception {
        serverConfigBean.setCurrencyList(list);
        return serverConfigBean;
    }

    /**
     * Passed to doFinally in changeLanguage, where it hides the loading indicator shown at the
     * start of that method.
     */
    private void hideLoadingAfterConfig() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * Observable.create runs fetchCurrencies again for each subscription, so changeLanguage and
     * resetCountry each send their own currency request.
     */
    private Observable<List<CurrencyBean>> getCurrencyList() {
        return Observable.create(this::fetchCurrencies);
    }

    /**
     * Overload for a language id; the overload that takes a CountryConfigBean, near the end of the
     * class, serves resetCountry.
     */
    private Observable<ServerConfigBean> getServerConfig(int i) {
        return Observable.create(emitter -> fetchServerConfigByLanguage(i, emitter));
    }

    /**
     * Zip combiner for resetCountry; like applyCurrencyList, it mutates the config bean and
     * returns that same bean.
     */
    static ServerConfigBean attachCurrencyList(ServerConfigBean serverConfigBean, List list)
        throws Exception {
        serverConfigBean.setCurrencyList(list);
        return serverConfigBean;
    }

    /**
     * Passed to doFinally in resetCountry to hide the loading indicator shown there.
     */
    private void hideLoadingAfterResetCountry() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * Wraps fetchNewGoods so the history request starts only when the zip subscribes.
     */
    private Observable<List<GoodsBean>> createNewGoodsSource() {
        return Observable.create(this::fetchNewGoods);
    }

    /**
     * Called from checkMemberLevelUp with the level-up ad code, which the observer holds as its
     * local param; the ads go to showBannerAds, and errors get only LocalParamObserver's own
     * handling.
     */
    private void loadLevelUpAd(String str) {
        apiService2.getAdByCode(RequestBuilder.build(new OnlinePayRequestParams(str)))
            .compose(RxTransformers.bindToView(getView()))
            .subscribe(new LocalParamObserver<NetResponseWithData<List<OnlinePayAdBean>>, String>(
                str) {
                @Override
                protected void onSucceed(
                    NetResponseWithData<List<OnlinePayAdBean>> netResponseWithData) {
                    getView().getSub().showBannerAds(netResponseWithData.getData());
                }
            });
    }

    /**
     * Wraps fetchHotGoods so the wishlist request starts only when the zip subscribes.
     */
    private Observable<List<GoodsBean>> createHotGoodsSource() {
        return Observable.create(this::fetchHotGoods);
    }

    /**
     * Passed to doFinally in deleteUser.
     */
    private void hideLoadingAfterDelete() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * Passed to doFinally in checkAppUpdate.
     */
    private void hideLoadingAfterUpgrade() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * Passed to doFinally in loadCountryList; it runs only when a request was sent, not when the
     * cached list is shown.
     */
    private void hideLoadingAfterCountries() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void loadBrowseHistory() {
        // On error the observer disposes itself and the view gets null; on success the payload is
        // passed through unchecked, so showHistoryGoods must accept null in both cases.
        this.shopService.getBrowseHistoryList(RequestBuilder.build(new ListRequestParams(1))).compose(RxTransformers.bindToView(getView())).subscribe(new BaseObserver<NetResponseWithData<List<GoodsBean>>>() {
            @Override
            public void onError(Throwable e) {
                disposed();
                getView().getSub().showHistoryGoods(null);
            }

            @Override
            public void onSucceed(NetResponseWithData<List<GoodsBean>> data) {
                getView().getSub().showHistoryGoods(data.getData());
            }
        });
    }

    @Override
    public void loadServiceAds() {
        // Requests ads for the fixed code "AMS"; errors get only BaseObserver's default handling
        // and never reach the view.
        this.apiService2.getAdByCode(RequestBuilder.build(new OnlinePayRequestParams("AMS"))).compose(RxTransformers.bindToView(getView())).subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
            @Override
            public void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> data) {
                // A null payload, or one that is not a List, is reported as null instead of being
                // cast.
                if (data.getData() == null || !(data.getData() instanceof List)) {
                    getView().getSub().showServiceAds(null);
                    return;
                }
                List<OnlinePayAdBean> banners = data.getData();
                getView().getSub().showServiceAds(banners);
            }
        });
    }
/**
 * One-based page counter for the recommend list; reset to 1 on refresh, advanced by one per
 * load-more and set back by one when that load-more fails.
 */
private int recommendPage;

/**
 * Loads one page of recommendations; the refresh flag both picks the page and is passed back to
 * showRecommendGoods unchanged.
 */
@Override
public void loadRecommendGoods(boolean refresh) {
    if (refresh) {
        recommendPage = 1;
    } else {
        // Advanced before the request is sent; a failed load-more moves it back, so the next call
        // asks for that page again.
        recommendPage = recommendPage + 1;
    }
    // Records the page this request asked for, so onError can tell whether a later call has moved
    // the counter since.
    final int requestedPage = recommendPage;
    this.goodsService.getYouMayLikeRecommend(
        RequestBuilder.build(new GetRecommendListParams(6, recommendPage, "HOMCAT0",
            SpmUtils.getSpm2(getView()))))
        .compose(RxTransformers.bindToView(getView()))
        .subscribe(new BaseObserver<NetResponseWithData<List<RecommendWithAdBeanV3>>>() {
            @Override
            public void onError(Throwable th) {
                // Keeps the base observer's error handling before the page rollback and the view
                // callback.
                super.onError(th);
                // Example: after a refresh to page 1, a load-more to page 2 that fails drops the
                // counter back to 1. If a refresh reset the counter to 1 while the page-2 request
                // was pending, the two values differ and nothing is undone. A failed page 1 never
                // decrements.
                if (requestedPage > 1 && recommendPage == requestedPage) {
                    recommendPage--;
                }
                AccountPresenter.this.getView().getSub().showRecommendGoods(null,
                    refresh);
            }

            @Override
            public void onSucceed(
                NetResponseWithData<List<RecommendWithAdBeanV3>> netResponseWithData) {
                // A null or empty page is reported as null, carrying the same refresh flag as the
                // request.
                if (ListUtils.isNotEmpty(netResponseWithData.getData())) {
                    AccountPresenter.this.getView().getSub().showRecommendGoods(
                        netResponseWithData.getData(), refresh);
                } else {
                    AccountPresenter.this.getView().getSub().showRecommendGoods(
                        null, refresh);
                }

            }
                        });
    }

@Override
public void loadMessageCount() {
        // Errors are printed and the observer disposes itself without telling the view; on success
        // the payload is unboxed into an int.
        this.shopService.getMessageCount(RequestBuilder.build(new RequestParams())).compose(RxTransformers.bindToView(getView())).subscribe(new BaseObserver<NetResponseWithData<Integer>>() {
        @Override
        public void onError(Throwable e) {
        e.printStackTrace();
        disposed();
            }

        @Override
        public void onSucceed(NetResponseWithData<Integer> data) {
                getView().getSub().showUnreadMessageCount(data.getData().intValue());
        }
                });
        }

/**
 * Shows loading, then zips the config for the requested language with the currency list; if either
 * source errors, the zip errors and neither AppConfig store nor the language is changed. langId
 * travels as the observer's local param for the currency match and for LanguageManager.
 */
@Override
public void changeLanguage(int langId) {
        getView().getMsgBox().showLoading();
        Observable.zip(getServerConfig(langId), getCurrencyList(), AccountPresenter::applyCurrencyList).compose(RxTransformers.bindToView(getView())).doFinally(() -> hideLoadingAfterConfig()).subscribe(

            new LocalParamObserver<ServerConfigBean, Integer>(Integer.valueOf(langId)) {
        @Override
        public void onSucceed(ServerConfigBean data) {
                    // Look up the currency translation for the chosen language
                    String str = null;
                    int i = 0;
                    while (true) {
                        // Picks the first currency whose code equals the config's currency and
                        // whose language id equals the requested one. For example, with entries
                        // for the same currency in languages 1 and 2 and langId 2, the second
                        // entry's getTranResult becomes the symbol. If nothing matches, the symbol
                        // is stored as null.
                        if (i < ListUtils.size(data.getCurrencyList())) {
                            CurrencyBean entity = data.getCurrencyList().get(i);
                            if (StringUtils.equals(entity.getCurrency(), data.getCurrency()) && entity.getLanguageId() == ((Integer) getLocalParam()).intValue()) {
                                str = entity.getTranResult();
                                break;
                            }
                            i++;
                        } else {
                            break;
                        }
                    }
                    // Writes country, phone, image host, serialised currency and language lists,
                    // symbol and WhatsApp settings in a single chain; the home bottom style, icon,
                    // centre tab URL and register type that resetCountry writes are not set here.
                    AppConfig2.getInstance().setCountryCode(data.getCountryCode()).setCountryId(data.getCountryId()).setCountryName(data.getCountryName()).setCurrency(data.getCurrency()).setPhoneCode(data.getPhoneCode()).setPhoneLength(data.getPhoneLength()).setImageHost(data.getImageHost()).setCurrencyList(JsonUtils.listToJsonString(data.getCurrencyList())).setLanguageList(JsonUtils.listToJsonString(data.getLanguageList())).setCurrencySymbol(str).setAddressLevel(data.getAddressLevel()).setWaNoticeFlag(data.getOpenWaMessage()).setWaAccountAlt(data.getWaShowMessage()).setWaAccount(data.getWaMessageSendAccount()).setWaSendMessage(data.getWaSendMessage()).apply();
                    AppConfig.getInstance().setLivechatSwitch(data.getLiveChat()).apply();
                    // When abTestConfig is null, none of the AB setters run and every AB setting
                    // keeps its stored value.
                    if (data.getAbTestConfig() != null) {
                        AppConfig.getInstance().setProductPriceAb(data.getAbTestConfig().getProductPriceAb());
                    }
                    if (data.getAbTestConfig() != null) {
                        AppConfig.getInstance().setMyAdverbAb(data.getAbTestConfig().getMyAdvertAb()).setCartRegisterAb(data.getAbTestConfig().getCartRegisterAb()).setPayResultAdvertAb(data.getAbTestConfig().getPaySuccessAdvertAb()).setCancelOrderAb(data.getAbTestConfig().getCancelOrderAb()).setHomePushDialogAb(data.getAbTestConfig().getHomePushAb()).setCartWishlistAb(data.getAbTestConfig().getCartWishListAb()).setCartEditModeAb(data.getAbTestConfig().getCartAb()).setDetailLikeAb(data.getAbTestConfig().getDetailLikeAb()).setRecommendGoodsAb(data.getAbTestConfig().getRecommendGoodsAb()).setCartNoticeAb(data.getAbTestConfig().getCartNoticeAb()).setGoodsDetailRecommendAb(data.getAbTestConfig().getDetailRecommendAb()).setWhatsappSmsAb(data.getAbTestConfig().getNewverificationway()).setColorAb(data.getAbTestConfig().getColorAb()).setTopRankingRecommend(data.getAbTestConfig().getBillboardAb()).apply();
                    }
                    // The language id is set only after both config stores are written; then
                    // UserManager applies and the view is told, so onLanguageChanged sees the new
                    // values.
                    LanguageManager.getInstance().setLanguageId(((Integer) getLocalParam()).intValue());
                    UserManager.getInstance().apply();
                    getView().getSub().onLanguageChanged();
                }
            });
    }

/**
 * The parameter only feeds the config request; inside onSucceed the name data refers to the
 * returned ServerConfigBean.
 */
@Override
public void resetCountry(CountryConfigBean data) {
        getView().getMsgBox().showLoading();
        Observable.zip(getServerConfig(data), getCurrencyList(), AccountPresenter::attachCurrencyList).compose(RxTransformers.bindToView(getView())).doFinally(() -> hideLoadingAfterResetCountry()).subscribe(new BaseObserver<ServerConfigBean>() {
        @Override
        public void onSucceed(ServerConfigBean data) {
                    // Look up the currency translation for the current language
                    String str = null;
                    int i = 0;
                    while (true) {
                        if (i < ListUtils.size(data.getCurrencyList())) {
                            CurrencyBean entity = data.getCurrencyList().get(i);
                            // Unlike changeLanguage, the match uses the currently active language
                            // id because resetCountry changes only the country.
                            if (StringUtils.equals(entity.getCurrency(), data.getCurrency()) && entity.getLanguageId() == LanguageManager.getInstance().getLanguageId()) {
                                str = entity.getTranResult();
                                break;
                            }
                            i++;
                        } else {
                            break;
                        }
                    }
                    // Besides the fields changeLanguage stores, this chain also writes the home
                    // bottom style, icon, centre tab URL and register type from the new country's
                    // config.
                    AppConfig2.getInstance().setCountryCode(data.getCountryCode()).setCountryId(data.getCountryId()).setCountryName(data.getCountryName()).setCurrency(data.getCurrency()).setPhoneCode(data.getPhoneCode()).setPhoneLength(data.getPhoneLength()).setImageHost(data.getImageHost()).setCurrencyList(JsonUtils.listToJsonString(data.getCurrencyList())).setLanguageList(JsonUtils.listToJsonString(data.getLanguageList())).setCurrencySymbol(str).setAddressLevel(data.getAddressLevel()).setHomeBottomStyle(data.getStyleId()).setHomeBottomThree(data.getIconId()).setHomeCenterTabUrl(data.getStyleLinkUrl()).setRegisterType(data.getRegisterType()).setWaNoticeFlag(data.getOpenWaMessage()).setWaAccountAlt(data.getWaShowMessage()).setWaAccount(data.getWaMessageSendAccount()).setWaSendMessage(data.getWaSendMessage()).apply();
                    AppConfig.getInstance().setLivechatSwitch(data.getLiveChat()).apply();
                    if (data.getAbTestConfig() != null) {
                        AppConfig.getInstance().setProductPriceAb(data.getAbTestConfig().getProductPriceAb());
                    }
                    if (data.getAbTestConfig() != null) {
                        AppConfig.getInstance().setMyAdverbAb(data.getAbTestConfig().getMyAdvertAb()).setCartRegisterAb(data.getAbTestConfig().getCartRegisterAb()).setPayResultAdvertAb(data.getAbTestConfig().getPaySuccessAdvertAb()).setCancelOrderAb(data.getAbTestConfig().getCancelOrderAb()).setHomePushDialogAb(data.getAbTestConfig().getHomePushAb()).setCartWishlistAb(data.getAbTestConfig().getCartWishListAb()).setCartEditModeAb(data.getAbTestConfig().getCartAb()).setDetailLikeAb(data.getAbTestConfig().getDetailLikeAb()).setRecommendGoodsAb(data.getAbTestConfig().getRecommendGoodsAb()).setCartNoticeAb(data.getAbTestConfig().getCartNoticeAb()).setGoodsDetailRecommendAb(data.getAbTestConfig().getDetailRecommendAb()).setWhatsappSmsAb(data.getAbTestConfig().getNewverificationway()).setColorAb(data.getAbTestConfig().getColorAb()).setTopRankingRecommend(data.getAbTestConfig().getBillboardAb()).apply();
                    }
                    // The view is told only after the config is stored; then a null payload is
                    // posted on the LiveEventBus key "key_new_style_state" for any observers of
                    // that key.
                    getView().getSub().onCountryChanged();
                    LiveEventBus.get("key_new_style_state").post(null);
                }
            });
    }

@Override
public void loadCountryList() {
        // A cache hit shows the list at once, with no loading indicator and no request.
        if (ListUtils.isNotEmpty(this.countryList)) {
        getView().getSub().showCountries(this.countryList);
        return;
        }
        getView().getMsgBox().showLoading();
        this.shopService.getCountryConfig(RequestBuilder.build(new RequestParams())).compose(RxTransformers.bindToView(getView())).doFinally(() -> hideLoadingAfterCountries()).subscribe(new BaseObserver<NetResponseWithData<List<CountryConfigBean>>>() {
        @Override
        public void onSucceed(NetResponseWithData<List<CountryConfigBean>> data) {
                    // Whatever the server returns is cached, including null, which the emptiness
                    // check above treats as a miss.
                    countryList = data.getData();
                    getView().getSub().showCountries(data.getData());
        }
                });
        }

@Override
public void loadOrderCount() {
        // The view is updated only for a non-null OrderCountBean payload; in every other case
        // nothing is shown and no error reaches the view.
        this.shopService.getOrderCount(RequestBuilder.build(new RequestParams())).compose(RxTransformers.bindToView(getView())).subscribe(new BaseObserver<NetResponseWithData<OrderCountBean>>() {
        @Override
        public void onSucceed(NetResponseWithData<OrderCountBean> data) {
                    if (data != null && data.getData() != null && (data.getData() instanceof OrderCountBean)) {
                        getView().getSub().showOrderCount(data.getData());
                    }
                }
            });
        }

@Override
public void loadAds(String code) {
        // The code is kept as the observer's local param, so both callbacks pass the same code
        // back and the view can tell which slot the ads belong to; an error sends null ads with
        // that code.
        this.apiService2.getAdByCode(RequestBuilder.build(new OnlinePayRequestParams(code))).compose(RxTransformers.bindToView(getView())).subscribe(new LocalParamObserver<NetResponseWithData<List<OnlinePayAdBean>>, String>(code) {
        @Override
        public void onError(Throwable e) {
                disposed();
                getView().getSub().showAdsWithTitle(null, (String) getLocalParam());
            }

        @Override
        public void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> data) {
                getView().getSub().showAdsWithTitle(data.getData(), (String) getLocalParam());
            }
        });
    }

@Override
public void checkAppUpdate() {
        getView().getMsgBox().showLoading();
        // Shows loading before the request and hides it in doFinally; the update payload goes to
        // the view unchecked.
        this.accountService.appUpdate(RequestBuilder.build(new RequestParams())).compose(RxTransformers.bindToView(getView())).doFinally(() -> hideLoadingAfterUpgrade()).subscribe(new BaseObserver<NetResponseWithData<AppUpDataBean>>() {
        @Override
        public void onSucceed(NetResponseWithData<AppUpDataBean> data) {
                    getView().getSub().showAppUpdate(data.getData());
        }
                });
        }

@Override
public void deleteUser() {
        // Loading is shown before the try block; the request is sent only if building the
        // encrypted params throws none of the listed crypto exceptions, which are just printed.
        getView().getMsgBox().showLoading();
        try {
        // The user token joined with "&userCancellation" is passed to CardEncryptor.encrypt
        // together with the fixed string, and the result is wrapped in DeleteAccountParams.
        this.shopService.deleteUser(RequestBuilder.build(new DeleteAccountParams(CardEncryptor.encrypt("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAw7SmN1TTbxeWTnev8f6XQp2BlCTqsje6r8Q5zVjP2Jcr8WwSm8If/qcDWDQ2GeTaWYwdsnxBHbbRkI07ehTHFF/ogTFwaumnHOElVHAsNZEWuKUZJAenCSxPgF4/5+JkgrGw3SbyA3XNTeSqYDru6gV8RbKn168NuvVIRYWyWocNVMpqcUw/GhJ3279ou9Iqd/GWtxh1e1YNYLwi6w2o0/CqXwn/DBjS+85egT3qGBAp6bc1jdb2hc20ofFdaV4+9m9PQ5MqoSBdvTZHelhyyAE9G4AHIi307rOBWzSEsBxYRia5BM07NrISBLVQwMpiDo5iVU9BJqyiHrTnz14vAwIDAQAB", UserManager.getInstance().getUserToken() + "&userCancellation")))).compose(RxTransformers.bindToView(getView())).doFinally(() -> hideLoadingAfterDelete()).subscribe(new BaseObserver<NetResponseWithData<Boolean>>() {
        @Override
        public void onNext(NetResponseWithData<Boolean> booleanNetResponseWithData) {
                        super.onNext(booleanNetResponseWithData);
                        // Code 8129 is handled in onNext, before the base observer routes the
                        // response to onSucceed, so onAccountDeleted(true) runs for that code
                        // whatever the success path does afterwards.
                        if (booleanNetResponseWithData.getCode() == 8129) {
                            getView().getSub().onAccountDeleted(true);
                        }
                    }

        @Override
        public void onSucceed(NetResponseWithData<Boolean> data) {
                        // The Boolean payload is unboxed and passed to the view as the deletion
                        // result.
                        getView().getSub().onAccountDeleted(data.getData().booleanValue());
        }
                    });
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
        e.printStackTrace();
        }
        }

@Override
public void loadUserCapital() {
        // Errors are printed and the observer disposes itself without telling the view;
        // showUserCapital is called only for a non-null UserCapitalInfo.
        this.shopService.getUserCapital(RequestBuilder.build(new RequestParams())).compose(RxTransformers.bindToView(getView())).doFinally(() -> dismissCapitalLoading()).subscribe(new BaseObserver<NetResponseWithData<UserCapitalInfo>>() {
        @Override
        public void onError(Throwable e) {
        e.printStackTrace();
        disposed();
            }

        @Override
        public void onSucceed(NetResponseWithData<UserCapitalInfo> data) {
                    if (data != null && data.getData() != null && (data.getData() instanceof UserCapitalInfo)) {
                        getView().getSub().showUserCapital(data.getData());
                    }
                }
            });
        }

@Override
public void loadWishlist() {
        // Same pattern as loadBrowseHistory for the first page of the wishlist: on error the
        // observer disposes itself and showGoods gets null, and on success the payload is passed
        // through unchecked.
        this.shopService.getCollectList(RequestBuilder.build(new ListRequestParams(1))).compose(RxTransformers.bindToView(getView())).subscribe(new BaseObserver<NetResponseWithData<List<GoodsBean>>>() {
        @Override
        public void onError(Throwable e) {
        disposed();
                getView().getSub().showGoods(null);
            }

        @Override
        public void onSucceed(NetResponseWithData<List<GoodsBean>> data) {
                getView().getSub().showGoods(data.getData());
            }
        });
    }

@Override
public void loadWishlistAndHistory() {
        // Zips the wishlist (first) with the history (second) into a WishlistAndHistoryBean;
        // because both sources turn their errors into empty lists, one failing request still
        // yields a bean with an empty list on that side.
        Observable.zip(createHotGoodsSource(), createNewGoodsSource(), WishlistAndHistoryBean::new).compose(RxTransformers.bindToView(getView())).subscribe(new BaseObserver<WishlistAndHistoryBean>() {
        @Override
        public void onSucceed(WishlistAndHistoryBean data) {
                getView().getSub().showWishlistHistory(data);
            }

        @Override
        public void onError(Throwable e) {
        disposed();
            }
        });
    }

@Override
public void checkMemberLevelUp() {
        // The level-up ad is requested only when the payload is a MemberLeaveUpBean that asks for
        // a notice and has a non-empty ad code; otherwise nothing happens.
        this.shopService.checkMemberLevelUp(RequestBuilder.build(new RequestParams())).compose(RxTransformers.bindToView(getView())).subscribe(new BaseObserver<NetResponseWithData<MemberLeaveUpBean>>() {
        @Override
        public void onSucceed(NetResponseWithData<MemberLeaveUpBean> data) {
                if (data.getData() != null && (data.getData() instanceof MemberLeaveUpBean) && data.getData().isNeedNotify() && StringUtils.isNotEmpty(data.getData().getLevelUpAdCode())) {
        loadLevelUpAd(data.getData().getLevelUpAdCode());
                    }
                }
            });
        }

    /**
     * Country overload used by resetCountry; like the language overload, each subscription sends a
     * new request.
     */
    private Observable<ServerConfigBean> getServerConfig(CountryConfigBean countryConfigBean) {
        return Observable.create(emitter -> fetchServerConfigByCountry(countryConfigBean, emitter));
    }

    @Override
    public AccountSecondaryView getSub() {
        // The presenter implements its own request contract, so the views' getPre().getSub() calls
        // land on this class.
        return this;
    }

}
