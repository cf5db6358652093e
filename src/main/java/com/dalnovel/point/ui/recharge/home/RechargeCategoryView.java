/*
 * Callbacks the presenter uses to deliver results; either list may arrive as null, and the
 * presenter sends null categories after a failed load.
 */
package com.dalnovel.point.ui.recharge.home;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.recharge.bean.RechargeCategoryBean;

import java.util.List;

public interface RechargeCategoryView extends MvpView.BaseView2 {
	void showOnlinePayAds(List<OnlinePayAdBean> ads);

	void showCategories(List<RechargeCategoryBean.CategoryBean> categories);
}
