/*
 * Presenter for the promotion dialog. It holds a CartApi service built from the shared
 * OkHttpManager, and getSub returns the presenter itself as its contract type.
 */
package com.dalnovel.point.ui.cart.promotion;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.ui.cart.promotion.model.PromotionViewParams;

public class PromotionPresenter extends BasePresenter2<PromotionViewParams, PromotionPresenterContract, PromotionView> implements PromotionPresenterContract {

    /**
     * The service is created once for each presenter instance, when its fields are initialised.
     */
    private CartApi service = OkHttpManager.getInstance().create(CartApi.class);

    public PromotionPresenter(MvpView<PromotionViewParams, PromotionPresenterContract, PromotionView> view) {
        super(view);
    }

    @Override
    public PromotionPresenterContract getSub() {
        return this;
    }
}
