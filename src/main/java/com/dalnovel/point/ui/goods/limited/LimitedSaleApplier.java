/*
 * Rx mapping function that hands each GoodsBean, together with the sale id given at construction,
 * to LimitedSaleListActivity.access$3700 and returns the same bean.
 */
package com.dalnovel.point.ui.goods.limited;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.RxFunction;

public final class LimitedSaleApplier implements RxFunction{

    public final String saleId;

    public LimitedSaleApplier(String saleId) {
        this.saleId = saleId;
    }

    @Override
    public final Object apply(Object value) {
        LimitedSaleListActivity.access$3700(saleId, (GoodsBean) value);
        return (GoodsBean) value;
    }
}
