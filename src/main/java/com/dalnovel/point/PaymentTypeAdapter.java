/*
 * Lists payment options with one check box marked, on the row whose adapter position equals
 * checkedIndex.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.recharge.bean.PaymentTypeBean;

/**
 * The ways to pay a top-up; the row at the checked index is marked chosen.
 */
public final class PaymentTypeAdapter extends BaseQuickAdapter<PaymentTypeBean.PaymentBean, BaseViewHolder> {
    /**
     * -1 matches no position, so nothing is checked until setCheckedIndex is called.
     */
    private int checkedIndex = -1;

    public PaymentTypeAdapter() {
        super(R.layout.item_check_row);
    }

    public void setCheckedIndex(int index) {
        checkedIndex = index;
        // Every row is rebound because both the old and the new checked row must redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, PaymentTypeBean.PaymentBean item) {
        holder.setText(R.id.tv_name, item.getPaymentName());
        holder.<android.widget.CompoundButton>getView(R.id.cb_choose).setChecked(getItemPosition(item) == checkedIndex);
    }
}
