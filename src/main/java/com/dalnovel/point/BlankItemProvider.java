/*
 * Renders an empty list row of view type 8, so the item is read as a number and nothing is bound
 * to the view.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class BlankItemProvider extends BaseItemProvider {

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        // The item must be a Number, or this cast throws ClassCastException.
        int value = ((Number) data).intValue();
        convertAt(helper, value);
    }

    public void convertAt(BaseViewHolder helper, int data) {
        // 空白条目，无需绑定数据
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_blank_item;
    }

    @Override
    public int getItemViewType() {
        return 8;
    }
}
