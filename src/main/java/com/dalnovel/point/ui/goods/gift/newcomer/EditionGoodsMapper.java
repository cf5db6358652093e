/*
 * Passes one stream element through unchanged. apply hands the GoodsBean and the stored edition id
 * to a static helper on ActivityNewcomerGift, then returns the same object.
 */
package com.dalnovel.point.ui.goods.gift.newcomer;

import com.dalnovel.point.RxFunction;
import com.dalnovel.point.data.goods.entity.GoodsBean;

public final class EditionGoodsMapper implements RxFunction {

  public final String editionId;

  public EditionGoodsMapper(String editionId) {
    this.editionId = editionId;
  }

  @Override
  public final Object apply(Object goodsBean) {
    // Any input that is not a GoodsBean throws ClassCastException here.
    GoodsBean bean = (GoodsBean) goodsBean;
    ActivityNewcomerGift.access$3700(this.editionId, bean);
    return bean;
  }
}
