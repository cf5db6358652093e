/*
 * View holder whose only constructor passes null to BaseViewHolder2 as the item view.
 */
package com.dalnovel.point.ui.cart.shipping.adapter;

import com.dalnovel.point.BaseViewHolder2;

class AdapterSortFilter$ViewHolder extends BaseViewHolder2 {
    protected AdapterSortFilter$ViewHolder() {
        super(null);
    }
}
