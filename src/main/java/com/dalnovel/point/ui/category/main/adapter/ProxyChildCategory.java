/*
 * Draws the CategoryThirdBean items of the mixed list as grid cells, each with an image and a
 * name. An item whose type is 3 becomes an empty white cell. Every other type loads its image and
 * shows its category name.
 */
package com.dalnovel.point.ui.category.main.adapter;

import com.dalnovel.point.PriceFormatter;

import com.dalnovel.point.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.ui.category.main.entity.CategoryThirdBean;
import com.dalnovel.point.ImageViewTarget;

import java.util.List;

public class ProxyChildCategory extends BaseRecyclerAdapter2<ProxyChildCategory.ViewHolder, CategoryThirdBean> {

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_child_category)
        ImageView ivChildCategory;
        @BindView(R.id.tv_child_category_name)
        TextView tvChildCategoryName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ProxyChildCategory(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(getInflater().inflate(R.layout.item_child_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryThirdBean item, int position, ViewHolder viewHolder) {
        super.onBindViewHolder(item, position, viewHolder);
        // Every type other than 3, including 0 or negative values, takes the image path. The early
        // return keeps the blanking step below from running.
        if (item.getType() != 3) {
            // The image URL passes through PriceFormatter.imageUrl and is cropped to fill the
            // view. The small placeholder shows both while the image loads and when loading fails.
            ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getImgUrl())).context(getContext()).centerCrop()
                    .into(new ImageViewTarget(viewHolder.ivChildCategory).placeholder(R.drawable.ic_image_placeholder_small).error(R.drawable.ic_image_placeholder_small));
            viewHolder.tvChildCategoryName.setText(item.getCategoryName());
            return;
        }
        // Type 3 entries are blank placeholders in the grid.
        viewHolder.ivChildCategory.setImageResource(R.color.white);
        // The name is cleared as well as the image because holders are recycled. Without this, a
        // blank cell would keep the name of an item it showed before.
        viewHolder.tvChildCategoryName.setText((CharSequence) null);
    }

    @Override
    public boolean isForViewType(List<Object> data, int position) {
        // Claims only positions whose item is a CategoryThirdBean.
        return data.get(position) instanceof CategoryThirdBean;
    }
}
