/*
 * View contract: receives a loaded page, or null after a failure, and whether it replaces the
 * list.
 */
package com.dalnovel.point.ui.cart.similar;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.GoodsBean;

import java.util.List;

public interface SimilarGoodsView extends MvpView.BaseView2 {

    void showGoods(boolean isRefresh, List<GoodsBean> goodsBeanList);
}
