package com.dalnovel.point.ui.goods.details.adapter;

import com.dalnovel.point.BaseViewHolder2;

/**
 * View holder for the banner adapter; it passes no item view to its base class.
 */
class AdapterGoodsBanner$ViewHolder extends BaseViewHolder2 {

    protected AdapterGoodsBanner$ViewHolder() {
        super(null);
    }
}
