/*
 * Requests the points screen can ask for: the balance, and the task and rule images.
 */
package com.dalnovel.point.ui.account.integral;

import com.dalnovel.point.BasePresenter;

public interface IntegralMainPresenter extends BasePresenter.PresenterContract {

    void loadIntegralAmount();

    void loadIntegralMain();
}
