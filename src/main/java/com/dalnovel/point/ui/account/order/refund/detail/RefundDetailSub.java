/*
 * View side of the detail screen: receives the fetched order for display.
 */
package com.dalnovel.point.ui.account.order.refund.detail;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.RefundOrderBean;

public interface RefundDetailSub extends MvpView.BaseView2 {
    void showOrder(RefundOrderBean model);
}
