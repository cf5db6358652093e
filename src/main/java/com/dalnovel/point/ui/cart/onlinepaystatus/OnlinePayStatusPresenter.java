/*
 * Serves the online-pay status screen by turning each action into one network call and handing the
 * result to the view's sub-interface. Two services come from the shared OkHttp manager: one
 * handles payment, ads and exchange rates, and the other handles order details. Cancellation flows
 * end by showing either the cancel result or fresh order details. loadOrderDetail is the common
 * fallback, and it reports showOrderError when it fails too. Every request is composed with
 * RxTransformers.bindView on the current view before subscribing.
 */
package com.dalnovel.point.ui.cart.onlinepaystatus;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.account.params.GetOrderDetailParams;
import com.dalnovel.point.data.other.entity.ExchangeRateBean;
import com.dalnovel.point.data.other.params.ExchangeRateParam;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayStatusParam;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.TabbyCancelParams;

import java.util.ArrayList;
import java.util.List;

public class OnlinePayStatusPresenter extends BasePresenter2<OnlinePayStatusParam, OnlinePayStatusActions, OnlinePayStatusView> implements OnlinePayStatusActions {

    /**
     * Both services are created once per presenter, when it is constructed.
     */
    private final ApiService2 paymentApi = OkHttpManager.getInstance().create(ApiService2.class);
    private final CartApi orderApi = OkHttpManager.getInstance().create(CartApi.class);

    public OnlinePayStatusPresenter(MvpView<OnlinePayStatusParam, OnlinePayStatusActions, OnlinePayStatusView> rootView) {
        super(rootView);
    }

    /**
     * Declared to throw Exception so it can serve as the doFinally action in cancelTabby.
     */
    private void dismissLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void loadAd() {
        // The config flag picks the ad slot. A value of "a" yields ORADA; anything else yields
        // ORADB, including null, because equals is called on the literal.
        String adCode = "a".equals(AppConfig.getInstance().getPayResultAdvertAb()) ? "ORADA" : "ORADB";
        OnlinePayRequestParams requestParam = new OnlinePayRequestParams(adCode);
        paymentApi.getAdByCode(RequestBuilder.toRequestBody(requestParam))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> response) {
                        List<OnlinePayAdBean> adList = response.getData();
                        // The ad list goes to the view exactly as the response holds it.
                        getView().getSub().showAdList(adList);
                    }
                });


    }


    @Override
    public void convertAmount(double amount) {
        ExchangeRateParam exchangeRateParam = new ExchangeRateParam();

        // The API takes a list of source amounts, so the single amount is wrapped. For example,
        // 150.0 becomes [150.0] and is converted from the configured currency into USD.
        List<Double> list = new ArrayList<>();
        list.add(amount);

        exchangeRateParam.setSourceAmountList(list);
        exchangeRateParam.setTargetCurrency("USD");
        exchangeRateParam.setSourceCurrency(AppConfig2.getInstance().getCurrency());
        paymentApi.getExchangeRate(RequestBuilder.jsonToRequestBody(JsonUtils.toJsonString(exchangeRateParam)))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<ExchangeRateBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<ExchangeRateBean> response) {

                        List<Double> amountList = response.getData().getTargetAmountList();
                        // Only the first converted amount is shown, matching the one value sent.
                        // If the list comes back empty, the view is not updated.
                        if (ListUtils.size(amountList) > 0) {
                            getView().getSub().showConvertedAmount(amountList.get(0));

                        }
                    }
                });
    }

    @Override
    public void cancelTabby(String orderId) {
        // Loading is shown before the call and hidden in doFinally, which runs after success and
        // after error.
        getView().getMsgBox().showLoading(false);
        paymentApi.cancelTabbyOrder(RequestBuilder.toRequestBody(new TabbyCancelParams(orderId)))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> dismissLoading())
                .subscribe(new BaseObserver<NetResponseWithData>() {
                    @Override
                    protected void onSucceed(NetResponseWithData response) {
                        // The response data is cast to String, so this call must return a string
                        // payload.
                        getView().getSub().showCancelResult((String) response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed cancel falls back to reloading the order. orderId must be a
                        // decimal long here, because parseLong throws otherwise.
                        loadOrderDetail(Long.parseLong(orderId));
                    }
                });
    }

    @Override
    public void loadOrderDetail(long orderId) {
        orderApi.getOrderDetail(RequestBuilder.toRequestBody(new GetOrderDetailParams(orderId)))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<OrderDetailsResponse>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<OrderDetailsResponse> response) {
                        // Only the nested order info object reaches the view.
                        getView().getSub().showOrderDetail(response.getData().getOrderInfoDetailVo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().getSub().showOrderError();
                    }
                });
    }

    @Override
    public void cancelOrder(String orderId) {
        // Uses the same cancel endpoint as cancelTabby but shows no loading indicator. It reloads
        // the order detail whether cancelling succeeds or fails, so the view moves on to fresh
        // details or to showOrderError.
        paymentApi.cancelTabbyOrder(RequestBuilder.toRequestBody(new TabbyCancelParams(orderId)))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData>() {
                    @Override
                    protected void onSucceed(NetResponseWithData response) {
                        loadOrderDetail(Long.parseLong(orderId));
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadOrderDetail(Long.parseLong(orderId));
                    }
                });
    }

    @Override
    public OnlinePayStatusActions getSub() {
        // The presenter is its own actions interface.
        return this;
    }
}
