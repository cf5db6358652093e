/*
 * Binds one selectable filter option per row: it shows the option's name and mirrors its isSelect
 * flag into both the text colour and a radio button. The adapter starts with no data list.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterChildBean;

public final class CategoryFilterChildAdapter extends BaseQuickAdapter<CategoryFilterChildBean, BaseViewHolder> {

    public CategoryFilterChildAdapter() {
        super(R.layout.item_category_filter_child, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryFilterChildBean item) {
        TextView name_tv = holder.getView(R.id.tv_name);
        name_tv.setText(item.getCatPatternName());
        // Colour and checked state are both set on every bind, in both directions, so a recycled
        // row never keeps a previous item's selection look.
        int color = item.isSelect() ? R.color.selected_red : R.color.text_normal;
        name_tv.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(color));

        RadioButton selected = holder.getView(R.id.rb_button);
        selected.setChecked(item.isSelect());
    }
}
