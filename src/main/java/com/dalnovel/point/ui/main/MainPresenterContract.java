/*
 * Presenter operations the main screen can ask its presenter to run.
 */
package com.dalnovel.point.ui.main;

import com.dalnovel.point.BasePresenter;

public interface MainPresenterContract extends BasePresenter.PresenterContract {
    /**
     * 将当前推送权限状态更新到后台
     */
    void updatePushNotificationState();
}
