package com.dalnovel.point.ui.recharge.home;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RechargeService;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;
import com.dalnovel.point.ui.recharge.bean.CategoryParams;
import com.dalnovel.point.ui.recharge.bean.RechargeCategoryBean;
import com.dalnovel.point.ui.recharge.bean.RechargeCategoryViewParamModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RechargeCategoryPresenter extends BasePresenter2<RechargeCategoryViewParamModel, RechargeCategoryContract, RechargeCategoryView> implements RechargeCategoryContract {
    /**
     * Both services are built on first use, not when the presenter is constructed; each getter
     * below then returns the same instance every time.
     */
    private final Lazy mOthersService$delegate = LazyKt.lazy(RechargeCategoryPresenter$OthersServiceLambda.INSTANCE);
    private final Lazy rechargeService$delegate = LazyKt.lazy(RechargeCategoryPresenter$RechargeServiceLambda.INSTANCE);

    public RechargeCategoryPresenter(MvpView<RechargeCategoryViewParamModel, RechargeCategoryContract, RechargeCategoryView> baseView) {
        super(baseView);
    }

    @Override
    public RechargeCategoryContract getSub() {
        return this;
    }

    private final ApiService2 getMOthersService() {
        Lazy delegate = this.mOthersService$delegate;
        return (ApiService2)delegate.getValue();
    }

    private final RechargeService getRechargeService() {
        Lazy delegate = this.rechargeService$delegate;
        return (RechargeService)delegate.getValue();
    }

    @Override
    public void loadOnlinePayAds() {
        // The ad request always uses the fixed code "VRAD". Only success is handled, so a failed
        // ad load leaves the view untouched.
        getMOthersService().getAdByCode(RequestBuilder.toRequestBody((Object)(new OnlinePayRequestParams("VRAD")))).compose(RxTransformers.bindToView(this.getView())).subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
            @Override
            protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> data) {
                ((RechargeCategoryView)RechargeCategoryPresenter.this.getView().getSub()).showOnlinePayAds(data == null ? null : data.getData());
            }
        });
    }

    @Override
    public void loadCategories(int catId) {
        // catId goes into the request body as CategoryParams. The result is bound to the view's
        // lifecycle through bindToView.
        getRechargeService().getRechargeCategories(RequestBuilder.toRequestBody((Object)(new CategoryParams(catId)))).compose(RxTransformers.bindToView(this.getView())).subscribe(new BaseObserver<NetResponseWithData<RechargeCategoryBean>>() {
            @Override
            protected void onSucceed(NetResponseWithData<RechargeCategoryBean> data) {
                RechargeCategoryView view = (RechargeCategoryView)RechargeCategoryPresenter.this.getView().getSub();
                // A missing response, missing bean or missing list all end as null, which the view
                // shows as its empty state.
                List<RechargeCategoryBean.CategoryBean> categories = null;
                if (data != null) {
                    RechargeCategoryBean bean = data.getData();
                    if (bean != null) {
                        categories = bean.getCatList();
                    }
                }

                view.showCategories(categories);
            }

            @Override
            public void onError(Throwable e) {
                // Passing null here still lets the view hide its loading indicator and show the
                // empty layout after a failed request.
                super.onError(e);
                ((RechargeCategoryView)RechargeCategoryPresenter.this.getView().getSub()).showCategories((List)null);
            }
        });
    }
}
