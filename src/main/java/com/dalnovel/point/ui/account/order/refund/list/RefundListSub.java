/*
 * Presenter calls for the list: restart at page one, or load the next page.
 */
package com.dalnovel.point.ui.account.order.refund.list;

import com.dalnovel.point.BasePresenter;

public interface RefundListSub extends BasePresenter.PresenterContract {
    void reloadRefunds();
    void loadMoreRefunds();
}
