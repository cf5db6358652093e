/*
 * Screen callbacks the presenter invokes: one shows loaded check info, one shows the ad list, and
 * a success or failure notice follows an edit.
 */
package com.dalnovel.point.ui.account.order.checkinfo;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.account.order.checkinfo.entity.CheckInfoBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;

public interface OrderCheckInfoView extends MvpView.BaseView2 {
    void showCheckInfo(CheckInfoBean checkInfoBean);

    void showOnlinePayAds(List<? extends OnlinePayAdBean> list);

    void onModifySucceed();
    void onModifyFailed();
}
