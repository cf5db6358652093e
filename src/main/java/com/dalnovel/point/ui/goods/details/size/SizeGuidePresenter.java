/*
 * Fetches the size guide for the goods id held in the view parameters and passes it to the view.
 * requestSizeGuide shows a loading indicator, sends the request through GoodsApi, binds the stream
 * to the view's lifecycle and hides the indicator however the stream ends. Only a successful reply
 * reaches showSizeGuide.
 */
package com.dalnovel.point.ui.goods.details.size;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.goods.entity.SizeGuidBean;
import com.dalnovel.point.data.goods.params.GetSkuDetailsParams;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ui.goods.details.model.SizeGuidViewParam;
import com.dalnovel.point.GoodsApi;

public class SizeGuidePresenter extends BasePresenter2<SizeGuidViewParam, SizeGuidePresenterContract, SizeGuideView> implements SizeGuidePresenterContract {

    private final GoodsApi apiService;

    public SizeGuidePresenter(MvpView<SizeGuidViewParam, SizeGuidePresenterContract, SizeGuideView> view) {
        super(view);
        // The service interface is created once per presenter and reused for every request.
        apiService = OkHttpManager.getInstance().createServiceInterface(GoodsApi.class);
    }

    @Override
    public void requestSizeGuide() {
        getView().getMsgBox().showLoading();
        // The view parameters must be non-null here, because their goods id is read directly.
        apiService.getProductSizeGuide(RequestBuilder.build(new GetSkuDetailsParams(getView().getViewParams()
                .getGoodsId())))
                .compose(RxTransformers.bindLifecycle(getView()))
                .doFinally(this::dismissLoading)
                .subscribe(new BaseObserver<NetResponseWithData<SizeGuidBean>>() {

                    @Override
                    protected void onSucceed(NetResponseWithData<SizeGuidBean> data) {
                        // The payload may be null; showSizeGuide ignores a null guide.
                        getView().getSub().showSizeGuide(data.getData());

                    }
                });
    }

    private void dismissLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public SizeGuidePresenterContract getSub() {
        return this;
    }
}
