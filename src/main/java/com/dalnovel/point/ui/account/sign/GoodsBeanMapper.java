package com.dalnovel.point.ui.account.sign;

import com.dalnovel.point.MapFunction;
import com.dalnovel.point.data.goods.entity.GoodsBean;

/**
 * Passes each GoodsBean through SignInActivity.updateGoodsBean with the stored value, and returns
 * that same instance.
 */
public final class GoodsBeanMapper implements MapFunction {
    public final String value;

    public GoodsBeanMapper(String str) {
        this.value = str;
    }

    @Override // com.dalnovel.point.MapFunction
    public final Object apply(Object obj) {
        String str = this.value;
        GoodsBean goodsBean = (GoodsBean) obj;
        // The bean is changed in place and not copied.
        SignInActivity.updateGoodsBean(str, goodsBean);
        return goodsBean;
    }
}
