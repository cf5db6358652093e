/*
 * Binds hot search words to list cells and reports each word to a listener the first time its cell
 * becomes visible. The exposed flag lives on the word bean, so rebinding or scrolling back does
 * not report that word again.
 */
package com.dalnovel.point.ui.home.search.result.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.home.search.result.bean.HotWordBean;
import com.dalnovel.point.ui.others.exposure.ExposureCallback;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;

public final class HotWordAdapter extends BaseQuickAdapter<HotWordBean, BaseViewHolder> {
    private final OnHotWordExposeListener exposureListener;

    public HotWordAdapter(OnHotWordExposeListener exposure) {
        // Starts with no data; items are supplied later.
        super(R.layout.layout_hot_word_item_cell, null);
        exposureListener = exposure;
    }

    public final OnHotWordExposeListener getExposureListener() {
        return exposureListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, HotWordBean item) {
        holder.setText(R.id.tv_word, item.getWords());
        ((ExposureConstraintLayout) holder.getView(R.id.cl_root)).setExposureCallback(new ExposureCallback() {
            @Override
            public void show() {
                if (!item.isExposed()) {
                    // Set before notifying so that a repeated show call for the same bean cannot
                    // report it twice.
                    item.setExposed(true);
                    // Reports the cell's layout position at the moment it is shown, not the
                    // position it had when it was bound.
                    HotWordAdapter.this.getExposureListener().onExpose(holder.getLayoutPosition(), item);
                }

            }
        });
    }

    public static interface OnHotWordExposeListener {
        void onExpose(int position, HotWordBean item);
    }
}
