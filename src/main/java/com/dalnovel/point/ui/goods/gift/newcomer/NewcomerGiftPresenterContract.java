/*
 * Declares what the newcomer gift screen asks of its presenter: gift goods per edition, gift info,
 * coupon claims and edition labels.
 */
package com.dalnovel.point.ui.goods.gift.newcomer;

import com.dalnovel.point.BasePresenter;

import java.util.List;

public interface NewcomerGiftPresenterContract extends BasePresenter.PresenterContract {

  void loadGiftList(long editionId, boolean isReload);

  void loadGiftInfo();

  void receiveCoupons(List<String> couponNo);

  void loadEditionLabel();
}
