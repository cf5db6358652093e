/*
 * Adapter for a horizontal choice of editions in which one item at a time is highlighted. convert
 * sets each item's name and chooses a dark background for the checked position and a light one for
 * all others. checkedPosition starts at 0, so the first item shows as checked until setChecked is
 * called. setChecked redraws only the previous and the new rows.
 */
package com.dalnovel.point.ui.cart.shipping.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.R;
import androidx.core.content.res.ResourcesCompat;
import com.dalnovel.point.data.cart.entity.MakeUpCategoryBean;

public class MakeupEditionAdapter extends BaseQuickAdapter<MakeUpCategoryBean, BaseViewHolder> {
    private int checkedPosition;
    private int previousPosition;
    public MakeupEditionAdapter() {
        super(R.layout.item_makeup_edtion);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakeUpCategoryBean item) {
        TextView tvEtionType=helper.getView(R.id.tv_eidt_type);
        tvEtionType.setText(item.getEdtionName());
        // Finds the position by looking up the item in the data list, so every bind compares this
        // index with checkedPosition.
        int position = getItemPosition(item);
        tvEtionType.setBackground(ResourcesCompat.getDrawable(getContext().getResources(),
                position==checkedPosition?R.drawable.shape_solid_3e0822_23:
                        R.drawable.shape_solid_f5f5f5_23,
                null));
    }

    public void setChecked(int position) {
        this.checkedPosition=position;
        // Refreshing the old row lets convert repaint it light. For example, moving from 2 to 5
        // rebinds rows 2 and 5; if both are the same, that row is simply rebound twice.
        this.notifyItemChanged(previousPosition);
        this.notifyItemChanged(checkedPosition);
        // Remembered so that the next call can clear this row's highlight.
        previousPosition=position;
    }
}
