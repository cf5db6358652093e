/*
 * Callbacks the presenter uses to show its results: the converted USD amount, the ad list, the
 * cancel result string, the order detail, or an order-load failure.
 */
package com.dalnovel.point.ui.cart.onlinepaystatus;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.OrderBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;

public interface OnlinePayStatusView extends MvpView.BaseView2 {
    void showConvertedAmount(double amount);

    void showAdList(List<OnlinePayAdBean> adList);

    void showCancelResult(String result);

    void showOrderDetail(OrderBean orderInfoDetailVo);

    void showOrderError();
}
