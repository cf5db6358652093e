/*
 * Holder type with no bound fields; its constructor passes null as the item view.
 */
package com.dalnovel.point.ui.goods.gift.adapter;

import com.dalnovel.point.BaseViewHolder2;

class ProxySingleImageHolder$ViewHolder extends BaseViewHolder2 {

  protected ProxySingleImageHolder$ViewHolder() {
    super(null);
  }
}
