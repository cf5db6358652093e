/*
 * Binds CategoryTopFilterDialogFragment's grid and its cancel and done labels from an inflated
 * view, and clears them again on unbind.
 */
package com.dalnovel.point.ui.home.search.filter.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class CategoryTopFilterDialogFragment_ViewBinding implements Unbinder {
  private CategoryTopFilterDialogFragment target;

  public CategoryTopFilterDialogFragment_ViewBinding(CategoryTopFilterDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup needs a view of the given type at that id; the quoted field name goes into the
    // error when it is missing.
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryTopFilterDialogFragment target = this.target;
    // A second unbind fails fast instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilter = null;
    target.tvCancel = null;
    target.tvDone = null;
  }
}
