/*
 * Drives the checkout screen over network calls. Each public method builds a params object, wraps
 * it with RequestBuilder and sends it through a service created from OkHttpManager. The reply
 * stream is composed with RxTransformers.bindToView for the current view, and results go to the
 * matching CheckoutView method reached via getView().getSub(). Most calls show the message-box
 * loading indicator first and hide it in doFinally through the hideLoadingAfter helpers.
 * submitOrder instead hides it by hand, carries the pay type into its observer, picks a result
 * screen from it and then calls onRefresh.
 */
package com.dalnovel.point.ui.cart.checkout;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.point.CartCountPresenter;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.BehaviorTracker;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.data.cart.entity.CheckoutInfoResponse;
import com.dalnovel.point.data.cart.entity.CouponBean;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;
import com.dalnovel.point.data.cart.entity.PayPalOrderDataBean;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;
import com.dalnovel.point.data.cart.params.CallBackPayPalParams;
import com.dalnovel.point.data.cart.params.GetCheckoutInfoParams;
import com.dalnovel.point.data.cart.params.GetCouponParams;
import com.dalnovel.point.data.cart.params.SubmitOxxoParams;
import com.dalnovel.point.data.cart.params.SubmitPayPalParams;
import com.dalnovel.point.data.cart.params.SubmitTabbyParams;
import com.dalnovel.point.data.other.entity.ExchangeRateBean;
import com.dalnovel.point.data.other.params.ExchangeRateParam;
import com.dalnovel.point.ui.cart.checkout.model.CheckoutViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;
import com.dalnovel.point.ui.cart.querycard.request.QueryCardRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the checkout view params, this presenter interface and CheckoutView into
 * CartCountPresenter. getSub returns this object, so the base type can hand out the
 * CheckoutPresenter interface.
 */
public class CheckoutPresenterImpl extends CartCountPresenter<CheckoutViewParams, CheckoutPresenter, CheckoutView> implements CheckoutPresenter {

    /**
     * Each presenter instance creates its own CartApi proxy from the shared OkHttpManager
     * instance. Every order, coupon, card and payment call goes through this service.
     */
    private final CartApi cartService = OkHttpManager
            .getInstance().create(CartApi.class);

    private ShopApi checkoutService = OkHttpManager
            .getInstance().create(ShopApi.class);

    /**
     * Serves the pay-ad and exchange-rate requests.
     */
    private final ApiService2 payService = OkHttpManager
            .getInstance().create(ApiService2.class);

    /**
     * Passes the MVP view wrapper to CartCountPresenter. Every method below reaches the message
     * box, sub-view and view params through getView().
     */
    public CheckoutPresenterImpl(MvpView<CheckoutViewParams, CheckoutPresenter, CheckoutView> viewParamsCheckoutPresenterCheckoutViewMvpView) {
        super(viewParamsCheckoutPresenterCheckoutViewMvpView);
    }

    /**
     * Each of the seven hideLoadingAfter helpers only hides the loading indicator, and they differ
     * only in name. Each is declared throws Exception so a doFinally lambda, which RxJava runs as
     * an Action, can call it directly.
     */
    private void hideLoadingAfterPayPal() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterTabby() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterPayPalCallback() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterPayPalConfirm() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterCheckoutInfo() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterCoupon() throws Exception {
        getView().getMsgBox().hideLoading();
    }


