/*
 * Review-list item view holder whose only constructor passes a null item view to BaseViewHolder2.
 */
package com.dalnovel.point.ui.goods.reviews.adapter;

import com.dalnovel.point.BaseViewHolder2;

/**
 * 商品详情 - 评论区 - 评论列表 - 每项展示 - Adapter
 */
class AdapterReviewsList$ViewHolder extends BaseViewHolder2 {


    protected AdapterReviewsList$ViewHolder() {
        super(null);
    }
}
