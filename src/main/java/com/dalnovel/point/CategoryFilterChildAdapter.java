package com.dalnovel.point;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterChildBean;

/**
 * One selectable child row in the category filter.
 */
public final class CategoryFilterChildAdapter extends BaseQuickAdapter<CategoryFilterChildBean, BaseViewHolder> {

    public CategoryFilterChildAdapter() {
        // Starts with no items; rows are supplied later.
        super(2131558982, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryFilterChildBean item) {
        TextView name_tv = holder.getView(2131363944);
        name_tv.setText(item.getCatPatternName());
        // The name colour and the radio button both follow isSelect, so selection is shown twice
        // on the row.
        int color = item.isSelect() ? 2131099793 : 2131099710;
        name_tv.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(color));

        RadioButton selected = holder.getView(2131363137);
        selected.setChecked(item.isSelect());
    }
}
