/*
 * Presenter for the address-edit screen: it loads countries and address rules, saves addresses,
 * matches a coordinate to a region, and passes each result to the view's sub-interface. Changing
 * country zips a server-config request with a currency-list request, attaches the currencies to
 * the config, and writes the result into AppConfig2 and AppConfig before asking the view to
 * refresh its form. Every request is composed with the loading transformer bound to the view, and
 * several also hide the message-box loading indicator in doFinally. The country list is kept in a
 * field after a load with entries, so later calls skip the network. Saves return the server's
 * address to the calling screen through a result intent.
 */
package com.dalnovel.point.ui.account.address.edit;

import android.content.Intent;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.Observable;
import com.dalnovel.point.ObservableEmitter;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.data.account.entity.AddressBean;
import com.dalnovel.point.data.account.entity.AddressRulerBean;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.params.GeoCodingParams;
import com.dalnovel.point.data.other.entity.CurrencyBean;
import com.dalnovel.point.data.other.entity.ServerConfigBean;
import com.dalnovel.point.ui.account.address.edit.model.AddressEditViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

import org.json.JSONObject;

public class AddressEditPresenter
        extends BasePresenter2<AddressEditViewParams, AddressEditContract, AddressEditView>
        implements AddressEditContract {
    /**
     * Service for the country list, address rules, both save calls and region matching.
     */
    private final ShopApi addressApi = OkHttpManager.getInstance()
            .createServiceInterface(ShopApi.class);

    /**
     * Separate service used only by the currency-list and server-config requests that resetCountry
     * zips together.
     */
    private final ApiService2 configApi = OkHttpManager.getInstance()
            .createServiceInterface(ApiService2.class);

    /**
     * Cache for loadCountryList; null until the first response and never cleared in this class.
     */
    private List<CountryConfigBean> countryList;

    public AddressEditPresenter(MvpView<AddressEditViewParams, AddressEditContract, AddressEditView> view) {
        super(view);
    }

    /**
     * Sends an AddAddress analytics event: isSuccess 1 records true, and only 0 adds fail_reason,
     * so any other value records false with no reason. An exception while building or sending the
     * event is swallowed, so tracking problems do not reach the save callbacks.
     */
    private void trackAddAddress(int isSuccess, String failReason) {
        JSONObject object = new JSONObject();
        try {
            object.put("is_success", isSuccess == 1);
            if (isSuccess == 0) {
                object.put("fail_reason", failReason);
            }
            // Records the previous view name from the view's trace model.
            object.put("page_source", getView().getViewTraceModel().getPreviousViewName());
            SensorsDataAPI.sharedInstance().track("AddAddress", object);
        } catch (Exception ignore) {
        }
    }

    /**
     * Wraps the callback-based request in an Observable; the request is sent when the zip in
     * resetCountry subscribes.
     */
    private Observable<List<CurrencyBean>> getCurrencyList() {
        return Observable.create(this::fetchCurrencyList);
    }

    private void hideCountryLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * Bridges BaseObserver callbacks to the emitter: a network error and a success response with
     * no data both end in onError, so the zipped country change fails as a whole.
     */
    private void fetchCurrencyList(ObservableEmitter<List<CurrencyBean>> emitter) throws Exception {
        configApi.getAllCurrencies(RequestBuilder.buildRequestBody(new RequestParams()))
                .compose(RxTransformers.<NetResponseWithData<List<CurrencyBean>>>loadingTransformer(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<CurrencyBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<CurrencyBean>> data) {
                        if (data.getData() == null) {
                            emitter.onError(new Exception());
                        } else {
                            emitter.onNext(data.getData());
                            emitter.onComplete();
                        }
                    }
                });
    }

    /**
     * Same bridging as getCurrencyList, parameterised by the chosen country.
     */
    private Observable<ServerConfigBean> getServerConfig(CountryConfigBean newConfig) {
        return Observable.create(emitter -> fetchServerConfig(newConfig, emitter));
    }

    /**
     * Sets the list on the given config and returns that same instance, so the zip result is the
     * server config carrying its currencies; package-visible so ServerConfigZipFunction can call
     * it.
     */
    static ServerConfigBean attachCurrencyList(ServerConfigBean config, List<CurrencyBean> currencyList) {
        config.setCurrencyList(currencyList);
        return config;
    }

    private void fetchServerConfig(CountryConfigBean newConfig, ObservableEmitter<ServerConfigBean> emitter) throws Exception {
        // Starts from the common request parameters, then adds the chosen country's id and code.
        final RequestParams requestParams = RequestBuilder.addCommonParams(new RequestParams());
        requestParams.setCountryId(newConfig.getCountryId());
        requestParams.setCountryCode(newConfig.getCountryCode());
        // The region is set to the selected country as well
        requestParams.setRegionId(newConfig.getCountryId());
        requestParams.setRegionCode(newConfig.getCountryCode());
        // An error from the config request is passed on to the emitter.
        configApi.getServerConfig(RequestBuilder.buildRequestBodyFromJson(
                JsonUtils.toJsonString(requestParams)
        )).compose(RxTransformers.<NetResponseWithData<ServerConfigBean>>loadingTransformer(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<ServerConfigBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<ServerConfigBean> data) {
                        // A null payload becomes an error, so the zip never receives a null
                        // config.
                        if (data.getData() != null) {
                            emitter.onNext(data.getData());
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Exception());
                        }
                    }
                });
    }

    /**
     * Both requests must succeed before onSucceed runs; doFinally hides the loading box after
     * success, error or disposal.
     */
    @Override
    public void resetCountry(CountryConfigBean newConfig) {
        getView().getMsgBox().showLoading();
        Observable.zip(getServerConfig(newConfig), getCurrencyList(),
                ServerConfigZipFunction.INSTANCE
        ).compose(RxTransformers.<ServerConfigBean>loadingTransformer(getView()))
                .doFinally(() -> getView().getMsgBox().hideLoading())
                .subscribe(new BaseObserver<ServerConfigBean>() {
                    @Override
                    protected void onSucceed(ServerConfigBean data) {
                        // Picks the currency symbol from the first entry whose currency equals the
                        // config's currency and whose language id equals the current one. Example:
                        // two entries for that currency, languages 1 and 2, with the current
                        // language 2, gives the second entry's tranResult; with no match the
                        // stored symbol is null.
                        String tranResult = null;
                        for (int i = 0; i < ListUtils.size(data.getCurrencyList()); ++i) {
                            if (StringUtils.equals(data.getCurrencyList().get(i).getCurrency(), data.getCurrency())
                                    && data.getCurrencyList().get(i).getLanguageId() == LanguageManager.getInstance().getLanguageId()) {
                                tranResult = data.getCurrencyList().get(i).getTranResult();
                                break;
                            }
                        }
                        // Stores the new country's settings; the currency and language lists are
                        // kept as JSON strings.
                        AppConfig2.getInstance()
                                .setCountryCode(data.getCountryCode())
                                .setCountryId(data.getCountryId())
                                .setCountryName(data.getCountryName())
                                .setCurrency(data.getCurrency())
                                .setPhoneCode(data.getPhoneCode())
                                .setPhoneLength(data.getPhoneLength())
                                .setImageHost(data.getImageHost())
                                .setCurrencyList(JsonUtils.toJsonString(data.getCurrencyList()))
                                .setLanguageList(JsonUtils.toJsonString(data.getLanguageList()))
                                .setCurrencySymbol(tranResult)
                                .setAddressLevel(data.getAddressLevel())
                                .setWaNoticeFlag(data.getOpenWaMessage())
                                .setWaAccountAlt(data.getWaShowMessage())
                                .setWaAccount(data.getWaMessageSendAccount())
                                .setWaSendMessage(data.getWaSendMessage())
                                .apply();
                        // The live chat switch goes to AppConfig, not AppConfig2.
                        AppConfig.getInstance()
                                .setLivechatSwitch(data.getLiveChat())
                                .apply();
                        // A/B settings are written only when the response carries an A/B config;
                        // otherwise nothing here changes the stored values.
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
                                    .apply();
                        }
                        // Called only after the settings above are applied.
                        getView().getSub().refreshAddressForm();
                    }
                });
    }

    /**
     * Returns the saved address to the calling screen under key_address_info with result code
     * 2008; this sets the result but does not close the screen itself.
     */
    private void finishWithAddress(AddressBean address) {
        final Intent data = new Intent();
        data.putExtra("key_address_info", address);
        getView().getNavi().setResult(2008, data);
    }

    private void hideSaveLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideSaveAddressLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideRulerLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * Uses the cache only when it has entries. Otherwise it fetches and caches the payload as
     * received, so a null or empty response leads to another fetch on the next call.
     */
    @Override
    public void loadCountryList() {
        if (ListUtils.isNotEmpty(countryList)) {
            getView().getSub().showCountryList(countryList);
            return;
        }
        getView().getMsgBox().showLoading();
        addressApi.getCountryConfig(
                RequestBuilder.buildRequestBody(new RequestParams())
        ).compose(RxTransformers.<NetResponseWithData<List<CountryConfigBean>>>loadingTransformer(getView()))
                .doFinally(this::hideCountryLoading)
                .subscribe(new BaseObserver<NetResponseWithData<List<CountryConfigBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<CountryConfigBean>> data) {
                        countryList = data.getData();
                        getView().getSub().showCountryList(data.getData());
                    }
                });
    }

    /**
     * Fetched on every call with no cache, and the payload goes to the view as received, null
     * included.
     */
    @Override
    public void loadAddressRuler() {
        getView().getMsgBox().showLoading();
        addressApi.queryAddressRuleList(
                RequestBuilder.buildRequestBody(new RequestParams())
        ).compose(RxTransformers.<NetResponseWithData<AddressRulerBean>>loadingTransformer(getView()))
                .doFinally(this::hideRulerLoading)
                .subscribe(new BaseObserver<NetResponseWithData<AddressRulerBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<AddressRulerBean> data) {
                        getView().getSub().showAddressRuler(data.getData());
                    }
                });
    }

    @Override
    public void saveAddress(AddressBean address) {
        addressApi.editAddress(
                RequestBuilder.buildRequestBody(address)
        ).compose(RxTransformers.<NetResponseWithData<AddressBean>>loadingTransformer(getView()))
                .doFinally(this::hideSaveLoading)
                .subscribe(new BaseObserver<NetResponseWithData<AddressBean>>() {
                    // Runs before the base class handles the response, so code 1013 disables the
                    // save button whatever the base handling then does; super.onNext keeps that
                    // handling in place.
                    @Override
                    public void onNext(NetResponseWithData<AddressBean> data) {
                        if (1013 == data.getCode()) {
                            getView().getSub().setSaveButtonEnabled(false);
                        }
                        super.onNext(data);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<AddressBean> data) {
                        // With no address in the response the screen just closes; otherwise the
                        // saved address is returned through finishWithAddress.
                        if (data.getData() == null) {
                            getView().getNavi().finishActivity();
                        } else {
                            finishWithAddress(data.getData());
                        }
                    }
                });
    }

    /**
     * Creates an address through the save endpoint and tracks the outcome: an error is tracked as
     * a failure carrying the error message, and success returns the address and is tracked as a
     * success.
     */
    @Override
    public void saveAddressWithTrack(AddressBean address) {
        addressApi.saveUserAddress(
                RequestBuilder.buildRequestBody(address)
        ).compose(RxTransformers.<NetResponseWithData<AddressBean>>loadingTransformer(getView()))
                .doFinally(this::hideSaveAddressLoading)
                .subscribe(new BaseObserver<NetResponseWithData<AddressBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        // The base error handling runs before the failure is tracked.
                        super.onError(t);
                        trackAddAddress(0, t.getMessage());
                    }

                    @Override
                    public void onNext(NetResponseWithData<AddressBean> data) {
                        // Same 1013 handling as saveAddress.
                        if (1013 == data.getCode()) {
                            getView().getSub().setSaveButtonEnabled(false);
                        }
                        super.onNext(data);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<AddressBean> data) {
                        // Unlike saveAddress, a response with no address is still returned as the
                        // extra rather than just closing.
                        finishWithAddress(data.getData());
                        trackAddAddress(1, "");
                    }
                });
    }

    /**
     * Sends the coordinate for server-side region matching and passes the resulting address,
     * possibly null, to the view; the loading transformer is the only loading handling here.
     */
    @Override
    public void reverseGeocode(double latitude, double longitude) {
        addressApi.matchRegion(
                RequestBuilder.buildRequestBody(new GeoCodingParams(latitude, longitude))
        ).compose(RxTransformers.<NetResponseWithData<AddressBean>>loadingTransformer(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<AddressBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<AddressBean> data) {
                        getView().getSub().showReverseGeocodeResult(data.getData());
                    }
                });
    }

    /**
     * The presenter serves as its own contract implementation.
     */
    @Override
    public AddressEditContract getSub() {
        return this;
    }
}
