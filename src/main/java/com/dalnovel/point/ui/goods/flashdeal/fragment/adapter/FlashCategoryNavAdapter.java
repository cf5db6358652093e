/*
 * Shows flash-sale categories as pill tabs and highlights the checked one. setChecked stores the
 * new position and refreshes both the old and the new row. convert then redraws each row with the
 * filled background if its position matches, or the outlined one if not.
 */
package com.dalnovel.point.ui.goods.flashdeal.fragment.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.R;
import androidx.core.content.res.ResourcesCompat;
import com.dalnovel.point.data.home.entity.FlashCategoryNavBean;

/**
 * Function: Flash sale tab categories.
 */

public class FlashCategoryNavAdapter extends BaseQuickAdapter<FlashCategoryNavBean, BaseViewHolder> {
    public FlashCategoryNavAdapter() {
        super(R.layout.item_flash_category_nav);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlashCategoryNavBean item) {
        TextView tv = helper.getView(R.id.tv_category_name);
        tv.setText(item.getCategoryName());

        //点击了某一个类别，需要背景高亮
        tv.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), getItemPosition(item) == checkedPosition
                ? R.drawable.shape_solid_maincolor_corners_24dp
                : R.drawable.shape_stroke_999999_solid_white_corners_24dp, null));

    }

    /**
     * 之前点击的
     */
    private int previousPosition;
    /**
     * 记录点击那个category对应的position
     */
    private int checkedPosition;

    /**
     * 更新最新的位置
     */
    public void setChecked(int position) {
        this.checkedPosition = position;
        // The old row must be notified before previousPosition is overwritten; otherwise it would
        // keep the highlight.
        notifyItemChanged(previousPosition);
        notifyItemChanged(position);
        previousPosition = position;
    }
}
