/*
 * checked holds a data index, and convert compares each row's data index with it to pick the
 * colour.
 */
package com.dalnovel.point;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Rows of the sort sheet: one sort name a row, the chosen sort in the selected colour.
 */
public class SortFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int checked;

    public SortFilterAdapter(int checked) {
        super(R.layout.item_sort_filter);
        this.checked = checked;
    }

    public void setChecked(int position) {
        checked = position;
        // A full rebind is used so that both the old and the new row recolour.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Header rows are subtracted to turn the layout position into a data index: with one
        // header, layout position 3 is item 2, so it is coloured when checked is 2.
        boolean on = holder.getLayoutPosition() - getHeaderLayoutCount() == checked;
        holder.setText(R.id.tv_sort, item)
                .setTextColor(R.id.tv_sort, ColorUtils.getColor(on ? R.color.selected_red : R.color.text_normal));
    }
}