    private void hideLoadingAfterOxxo() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void loadOnlinePayAds() {
        // Fetches ads under the fixed code "COPE" with no loading indicator. There is no onError
        // override, so a failure gets only BaseObserver's own handling and the view receives
        // nothing.
        payService.getAdByCode(
                RequestBuilder.build(new OnlinePayRequestParams("COPE"))
        ).compose(RxTransformers.bindToView(getView())).subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
            @Override
            protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> data) {
                getView().getSub().showOnlinePayAds(data.getData());
            }
        });
    }

    @Override
    public void submitTabbyPayment(long orderId) {
        // Unlike callBackPayPal, this method does not show the loading indicator itself, yet
        // doFinally hides it after success, error or disposal.
        cartService.submitTabby(RequestBuilder.build(new SubmitTabbyParams(orderId)))
                .compose(RxTransformers.bindToView(getView()))
                .doFinally(() -> hideLoadingAfterTabby())
                .subscribe(new BaseObserver<NetResponseWithData<OnlinePayResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A null result tells the view that the request failed, after
                        // BaseObserver's own error handling has run.
                        getView().getSub().showTabbyResult(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<OnlinePayResponse> data) {
                        getView().getSub().showTabbyResult(data.getData());
                    }
                });
    }

    @Override
    public void callBackPayPal(String token, String payerId) {
        // The indicator shown here is cleared by doFinally whichever way the request ends.
        getView().getMsgBox().showLoading(false);

        cartService.callBackPayPal(RequestBuilder.build(new CallBackPayPalParams(token, payerId)))
                .compose(RxTransformers.bindToView(getView()))
                .doFinally(() -> hideLoadingAfterPayPalCallback())
                .subscribe(new BaseObserver<NetResponseWithData<String>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<String> data) {
                        getView().getSub().showPayPalCallback(data.getData());
                    }
                });
    }

    @Override
    public void submitPayPalOrder(long orderId, int payType) {
        getView().getMsgBox().showLoading(false);

        cartService.submitPayPal(RequestBuilder.build(new SubmitPayPalParams(orderId, payType)))
                .compose(RxTransformers.bindToView(getView()))
                .doFinally(() -> hideLoadingAfterPayPal())
                .subscribe(new BaseObserver<NetResponseWithData<PayPalOrderDataBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failure gets its own view callback instead of a null order, so
                        // showPayPalOrder only fires on success.
                        getView().getSub().showPayPalError();
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<PayPalOrderDataBean> data) {
                        getView().getSub().showPayPalOrder(data.getData());
                    }
                });
    }


    @Override
    public void submitOxxoOrder(long orderId) {
        // The second params argument is always the literal 7 rather than a caller-given pay type.
        // As with Tabby, nothing is shown here, but doFinally still hides the indicator.
        cartService.submitOxxo(RequestBuilder.build(
                new SubmitOxxoParams(orderId, 7)
        )).compose(RxTransformers.bindToView(getView()))
                .doFinally(() -> hideLoadingAfterOxxo())
                .subscribe(new BaseObserver<NetResponseWithData<OnlinePayResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As in submitTabbyPayment, a null result signals failure to
                        // showOxxoResult.
                        getView().getSub().showOxxoResult(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<OnlinePayResponse> data) {
                        getView().getSub().showOxxoResult(data.getData());
                    }
                });
    }

    @Override
    public void confirmPayPal(String token, String payerId) {
        getView().getMsgBox().showLoading(false);
        // Sends the same token and payer id params as callBackPayPal, but to the confirm endpoint.
        cartService.confirmPayPal(RequestBuilder.build(new CallBackPayPalParams(token, payerId)))
                .compose(RxTransformers.bindToView(getView()))
                .doFinally(() -> hideLoadingAfterPayPalConfirm())
                .subscribe(new BaseObserver<NetResponseWithData<Object>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<Object> data) {
                        // The response body is ignored, so a successful reply is itself the
                        // confirmation.
                        getView().getSub().onPayPalConfirmed();
                    }
                });
    }

    @Override
    public void convertAmount(double price, int type) {
        // Asks the server to convert one amount from the app's configured currency into USD.
        // Unlike the other calls, the params are serialized with JsonUtils and sent with
        // buildFromJson, and no loading indicator is involved.
        ExchangeRateParam value = new ExchangeRateParam();

        List<Double> amountList = new ArrayList<>();
        // Even a single price goes in a list because the request takes a list of source amounts.
        // For example, 250.0 is sent as [250.0].
        amountList.add(price);
        value.setSourceAmountList(amountList);
        value.setTargetCurrency("USD");
        value.setSourceCurrency(AppConfig2.getInstance().getCurrency());

        payService.getExchangeRate(RequestBuilder.buildFromJson(JsonUtils.toJsonString(value)))
                .compose(RxTransformers.bindToView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<ExchangeRateBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<ExchangeRateBean> data) {
                        List<Double> targetAmountList = data.getData().getTargetAmountList();
                        // Only the first converted figure is used. An empty target list shows
                        // nothing, so the view keeps its old value. type is passed back unchanged
                        // with the figure.
                        if (ListUtils.size(targetAmountList) > 0) {
                            getView().getSub().showExchangedAmount(targetAmountList.get(0), type);
                        }
                    }
                });
    }

    @Override
    public void queryUserCards() {
        // No loading indicator is shown here, but onError hides it while success leaves it as it
        // is.
        cartService.queryCards(RequestBuilder.build(new QueryCardRequest()))
                .compose(RxTransformers.bindToView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<QueryCardBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getMsgBox().hideLoading();
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<QueryCardBean>> data) {
                        getView().getSub().showUserCards(data.getData());
                    }
                });
    }

    @Override
    public void applyCoupon(String couponCode, int type, Boolean delete) {
        getView().getMsgBox().showLoading(false);
        cartService.getCoupon(RequestBuilder.build(new GetCouponParams(couponCode)))
                .compose(RxTransformers.bindToView(getView()))
                .doFinally(() -> hideLoadingAfterCoupon())
                .subscribe(new BaseObserver<NetResponseWithData<CouponBean.UserCouponBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError is not called, so BaseObserver's own error handling is
                        // skipped. The view gets a null coupon with the same type and delete flag
                        // it asked for.
                        getView().getSub().showCouponResult(null, type, delete);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<CouponBean.UserCouponBean> data) {
                        getView().getSub().showCouponResult(data.getData(), type, delete);
                    }
                });
    }


    @Override
    public void submitOrder(long addressId, List<Long> couponIds, int payType, int deliveryType, String userCardId, int type, String paymentPassword) {
        getView().getMsgBox().showLoading(false);
        // Builds the same params type that loadCheckoutInfo sends, using the cart rec ids from the
        // view params. The saved-card id and payment password are set only for submission.
        GetCheckoutInfoParams checkoutInfoParams = new GetCheckoutInfoParams(addressId, getView().getViewParams().getRecIdList(), couponIds, payType, deliveryType, type);
        checkoutInfoParams.setUserCardId(userCardId);
        checkoutInfoParams.setPaymentPassword(paymentPassword);
        // There is no doFinally here, so each result path must hide the loading indicator itself.
        cartService.submitOrder(
                RequestBuilder.build(checkoutInfoParams)
        ).compose(RxTransformers.bindToView(getView()))
                // the pay type is carried along to the result callbacks
                .subscribe(new LocalParamObserver<NetResponseWithData<SubmitOrderResponse>, Integer>(payType) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error callback receives the pay type the order was placed with, plus
                        // the exception message, which may be null.
                        getView().getMsgBox().hideLoading();
                        getView().getSub().showSubmitError(getLocalParam(), e.getMessage());
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<SubmitOrderResponse> data) {
                        // This local value is the payType given to submitOrder, read back from
                        // LocalParamObserver.
                        int payType = getLocalParam();
                        // Only pay type 1 hides the loading indicator on success. Every other type
                        // leaves it shown when showOrderResult is called.
                        if (payType == 1) {
                            getView().getMsgBox().hideLoading();
                            if (data.getData() != null) {
                                getView().getSub().showOrderSubmitted(data.getData());
                                // There are four cases after showOrderSubmitted. With status 1,
                                // auto audit gives showAutoCodOrder and otherwise showCodOrder.
                                // With any other status, auto audit gives showAutoCodAuditOrder
                                // and otherwise showCodOrder. For example, status 0 with auto
                                // audit true ends in showAutoCodAuditOrder.
                                if (data.getData().getCodIssueStatus() == 1) {
                                    if (data.getData().isAutoCodAudit()) {
                                        getView().getSub().showAutoCodOrder(data.getData());
                                    } else {
                                        getView().getSub().showCodOrder(data.getData());
                                    }
                                } else {
                                    if(data.getData().isAutoCodAudit()) {
                                        getView().getSub().showAutoCodAuditOrder(data.getData());
                                    } else {
                                        getView().getSub().showCodOrder(data.getData());
                                    }
                                }
                            }
                        } else {
                            // Other pay types go straight to showOrderResult, even when the data
                            // is null.
                            getView().getSub().showOrderResult(data.getData(), payType);
                        }

                        // Tracking only runs when the response carries order data.
                        if (data.getData() != null) {
                            // Records a "check" event tagged with the view's spm and the new order
                            // id.
                            UserBehaviorBean behaviorBean = new UserBehaviorBean.Builder(
                                    "check", getView().getViewParams().getSpm()
                            ).orderId(data.getData().getOrderId()).build();
                            BehaviorTracker.track(behaviorBean);
                        }

                        // Runs after every successful submission, whatever the pay type and even
                        // when the data is null. It does not run on error.
                        onRefresh();
                    }
                });
    }

    @Override
    public void loadCheckoutInfo(Long addressId, List<Long> couponIds, Integer payType, Integer deliveryType, Integer couponType, Boolean isRefresh) {
        // This is the only call here that uses the no-argument showLoading. doFinally hides it
        // again.
        getView().getMsgBox().showLoading();
        cartService.getCheckoutInfo(RequestBuilder.build(new GetCheckoutInfoParams(addressId,
                getView().getViewParams().getRecIdList(), couponIds, payType, deliveryType, couponType)))
                .compose(RxTransformers.bindToView(getView()))
                .doFinally(() -> hideLoadingAfterCheckoutInfo())
                .subscribe(new BaseObserver<NetResponseWithData<CheckoutInfoResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // e.getMessage() can be null for exceptions created without a message, so
                        // the view must accept a null string.
                        getView().getSub().showCheckoutInfoError(e.getMessage());
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<CheckoutInfoResponse> data) {
                        // isRefresh is handed back untouched, so the view can tell a refresh from
                        // a first load.
                        getView().getSub().showCheckoutInfo(data.getData(), isRefresh);
                    }
                });
    }

    @Override
    public CheckoutPresenter getSub() {
        return this;
    }

}
