/*
 * Binds SlideView's pager field to the required view exViewImgUrlPager in the source view, failing
 * when that view is absent or of another type. unbind clears the field and throws if it is called
 * a second time.
 */
package com.dalnovel.point.ui.home.main.tangram.view.halves;

import android.view.View;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class SlideView_ViewBinding implements Unbinder {
  private SlideView target;

  public SlideView_ViewBinding(SlideView target) {
    this(target, target);
  }

  public SlideView_ViewBinding(SlideView target, View source) {
    this.target = target;

    target.dotViewImgUrlPager = Utils.findRequiredViewAsType(source, R.id.exViewImgUrlPager, "field 'dotViewImgUrlPager'", DotViewImgUrlPager.class);
  }

  @Override
  public void unbind() {
    SlideView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotViewImgUrlPager = null;
  }
}
