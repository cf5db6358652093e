/*
 * Wraps a fixed spm string as an RxFunction that stamps it onto each GoodsBean passing through,
 * via ActivityMakeupShipping.withReqId, and returns the same object.
 */
package com.dalnovel.point.ui.cart.shipping;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.RxFunction;

public final class GoodsSpmApplier implements RxFunction {
    public final String spm;

    public GoodsSpmApplier(String str) {
        this.spm = str;
    }

    @Override
    public final Object apply(Object obj) {
        ActivityMakeupShipping.withReqId(this.spm, (GoodsBean) obj);
        return obj;
    }
}
