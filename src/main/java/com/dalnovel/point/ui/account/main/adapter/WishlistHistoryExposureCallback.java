/*
 * Reports a wishlist or history row as exposed the first time its layout signals that it is shown.
 * WishlistHistoryAdapter creates one on every bind, holding the bound item, the adapter, the
 * holder and the row view. On show it sends an ItemExpose event through the adapter and a
 * view-level "exposure" event.
 */
package com.dalnovel.point.ui.account.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.others.exposure.ExposureCallback;

public final class WishlistHistoryExposureCallback implements ExposureCallback {
    final GoodsBean bean;
    final WishlistHistoryAdapter adapter;
    final BaseViewHolder holder;
    final View itemView;

    WishlistHistoryExposureCallback(GoodsBean bean, WishlistHistoryAdapter adapter, BaseViewHolder holder,
            View itemView) {
        this.bean = bean;
        this.adapter = adapter;
        this.holder = holder;
        this.itemView = itemView;
    }

    // Reports each item only once.
    @Override
    public void show() {
        // The flag lives on the item itself, so it survives view recycling. It is set to 1 before
        // tracking, so a later rebind of the same item sends nothing.
        if (bean.getExposureFlag() == 0) {
            bean.setExposureFlag(1);
            WishlistHistoryAdapter wishlistHistoryAdapter = adapter;
            // Position and listType are read now, at exposure time, not when the row was bound.
            int layoutPosition = holder.getLayoutPosition();
            GoodsBean goodsBean = bean;
            int listType = adapter.getListType();
            // The spm is joined from the base view's page spm and this row's own spm.
            String[] spmParts = new String[2];
            spmParts[0] = SpmUtils.getSpm2(adapter.getBaseView());
            View view = itemView;
            Intrinsics.checkNotNullExpressionValue(view, "");
            spmParts[1] = ViewTrackUtils.getSpm(view);
            wishlistHistoryAdapter.trackItemExpose(layoutPosition, goodsBean,
                    listType, SpmUtils.joinSpm(spmParts));
            View view1 = itemView;
            Intrinsics.checkNotNullExpressionValue(view1, "");
            ViewTrackUtils.trackEvent(view1, "exposure");
        }
    }
}
