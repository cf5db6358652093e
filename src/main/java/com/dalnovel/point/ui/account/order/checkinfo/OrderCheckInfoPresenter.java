/*
 * Contract for the order check-info screen's presenter: load details, load ads, submit edits.
 */
package com.dalnovel.point.ui.account.order.checkinfo;

import com.dalnovel.point.BasePresenter;

public interface OrderCheckInfoPresenter extends BasePresenter.PresenterContract{
    void loadCheckInfo();

    void loadOnlinePayAds();

    void modifyCheckInfo(boolean update);
}
