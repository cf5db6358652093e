/*
 * Holds a fixed string. As a mapping step, it casts each incoming object to GoodsBean, passes the
 * string and the item to FragmentEdition.access$3700, and returns that same object.
 */
package com.dalnovel.point.ui.goods.edition;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.RxFunction;

public final class GoodsStateMapper implements RxFunction {
    public final String value;

    public GoodsStateMapper(String str) {
        this.value = str;
    }

    @Override
    public final Object apply(Object object) {
        GoodsBean bean = (GoodsBean) object;
        FragmentEdition.access$3700(value, bean);
        return bean;
    }
}
