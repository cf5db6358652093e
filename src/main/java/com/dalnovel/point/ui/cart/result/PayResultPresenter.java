/*
 * Backs the pay-result screen by fetching order details, result-page ads, and a USD conversion of
 * the paid amount, then handing each result to the view. Each load method builds a request object,
 * wraps it with RequestBuilder, and subscribes through a transformer built from the view. On
 * success it calls the matching PayResultView method via getView().getSub(). The order id comes
 * from the view's PayResultViewParams, so those params must be set before loadOrderDetail runs.
 */
package com.dalnovel.point.ui.cart.result;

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
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;
import com.dalnovel.point.ui.cart.result.model.PayResultViewParams;
import com.dalnovel.point.ApiService2;

import java.util.ArrayList;
import java.util.List;

public class PayResultPresenter extends BasePresenter2<PayResultViewParams, PayResultPresenterContract, PayResultView> implements PayResultPresenterContract {
    /**
     * Both API proxies come from the same OkHttpManager singleton; paymentApi serves ads and
     * exchange rates, orderApi serves order details.
     */
    private final ApiService2 paymentApi = OkHttpManager.getInstance().create(ApiService2.class);
    private final CartApi orderApi = OkHttpManager.getInstance().create(CartApi.class);

    public PayResultPresenter(MvpView<PayResultViewParams, PayResultPresenterContract, PayResultView> mView) {
        super(mView);
    }

    @Override
    public void loadOrderDetail() {
        // The order id is read at call time, so whatever params the view holds then decide which
        // order is fetched.
        long orderId = getView().getViewParams().getOrderId();
        GetOrderDetailParams params = new GetOrderDetailParams(orderId);
        orderApi.getOrderDetail(RequestBuilder.create(params))
                .compose(RxTransformers.bindLifecycle(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<OrderDetailsResponse>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<OrderDetailsResponse> result) {
                        // The response wraps the order in getOrderInfoDetailVo(); only that inner
                        // object is passed to the view.
                        getView().getSub().showOrderDetail(result.getData().getOrderInfoDetailVo());
                    }
                });
    }

    @Override
    public void loadOnlinePayAds() {
        // The A/B flag picks the ad slot: exactly "a" gives ORADA, while any other value, null
        // included, gives ORADB.
        String locationCode = "a".equals(AppConfig.getInstance().getPayResultAdvertAb()) ? "ORADA" : "ORADB";
        OnlinePayRequestParams params = new OnlinePayRequestParams(locationCode);
        paymentApi.getAdByCode(RequestBuilder.create(params))
                .compose(RxTransformers.bindLifecycle(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> result) {
                        List<OnlinePayAdBean> ads = result.getData();
                        // The list is forwarded unchanged, with no filtering or empty check here.
                        getView().getSub().showOnlinePayAds(ads);
                    }
                });
    }

    @Override
    public void loadExchangeRate(double payAmount) {
        ExchangeRateParam params = new ExchangeRateParam();
        // A one-element list is sent, so the first converted amount returned corresponds to
        // payAmount.
        List<Double> sourceAmountList = new ArrayList<>();
        sourceAmountList.add(payAmount);
        params.setSourceAmountList(sourceAmountList);
        // Converts from the app's configured currency into USD, e.g. payAmount 12.5 in that
        // currency is sent as [12.5].
        params.setTargetCurrency("USD");
        params.setSourceCurrency(AppConfig2.getInstance().getCurrency());
        // Unlike the other two calls, this body is serialized to JSON first and then built with
        // createFromJson.
        paymentApi.getExchangeRate(RequestBuilder.createFromJson(JsonUtils.toJsonString(params)))
                .compose(RxTransformers.bindLifecycle(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<ExchangeRateBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<ExchangeRateBean> exchangeRateBean) {
                        ExchangeRateBean rateBean = exchangeRateBean.getData();
                        List<Double> targetAmountList = rateBean.getTargetAmountList();
                        // The view is only updated when at least one converted amount comes back;
                        // otherwise nothing is shown.
                        if (ListUtils.size(targetAmountList) > 0) {
                            Double d = targetAmountList.get(0);
                            getView().getSub().showExchangeRate(d);
                        }
                    }
                });
    }

    @Override
    public PayResultPresenterContract getSub() {
        // Returns itself because this presenter is its own contract implementation.
        return this;
    }
}
