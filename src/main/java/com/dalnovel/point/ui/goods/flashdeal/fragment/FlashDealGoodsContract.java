/*
 * Requests the flash-deal goods screen sends its presenter: refresh, categories, paged goods and
 * limited products.
 */
package com.dalnovel.point.ui.goods.flashdeal.fragment;

import com.dalnovel.point.BasePresenter;

public interface FlashDealGoodsContract extends BasePresenter.PresenterContract {

    void refresh();

    void loadCategories();

    void loadGoods();

    void loadLimitProducts();
}
