/*
 * Runs the payment status screen: once a dialog is attached, it submits the payment chosen by the
 * view params and routes the server replies to the view. attachDialog stores the dialog and
 * dispatches on payType: 1 goes to online pay, 2 to card pay and 3 to showing the redeem code.
 * Both submit paths return early while no dialog is stored, so attachDialog must come first. A
 * successful submit shows the order number, then handleOnlinePayResponse either shows an error or
 * opens the third-party pay web page. queryPayResult is a separate call that fetches an order's
 * result through PayResultSubscriber.
 */
package com.dalnovel.point.ui.recharge.pay.statue;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.point.BasePresenter2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RechargeService;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.StringUtils;
import kotlin.text.StringsKt;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;
import com.dalnovel.point.ui.recharge.bean.PaymentStatueViewParamModel;
import com.dalnovel.point.ui.recharge.bean.QueryPayResultBeanParam;
import com.dalnovel.point.ui.recharge.bean.RechargeSubmitResult;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PaymentStatuePresenter extends BasePresenter2<PaymentStatueViewParamModel, PaymentStatueContract, PaymentStatueView> implements PaymentStatueContract {

    public static final Companion companion = new Companion(null);

    /**
     * Set only by attachDialog; while it is null, the submit methods and handleOnlinePayResponse
     * do nothing.
     */
    private PaymentStatueFragmentDialog dialog;

    /**
     * Resolved on the first getRechargeService call via RechargeServiceProvider, so the HTTP
     * service is not created until a request is made.
     */
    private final Lazy rechargeServiceDelegate = LazyKt.lazy(RechargeServiceProvider.INSTANCE);

    public PaymentStatuePresenter(MvpView<PaymentStatueViewParamModel, PaymentStatueContract, PaymentStatueView> baseView) {
        super(baseView);
        Intrinsics.checkNotNullParameter(baseView, "baseView");
    }

    /**
     * Static bridge that lets the anonymous submit observers reach the private response handler.
     */
    public static final void handleResponse(PaymentStatuePresenter presenter, OnlinePayResponse response) {
        presenter.handleOnlinePayResponse(response);
    }

    private final RechargeService getRechargeService() {
        Object value = rechargeServiceDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-rechargeService>(...)");
        return (RechargeService) value;
    }

    /**
     * Runs from doFinally, so it hides the loading box after success, error or disposal, even when
     * the query was started with showLoading false.
     */
    private static final void hideQueryLoading(PaymentStatuePresenter paymentStatuePresenter) {
        Intrinsics.checkNotNullParameter(paymentStatuePresenter, "this$0");
        paymentStatuePresenter.getView().getMsgBox().hideLoading();
    }

    private final void submitRedeemCode() {
        getView().getSub().showRedeemCode(getView().getViewParams().getRedeemCode());
    }

    /**
     * Accepts the response only when payStatus is 3 and termUrl is non-empty; any other status, an
     * empty URL or a null response shows error 0 instead.
     */
    private final void handleOnlinePayResponse(OnlinePayResponse response) {
        if (this.dialog == null) {
            return;
        }
        if (response != null) {
            if (response.getPayStatus().byteValue() != 3 || !StringUtils.isNotEmpty(response.getTermUrl())) {
                getView().getSub().showError(0);
            } else {
                // Both stay empty when isRedirect is not yes, or when the method is neither post
                // nor get, and the web page is still opened with those empty values.
                String str = "";
                String url = "";
                // POST redirects send the params as body, GET redirects append them to the URL
                if (StringsKt.equals("yes", response.getIsRedirect(), true)) {
                    if (StringsKt.equals("post", response.getRedirectMethod(), true)) {
                        url = response.getTermUrl();
                        Intrinsics.checkNotNullExpressionValue(url, "it.termUrl");
                        str = response.getRedirectParam();
                        Intrinsics.checkNotNullExpressionValue(str, "it.redirectParam");
                    } else if (StringsKt.equals("get", response.getRedirectMethod(), true)) {
                        // No separator is inserted, so a termUrl of /pay? and params a=1 give
                        // /pay?a=1, and the post body stays empty.
                        url = Intrinsics.stringPlus(response.getTermUrl(), response.getRedirectParam());
                    }
                }
                WebViewParams params = new WebViewParams();
                params.setUrl(url);
                // Removes each backslash-backslash-n sequence from the post body before the web
                // page receives it.
                params.setPostData(str.replace("\\\\n", ""));
                getView().getNavi().showFragment("/ui/cart/onlinepaythirdpage/ActivityOnlinePayThirdPage", params);
            }
        }
        if (response == null) {
            getView().getSub().showError(0);
        }
    }

    @Override
    public void queryPayResult(String orderSn, boolean showLoading, int errorCode) {
        Intrinsics.checkNotNullParameter(orderSn, "orderSn");
        // Empty order numbers are ignored, with no request and no loading indicator.
        if (StringUtils.isEmpty(orderSn)) {
            return;
        }
        if (showLoading) {
            getView().getMsgBox().showLoading();
        }
        PaymentStatuePresenter presenter = this;
        // Each query gets its own PayResultSubscriber carrying errorCode, which is passed back to
        // the view with whatever result arrives.
        getRechargeService().queryPayResult(RequestBuilder.build(new QueryPayResultBeanParam(orderSn))).compose(RxTransformers.bindView(getView())).doFinally(() -> hideQueryLoading(presenter)).subscribe(new PayResultSubscriber(this, errorCode));
    }

    @Override
    public void attachDialog(PaymentStatueFragmentDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        this.dialog = dialog;
        if (getView().getViewParams() == null || getView().getViewParams() == null) {
            return;
        }
        // Pay types other than 1, 2 and 3 leave the dialog attached without starting any request.
        int payType = getView().getViewParams().getPayType();
        if (payType == 1) {
            submitOnlinePay();
        } else if (payType != 2) {
            if (payType != 3) {
                return;
            }
            submitRedeemCode();
        } else {
            submitCardPay();
        }
    }

    public void submitCardPay() {
        // Needs an attached dialog and a pay param; without either, no request is sent and the
        // view gets no callback.
        if (this.dialog == null || getView().getViewParams().getPayParam() == null) {
            return;
        }
        getRechargeService().cardPay(RequestBuilder.build(getView().getViewParams().getPayParam())).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponseWithData<RechargeSubmitResult>>() {
            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                super.onError(e);
                // Submit failures report error code -1 with a null bean, while queries report the
                // caller's code.
                PaymentStatuePresenter.this.getView().getSub().showPayResult(null, null, -1);
            }

            @Override
            public void onNext(NetResponseWithData<RechargeSubmitResult> response) {
                Intrinsics.checkNotNullParameter(response, "t");
                // Unlike the online path, the base onNext runs before the response code is
                // checked.
                super.onNext(response);
                if (response.getCode() != NetResponse.CODE_SUCCESS) {
                    PaymentStatuePresenter.this.getView().getSub().showPayResult(null, response.getMessage(), -1);
                } else {
                    onSucceed(response);
                }
            }

            @Override
            protected void onSucceed(NetResponseWithData<RechargeSubmitResult> data) {
                RechargeSubmitResult data2;
                // A success reply with no data ends here: no order number and no result reach the
                // view.
                if (data != null && (data2 = data.getData()) != null) {
                    PaymentStatuePresenter.this.getView().getSub().showOrderSn(data2.getOrderSn());
                    PaymentStatuePresenter.handleResponse(PaymentStatuePresenter.this, data2.getCardPayResp());
                }
            }
        });
    }

    public void submitOnlinePay() {
        // Same preconditions as submitCardPay: no dialog or no pay param means no request.
        if (this.dialog == null || getView().getViewParams().getPayParam() == null) {
            return;
        }
        getRechargeService().onlinePay(RequestBuilder.build(getView().getViewParams().getPayParam())).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponseWithData<RechargeSubmitResult>>() {
            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                super.onError(e);
                PaymentStatuePresenter.this.getView().getSub().showPayResult(null, null, -1);
            }

            @Override
            public void onNext(NetResponseWithData<RechargeSubmitResult> response) {
                Intrinsics.checkNotNullParameter(response, "t");
                if (response.getCode() != NetResponse.CODE_SUCCESS) {
                    PaymentStatuePresenter.this.getView().getSub().showPayResult(null, response.getMessage(), -1);
                } else {
                    onSucceed(response);
                }
            }

            @Override
            protected void onSucceed(NetResponseWithData<RechargeSubmitResult> data) {
                RechargeSubmitResult data2;
                if (data != null && (data2 = data.getData()) != null) {
                    PaymentStatuePresenter.this.getView().getSub().showOrderSn(data2.getOrderSn());
                    // Like card pay, the result's card-pay response object feeds
                    // handleOnlinePayResponse.
                    PaymentStatuePresenter.handleResponse(PaymentStatuePresenter.this, data2.getCardPayResp());
                }
            }
        });
    }

    @Override
    public PaymentStatueContract getSub() {
        // The presenter itself serves as the contract object that the base class exposes.
        return this;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
