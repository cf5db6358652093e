/*
 * View contract the presenter calls back with notice text, empty when none.
 */
package com.dalnovel.point.ui.account.order.container;

import com.dalnovel.point.MvpView;

public interface OrderContainerView extends MvpView.BaseView2 {

    void showOrderNotice(String notice);

}
