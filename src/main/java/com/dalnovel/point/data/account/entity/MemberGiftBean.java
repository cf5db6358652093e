/*
 * Wraps a single GoodsBean list behind a getter; the list is null until filled from outside.
 */
package com.dalnovel.point.data.account.entity;

import com.dalnovel.point.data.goods.entity.GoodsBean;

import java.util.List;

/**
 * The monthly member gift: the goods a member may pick from.
 */
public class MemberGiftBean {
    private List<GoodsBean> productList;

    public List<GoodsBean> getProductList() {
        return productList;
    }
}
