/*
 * Implements the goods page contract. loadGoods wraps the category id in CategoryParams, sends it
 * through RechargeService's getRechargeGoods, and ties the stream to the view with
 * RxTransformers.bindToLifecycle. On success it passes the reply's data, which may be null, to the
 * view's showGoods.
 */
package com.dalnovel.point.ui.recharge.pay;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RechargeService;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ui.recharge.bean.CategoryParams;
import com.dalnovel.point.ui.recharge.bean.RechargeCategoryViewParamModel;
import com.dalnovel.point.ui.recharge.bean.RechargeGoodsBean;

/**
 * Presenter of the top-up goods page: loads a category's goods through recharge/getRechargeGoods.
 */
public final class SelectRechargeGoodsPresenter extends BasePresenter2<RechargeCategoryViewParamModel, SelectRechargeGoodsContract, SelectRechargeGoodsView>
        implements SelectRechargeGoodsContract {

    public SelectRechargeGoodsPresenter(MvpView<RechargeCategoryViewParamModel, SelectRechargeGoodsContract, SelectRechargeGoodsView> baseView) {
        super(baseView);
    }

    @Override
    public SelectRechargeGoodsContract getSub() {
        // Returning itself lets the activity's getPre().getSub().loadGoods reach this
        // implementation.
        return this;
    }

    @Override
    public void loadGoods(int catId) {
        // RequestBuilder turns the params into the request body, and the service comes from the
        // shared OkHttpManager instance.
        OkHttpManager.getInstance().create(RechargeService.class).getRechargeGoods(RequestBuilder.build(new CategoryParams(catId)))
                .compose(RxTransformers.bindToLifecycle(getView())).subscribe(new BaseObserver<NetResponseWithData<RechargeGoodsBean>>() {
                    // Only success is overridden, so a failure goes to BaseObserver's own handling
                    // and showGoods is not called.
                    @Override
                    protected void onSucceed(NetResponseWithData<RechargeGoodsBean> data) {
                        // The data can be null; showGoods returns early in that case.
                        getView().getSub().showGoods(data.getData());
                    }
                });
    }
}
