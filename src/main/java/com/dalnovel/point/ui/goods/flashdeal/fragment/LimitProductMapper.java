/*
 * A mapping step for an RxFunction chain that tags each limited-product bean with the sale id
 * supplied at construction.
 */
package com.dalnovel.point.ui.goods.flashdeal.fragment;

import com.dalnovel.point.data.goods.entity.LimitProductBean;
import com.dalnovel.point.RxFunction;

/**
 * 将捕获的字符串与实体交给 Fragment 处理，并原样返回实体
 */
public final class LimitProductMapper implements RxFunction {

    public final String saleId;

    public LimitProductMapper(String saleId) {
        this.saleId = saleId;
    }

    @Override
    public final Object apply(final Object item) {
        // Items of any other type make this cast throw ClassCastException. The object returned is
        // the same bean that was passed in.
        LimitProductBean bean = (LimitProductBean) item;
        FragmentFlashDealGoods.fillLimitProductSaleId(this.saleId, bean);
        return bean;
    }
}
