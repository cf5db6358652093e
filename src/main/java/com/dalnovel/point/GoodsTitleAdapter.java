/*
 * Item provider for a static title row: it inflates item_goods_title for view type 4 and binds no
 * data.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.cart.main.model.NormalGoodsTitle;

public final class GoodsTitleAdapter extends BaseItemProvider<NormalGoodsTitle> {

    /**
     * Nothing is bound, so every title row shows only the layout's fixed content.
     */
    @Override
    public void convert(BaseViewHolder helper, NormalGoodsTitle item) {
        // 标题项无需绑定数据
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_title;
    }

    @Override
    public int getItemViewType() {
        return 4;
    }
}
