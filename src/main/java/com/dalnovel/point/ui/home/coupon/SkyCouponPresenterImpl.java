/*
 * Presenter for the coupon dialog with no behaviour of its own: it passes the view callback to
 * BasePresenter2 and returns itself as the contract from getSub.
 */
package com.dalnovel.point.ui.home.coupon;

import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;

public class SkyCouponPresenterImpl extends BasePresenter2<SkyCouponViewParamModel, SkyCouponPresenterContract, SkyCouponPresenter> implements SkyCouponPresenterContract {
    public SkyCouponPresenterImpl(MvpView<SkyCouponViewParamModel, SkyCouponPresenterContract, SkyCouponPresenter> viewCallBack) {
        super(viewCallBack);
    }

    @Override
    public SkyCouponPresenterContract getSub() {
        return this;
    }
}
