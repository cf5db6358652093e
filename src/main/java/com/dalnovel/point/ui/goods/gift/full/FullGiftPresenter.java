/*
 * Presenter contract for loading the full gift goods list by page.
 */
package com.dalnovel.point.ui.goods.gift.full;

import com.dalnovel.point.BasePresenter;

public interface FullGiftPresenter extends BasePresenter.PresenterContract {

    /**
     * 加载赠品商品列表
     * @param page 页码
     */
    void loadGifts(int page);
}
