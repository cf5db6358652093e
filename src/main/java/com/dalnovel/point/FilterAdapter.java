/*
 * A chip list whose only state is the marked position. setChecked stores it and redraws every
 * chip, and convert paints the chip at that layout position red and the others in the normal text
 * colour.
 */
package com.dalnovel.point;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterBean;

/**
 * Filter chips of the category goods page (after the sort header); the chip whose sheet was
 * opened last is marked, -1 marks none. Positions count the header.
 */
public class FilterAdapter extends BaseQuickAdapter<CategoryFilterBean, BaseViewHolder> {
    private int checked = -1;

    public FilterAdapter() {
        super(R.layout.item_category_filter_chip);
    }

    public void setChecked(int position) {
        checked = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryFilterBean item) {
        holder.setText(R.id.tvFilter, item.getCatPatternName());
        // Compared with the layout position, so with one header the first chip is position 1:
        // setChecked(1) marks it, and -1 matches no row.
        holder.setTextColor(R.id.tvFilter, ColorUtils.getColor(holder.getLayoutPosition() == checked ? R.color.selected_red : R.color.text_normal));
    }
}
