/*
 * View contract that the FAQ presenter calls back with the loaded ad list, which ActivityFAQ shows
 * in its grid.
 */
package com.dalnovel.point.ui.account.faq;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;

public interface FaqView  extends MvpView.BaseView2 {

    void showFaqAds(List<OnlinePayAdBean> items);
}
