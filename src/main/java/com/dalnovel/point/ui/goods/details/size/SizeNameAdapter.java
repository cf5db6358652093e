/*
 * Fills the first column of the size table with one text row per size name. It decorates every row
 * with divider drawables that are created once in the constructor and shared by all rows.
 */
package com.dalnovel.point.ui.goods.details.size;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.R;

public class SizeNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Drawable leftDivider;
    private Drawable rightDivider;

    public SizeNameAdapter(Context context) {
        super(R.layout.item_size_name);

        // Both drawables come from the same gray color resource. The left one's bounds make it 1
        // pixel wide and 48dp tall.
        leftDivider = ContextCompat.getDrawable(context, R.color.divider_gray);
        leftDivider.setBounds(0, 0, 1, DensityUtils.dp2px(context, 48));
        rightDivider = ContextCompat.getDrawable(context, R.color.divider_gray);
        rightDivider.setBounds(1, 1, DensityUtils.dp2px(context, 100), 0);
    }

    @Override
    protected void convert(BaseViewHolder holder, String name) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(name);
        // The same drawable objects are set on every row, so changing their bounds changes all
        // rows at once.
        tvName.setCompoundDrawables(leftDivider, rightDivider, leftDivider, null);
    }
}
