/*
 * Stateless shared function that marks each CartGoodsBean passed through it as invalid goods and
 * returns that same object.
 */
package com.dalnovel.point.ui.cart.main;

import com.dalnovel.point.data.cart.entity.CartGoodsBean;
import com.dalnovel.point.RxFunction;

public final class CartGoodsRefresher implements RxFunction {
    public static final CartGoodsRefresher INSTANCE = new CartGoodsRefresher();

    private CartGoodsRefresher() {
    }

    @Override
    public final Object apply(Object obj) {
        ((CartGoodsBean) obj).setInvalidGoods(true);
        return obj;
    }
}
