/*
 * Wires FragmentHomeOther's toolbar, tab strip, pager and two title text views to views found by
 * id in its layout, and nulls them on unbind. Each lookup is required, so a layout missing one of
 * the five ids, or holding a view of a different type, fails when the binding is built rather than
 * when the fragment first touches the field. unbind works once; a second call throws.
 */
package com.dalnovel.point.ui.home.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

public class FragmentHomeOther_ViewBinding implements Unbinder {
  private FragmentHomeOther target;

  public FragmentHomeOther_ViewBinding(FragmentHomeOther target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlHomeCategory = Utils.findRequiredViewAsType(source, R.id.tl_home_category, "field 'tlHomeCategory'", TabLayout.class);
    // The pager must be the custom RtlViewPager, or a subclass, for this typed lookup to succeed.
    target.vpCategoryHome = Utils.findRequiredViewAsType(source, R.id.vp_category_home, "field 'vpCategoryHome'", RtlViewPager.class);
    target.tv_home_other_title = Utils.findRequiredViewAsType(source, R.id.tv_home_other_title, "field 'tv_home_other_title'", TextView.class);
    target.tv_fragment_home_other_end = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_other_end, "field 'tv_fragment_home_other_end'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentHomeOther target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tlHomeCategory = null;
    target.vpCategoryHome = null;
    target.tv_home_other_title = null;
    target.tv_fragment_home_other_end = null;
  }
}
