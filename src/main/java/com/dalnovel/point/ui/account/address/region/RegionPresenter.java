/*
 * Loads the child regions of a given region for the region dialog. loadRegions builds a request
 * with common parameters and the region id, sends it as a JSON body to the region query, and ties
 * the subscription to the view's lifecycle. A successful answer goes back to the view's
 * showRegions together with the unchanged finishIfEmpty flag and tab index, which the view uses to
 * decide between closing and showing the list.
 */
package com.dalnovel.point.ui.account.address.region;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.data.account.entity.RegionBean;
import com.dalnovel.point.ui.account.address.region.model.RegionViewParams;

import java.util.List;

public class RegionPresenter extends BasePresenter2<RegionViewParams, RegionPresenterContract,
        RegionView> implements RegionPresenterContract {


    private final ShopApi apiService;


    public RegionPresenter(MvpView<RegionViewParams, RegionPresenterContract,
            RegionView> mvpView) {
        super(mvpView);
        // The API service is created once per presenter and reused by every loadRegions call.
        apiService = OkHttpManager.getInstance().createServiceInterface(ShopApi.class);
    }

    @Override
    public RegionPresenterContract getSub() {
        return this;
    }

    /**
     * Requests the children of regionId; finishIfEmpty is handed back unchanged to decide whether
     * an empty answer ends the dialog, and tab to say which tab the list is for.
     */
    @Override
    public void loadRegions(int regionId, boolean finishIfEmpty, int tab) {
        RequestParams requestParams = RequestBuilder.addCommonParams(new RequestParams());
        requestParams.setRegionId(regionId);

        apiService.queryRegionInfo(RequestBuilder.toRequestBody(JsonUtils.toJsonString(requestParams)))
                .compose(RxTransformers.<NetResponseWithData<List<RegionBean>>>bindLifecycle(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<RegionBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<RegionBean>> response) {
                        // Only success is handed on; response data may be null, which showRegions
                        // treats as an empty list.
                        getView().getSub().showRegions(response.getData(), finishIfEmpty, tab);
                    }
                });
    }
}
