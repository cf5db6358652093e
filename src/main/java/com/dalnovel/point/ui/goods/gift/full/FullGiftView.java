/*
 * View side of the full gift list; showGoods may receive a null list.
 */
package com.dalnovel.point.ui.goods.gift.full;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.GoodsBean;

import java.util.List;

public interface FullGiftView extends MvpView.BaseView2 {
    void showGoods(List<GoodsBean> data);
}
