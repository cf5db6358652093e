/*
 * Stamps the promotion sn onto each GoodsBean passing through an Rx chain, by calling
 * ActivityPromotion.fillReqId, and returns the same bean instance.
 */
package com.dalnovel.point.ui.goods.promotion;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.RxFunction;

/**
 * Applies the promotion sn to each GoodsBean passed through.
 */
public final class PromotionGoodsApplier implements RxFunction<GoodsBean, GoodsBean> {
  public final String promotionSn;

  public PromotionGoodsApplier(String promotionSn) {
    this.promotionSn = promotionSn;
  }

  @Override
  public final GoodsBean apply(GoodsBean bean) {
    ActivityPromotion.fillReqId(promotionSn, bean);
    return bean;
  }
}
