/*
 * Callbacks the presenter uses to hand the balance and each ledger page to the screen.
 */
package com.dalnovel.point.ui.account.integral.bill;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.IntegralAmountData;
import com.dalnovel.point.data.account.entity.IntegralBillData;

import java.util.List;

public interface IntegralBillView extends MvpView.BaseView2 {
    void showIntegralAmount(IntegralAmountData data);

    /**
     * The flag is true for page one, so the screen replaces its rows instead of appending.
     */
    void showBillList(List<IntegralBillData> data, boolean b);
}
