package com.dalnovel.point.ui.recharge.pay;

import com.dalnovel.point.BasePresenter;

/**
 * Presenter contract of the top-up goods page.
 */
public interface SelectRechargeGoodsContract extends BasePresenter.PresenterContract {
    /**
     * Requests the goods of the category catId.
     */
    void loadGoods(int catId);
}
