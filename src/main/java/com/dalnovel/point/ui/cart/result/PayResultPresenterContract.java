package com.dalnovel.point.ui.cart.result;

import com.dalnovel.point.BasePresenter;

/**
 * Actions the pay-result view can ask its presenter to run.
 */
public interface PayResultPresenterContract extends BasePresenter.PresenterContract {
    void loadOrderDetail();

    void loadOnlinePayAds();

    void loadExchangeRate(double amount);
}
