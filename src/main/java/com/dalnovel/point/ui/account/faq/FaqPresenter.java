/*
 * Loads the FAQ ad tiles for ActivityFAQ. The constructor creates three service interfaces from
 * the shared OkHttpManager, and loadFaqAds uses the ad one. It requests ads for the code "FAQ",
 * applies the view-bound schedulers, and on success hands the returned list to the view's
 * showFaqAds. Only the success path is handled here; other outcomes are left to BaseObserver.
 */
package com.dalnovel.point.ui.account.faq;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;

import java.util.List;

public class FaqPresenter extends BasePresenter2<ViewParamsModel, FaqPresenterApi, FaqView>
        implements FaqPresenterApi {
    private final ApiService2 adApi;
    private ShopApi customerServiceApi;
    private final GoodsApi faqApi;

    public FaqPresenter(final MvpView<ViewParamsModel, FaqPresenterApi, FaqView> view) {
        super(view);
        customerServiceApi = OkHttpManager.getInstance().createServiceInterface(ShopApi.class);
        adApi = OkHttpManager.getInstance().createServiceInterface(ApiService2.class);
        faqApi = OkHttpManager.getInstance().createServiceInterface(GoodsApi.class);
    }

    @Override
    public void loadFaqAds() {
        // The request is built from OnlinePayRequestParams carrying the fixed code "FAQ", which
        // selects the ads returned for this screen.
        adApi.getAdByCode(RequestBuilder.build(new OnlinePayRequestParams("FAQ")))
                .compose(RxTransformers.applySchedulers(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
                    @Override
                    protected void onSucceed(final NetResponseWithData<List<OnlinePayAdBean>> result) {
                        // The data may be null; showFaqAds treats null like an empty list and just
                        // clears the grid.
                        List<OnlinePayAdBean> items = result.getData();
                        getView().getSub().showFaqAds(items);
                    }
                });
    }

    @Override
    public FaqPresenterApi getSub() {
        return this;
    }
}
