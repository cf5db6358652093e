/*
 * Presenter for the launch ad that holds an ApiService2 client created from the shared
 * OkHttpManager. It adds no requests of its own, and getSub returns this same instance typed as
 * AdsPresenterApi.
 */
package com.dalnovel.point.ui.others.ads;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;

public class AdsPresenter extends BasePresenter2<AdsViewParamsModel, AdsPresenterApi, AdsView> implements AdsPresenterApi {

    private ApiService2 apiService = OkHttpManager.getInstance().create(ApiService2.class);

    public AdsPresenter(MvpView<AdsViewParamsModel, AdsPresenterApi, AdsView> baseView) {
        super(baseView);
    }
    @Override
    public AdsPresenterApi getSub() {
        return this;
    }
}
