/*
 * Binds leaderboard placeholder rows, routed here by view type 8, by painting the container with
 * the item's background colour.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.goods.leaderboard.model.PlaceViewBean;

public final class LeaderboardPlaceAdapter extends BaseItemProvider<PlaceViewBean> {
    @Override
    public int getLayoutId() {
        return R.layout.item_leaderboard_place_view;
    }

    @Override
    public int getItemViewType() {
        return 8;
    }

    @Override
    public void convert(BaseViewHolder helper, PlaceViewBean item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        ConstraintLayout view = (ConstraintLayout) helper.getView(R.id.clContainer);
        // A null or empty colour leaves the current background, which on a recycled holder is the
        // earlier item's; Color.parseColor throws IllegalArgumentException for strings it cannot
        // parse.
        if (StringUtils.isNotEmpty(item.getBgColor())) {
            view.setBackgroundColor(Color.parseColor(item.getBgColor()));
        }
    }
}
