/*
 * Callback the records presenter uses to deliver one page of orders with its page number; the list
 * is null on failure or missing data.
 */
package com.dalnovel.point.ui.recharge.home.records;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.recharge.bean.RechargeOrderBean;

import java.util.List;

public interface RecordsView extends MvpView.BaseView2 {
   void showOrders(List<RechargeOrderBean.OrderBean> orders, int page);
}
