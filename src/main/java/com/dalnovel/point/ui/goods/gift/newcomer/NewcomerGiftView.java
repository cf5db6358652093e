/*
 * Declares the callbacks through which the newcomer gift presenter pushes results to its screen:
 * goods lists flagged as first page or not, edition labels, gift info and a coupon claim's result
 * code.
 */
package com.dalnovel.point.ui.goods.gift.newcomer;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.EditionLabelResponse;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.goods.gift.bean.GiftBean;

import java.util.List;

public interface NewcomerGiftView extends MvpView.BaseView2 {

  void showGoodsList(List<GoodsBean> response, boolean isFirst);

  void showEditionLabel(EditionLabelResponse response);

  void showGiftInfo(GiftBean data);

  void onCouponReceived(int code);
}
