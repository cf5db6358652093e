package com.dalnovel.point.ui.goods.gift.full;

import com.dalnovel.point.BaseContract;

/**
 * Contract the gift list view calls to request goods.
 */
public interface FullGiftPresenter extends BaseContract.PresenterContract {

    /**
     * 加载赠品商品列表
     * @param page 页码
     */
    void loadGifts(int page);
}
