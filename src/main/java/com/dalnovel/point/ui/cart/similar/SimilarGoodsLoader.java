/*
 * Presenter contract: loads one page of similar goods, and true restarts from the first page.
 */
package com.dalnovel.point.ui.cart.similar;

import com.dalnovel.point.BasePresenter;

public interface SimilarGoodsLoader extends BasePresenter.PresenterContract {

    void loadGoods(boolean isRefresh);
}
