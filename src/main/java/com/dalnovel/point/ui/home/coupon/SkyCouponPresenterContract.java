/*
 * Empty contract over BasePresenter.PresenterContract, implemented by SkyCouponPresenterImpl.
 */
package com.dalnovel.point.ui.home.coupon;

import com.dalnovel.point.BasePresenter;

public interface SkyCouponPresenterContract extends BasePresenter.PresenterContract {

}
