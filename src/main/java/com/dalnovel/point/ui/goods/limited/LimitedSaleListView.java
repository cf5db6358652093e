/*
 * View side of the limited-sale list; LimitedSalePresenter calls showGoods with each page, and
 * with null goods after a failed request.
 */
package com.dalnovel.point.ui.goods.limited;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.GoodsBean;

import java.util.List;

public interface LimitedSaleListView extends MvpView.BaseView2 {

    /**
     * 显示商品
     */
    void showGoods(boolean isRefresh, List<GoodsBean> goodsBeans);
}
