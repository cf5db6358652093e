/*
 * Holds a fixed string. As a mapping step, it casts each incoming object to GoodsBean, passes the
 * string and the item to ActivityShelf.access$3800, and returns that same object.
 */
package com.dalnovel.point.ui.goods.edition;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.RxFunction;

public final class GoodsShelfMapper implements RxFunction {
    public final String value;

    public GoodsShelfMapper(String str) {
        this.value = str;
    }

    @Override
    public final Object apply(Object object) {
        GoodsBean bean = (GoodsBean) object;
        ActivityShelf.access$3800(value, bean);
        return bean;
    }
}
