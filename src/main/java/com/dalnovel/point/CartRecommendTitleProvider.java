/*
 * Shows a fixed row for CartRecommendTitleBean items: convert binds nothing, so the
 * item_cart_recommend_title layout appears just as inflated.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.cart.main.model.CartRecommendTitleBean;

import org.jetbrains.annotations.NotNull;

public final class CartRecommendTitleProvider extends BaseItemProvider<CartRecommendTitleBean> {

    @Override
    public void convert(
            @NotNull BaseViewHolder helper,
            @NotNull CartRecommendTitleBean data
    ) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cart_recommend_title;
    }

    @Override
    public int getItemViewType() {
        // The adapter matches items to providers by this type, so other providers in the same
        // adapter need different values.
        return 2;
    }
}
