/*
 * A mapping step for an RxFunction chain that tags each flash-sale goods bean with the sale id
 * fixed at construction.
 */
package com.dalnovel.point.ui.goods.flashdeal.fragment;

import com.dalnovel.point.data.home.entity.FlashSaleGoodsBean;
import com.dalnovel.point.RxFunction;

/**
 * 将捕获的字符串与实体交给 Fragment 处理，并原样返回实体
 */
public final class FlashSaleGoodsMapper implements RxFunction {

    public final String saleId;

    public FlashSaleGoodsMapper(String saleId) {
        this.saleId = saleId;
    }

    @Override
    public final Object apply(final Object item) {
        // An item that is not a FlashSaleGoodsBean makes this cast throw ClassCastException.
        FlashSaleGoodsBean bean = (FlashSaleGoodsBean) item;
        FragmentFlashDealGoods.fillFlashSaleGoodsSaleId(this.saleId, bean);
        return bean;
    }
}
