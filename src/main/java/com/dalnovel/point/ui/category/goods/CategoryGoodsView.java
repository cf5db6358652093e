/*
 * Callbacks through which the presenter delivers fetched category data to the screen. Several
 * receive null when a request fails or the response carries no list.
 */
package com.dalnovel.point.ui.category.goods;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterBean;
import com.dalnovel.point.ui.category.goods.entity.CategoryHotWordBean;
import com.dalnovel.point.ui.category.goods.entity.CategorySpecificationBean;

import java.util.List;

public interface CategoryGoodsView extends MvpView.BaseView2 {
    void showHotWords(List<CategoryHotWordBean> list);

    void showOnlinePayAds(List<OnlinePayAdBean> list);

    void showSpecifications(List<CategorySpecificationBean> list);

    void showFilters(List<CategoryFilterBean> list);

    /**
     * isFirstPage is true when the list belongs to page 1, including a failed page-1 request with
     * a null list.
     */
    void showGoods(List<GoodsBean> list, boolean isFirstPage);
}
