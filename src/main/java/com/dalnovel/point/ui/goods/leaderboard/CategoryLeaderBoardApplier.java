/*
 * Rx mapping function that hands each GoodsBean, with the category id stored at construction, to
 * CategoryLeaderBoardActivity.fillGoodsReqId and returns that same bean.
 */
package com.dalnovel.point.ui.goods.leaderboard;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.RxFunction;

public final class CategoryLeaderBoardApplier implements RxFunction {

    public final String categoryId;

    public CategoryLeaderBoardApplier(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final Object apply(Object value) {
        String categoryId = this.categoryId;
        // Any value that is not a GoodsBean fails here with a ClassCastException.
        GoodsBean goodsBean = (GoodsBean) value;
        CategoryLeaderBoardActivity.fillGoodsReqId(categoryId, goodsBean);
        return goodsBean;
    }
}
