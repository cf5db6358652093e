/*
 * Empty view interface over MvpView.BaseView2; SkyCouponFragmentDialog implements it and returns
 * itself from getSub.
 */
package com.dalnovel.point.ui.home.coupon;

import com.dalnovel.point.MvpView;

public interface SkyCouponPresenter extends MvpView.BaseView2 {

}
