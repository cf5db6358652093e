package com.dalnovel.point.ui.account.history;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.RxFunction;

// Passes each goods item through ActivityHistory along with the captured key and returns the same item.
public final class HistoryRecordFunction implements RxFunction {
  public final String key;

  public HistoryRecordFunction(String key) {
    this.key = key;
  }

  @Override
  public final Object apply(Object obj) {
    GoodsBean bean = (GoodsBean) obj;
    // The key is fixed at construction and is the same for every item.
    ActivityHistory.fillReqId(this.key, bean);
    return bean;
  }

}
