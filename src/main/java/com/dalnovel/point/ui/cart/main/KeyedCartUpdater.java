/*
 * Function that stamps each GoodsBean with the stored key as its request id and returns the same
 * bean.
 */
package com.dalnovel.point.ui.cart.main;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.RxFunction;
import com.dalnovel.point.StringUtils;

public final class KeyedCartUpdater implements RxFunction {
    public final String key;

    public KeyedCartUpdater(String str) {
        this.key = str;
    }

    @Override
    public final Object apply(Object obj) {
        GoodsBean goods = (GoodsBean) obj;
        // A bean that already has a non-empty request id keeps it, so applying this again never
        // overwrites earlier ids.
        if (StringUtils.isEmpty(goods.getReqId())) {
            goods.setReqId(this.key);
        }
        return obj;
    }
}
