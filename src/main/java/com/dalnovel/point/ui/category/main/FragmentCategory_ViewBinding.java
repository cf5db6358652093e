/*
 * Links the title container, tab strip, pager and progress bar fields of FragmentCategory to views
 * found by id under a root view, and clears them on unbind. Each lookup in the constructor fails
 * with an exception when the id is missing or the view is of another type. unbind is allowed once;
 * a second call throws.
 */
package com.dalnovel.point.ui.category.main;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

public class FragmentCategory_ViewBinding implements Unbinder {
  private FragmentCategory target;

  public FragmentCategory_ViewBinding(FragmentCategory target, View source) {
    // The fragment is stored only so unbind can reach its fields later.
    this.target = target;

    target.rlSearchTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_search_title_container, "field 'rlSearchTitleContainer'", ConstraintLayout.class);
    target.tlCategoryLabel = Utils.findRequiredViewAsType(source, R.id.tl_category_label, "field 'tlCategoryLabel'", TabLayout.class);
    target.vpCategory = Utils.findRequiredViewAsType(source, R.id.vp_category, "field 'vpCategory'", RtlViewPager.class);
    // The progress bar is bound the same way, so the layout must contain it.
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentCategory target = this.target;
    // Repeated unbinding is rejected instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields are null, so code that runs after unbind must check them
    // before use.
    target.rlSearchTitleContainer = null;
    target.tlCategoryLabel = null;
    target.vpCategory = null;
    target.mBasePbLoading = null;
  }
}
