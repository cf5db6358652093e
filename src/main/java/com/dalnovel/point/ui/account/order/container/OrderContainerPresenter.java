/*
 * Loads the order notice for the container screen and hands its text back to the view.
 * fetchOrderNotice sends an empty parameter set built by RequestBuilder and composes the call with
 * RxTransformers.bindView for the current view. It answers through showOrderNotice in every case:
 * the notice's getContext() text on success, or an empty string when data is missing or the call
 * fails, which the view treats as no notice.
 */
package com.dalnovel.point.ui.account.order.container;

import androidx.annotation.NonNull;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.account.entity.OrderNoticeBean;
import com.dalnovel.point.ui.account.order.container.model.OrderContainerViewParams;

public class OrderContainerPresenter extends BasePresenter2<OrderContainerViewParams, OrderContainerPresenterApi, OrderContainerView>
        implements OrderContainerPresenterApi {

    private final ApiService2 apiService;


    public OrderContainerPresenter(MvpView<OrderContainerViewParams, OrderContainerPresenterApi, OrderContainerView> view) {
        super(view);
        // One service instance is created per presenter and reused for each fetch.
        apiService = OkHttpManager.getInstance().createServiceInterface(ApiService2.class);
    }


    @NonNull
    @Override
    public OrderContainerPresenterApi getSub() {
        return this;
    }

    @Override
    public void fetchOrderNotice() {
        apiService.getOrderNotice(RequestBuilder.build(new RequestParams()))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<OrderNoticeBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<OrderNoticeBean> entity) {
                        if (entity.getData() != null) {
                            // A null data object still produces a call with an empty string, so
                            // the view records that loading finished.
                            getView().getSub().showOrderNotice(entity.getData().getContext());
                        } else {
                            getView().getSub().showOrderNotice("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are shown as no notice instead of being surfaced, so the screen
                        // falls through to its tips.
                        getView().getSub().showOrderNotice("");
                    }
                });
    }

}
