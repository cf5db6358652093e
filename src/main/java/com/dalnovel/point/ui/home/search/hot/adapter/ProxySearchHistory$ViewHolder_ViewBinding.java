/*
 * Connects the flexbox, title and clear-history icon fields of a search-history row holder to the
 * views found by id in the row layout, and clears them again on unbind.
 */
package com.dalnovel.point.ui.home.search.hot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.google.android.flexbox.FlexboxLayout;

public class ProxySearchHistory$ViewHolder_ViewBinding implements Unbinder {
  private ProxySearchHistory.ViewHolder target;

  public ProxySearchHistory$ViewHolder_ViewBinding(ProxySearchHistory.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is absent or of another type.
    target.flHotSearch = Utils.findRequiredViewAsType(source, R.id.fl_hot_search, "field 'flHotSearch'", FlexboxLayout.class);
    target.tvHomeSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_search_title, "field 'tvHomeSearchTitle'", TextView.class);
    target.ivClearHistory = Utils.findRequiredViewAsType(source, R.id.iv_clear_history, "field 'ivClearHistory'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProxySearchHistory.ViewHolder target = this.target;
    // Unbinding twice throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHotSearch = null;
    target.tvHomeSearchTitle = null;
    target.ivClearHistory = null;
  }
}
