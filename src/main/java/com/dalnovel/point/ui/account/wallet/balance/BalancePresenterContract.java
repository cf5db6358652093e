/*
 * Requests the balance screen makes of its presenter: balance and ad, a records reset, and the
 * next page.
 */
package com.dalnovel.point.ui.account.wallet.balance;

import com.dalnovel.point.BasePresenter;

public interface BalancePresenterContract extends BasePresenter.PresenterContract {

    //查询余额和充值中心广告
    void loadBalanceAndAd();

    //重新加载记录
    void reloadRecords();

    // 加载更多
    void onLoadMore();
}
