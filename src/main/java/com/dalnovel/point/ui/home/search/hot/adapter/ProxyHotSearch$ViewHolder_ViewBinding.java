/*
 * Connects the five view fields of a hot-search row holder to the views in the row layout, and
 * detaches them later. The constructor looks up each view by id in the given row view and checks
 * it against its expected type. unbind releases them.
 */
package com.dalnovel.point.ui.home.search.hot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ProxyHotSearch$ViewHolder_ViewBinding implements Unbinder {
  private ProxyHotSearch.ViewHolder target;

  public ProxyHotSearch$ViewHolder_ViewBinding(ProxyHotSearch.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing or the view has a different type, the lookup
    // throws and names the field in its message.
    target.clHotSearch = Utils.findRequiredViewAsType(source, R.id.cl_hot_search, "field 'clHotSearch'", ConstraintLayout.class);
    target.ivRankIcon = Utils.findRequiredViewAsType(source, R.id.iv_rank_icon, "field 'ivRankIcon'", ImageView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.ivSearchTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_type_icon, "field 'ivSearchTypeIcon'", ImageView.class);
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tvRankNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ProxyHotSearch.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clHotSearch = null;
    target.ivRankIcon = null;
    target.tvHot = null;
    target.ivSearchTypeIcon = null;
    target.tvRankNum = null;
  }
}
