package com.dalnovel.point.ui.goods.flashdeal.fragment.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.data.goods.entity.LimitProductBean;
import com.dalnovel.point.ui.others.exposure.ExposureCallback;

/**
 * Sends one exposure event per item, tracked by a flag kept on the item itself.
 */
public final class LimitProductAdapter$ExposureCallback implements ExposureCallback {
    final LimitProductBean item;
    final LimitProductAdapter adapter;
    final BaseViewHolder holder;
    final View view;

    LimitProductAdapter$ExposureCallback(LimitProductBean item,
                                         LimitProductAdapter adapter,
                                         BaseViewHolder holder,
                                         View view) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void show() {
        // The flag lives on the bean, so one item is counted once even if its row is recycled and
        // shown again.
        if (this.item.getExposureFlag() == 0) {
            this.item.setExposureFlag(1);
            // The spm joins the page's encoded spm with the row's own node spm.
            LimitProductAdapter.trackExpose(this.adapter, this.holder.getLayoutPosition(), this.item, SpmUtils.joinSpm(new String[]{SpmUtils.getSpm2(this.adapter.getBaseView()), ViewTrackUtils.getSpm(this.view)}));
            ViewTrackUtils.trackEvent(this.view, "exposure");
        }
    }
}
