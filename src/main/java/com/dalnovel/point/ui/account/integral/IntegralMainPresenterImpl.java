/*
 * Serves both points requests through ShopApi. Each call posts an empty RequestParams body, shows
 * loading through RxTransformers.loadingTransformer, hides it in doFinally after success, error or
 * disposal, and on success hands the response data to the view's callback. Only loadIntegralMain
 * also reports failure, by passing null, so the view can show its empty state. A failed balance
 * request leaves the view as it was.
 */
package com.dalnovel.point.ui.account.integral;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.account.entity.IntegralAmountData;
import com.dalnovel.point.data.account.entity.IntegralMainBean;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;

public class IntegralMainPresenterImpl extends BasePresenter2<ViewParamsModel, IntegralMainPresenter, IntegralMainView> implements IntegralMainPresenter {

    /**
     * Created once per presenter from the shared OkHttpManager.
     */
    private final ShopApi api = OkHttpManager.getInstance().create(ShopApi.class);

    public IntegralMainPresenterImpl(MvpView<ViewParamsModel, IntegralMainPresenter, IntegralMainView> view) {
        super(view);
    }

    @Override
    public IntegralMainPresenter getSub() {
        return this;
    }

    @Override
    public void loadIntegralAmount() {
        // The request body carries only an empty RequestParams, so no screen-specific input is
        // sent.
        api.getTotalCoin(RequestBuilder.toRequestBody(new RequestParams()))
                .compose(RxTransformers.loadingTransformer(getView()))
                .doFinally(this::hideAmountLoading)
                .subscribe(new BaseObserver<NetResponseWithData<IntegralAmountData>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<IntegralAmountData> t) {
                        // The data may be null; onIntegralAmountLoaded ignores null.
                        getView().getSub().onIntegralAmountLoaded(t.getData());
                    }
                });
    }

    /**
     * Run by doFinally, so loading is hidden whether the request succeeds, fails or is disposed.
     */
    private void hideAmountLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void loadIntegralMain() {
        api.getCoinAdList(RequestBuilder.toRequestBody(new RequestParams()))
                .compose(RxTransformers.loadingTransformer(getView()))
                .doFinally(this::hideMainLoading)
                .subscribe(new BaseObserver<NetResponseWithData<IntegralMainBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<IntegralMainBean> t) {
                        getView().getSub().onIntegralMainLoaded(t.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getSub().onIntegralMainLoaded(null);
                    }
                });
    }

    private void hideMainLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }
}
