package com.dalnovel.point.ui.account.sign;

import com.dalnovel.point.Function;
import com.dalnovel.point.data.goods.entity.GoodsBean;

/**
 * Passes each GoodsBean through SignInActivity.fillReqId with the stored value, and returns
 * that same instance.
 */
public final class GoodsBeanMapper implements Function<GoodsBean, GoodsBean> {
    public final String value;

    public GoodsBeanMapper(String str) {
        this.value = str;
    }

    @Override
    public final GoodsBean apply(GoodsBean goodsBean) {
        String str = this.value;
        // The bean is changed in place and not copied.
        SignInActivity.fillReqId(str, goodsBean);
        return goodsBean;
    }
}
