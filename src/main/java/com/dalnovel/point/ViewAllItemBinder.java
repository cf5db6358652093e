/*
 * Binds the leaderboard's "view all" row; the only data it reads is the item's background colour
 * string.
 */
package com.dalnovel.point;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.goods.leaderboard.model.ViewAllBean;

/**
 * The leaderboard's "view all" row (view type 2) on the board's background colour; a tap on it
 * (the adapter's item click) shows the rest of the ranking.
 */
public final class ViewAllItemBinder extends BaseItemProvider<ViewAllBean> {
    @Override
    public int getItemViewType() {
        // The multi-type adapter must report 2 for ViewAllBean rows for this provider to be used.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_leaderboard_view_all;
    }

    @Override
    public void convert(BaseViewHolder helper, ViewAllBean item) {
        // An empty colour leaves the background as it is; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (StringUtils.isNotEmpty(item.getBgColor())) {
            helper.itemView.setBackgroundColor(Color.parseColor(item.getBgColor()));
        }
    }
}
