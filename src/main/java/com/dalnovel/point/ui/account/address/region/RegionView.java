/*
 * View side of the region dialog: receives a loaded region list together with its finish flag and
 * its tab.
 */
package com.dalnovel.point.ui.account.address.region;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.RegionBean;

import java.util.List;

public interface RegionView extends MvpView.BaseView2 {
    void showRegions(List<RegionBean> regions, boolean finishIfEmpty, int tab);
}
