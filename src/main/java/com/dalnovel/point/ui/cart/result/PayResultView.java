package com.dalnovel.point.ui.cart.result;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.OrderBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;

/**
 * Callbacks the presenter uses to display order details, the converted USD amount, and result-page
 * ads.
 */
public interface PayResultView extends MvpView.BaseView2 {

    void showExchangeRate(double amount);

    void showOrderDetail(OrderBean orderBean);

    void showOnlinePayAds(List<OnlinePayAdBean> adBeans);
}
