/*
 * Item provider for a static goods title row. It inflates item_goods_title and binds no data; the
 * null checks are its only work.
 */
package com.dalnovel.point;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.cart.main.model.NormalGoodsTitle;

public final class NormalGoodsTitleProvider extends BaseItemProvider<NormalGoodsTitle> {

  @Override public void convert(BaseViewHolder helper, NormalGoodsTitle item) {
    Intrinsics.checkNotNull(helper, "helper");
    Intrinsics.checkNotNull(item, "item");
  }

  @Override public int getLayoutId() {
    return R.layout.item_goods_title;
  }

  @Override public int getItemViewType() {
    // The owning adapter routes items whose item type is 3 to this provider.
    return 3;
  }
}
