/*
 * Binds FilterFragmentDialog's two lists, its clear and show-result labels and its close icon from
 * an inflated view, and clears all five on unbind.
 */
package com.dalnovel.point.ui.home.search.filter.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class FilterFragmentDialog_ViewBinding implements Unbinder {
  private FilterFragmentDialog target;

  public FilterFragmentDialog_ViewBinding(FilterFragmentDialog target, View source) {
    this.target = target;

    // Every lookup needs the id to resolve to a view of the given type, and puts the quoted field
    // name in the error when it does not.
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.tvShowResult = Utils.findRequiredViewAsType(source, R.id.tv_show_result, "field 'tvShowResult'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterFragmentDialog target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes any later unbind hit the check above.
    this.target = null;

    target.rvRight = null;
    target.rvLeft = null;
    target.tvClear = null;
    target.tvShowResult = null;
    target.ivClose = null;
  }
}
