/*
 * Actions the ledger screen asks of its presenter: restart the list, load the balance, or fetch
 * the next page.
 */
package com.dalnovel.point.ui.account.integral.bill;

import com.dalnovel.point.BasePresenter;

public interface IntegralBillPresenter extends BasePresenter.PresenterContract {
    void refresh();

    void loadUserAmount();

    void onLoadMore();
}
