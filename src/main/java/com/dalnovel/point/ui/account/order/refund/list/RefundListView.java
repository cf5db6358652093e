/*
 * View side of the list: receives one page of orders and whether the list starts over.
 */
package com.dalnovel.point.ui.account.order.refund.list;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.RefundOrderBean;

import java.util.List;

public interface RefundListView extends MvpView.BaseView2 {
    void showRefundList(List<RefundOrderBean> data, boolean isReload);
}
