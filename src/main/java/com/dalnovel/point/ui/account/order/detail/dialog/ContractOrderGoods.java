/*
 * Groups the view and presenter contracts that the order goods dialog and its presenter implement,
 * so both sides share one pair of types.
 */
package com.dalnovel.point.ui.account.order.detail.dialog;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.MvpView;

public class ContractOrderGoods {
    interface SubView extends MvpView.BaseView2{
    }

    interface SubPresenter extends BasePresenter.PresenterContract {

    }
}
