/*
 * Callbacks through which the presenter hands the balance and the task and rule data back to the
 * screen; the main data is null on failure.
 */
package com.dalnovel.point.ui.account.integral;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.IntegralAmountData;
import com.dalnovel.point.data.account.entity.IntegralMainBean;

public interface IntegralMainView extends MvpView.BaseView2{

    void onIntegralAmountLoaded(IntegralAmountData data);

    void onIntegralMainLoaded(IntegralMainBean data);
}
