/*
 * Looks up each view the shelf activity uses in the inflated layout and stores it in the matching
 * activity field, then clears those fields again in unbind, following ButterKnife's Unbinder
 * contract.
 */
package com.dalnovel.point.ui.goods.edition;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ActivityShelf_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which marks the bindings as cleared.
   */
  private ActivityShelf target;

  @UiThread
  public ActivityShelf_ViewBinding(ActivityShelf target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type, and the
    // quoted field name is used in that error message.
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.mBasePbLoading, "field 'mBasePbLoading'", ProgressBar.class);
    target.llSectionName = Utils.findRequiredViewAsType(source, R.id.llSectionName, "field 'llSectionName'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.ivShelfBanner = Utils.findRequiredViewAsType(source, R.id.ivShelfBanner, "field 'ivShelfBanner'", ImageView.class);
    target.scrlContent = Utils.findRequiredViewAsType(source, R.id.scrlContent, "field 'scrlContent'", NestedScrollView.class);
    target.vwRoot = Utils.findRequiredView(source, R.id.vwRoot, "field 'vwRoot'");
    target.srlSection = Utils.findRequiredViewAsType(source, R.id.srlSection, "field 'srlSection'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityShelf target = this.target;
    // A second call to unbind throws, so it must run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later unbind call hits the
    // check above.
    this.target = null;

    target.mBasePbLoading = null;
    target.llSectionName = null;
    target.llContent = null;
    target.ivShelfBanner = null;
    target.scrlContent = null;
    target.vwRoot = null;
    target.srlSection = null;
  }
}
