/*
 * RecyclerView adapter for the category list: each row inflates item_list_choose_category and
 * shows only the category name, while ActivityChooseCat attaches the click listener.
 */
package com.dalnovel.point.ui.others.choosecat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.other.entity.HomeCatBean;

public class ChooseCatAdapter extends BaseQuickAdapter<HomeCatBean, BaseViewHolder> {

    public ChooseCatAdapter() {
        super(R.layout.item_list_choose_category);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeCatBean homeCatBean) {
        baseViewHolder.setText(R.id.tv_category_name, homeCatBean.getHomeCatName());
    }
}
