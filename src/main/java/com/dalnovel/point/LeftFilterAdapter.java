/*
 * Lists filter groups by name and highlights the group whose data index equals checked, coloring
 * its name and showing its marker view; setChecked moves the highlight and redraws every row.
 */
package com.dalnovel.point;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterBean;

/**
 * Left column of the filter sheet: the filter groups (price first), the open group marked.
 */
public class LeftFilterAdapter extends BaseQuickAdapter<CategoryFilterBean, BaseViewHolder> {
    private int checked;

    public LeftFilterAdapter(int checked) {
        super(R.layout.item_filter_left);
        this.checked = checked;
    }

    public void setChecked(int position) {
        checked = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryFilterBean item) {
        // Layout position counts header rows; subtracting them gives the data index, e.g. with one
        // header the row at layout position 3 is data index 2.
        boolean on = holder.getLayoutPosition() - getHeaderLayoutCount() == checked;
        holder.setText(R.id.tvFilterName, item.getCatPatternName())
                .setTextColor(R.id.tvFilterName, ColorUtils.getColor(on ? R.color.selected_red : R.color.text_normal))
                .setVisible(R.id.v_filter, on);
    }
}
