/*
 * Declares the single callback through which the presenter hands a loaded order to the screen for
 * display.
 */
package com.dalnovel.point.ui.account.order.detail;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.OrderBean;

public interface OrderDetailsView extends MvpView.BaseView2 {
    void showOrderDetail(OrderBean orderBean);
}
