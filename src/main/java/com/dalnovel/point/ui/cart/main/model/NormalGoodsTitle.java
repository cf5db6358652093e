package com.dalnovel.point.ui.cart.main.model;

import java.io.Serializable;

/**
 * 正价商品标题数据
 */
public class NormalGoodsTitle implements Serializable {


}
