/*
 * Callback contract through which the presenter delivers fetched flash sale time slots to the
 * screen.
 */
package com.dalnovel.point.ui.goods.flashdeal.container;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.FlashSaleTimeBean;

import java.util.List;

public interface FlashDealContainerView extends MvpView.BaseView2 {

    void showFlashSaleTimes(List<FlashSaleTimeBean> flashSaleTimeBeans);
}
