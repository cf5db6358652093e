/*
 * Supplies a static header row for a multi-type list: view type 5 inflated from
 * list_invalid_header_item, with nothing bound per item.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.cart.main.model.InvalidHeaderModel;

public final class InvalidHeaderProvider extends BaseItemProvider<InvalidHeaderModel> {
  @Override
  public int getItemViewType() {
    // This type number must differ from those of other providers registered on the same adapter.
    return 5;
  }

  @Override
  public int getLayoutId() {
    return R.layout.list_invalid_header_item;
  }

  @Override
  public void convert(BaseViewHolder helper, InvalidHeaderModel item) {
    // The header layout is static; nothing to bind.
  }
}
