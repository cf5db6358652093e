/*
 * Binds each saved card to an item_saved_card row; convert fills only the card-number text, so any
 * other view in the row keeps its layout value.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;

/**
 * The wallet's saved cards, each with its delete action (tv_delete, a child click of the list).
 */
public final class QueryCardAdapter extends BaseQuickAdapter<QueryCardBean, BaseViewHolder> {
    public QueryCardAdapter() {
        super(R.layout.item_saved_card);
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryCardBean item) {
        holder.setText(R.id.tv_card_no, item.getCardNo());
    }
}
