/*
 * Shows each feedback issue as a text row with a checkbox whose state comes from the issue bean;
 * the adapter keeps no selection of its own.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.account.feedback.bean.FeedBackIssueBean;

/**
 * The feedback issues to choose from; each row shows its issue's checked state.
 */
public final class FeedBackIssueAdapter extends BaseQuickAdapter<FeedBackIssueBean, BaseViewHolder> {
    public FeedBackIssueAdapter() {
        super(R.layout.item_check_row);
    }

    /** The checked states live in the issues; the rows are redrawn from them. */
    public void setCheckedIndex(int index) {
        // The caller must set the beans' checked flags first; this call only redraws every row
        // from them.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, FeedBackIssueBean item) {
        holder.setText(R.id.tv_name, item.getText());
        holder.<android.widget.CompoundButton>getView(R.id.cb_choose).setChecked(item.isChecked());
    }
}
