/*
 * Drives the payment screen. Each contract method builds a request from the order id or its
 * arguments, sends it through one of three API interfaces created from OkHttpManager, binds the
 * stream to the view, and passes the result to a PaymentView callback. Most calls show a loading
 * box first and hide it in doFinally, so the indicator clears on success and failure alike.
 * loadOrderDetailsWithPayment zips two emitter-backed observables, order details and payment info,
 * and uses OrderPaymentMerger to attach the second to the first. Several calls read the order id
 * from the view's SelectPaymentViewParams, while the submit methods take it as an argument.
 */
package com.dalnovel.point.ui.cart.payment;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.ObservableEmitter;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.Observable;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.account.params.PaymentGetOrderDetailParams;
import com.dalnovel.point.data.cart.entity.DlocalStateBean;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;
import com.dalnovel.point.data.cart.entity.PayPalOrderDataBean;
import com.dalnovel.point.data.cart.entity.PaymentInfoResponse;
import com.dalnovel.point.data.cart.params.CallBackPayPalParams;
import com.dalnovel.point.data.cart.params.DLocalCardIdParams;
import com.dalnovel.point.data.cart.params.DLocalCardIdSubmitParams;
import com.dalnovel.point.data.cart.params.GetPaymentInfoParams;
import com.dalnovel.point.data.cart.params.SubmitOxxoParams;
import com.dalnovel.point.data.cart.params.SubmitPayPalParams;
import com.dalnovel.point.data.cart.params.SubmitTabbyParams;
import com.dalnovel.point.data.cart.params.VerifyCodOrderParams;
import com.dalnovel.point.data.other.entity.ExchangeRateBean;
import com.dalnovel.point.data.other.params.ExchangeRateParam;
import com.dalnovel.point.ui.cart.payment.model.SelectPaymentViewParams;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;
import com.dalnovel.point.ui.cart.querycard.request.QueryCardRequest;

import java.util.ArrayList;
import java.util.List;

public class PaymentPresenter extends BasePresenter2<SelectPaymentViewParams, PaymentPresenterContract, PaymentView>  implements PaymentPresenterContract {


    /**
     * Cart and checkout endpoints, assigned in the constructor and used by payment info, card,
     * verification and every submit call.
     */
    private CartApi cartService;

    /**
     * Serves order detail requests, both the plain load and the one combined with payment info.
     */
    private ShopApi paymentService;
    /**
     * Created during field initialisation rather than in the constructor body; only
     * convertCurrency uses it, for exchange rates.
     */
    private final ApiService2 cardService = OkHttpManager.getInstance().create(ApiService2.class);


    public PaymentPresenter(MvpView<SelectPaymentViewParams, PaymentPresenterContract, PaymentView> view) {
        super(view);
        this.cartService = OkHttpManager.getInstance().create(CartApi.class);
        this.paymentService = OkHttpManager.getInstance().create(ShopApi.class);
    }


