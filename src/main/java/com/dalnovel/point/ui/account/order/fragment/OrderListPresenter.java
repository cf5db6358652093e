/*
 * Loads a paged list of orders for the status held in the view's params and cancels single orders,
 * reporting results to the view through getView().getSub(). The page field is the shared state:
 * refresh resets it to 1 and then calls loadOrders, which requests that page and moves it on after
 * a success. Each load observer keeps the page it was sent for, so the view can tell page 1 from a
 * later one. cancelOrder shows a loading indicator before its request and hides it in doFinally
 * whichever way the request ends.
 */
package com.dalnovel.point.ui.account.order.fragment;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.data.account.entity.OrderBean;
import com.dalnovel.point.data.account.entity.OrderListResponse;
import com.dalnovel.point.data.account.params.CancelOrderParams;
import com.dalnovel.point.data.account.params.GetOrderListParams;
import com.dalnovel.point.ui.account.order.fragment.model.OrderListViewParams;

public class OrderListPresenter extends BasePresenter2<OrderListViewParams, OrderListPresenterContract, OrderListView> implements OrderListPresenterContract{
    /**
     * Next page to request. It starts at 1, goes back to 1 on refresh, and moves past a page once
     * that page has loaded.
     */
    private int page = 1;
    /**
     * Service proxy created once in the constructor and used for both the list request and the
     * cancel request.
     */
    private ShopApi orderApi;

    public OrderListPresenter(MvpView<OrderListViewParams, OrderListPresenterContract, OrderListView> rootView) {
        super(rootView);
        orderApi = OkHttpManager.getInstance().create(ShopApi.class);
    }

    /**
     * Hides the indicator that cancelOrder shows; it is called from doFinally, so it runs after
     * success and after error alike.
     */
    private void dismissLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void refresh() {
        // Reset first, so the request below is for page 1 and its result replaces the list.
        page = 1;
        loadOrders();
    }

    @Override
    public void loadOrders() {
        orderApi.getOrderList(RequestBuilder.build(new GetOrderListParams(page, getView().getViewParams().getOrderStatus())))
                .compose(RxTransformers.<NetResponseWithData<OrderListResponse>>bindToView(getView()))
                .subscribe(new LocalParamObserver<NetResponseWithData<OrderListResponse>, Integer>(page) {
                    @Override
                    protected void onSucceed(NetResponseWithData<OrderListResponse> data) {
                        // the page this request was made for; page 1 replaces the list
                        getView().getSub().showOrders(data.getData().getOrderInfoList(), getLocalParam() == 1);
                        // Only a loaded page moves the counter, so a failed page is requested again.
                        page = getLocalParam() + 1;
                    }
                });
    }

    @Override
    public void cancelOrder(final OrderBean order) {
        getView().getMsgBox().showLoading();
        orderApi.cancelOrder(RequestBuilder.build(new CancelOrderParams(order.getOrderId())))
                .compose(RxTransformers.<NetResponse>bindToView(getView()))
                .doFinally(() -> dismissLoading())
                .subscribe(new BaseObserver<NetResponse>() {
                    // On failure the view gets the throwable's message, which may be null; on
                    // success it gets an empty string instead.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getSub().showCancelResult(order, e.getMessage());
                    }

                    @Override
                    protected void onSucceed(NetResponse netResponse) {
                        ToastUtils.showText(netResponse.getMessage());
                        getView().getSub().onCancelSucceeded();
                        getView().getSub().showCancelResult(order, "");
                    }
                });
    }

    @Override
    public OrderListPresenterContract getSub() {
        return this;
    }
}
