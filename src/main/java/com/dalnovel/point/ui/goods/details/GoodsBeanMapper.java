/*
 * Passes each GoodsBean in an RxFunction chain, with the stored key, to
 * ActivityGoodsDetails.access$4300 and returns the same bean; non-GoodsBean input fails the cast.
 */
package com.dalnovel.point.ui.goods.details;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.RxFunction;

public final class GoodsBeanMapper implements RxFunction {
    public final String goodsKey;

    public GoodsBeanMapper(String key) {
        this.goodsKey = key;
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.goodsKey;
        GoodsBean goodsBean = (GoodsBean) obj;
        ActivityGoodsDetails.access$4300(str, goodsBean);
        return goodsBean;
    }
}
