/*
 * Computes line totals through NumberUtils.multiply; the two overloads apply the same rule, sell
 * price times quantity, to placed-order lines and to cart lines, so both reports agree.
 */
package com.dalnovel.point;

import com.dalnovel.point.data.account.entity.OrderGoodsBean;
import com.dalnovel.point.data.cart.entity.CartGoodsBean;

/**
 * Amounts of one goods line for the order reports: the sell price times the quantity.
 */
public final class OrderGoodsUtils {
    private OrderGoodsUtils() {
    }

    public static double getItemTotalAmount(OrderGoodsBean goods) {
        return NumberUtils.multiply(goods.getSellPrice(), goods.getNum());
    }

    public static double getItemTotalAmount(CartGoodsBean goods) {
        return NumberUtils.multiply(goods.getSellPrice(), goods.getNum());
    }
}
