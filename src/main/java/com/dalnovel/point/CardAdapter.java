/*
 * List of saved cards with one choosable row: each row shows the card number and checks its box
 * when its position equals the checked index.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;

/**
 * The saved cards to pay a top-up with; the row at the checked index is marked chosen.
 */
public final class CardAdapter extends BaseQuickAdapter<QueryCardBean, BaseViewHolder> {
    /**
     * -1 means no card is chosen, since no row position is negative.
     */
    private int checkedIndex = -1;

    public CardAdapter() {
        super(R.layout.item_check_row);
    }

    public void setCheckedIndex(int index) {
        checkedIndex = index;
        // Every row rebinds, so the old choice is unchecked and the new one checked.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryCardBean item) {
        holder.setText(R.id.tv_name, item.getCardNo());
        holder.<android.widget.CompoundButton>getView(R.id.cb_choose).setChecked(getItemPosition(item) == checkedIndex);
    }
}
