/*
 * Links the four view fields of FragmentCategoryChild to views found by id under a root view, and
 * clears them on unbind. The constructor fills every field at once, and each lookup fails with an
 * exception if the id is absent or the view has another type. unbind may run only once per
 * binding.
 */
package com.dalnovel.point.ui.category.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentCategoryChild_ViewBinding implements Unbinder {
  private FragmentCategoryChild target;

  public FragmentCategoryChild_ViewBinding(FragmentCategoryChild target, View source) {
    // The fragment is kept only so unbind can clear its fields later.
    this.target = target;

    target.rvPrimaryCategory = Utils.findRequiredViewAsType(source, R.id.rv_primary_category, "field 'rvPrimaryCategory'", RecyclerView.class);
    target.rvSecondaryCategory = Utils.findRequiredViewAsType(source, R.id.rv_secondary_category, "field 'rvSecondaryCategory'", RecyclerView.class);
    target.srlCategory = Utils.findRequiredViewAsType(source, R.id.srl_category, "field 'srlCategory'", SmartRefreshLayout.class);
    target.mFullLoading = Utils.findRequiredViewAsType(source, R.id.fl_full_loading, "field 'mFullLoading'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCategoryChild target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.rvPrimaryCategory = null;
    target.rvSecondaryCategory = null;
    target.srlCategory = null;
    target.mFullLoading = null;
  }
}
