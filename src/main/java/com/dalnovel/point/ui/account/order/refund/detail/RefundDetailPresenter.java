/*
 * Loads one returned order's details over the network and passes them to the view's showOrder, and
 * lets the user cancel that returned order. The presenter is its own contract object: getSub
 * returns this, so the view reaches loadDetail and cancelRefund through it. Both requests hide the
 * message-box loading indicator in doFinally. When a cancel succeeds, a toast is shown and
 * loadDetail runs again, so the screen refetches the order instead of editing it locally.
 */
package com.dalnovel.point.ui.account.order.refund.detail;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.R;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.account.entity.RefundDetailsResponse;
import com.dalnovel.point.data.account.params.GetRefundDetailParams;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.ui.account.order.refund.apply.bean.CancelOrderReturnBeanParam;
import com.dalnovel.point.ui.account.order.refund.detail.model.RefundOrderDetailsViewParams;

public class RefundDetailPresenter extends BasePresenter2<RefundOrderDetailsViewParams, RefundDetailView, RefundDetailSub> implements RefundDetailView {

    /**
     * Built from OkHttpManager.getInstance() when the presenter is constructed, and used by both
     * requests below.
     */
    private ShopApi shopApi = OkHttpManager.getInstance().create(ShopApi.class);

    public RefundDetailPresenter(MvpView<RefundOrderDetailsViewParams, RefundDetailView, RefundDetailSub> view) {
        super(view);
    }

    /**
     * Declared to throw Exception so it fits the doFinally Action through a method reference;
     * doFinally runs it after success, error or disposal.
     */
    private void hideDetailLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideCancelLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void loadDetail() {
        // The order id comes from the view params the screen was opened with, and RequestBuilder
        // turns GetRefundDetailParams into the request body.
        shopApi.getReturnedOrderDetail(RequestBuilder.buildBody(new GetRefundDetailParams(getView().getViewParams().getOrderId())))
                .compose(RxTransformers.bindToView(getView()))
                .doFinally(this::hideDetailLoading)
                .subscribe(new BaseObserver<NetResponseWithData<RefundDetailsResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        // After the base observer has handled the error, the screen is closed
                        // because there is nothing to show.
                        super.onError(e);
                        getView().getNavi().finishActivity();
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<RefundDetailsResponse> data) {
                        // A missing payload or a missing detail object closes the screen instead
                        // of leaving an empty page.
                        if (data.getData() == null || data.getData().getReturnedOrderInfoDetailVo() == null) {
                            getView().getNavi().finishActivity();
                            return;
                        }
                        if (data.getData() instanceof RefundDetailsResponse) {
                            getView().getSub().showOrder(data.getData().getReturnedOrderInfoDetailVo());
                        } else {
                            getView().getNavi().finishActivity();
                        }
                    }
                });
    }

    @Override
    public void cancelRefund(String returnedOrderId) {
        // The indicator shown here is hidden by hideCancelLoading in doFinally, whether the call
        // succeeds or fails.
        getView().getMsgBox().showLoading();
        shopApi.cancelReturnedOrder(RequestBuilder.buildBody(new CancelOrderReturnBeanParam(returnedOrderId)))
                .compose(RxTransformers.bindToView(getView()))
                .doFinally(this::hideCancelLoading)
                .subscribe(new BaseObserver<NetResponse>() {
                    @Override
                    protected void onSucceed(NetResponse response) {
                        if(getView().getViewParams() instanceof RefundOrderDetailsViewParams) {
                            //取消成功后重新请求数据进行显示
                            ToastUtils.showText(getView().getActivityCtx().getString(R.string.cancel_success));
                            // Refetches the detail so the displayed order comes from the server
                            // after the cancel; loadDetail does not show the loading indicator
                            // itself.
                            loadDetail();
                        }
                    }
                });
    }

    @Override
    public RefundDetailView getSub() {
        // Returns itself, so the view's calls through the presenter's sub land on loadDetail and
        // cancelRefund.
        return this;
    }
}
