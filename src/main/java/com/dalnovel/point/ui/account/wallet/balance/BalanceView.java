/*
 * Callbacks the presenter uses to deliver the balance, the ad list and record pages to the screen;
 * reset true makes the records replace the list instead of adding to it.
 */
package com.dalnovel.point.ui.account.wallet.balance;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.BalanceAmountBean;
import com.dalnovel.point.data.account.entity.BalanceRecordData;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;

public interface BalanceView extends MvpView.BaseView2 {

    // 显示余额
    void showBalance(BalanceAmountBean balanceAmountBean);

    // 显示充值中心广告
    void showAdInfo(List<OnlinePayAdBean> onlinePayAdBeans);

    // 显示余额记录
    void showRecords(List<BalanceRecordData> records, boolean reset);
}
