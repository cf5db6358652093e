/*
 * Fetches the list of flash sale time slots over the network and hands it to the container view.
 * The constructor builds the API client once. loadFlashSaleTimes sends the request and, on
 * success, passes the returned list to showFlashSaleTimes through the view's sub-interface.
 * Failures are left to the base observer's own handling, since only the success callback is
 * overridden.
 */
package com.dalnovel.point.ui.goods.flashdeal.container;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.goods.entity.FlashSaleTimeBean;
import com.dalnovel.point.data.goods.params.FlashDealViewParams;

import java.util.List;

public class FlashDealContainerPresenterImpl extends BasePresenter2<FlashDealViewParams, FlashDealContainerPresenter, FlashDealContainerView>
        implements FlashDealContainerPresenter {
    private GoodsApi flashSaleService;

    public FlashDealContainerPresenterImpl(MvpView<FlashDealViewParams, FlashDealContainerPresenter, FlashDealContainerView> mvpView) {
        super(mvpView);
        // The client is created once per presenter and reused by each call to loadFlashSaleTimes.
        flashSaleService = OkHttpManager.getInstance().create(GoodsApi.class);
    }

    @Override
    public void loadFlashSaleTimes() {
        // The request is built from an empty parameter set and is bound to the current view
        // through RxTransformers before subscribing.
        flashSaleService.getFlashTimeList(RequestBuilder.build(new RequestParams()))
                .compose(RxTransformers.bindToView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<FlashSaleTimeBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<FlashSaleTimeBean>> result) {
                        // The data is forwarded as is, so an empty or missing list is handled by
                        // the view.
                        getView().getSub().showFlashSaleTimes(result.getData());
                    }
                });
    }

    @Override
    public FlashDealContainerPresenter getSub() {
        return this;
    }
}