    /**
     * Fetches payment info for the view's order and pushes it into the given emitter: onNext then
     * onComplete on non-null data, onError otherwise, so the consumer gets an error instead of no
     * value. Unlike fetchOrderDetails, it hides no loading box.
     */
    private void loadPaymentInfo(ObservableEmitter emitter) throws Exception {
        cartService.getPaymentInfo(RequestBuilder.build(new GetPaymentInfoParams(getView().getViewParams().getOrderId())))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<PaymentInfoResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        emitter.onError(e);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<PaymentInfoResponse> data) {
                        if (data.getData() != null) {
                            emitter.onNext(data.getData());
                            emitter.onComplete();
                        } else {
                            // A null payload becomes a plain Exception with no message.
                            emitter.onError(new Exception());
                        }

                    }

                });
    }


    /**
     * Each hideLoadingAfter method hides the view's loading box and runs from the doFinally of its
     * matching request.
     */
    private void hideLoadingAfterDetails() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterDlocalState() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterQueryCards() throws Exception {
        getView().getMsgBox().hideLoading();
    }


    private void hideLoadingAfterDlocalSubmit() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterOxxo() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterTabby() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * Builds the order-details half of loadOrderDetailsWithPayment. The params are fixed here from
     * the view's order id and paymentId, and the emitter lambda hands them to fetchOrderDetails.
     */
    private Observable<OrderDetailsResponse> createOrderDetailsObservable(int payMentId) {
        PaymentGetOrderDetailParams params = new PaymentGetOrderDetailParams(getView().getViewParams().getOrderId()) ;
        // -1 leaves the payment id unset
        if (-1 != payMentId) {
            params.setPaymentId(payMentId);
        }
        return Observable.create(emitter -> fetchOrderDetails(params,emitter));
    }

    /**
     * Payment-info half of the zip; the emitter lambda delegates to loadPaymentInfo.
     */
    private Observable<PaymentInfoResponse> createPaymentInfoObservable() {
        return Observable.create(emitter -> loadPaymentInfo(emitter));
    }

    private void hideLoadingAfterPayPalCallback() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterVerify() throws Exception {
        getView().getMsgBox().hideLoading();
    }


    private void hideLoadingAfterDetailFetch() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * Sends the same request as loadOrderDetails but routes the result to the emitter instead of
     * the view. doFinally hides the loading box however the request ends.
     */
    private void fetchOrderDetails(PaymentGetOrderDetailParams params, ObservableEmitter emitter) throws Exception {
        paymentService.getOrderDetail(RequestBuilder.build(params))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> hideLoadingAfterDetailFetch())
                .subscribe(new BaseObserver<NetResponseWithData<OrderDetailsResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        emitter.onError(e);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<OrderDetailsResponse> data) {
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
     * Shows loading, calls cartService.submitTabby and reports the response. On error,
     * showTabbyResult receives null, so null is the failure signal to the view.
     */
    @Override
    public void submitTabbyOrder(long orderId) {
        getView().getMsgBox().showLoading(false);
        cartService.submitTabby(RequestBuilder.build(new SubmitTabbyParams(orderId)))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> hideLoadingAfterTabby())
                .subscribe(new BaseObserver<NetResponseWithData<OnlinePayResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getSub().showTabbyResult(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<OnlinePayResponse> data) {
                        getView().getSub().showTabbyResult(data.getData());
                    }

                });
    }

    /**
     * Sends the payment and payer ids and passes the returned string to showPayPalUrl. This
     * observer adds no failure handling beyond BaseObserver's own, though doFinally still hides
     * loading.
     */
    @Override
    public void callbackPayPal(String paymentId, String payerId) {
        getView().getMsgBox().showLoading(false);
        cartService.callbackPayPal(RequestBuilder.build(new CallBackPayPalParams(paymentId, payerId)))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> hideLoadingAfterPayPalCallback())
                .subscribe(new BaseObserver<NetResponseWithData<String>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<String> data) {
                        getView().getSub().showPayPalUrl(data.getData());
                    }

                });
    }


    /**
     * There is no doFinally here, so loading is hidden only in onError. On success the box is
     * still shown when showPayPalOrder runs.
     */
    @Override
    public void submitPayPalOrder(long orderId, int paymentId) {
        getView().getMsgBox().showLoading(false);
        cartService.submitPayPal(RequestBuilder.build(new SubmitPayPalParams(orderId, paymentId)))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<PayPalOrderDataBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getMsgBox().hideLoading();
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<PayPalOrderDataBean> data) {
                        getView().getSub().showPayPalOrder(data.getData());
                    }
                });
    }


    /**
     * SubmitOxxoParams gets the order id plus the fixed second value 7. As in submitTabbyOrder, an
     * error reaches showOxxoResult as null.
     */
    @Override
    public void submitOxxoOrder(long orderId) {
        getView().getMsgBox().showLoading(false);
        cartService.submitOxxo(RequestBuilder.build(new SubmitOxxoParams(orderId, 7)))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> hideLoadingAfterOxxo())
                .subscribe(new BaseObserver<NetResponseWithData<OnlinePayResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getSub().showOxxoResult(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<OnlinePayResponse> data) {
                        getView().getSub().showOxxoResult(data.getData());
                    }

                });
    }

    /**
     * Posts the same two ids as callbackPayPal to a different endpoint, with no loading box and no
     * UI feedback; the response body is ignored.
     */
    @Override
    public void confirmPayPalCallback(String paymentId, String payerId) {
        cartService.confirmPayPalCallback(RequestBuilder.build(new CallBackPayPalParams(paymentId, payerId)))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<Object>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<Object> data) {

                    }

                });
    }

    /**
     * Converts one amount from the app's configured currency to "USD". paymentId is not sent; it
     * is only passed back to showExchangedAmount. For example, 100.0 becomes the list [100.0], and
     * when the reply has targets only the first is shown.
     */
    @Override
    public void convertCurrency(double sourceAmount,int paymentId) {
        ExchangeRateParam param = new ExchangeRateParam();
        List<Double> sourceAmountList = new ArrayList<>();
        sourceAmountList.add(sourceAmount);
        param.setSourceAmountList(sourceAmountList);
        param.setTargetCurrency("USD");
        param.setSourceCurrency(AppConfig2.getInstance().getCurrency());


        // The body is built from the param's JSON string, unlike the other requests, which are
        // built from a params object.
        cardService.getExchangeRate(RequestBuilder.buildFromJson(JsonUtils.toJsonString(param)))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<ExchangeRateBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<ExchangeRateBean> data) {
                        List<Double> targetAmountList = data.getData().getTargetAmountList();
                        // An empty target list shows nothing.
                        if (ListUtils.size(targetAmountList) > 0) {
                            getView().getSub().showExchangedAmount(targetAmountList.get(0),paymentId);
                        }
                    }
                });
    }


    /**
     * No loading box is shown here, yet doFinally hides it when the request ends; the card list
     * goes to showQueryCards as returned.
     */
    @Override
    public void queryCards() {
        cartService.getQueryCards(RequestBuilder.build(new QueryCardRequest()))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> hideLoadingAfterQueryCards())
                .subscribe(new BaseObserver<NetResponseWithData<List<QueryCardBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<QueryCardBean>> data) {
                        getView().getSub().showQueryCards(data.getData());
                    }

                });
    }


    /**
     * Sends the view's order id with the entered code and hands the returned integer to
     * showVerifyResult. Like queryCards, it shows no loading box but hides one at the end.
     */
    @Override
    public void verifyCodOrder(String code) {
        cartService.verifyCodOrder(RequestBuilder.build(new VerifyCodOrderParams(getView().getViewParams().getOrderId(), code)))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> hideLoadingAfterVerify())
                .subscribe(new BaseObserver<NetResponseWithData<Integer>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                    @Override
                    protected void onSucceed(NetResponseWithData<Integer> data) {
                        getView().getSub().showVerifyResult(data.getData());
                    }
                });
    }

    /**
     * Passes the response message, not its data payload, to showDlocalMessage.
     */
    @Override
    public void submitDlocalCardId(String cardId) {
        getView().getMsgBox().showLoading(false);
        cartService.submitDlocalCardId(RequestBuilder.build(new DLocalCardIdSubmitParams(cardId)))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> hideLoadingAfterDlocalSubmit())
                .subscribe(new BaseObserver<NetResponseWithData<String>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<String> data) {
                        getView().getSub().showDlocalMessage(data.getMessage());
                    }
                });
    }


    /**
     * Loads order details alone and shows them directly; the paymentId rule is the same as in
     * createOrderDetailsObservable.
     */
    @Override
    public void loadOrderDetails(int paymentId) {
        PaymentGetOrderDetailParams params = new PaymentGetOrderDetailParams(getView().getViewParams().getOrderId()) ;
        // -1 leaves the payment id unset
        if (-1 != paymentId) {
            params.setPaymentId(paymentId);
        }
        paymentService.getOrderDetail(RequestBuilder.build(params))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> hideLoadingAfterDetails())
                .subscribe(new BaseObserver<NetResponseWithData<OrderDetailsResponse>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<OrderDetailsResponse> data) {
                        getView().getSub().showOrderDetails(data.getData());
                    }
                });
    }


    /**
     * Shows the merged order through showOrderDetails only after both sources have emitted.
     * Loading is hidden by fetchOrderDetails' doFinally, not here.
     */
    @Override
    public void loadOrderDetailsWithPayment(int paymentId) {
        // Loads order details and payment info in parallel, then attaches the payment info to the order
        Observable.zip(createOrderDetailsObservable(paymentId),createPaymentInfoObservable(),OrderPaymentMerger.INSTANCE)
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<OrderDetailsResponse>() {
                    @Override
                    protected void onSucceed(OrderDetailsResponse orderDetailsResponse) {
                        getView().getSub().showOrderDetails(orderDetailsResponse);
                    }
                });
    }

    /**
     * Ids are sent as strings built by concatenation, e.g. orderId 123 and paymentId 2 become
     * "123" and "2". The returned state goes to showDlocalState.
     */
    @Override
    public void submitDlocalCard(long orderId, int paymentId) {
        getView().getMsgBox().showLoading(false);
        cartService.submitDlocalCard(RequestBuilder.build(new DLocalCardIdParams(orderId + "", paymentId + "")))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> hideLoadingAfterDlocalState())
                .subscribe(new BaseObserver<NetResponseWithData<DlocalStateBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<DlocalStateBean> data) {
                        getView().getSub().showDlocalState(data.getData());
                    }

                });
    }

    /**
     * The presenter implements its own contract, so getSub returns this.
     */
    @Override
    public PaymentPresenterContract getSub() {
        return this;
    }
}
