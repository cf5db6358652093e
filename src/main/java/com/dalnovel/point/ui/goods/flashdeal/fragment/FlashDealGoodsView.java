/*
 * Callbacks through which the presenter delivers flash-sale results. showCategories and
 * showLimitProducts receive null when their request fails.
 */
package com.dalnovel.point.ui.goods.flashdeal.fragment;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.LimitProductListResponse;
import com.dalnovel.point.data.home.entity.FlashCategoryNavBean;
import com.dalnovel.point.data.home.entity.FlashSaleGoodsBean;

import java.util.List;

public interface FlashDealGoodsView extends MvpView.BaseView2 {

    void showCategories(List<FlashCategoryNavBean> categories);

    /**
     * isLoadHead is true only when the list is the response for page 1.
     */
    void showGoods(List<FlashSaleGoodsBean> goods, boolean isLoadHead);

    void showLimitProducts(LimitProductListResponse products);
}
