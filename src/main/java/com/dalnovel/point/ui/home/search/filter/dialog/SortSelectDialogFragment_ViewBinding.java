/*
 * Binds SortSelectDialogFragment's sort list and close icon from an inflated view and clears both
 * on unbind.
 */
package com.dalnovel.point.ui.home.search.filter.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class SortSelectDialogFragment_ViewBinding implements Unbinder {
  private SortSelectDialogFragment target;

  public SortSelectDialogFragment_ViewBinding(SortSelectDialogFragment target, View source) {
    this.target = target;

    // Both lookups need a view of the given type at the id, and put the quoted field name in the
    // error otherwise.
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    SortSelectDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any repeated unbind hit the check above.
    this.target = null;

    target.rvSort = null;
    target.ivClose = null;
  }
}
