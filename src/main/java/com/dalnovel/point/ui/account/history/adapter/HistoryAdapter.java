/*
 * List adapter whose rows are drawn by a single ProxyHistory. That proxy handles GoodsBean items
 * and attaches the given listener to each row's add-to-cart view.
 */
package com.dalnovel.point.ui.account.history.adapter;

import android.content.Context;
import android.view.View;

import com.dalnovel.point.BaseListAdapter2;

import java.util.List;

public class HistoryAdapter extends BaseListAdapter2 {
  private ProxyHistory proxyHistory;

  public HistoryAdapter(Context context, List<Object> data,
                        View.OnClickListener listener) {
    super(context, data);
    // The proxy is kept in a field and registered with the manager from the base class, which
    // picks it by item type.
    proxyHistory = new ProxyHistory(context, listener);
    proxyManager.addProxy(proxyHistory);
  }
}
