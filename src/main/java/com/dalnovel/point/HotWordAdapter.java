/*
 * Shows each hot word of the category goods page as a row, in red when its bean is marked selected
 * and in the normal text color otherwise; setChecked moves the mark and redraws every row.
 */
package com.dalnovel.point;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.category.goods.entity.CategoryHotWordBean;

/**
 * Hot-word strip of the category goods page; the tapped word is the selected one.
 */
public class HotWordAdapter extends BaseQuickAdapter<CategoryHotWordBean, BaseViewHolder> {

    public HotWordAdapter() {
        super(R.layout.item_category_hot_word);
    }

    /**
     * Leaves exactly one bean selected, the one at position; a position outside the list leaves
     * none selected.
     */
    public void setChecked(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryHotWordBean item) {
        holder.setText(R.id.tv_hot_word, item.getHotWord());
        holder.setTextColor(R.id.tv_hot_word, ColorUtils.getColor(item.isSelect() ? R.color.selected_red : R.color.text_normal));
    }
}
