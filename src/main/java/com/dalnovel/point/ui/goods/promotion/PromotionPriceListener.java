/*
 * Callback interface for a view that is told when a promotion goods item is checked or unchecked.
 */
package com.dalnovel.point.ui.goods.promotion;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.PromotionGoodsBean;

public interface PromotionPriceListener extends MvpView.BaseView2 {
  void onPromotionGoodsChecked(PromotionGoodsBean bean, boolean checked);
}
