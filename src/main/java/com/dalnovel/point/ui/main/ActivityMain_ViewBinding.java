/*
 * Binds the main activity's bottom navigation bar by looking up its id in the source view when
 * constructed, and clears it again on unbind. Because unbind nulls the target first, a second
 * unbind throws IllegalStateException.
 */
package com.dalnovel.point.ui.main;

import android.view.View;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.bottom.BottomNavigationBar;

public class ActivityMain_ViewBinding implements Unbinder {
  private ActivityMain target;

  public ActivityMain_ViewBinding(ActivityMain target, View source) {
    this.target = target;

    target.bnvMainBar = Utils.findRequiredViewAsType(source, R.id.bnv_main_bar, "field 'bnvMainBar'", BottomNavigationBar.class);
  }

  @Override
  public void unbind() {
    ActivityMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnvMainBar = null;
  }
}
