/*
 * Loads the edition label from the goods API and hands it to the edition label view.
 * loadEditionLabel sends a request built from fixed GetEditionLabelParams, and
 * RxTransformers.bindView ties that request to the view. It delivers the response data to
 * showEditionLabel on success and null on failure. getSub returns the presenter itself as its
 * contract, so callers reach loadEditionLabel through it.
 */
package com.dalnovel.point.ui.goods.newgoods;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.data.goods.entity.EditionLabelResponse;
import com.dalnovel.point.data.goods.params.GetEditionLabelParams;

public class EditionLabelPresenter extends BasePresenter2<ViewParamsModel, EditionLabelContract, EditionLabelView> implements EditionLabelContract {

    private int pageIndex = 1;
    private GoodsApi apiService = OkHttpManager.getInstance().createServiceInterface(GoodsApi.class);

    public EditionLabelPresenter(MvpView<ViewParamsModel, EditionLabelContract, EditionLabelView> view) {
        super(view);
    }

    @Override
    public EditionLabelContract getSub() {
        return this;
    }

    @Override
    public void loadEditionLabel() {
        pageIndex = 1;
        // The parameters are fixed and carry no page number, so each call requests the same label.
        apiService.getCollectionList(RequestBuilder.build(new GetEditionLabelParams(1052L)))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<EditionLabelResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The base observer's own error handling runs before the view is told.
                        super.onError(e);

                        // A failed request still reaches the view, as a null label, so
                        // showEditionLabel must accept null.
                        getView().getSub().showEditionLabel(null);

                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<EditionLabelResponse> s) {
                        getView().getSub().showEditionLabel(s.getData());
                    }
                });

    }


}
