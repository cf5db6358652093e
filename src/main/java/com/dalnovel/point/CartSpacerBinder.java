/*
 * Supplies the layout of the cart's empty-state row, view type 7. The row carries no per-item
 * data, so the adapter needs only the type and the layout.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.cart.main.model.CartEmptyBean;

/**
 * The empty-cart row (view type 7): a note and the go-shopping action (tv_action) the cart handles as
 * a child click.
 */
public final class CartSpacerBinder extends BaseItemProvider<CartEmptyBean> {
    @Override
    public int getItemViewType() {
        // Must differ from the other cart binders' types; 6 is the unavailable-goods row.
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cart_empty;
    }

    @Override
    public void convert(BaseViewHolder helper, CartEmptyBean item) {
        // The layout is fixed; nothing to bind.
    }
}
