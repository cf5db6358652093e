/*
 * Shows each collection label as a tag and gives the checked position the selected background.
 * setChecked redraws only the row that was checked before and the new one.
 */
package com.dalnovel.point.ui.goods.edition.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.R;
import androidx.core.content.res.ResourcesCompat;
import com.dalnovel.point.data.goods.entity.EditionLabelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class EditionLabelAdapter extends BaseQuickAdapter<EditionLabelBean, BaseViewHolder> {

    /**
     * An int field starts at 0, so the first label shows as selected until setChecked is called.
     */
    private int checkedPosition;

    private int lastCheckedPosition;

    public EditionLabelAdapter() {
        super(R.layout.item_edition_label);

    }

    @Override
    protected void convert(BaseViewHolder helper, EditionLabelBean item) {
        TextView tvTag = helper.getView(R.id.id_item_tag);
        tvTag.setText(item.getCollectionName());
        int resource = getItemPosition(item) == checkedPosition ?
                R.drawable.edtion_item_bg_3_selected : R.drawable.edition_item_bg_3;
        tvTag.setBackground(ResourcesCompat.getDrawable(getContext().getResources(),
                resource, null));
    }

    public void setChecked(int position) {
        this.checkedPosition = position;
        // The previous row is redrawn to clear its highlight and the new row to show it.
        // Remembering the position afterwards lets the next call clear this one.
        notifyItemChanged(lastCheckedPosition);
        notifyItemChanged(position);
        lastCheckedPosition = position;
    }
}
