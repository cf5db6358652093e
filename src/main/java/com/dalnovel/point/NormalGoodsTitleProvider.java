package com.dalnovel.point;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.cart.main.model.NormalGoodsTitle;

public final class NormalGoodsTitleProvider extends ItemBinder<NormalGoodsTitle> {

  @Override public void convert(BaseViewHolder helper, NormalGoodsTitle item) {
    ParamChecks.checkNotNull(helper, "helper");
    ParamChecks.checkNotNull(item, "item");
  }

  @Override public int getLayoutId() {
    return 2131558701;
  }

  @Override public int getItemViewType() {
    return 3;
  }
}
