/*
 * Draws the CategoryChildBean items of the mixed list as text-only secondary-category rows that
 * show the menu name.
 */
package com.dalnovel.point.ui.category.main.adapter;

import com.dalnovel.point.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.ui.category.main.entity.CategoryChildBean;

import java.util.List;

public class ProxySecondaryCategory extends BaseRecyclerAdapter2<ProxySecondaryCategory.ViewHolder, CategoryChildBean> {

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_secondary_category_name)
        TextView tvSecondaryCategoryName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ProxySecondaryCategory(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(getInflater().inflate(R.layout.item_secondary_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryChildBean item, int position, ViewHolder viewHolder) {
        super.onBindViewHolder(item, position, viewHolder);
        // The name is this holder's only view, so setting it fully overwrites whatever a recycled
        // holder showed before.
        viewHolder.tvSecondaryCategoryName.setText(item.getMenuName());
    }

    @Override
    public boolean isForViewType(List<Object> data, int position) {
        // Claims positions holding a CategoryChildBean, the same type the presenter delivers as
        // child categories.
        return data.get(position) instanceof CategoryChildBean;
    }
}
