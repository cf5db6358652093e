/*
 * Presenter side of the region dialog: one call that loads a region's children for a tab.
 */
package com.dalnovel.point.ui.account.address.region;

import com.dalnovel.point.BasePresenter;

public interface RegionPresenterContract extends BasePresenter.PresenterContract {
    void loadRegions(int regionId, boolean finishIfEmpty, int tab);
}
