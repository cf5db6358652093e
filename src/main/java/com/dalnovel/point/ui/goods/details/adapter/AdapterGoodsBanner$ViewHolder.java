package com.dalnovel.point.ui.goods.details.adapter;

import android.view.View;

import com.dalnovel.point.BaseViewHolder2;

/**
 * View holder for the banner adapter; it passes its item view to its base class.
 */
class AdapterGoodsBanner$ViewHolder extends BaseViewHolder2 {

    protected AdapterGoodsBanner$ViewHolder(View itemView) {
        super(itemView);
    }
}
