/*
 * Shows the top-level categories as rows of names, styling each row by whether its entry is
 * selected. Entries are read by position from the base adapter's list. Selection is only read
 * here, never changed.
 */
package com.dalnovel.point.ui.category.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.ui.category.main.entity.CategoryResponse;

import java.util.List;
import com.dalnovel.point.R;

public class AdapterPrimaryCategory extends BaseRecyclerAdapter<AdapterPrimaryCategory.ViewHolder, CategoryResponse> {
    public AdapterPrimaryCategory(Context context, List<CategoryResponse> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_primary_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Selection drives three cues together. A selected entry gets bold text, the colorPrimary
        // text colour and a white background. Any other entry gets plain text, the text_active
        // colour and the category_unselected_bg background.
        CategoryResponse categoryResponse = getList().get(position);
        holder.tvCategoryName.setText(categoryResponse.getMenuName());
        holder.tvCategoryName.setTypeface(categoryResponse.isSelect() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.tvCategoryName.setTextColor(ColorUtils.getColor(categoryResponse.isSelect() ? R.color.colorPrimary : R.color.text_active));
        holder.clCategory.setBackgroundResource(categoryResponse.isSelect() ? R.color.white : R.color.category_unselected_bg);
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.cl_category)
        ConstraintLayout clCategory;
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;

        /**
         * Private, so holders are created only from inside AdapterPrimaryCategory.
         * ButterKnife.bind fills the annotated fields from the inflated row.
         */
        private ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
