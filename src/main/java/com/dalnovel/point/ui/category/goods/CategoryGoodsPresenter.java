/*
 * Actions a category goods screen requests from its presenter: loading hot words, filters,
 * specifications and an ad, and paging goods, where refreshGoods restarts from the first page and
 * loadMoreGoods continues.
 */
package com.dalnovel.point.ui.category.goods;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.data.category.param.CategoryProductListParams;

public interface CategoryGoodsPresenter extends BasePresenter.PresenterContract {
    void refreshGoods(CategoryProductListParams categoryProductListParams);

    void loadFilters(String categoryId, String labelId);

    void loadSpecifications(String categoryId);

    void loadOnlinePayAd();

    void loadMoreGoods(CategoryProductListParams categoryProductListParams);

    void loadHotWords(String categoryId);
}
