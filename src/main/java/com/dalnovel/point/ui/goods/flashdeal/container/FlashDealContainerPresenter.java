/*
 * Declares the single loading action the flash deal container screen asks of its presenter.
 */
package com.dalnovel.point.ui.goods.flashdeal.container;

import com.dalnovel.point.BasePresenter;

public interface FlashDealContainerPresenter extends BasePresenter.PresenterContract {
    void loadFlashSaleTimes();
}
