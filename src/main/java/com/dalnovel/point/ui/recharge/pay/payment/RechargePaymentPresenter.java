/*
 * Fetches saved payment cards and available payment methods for the recharge payment dialog and
 * hands each result back through its RechargePaymentView. Both network services are built lazily
 * by the two provider singletons and reused for the presenter's lifetime. Every outcome, including
 * errors and a null response, ends in a view callback, so the dialog can always react. Only the
 * card query shows and hides the shared loading indicator.
 */
package com.dalnovel.point.ui.recharge.pay.payment;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RechargeService;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;
import com.dalnovel.point.ui.cart.querycard.request.QueryCardRequest;
import com.dalnovel.point.ui.recharge.bean.PaymentTypeBean;
import com.dalnovel.point.ui.recharge.bean.PaymentViewParamModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RechargePaymentPresenter extends BasePresenter2<PaymentViewParamModel,
        RechargePaymentPresenterApi, RechargePaymentView> implements RechargePaymentPresenterApi {

    /**
     * Holds the CartApi built by CartServiceProvider on the first getCartService call; later calls
     * reuse it.
     */
    private final Lazy PERMITTED_SERVICES = LazyKt.lazy(CartServiceProvider.INSTANCE);

    /**
     * Holds the RechargeService built by RechargeServiceProvider on the first getRechargeService
     * call.
     */
    private final Lazy EMPTY_FEATURES = LazyKt.lazy(RechargeServiceProvider.INSTANCE);

    private CartApi getCartService() {
        return (CartApi) this.PERMITTED_SERVICES.getValue();
    }

    private RechargeService getRechargeService() {
        return (RechargeService) this.EMPTY_FEATURES.getValue();
    }

    @Override
    public RechargePaymentPresenterApi getSub() {
        return this;
    }

    @Override
    public void queryCards() {
        // Loading is shown before the request and hidden in doFinally, which runs after success
        // and after error alike, so the indicator is removed on either outcome.
        getView().getMsgBox().showLoading();
        QueryCardRequest queryCardRequest = new QueryCardRequest();
        RechargePaymentPresenter pre = this;
        getCartService().queryCard(RequestBuilder.build(queryCardRequest)).compose(RxTransformers.transformer(getView()))
                .doFinally(() -> hideLoading(pre))
                .subscribe(new BaseObserver<NetResponseWithData<List<QueryCardBean>>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Forwarding null after the base observer has handled the error lets the
                        // dialog still decide the next screen when the query fails.
                        getView().getSub().showCards(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<QueryCardBean>> netResponseWithData) {
                        RechargePaymentView rechargePaymentView = getView().getSub();
                        // A null response is forwarded as null rather than dereferenced.
                        if (netResponseWithData == null) {
                            rechargePaymentView.showCards(null);
                        } else {
                            rechargePaymentView.showCards(netResponseWithData.getData());
                        }
                    }
                });
    }

    @Override
    public void loadPaymentTypes() {
        // Sends an empty parameter set; unlike queryCards this makes no loading call, because the
        // dialog hides its own loading frame in showPaymentTypes.
        RequestParams requestParams = new RequestParams();
        getRechargeService().queryPaymentTypes(RequestBuilder.build(requestParams))
                .compose(RxTransformers.transformer(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<PaymentTypeBean>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // null makes showPaymentTypes hide the dialog's loading frame and keep the
                        // list as it was.
                        getView().getSub().showPaymentTypes(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<PaymentTypeBean> netResponseWithData) {
                        RechargePaymentView rechargePaymentView = getView().getSub();
                        if (netResponseWithData == null) {
                            rechargePaymentView.showPaymentTypes(null);
                        } else {
                            rechargePaymentView.showPaymentTypes(netResponseWithData.getData());
                        }
                    }
                });
    }

    /**
     * Static helper for the doFinally action; it reaches the view through the presenter passed in.
     */
    private static final void hideLoading(RechargePaymentPresenter presenter) {
        presenter.getView().getMsgBox().hideLoading();
    }

    public RechargePaymentPresenter(MvpView<PaymentViewParamModel, RechargePaymentPresenterApi,
            RechargePaymentView> mvpView) {
        super(mvpView);
    }
}
