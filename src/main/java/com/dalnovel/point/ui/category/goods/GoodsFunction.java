/*
 * Mapping step that hands each GoodsBean, with the stored key, to a static ActivityCategoryGoods
 * helper and emits the same bean instance.
 */
package com.dalnovel.point.ui.category.goods;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.RxFunction;

public final class GoodsFunction implements RxFunction {
    public final String key;

    public GoodsFunction(String key) {
        this.key = key;
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.key;
        // Unchecked cast: any input that is not a GoodsBean throws ClassCastException.
        GoodsBean goodsBean = (GoodsBean) obj;
        ActivityCategoryGoods.access$5400(str, goodsBean);
        return goodsBean;
    }
}
