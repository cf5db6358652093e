package com.dalnovel.point;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.cart.main.model.CartRecommendTitleBean;

public final class CartRecommendTitleAdapter extends ItemBinder<CartRecommendTitleBean> {


    /**
     * The title row shows fixed layout content, so there is nothing to bind beyond the null
     * checks.
     */
    @Override
    public void convert(BaseViewHolder helper, CartRecommendTitleBean item) {
        ParamChecks.checkNotNullParameter(helper, "helper");
        ParamChecks.checkNotNullParameter(item, "item");
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_cart_recommend_title_layout;
    }

    @Override
    public int getItemType() {
        // Type 9 has to stay distinct from the other binders' item types.
        return 9;
    }
}
