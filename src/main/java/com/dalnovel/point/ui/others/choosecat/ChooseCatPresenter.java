/*
 * Sends a chosen home category to the server through ApiService2.getHomeConfig. getSub returns
 * this same instance typed as ChooseCatPresenterApi, which is how the activity reaches
 * submitHomeCat.
 */
package com.dalnovel.point.ui.others.choosecat;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.other.params.InitHomeConfigDTOParam;

public class ChooseCatPresenter extends BasePresenter2<ChooseCatViewParams, ChooseCatPresenterApi, ChooseCatView>
        implements ChooseCatPresenterApi {

    ApiService2 apiService = OkHttpManager.getInstance().create(ApiService2.class);


    public ChooseCatPresenter(MvpView<ChooseCatViewParams, ChooseCatPresenterApi, ChooseCatView> baseView) {
        super(baseView);
    }

    @Override
    public ChooseCatPresenterApi getSub() {
        return this;
    }

    @Override
    public void submitHomeCat(String code) {
        InitHomeConfigDTOParam param = new InitHomeConfigDTOParam();
        param.setHomeCatCode(code);

        // Runs before serialization, so whatever it sets on param ends up in the JSON body.
        RequestBuilder.prepare(param);

        apiService.getHomeConfig(RequestBuilder.toRequestBody(JsonUtils.toJsonString(param)))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponse>() {
                    @Override
                    protected void onSucceed(NetResponse data) {

                    }
                });
    }
}
