/*
 * Loads data for the recharge category screen through Retrofit services and hands the results to
 * the view. Each load method wraps a params object into a request body and ties the Rx stream to
 * the view with RxTransformers.bindToView. In onSucceed it passes the unwrapped payload to the
 * view it gets from getView().getSub(). Both service interfaces are built lazily by the nested
 * factories and then cached, so the first call of each kind pays the creation cost. A failed
 * category load and a missing payload both reach the view as null.
 */
package com.dalnovel.point.ui.recharge.home;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RechargeCategoryPresenter extends BasePresenter2<RechargeCategoryViewParamModel, RechargeCategoryContract, RechargeCategoryView> implements RechargeCategoryContract {
    /**
     * Kotlin lazy in its default synchronized mode runs the factory once, on the first getValue,
     * and returns the same service after that.
     */
    private final Lazy othersServiceDelegate = LazyKt.lazy(OthersServiceFactory.INSTANCE);
    private final Lazy rechargeServiceDelegate = LazyKt.lazy(RechargeServiceFactory.INSTANCE);

    public RechargeCategoryPresenter(MvpView<RechargeCategoryViewParamModel, RechargeCategoryContract, RechargeCategoryView> baseView) {
        super(baseView);
    }

    @Override
    public RechargeCategoryContract getSub() {
        return this;
    }

    /**
     * The cast holds because OthersServiceFactory only ever returns an ApiService2.
     */
    private final ApiService2 getMOthersService() {
        Lazy delegate = this.othersServiceDelegate;
        return (ApiService2)delegate.getValue();
    }

    private final RechargeService getRechargeService() {
        Lazy delegate = this.rechargeServiceDelegate;
        return (RechargeService)delegate.getValue();
    }

    @Override
    public void loadOnlinePayAds() {
        // Requests ads under a fixed code. No onError is overridden here, so failures go only to
        // BaseObserver's own handling and showOnlinePayAds is not called.
        getMOthersService().getAdByCode(RequestBuilder.toRequestBody((Object)(new OnlinePayRequestParams("VRAD")))).compose(RxTransformers.bindToView(this.getView())).subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
            @Override
            protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> data) {
                // A null response is passed on as null rather than skipped, so showOnlinePayAds
                // must accept null.
                RechargeCategoryPresenter.this.getView().getSub().showOnlinePayAds(data == null ? null : data.getData());
            }
        });
    }

    @Override
    public void loadCategories(int catId) {
        // The catId is sent unchanged inside CategoryParams; the dialog reads it from its view
        // params model.
        getRechargeService().getRechargeCategories(RequestBuilder.toRequestBody((Object)(new CategoryParams(catId)))).compose(RxTransformers.bindToView(this.getView())).subscribe(new BaseObserver<NetResponseWithData<RechargeCategoryBean>>() {
            @Override
            protected void onSucceed(NetResponseWithData<RechargeCategoryBean> data) {
                RechargeCategoryView view = RechargeCategoryPresenter.this.getView().getSub();
                // Checks the response, then its payload, then the list. A gap at either level
                // leaves categories null, e.g. a response whose data is null ends in
                // showCategories(null).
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
                // super.onError runs first so BaseObserver's handling is kept. The view then gets
                // null so it can leave its loading state; the dialog shows its empty layout in
                // that case.
                super.onError(e);
                RechargeCategoryPresenter.this.getView().getSub().showCategories((List)null);
            }
        });
    }

    /**
     * The Function0 handed to LazyKt.lazy. The 0 passed to Lambda is the arity of invoke, and one
     * shared INSTANCE serves every presenter.
     */
    private static final class OthersServiceFactory extends Lambda<ApiService2> implements Function0<ApiService2> {
        public static final OthersServiceFactory INSTANCE = new OthersServiceFactory();

        @Override
        public final ApiService2 invoke() {
            // Runs only when the delegate is first read, creating the service through
            // OkHttpManager.getInstance().
            return OkHttpManager.getInstance().createService(ApiService2.class);
        }

        OthersServiceFactory() {
            super(0);
        }
    }

    /**
     * Same pattern as OthersServiceFactory, producing the RechargeService used by loadCategories.
     */
    private static final class RechargeServiceFactory extends Lambda<RechargeService> implements Function0<RechargeService> {
        public static final RechargeServiceFactory INSTANCE = new RechargeServiceFactory();

        @Override
        public final RechargeService invoke() {
            return OkHttpManager.getInstance().createService(RechargeService.class);
        }

        RechargeServiceFactory() {
            super(0);
        }
    }
}
