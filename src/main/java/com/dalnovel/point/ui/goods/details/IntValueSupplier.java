/*
 * Returns the int fixed at construction, first passing it to ActivityGoodsDetails.access$4500 on
 * every getValue call.
 */
package com.dalnovel.point.ui.goods.details;

import com.dalnovel.point.IntProvider;

public final class IntValueSupplier implements IntProvider {
    public final int value;

    public IntValueSupplier(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        int i = this.value;
        ActivityGoodsDetails.access$4500(i);
        return i;
    }
}
