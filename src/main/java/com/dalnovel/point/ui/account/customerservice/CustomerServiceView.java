/*
 * Empty view contract for the customer-service screen; only the BaseView2 members apply.
 */
package com.dalnovel.point.ui.account.customerservice;

import com.dalnovel.point.MvpView;

public interface CustomerServiceView extends MvpView.BaseView2 {
}
