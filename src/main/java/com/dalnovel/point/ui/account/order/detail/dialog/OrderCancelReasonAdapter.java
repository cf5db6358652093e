/*
 * Lists cancel reasons as rows with a checkbox and tracks one selected row. It does this by
 * setting the checked flag on the reason items themselves, and each row's checkbox is drawn from
 * that flag.
 */
package com.dalnovel.point.ui.account.order.detail.dialog;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.data.account.entity.ReturnReasonOption;
import com.dalnovel.point.R;

public final class OrderCancelReasonAdapter extends BaseQuickAdapter<ReturnReasonOption, BaseViewHolder> {
    /**
     * Index of the row last chosen, or -1 while nothing has been picked. The dialog reads it to
     * decide whether confirming is allowed.
     */
    private int mCheckIndex = -1;

    /**
     * Starts at 0, so the first selection also clears and redraws item 0 before the chosen row is
     * checked.
     */
    private int preCheckIndex;

    public OrderCancelReasonAdapter() {
        super(R.layout.layout_order_cancel_reason_adapter_item, null);
    }

    public final int getMCheckIndex() {
        return this.mCheckIndex;
    }

    public final void setCheckedIndex(int index) {
        // Ignores the call when the list is empty or the index is past the end, so no state or
        // flags change.
        if (!getData().isEmpty() && index < getData().size()) {
            getData().get(this.preCheckIndex).setChecked(false);
            getData().get(index).setChecked(!getData().get(index).isChecked());
            this.mCheckIndex = index;
            notifyItemChanged(index);
            // Both rows are redrawn, so the old checkbox clears and the new one updates in a
            // single pass.
            notifyItemChanged(this.preCheckIndex);
            this.preCheckIndex = index;
        }
    }

    public final void setMCheckIndex(int mCheckIndex) {
        this.mCheckIndex = mCheckIndex;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReturnReasonOption item) {
        holder.setText(R.id.tv_cancel_reason, item.getReason());
        ((AppCompatCheckBox) holder.getView(R.id.cb_choose)).setChecked(item.isChecked());
    }
}
