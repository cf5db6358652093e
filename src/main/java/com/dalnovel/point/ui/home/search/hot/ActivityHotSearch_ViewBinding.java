/*
 * Wires the activity's seven view fields to views found by id under the given root and clears them
 * again on unbind. findRequiredViewAsType throws if a view is missing or of another type, naming
 * the field in its message.
 */
package com.dalnovel.point.ui.home.search.hot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class ActivityHotSearch_ViewBinding implements Unbinder {
  private ActivityHotSearch target;

  public ActivityHotSearch_ViewBinding(ActivityHotSearch target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClearText = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'ivClearText'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
    target.clAssociativeSearchKeyword = Utils.findRequiredViewAsType(source, R.id.cl_associative_search_keyword, "field 'clAssociativeSearchKeyword'", ConstraintLayout.class);
    target.rvAssociativeSearchKeyword = Utils.findRequiredViewAsType(source, R.id.rv_associative_search_keyword, "field 'rvAssociativeSearchKeyword'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityHotSearch target = this.target;
    // A second unbind throws, since the first call sets target to null. The local copy lets the
    // fields still be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivClearText = null;
    target.tvCancel = null;
    target.rvHotSearch = null;
    target.clAssociativeSearchKeyword = null;
    target.rvAssociativeSearchKeyword = null;
  }
}
