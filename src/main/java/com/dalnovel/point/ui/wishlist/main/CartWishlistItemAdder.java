/*
 * Acts as an RxFunction that passes each GoodsBean, with the string given at construction, to
 * CartWishlistDialog.addItem and then returns that same bean downstream.
 */
package com.dalnovel.point.ui.wishlist.main;

import com.dalnovel.point.RxFunction;
import com.dalnovel.point.data.goods.entity.GoodsBean;

public final class CartWishlistItemAdder implements RxFunction {
    public final String value;

    public CartWishlistItemAdder(String value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        GoodsBean bean = (GoodsBean) obj;
        CartWishlistDialog.addItem(this.value, bean);
        return bean;
    }
}
