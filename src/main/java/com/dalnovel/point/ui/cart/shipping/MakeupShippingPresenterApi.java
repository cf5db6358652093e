/*
 * Operations the makeup-shipping view calls on its presenter: load requests, sort and filter
 * changes, paging, and reading the current price bounds.
 */
package com.dalnovel.point.ui.cart.shipping;

import com.dalnovel.point.BasePresenter;

import java.util.List;

public interface MakeupShippingPresenterApi extends BasePresenter.PresenterContract {

    void loadAd();

    /**
     * MakeupShippingPresenter returns 0 here when no bound is set.
     */
    Double getMaxMoney();

    Double getMinMoney();

    void loadCart();

    void changeSort(int sort, int orderBy);

    void filterGoods(Double minMoney, Double maxMoney, List<Long> catIds);

    void loadCategoryByProduct();

    void loadMakeupCategories();

    void refresh();

    void onLoadMore();
}
