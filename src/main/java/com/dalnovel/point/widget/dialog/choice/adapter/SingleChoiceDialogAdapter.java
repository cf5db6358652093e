/*
 * Binds each choice string to a row and styles the row whose layout position equals checkedIndex
 * as checked, with red bold text and a selected icon. setChecked changes the checked row and
 * redraws all rows, while setCheckedIndex only stores the index.
 */
package com.dalnovel.point.widget.dialog.choice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.R;

public final class SingleChoiceDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 by default, which matches no row because layout positions start at 0.
     */
    private int checkedIndex;

    public SingleChoiceDialogAdapter() {
        this(-1);
    }

    public SingleChoiceDialogAdapter(int index) {
        super(R.layout.item_single_choice_dialog, null);
        checkedIndex = index;
    }

    @Override
    protected void convert(BaseViewHolder holder, String data) {
        TextView tvSingleChoiceValue = (TextView) holder.getView(R.id.tv_single_choice_value);
        tvSingleChoiceValue.setText(data);
        tvSingleChoiceValue.setTextColor(
                getCheckedIndex() == holder.getLayoutPosition()
                        ? tvSingleChoiceValue.getContext().getResources().getColor(R.color.selected_red)
                        : tvSingleChoiceValue.getContext().getResources().getColor(R.color.text_normal)
        );
        tvSingleChoiceValue.getPaint().setFakeBoldText(getCheckedIndex() == holder.getLayoutPosition());
        ImageView ivSingleChoiceIsSelect = (ImageView) holder.getView(R.id.iv_single_choice_is_select);
        ivSingleChoiceIsSelect.setSelected(getCheckedIndex() == holder.getLayoutPosition());
        // In right-to-left layouts the unselected icon is turned 180 degrees to point the other
        // way.
        if (LanguageManager.getInstance().isRtl() && !ivSingleChoiceIsSelect.isSelected()) {
            ivSingleChoiceIsSelect.setRotation(180);
        }
    }

    public final int getCheckedIndex() {
        return checkedIndex;
    }

    public final void setChecked(int index) {
        checkedIndex = index;
        // Redraws every row so the old checked row loses its styling too.
        notifyDataSetChanged();
    }

    public final void setCheckedIndex(int index) {
        // Without a refresh, visible rows keep their old styling until they are bound again.
        this.checkedIndex = index;
    }
}
