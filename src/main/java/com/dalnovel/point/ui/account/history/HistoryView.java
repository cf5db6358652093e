/*
 * Receives one page of goods; isRefresh is true when that page was page 1.
 */
package com.dalnovel.point.ui.account.history;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.GoodsBean;

import java.util.List;

public interface HistoryView extends MvpView.BaseView2 {
  void showGoods(List<GoodsBean> list, boolean isRefresh);
}
