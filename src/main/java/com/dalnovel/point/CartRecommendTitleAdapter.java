/*
 * Item provider for a static title row in a multi-type list: it supplies the layout and the view
 * type and binds no data.
 */
package com.dalnovel.point;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.cart.main.model.CartRecommendTitleBean;

public final class CartRecommendTitleAdapter extends BaseItemProvider<CartRecommendTitleBean> {


    @Override
    public void convert(BaseViewHolder helper, CartRecommendTitleBean item) {
        // Only fails fast with an exception on a null argument; the row shows the layout as
        // inflated.
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_cart_recommend_title_layout;
    }

    @Override
    public int getItemViewType() {
        // Identifies this provider among the adapter's item types, so it must differ from other
        // providers' types.
        return 9;
    }
}
