/*
 * Declares the two loading operations a recharge category screen's presenter offers.
 */
package com.dalnovel.point.ui.recharge.home;

import com.dalnovel.point.BasePresenter;

public interface RechargeCategoryContract extends BasePresenter.PresenterContract {
    void loadOnlinePayAds();

    void loadCategories(int catId);
}
