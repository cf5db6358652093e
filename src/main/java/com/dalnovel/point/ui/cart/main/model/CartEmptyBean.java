package com.dalnovel.point.ui.cart.main.model;

import java.io.Serializable;

/**
 * 空购物车数据
 *
 */
public final class CartEmptyBean implements Serializable {


}
