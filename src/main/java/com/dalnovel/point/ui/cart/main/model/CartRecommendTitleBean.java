package com.dalnovel.point.ui.cart.main.model;

import java.io.Serializable;

/**
 * 购物车推荐标题数据
 */
public final class CartRecommendTitleBean implements Serializable {


}
