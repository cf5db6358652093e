/*
 * Presenter base whose refresh asks the cart API for the current cart item count. The request is
 * bound to the view activity's lifecycle through a compose step. A returned count is saved through
 * the user manager and then posted on the key_live_cart_count_changed LiveEventBus channel for any
 * observers.
 */
package com.dalnovel.point;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * 购物车数量
 */
public abstract class CartCountPresenter<TParams extends ViewParamsModel, SubP extends BasePresenterContract, SubV extends MvpView.BaseView2> extends
        BasePresenter2<TParams, SubP, SubV>
        implements BasePresenterContract {

    private final CartApi cartApi;


    public CartCountPresenter(MvpView<TParams, SubP, SubV> view) {
        super(view);
        // Each presenter creates its API instance once and reuses it for every refresh.
        cartApi = OkHttpManager.getInstance().create(CartApi.class);
    }

    @Override//更新购物车数据
    public void onRefresh() {
        cartApi.getCartCount(RequestBuilder.buildParams(
                new RequestParams())).compose(RxTransformers.bindLifecycle((MvpView) getView().getActivityCtx())).subscribe(new BaseObserver<NetResponseWithData<Integer>>() {
            @Override
            protected void onSucceed(NetResponseWithData<Integer> netResponse) {
                // A null count leaves both the stored count and the event channel untouched. It
                // also avoids a NullPointerException when the Integer is unboxed on the next line.
                if (netResponse.getData() != null) {
                    int newCount= netResponse.getData();
                    UserManager.getInstance().setCartCount(newCount).apply();
                   //全局购物车数量变更
                    LiveEventBus.get("key_live_cart_count_changed", Integer.class).post(newCount);
                }
            }
        });
    }
}
