/*
 * Binds the single exposure container of a FlashSaleMoreView by id and releases it on unbind; the
 * lookup throws if the id is missing or the view is not an ExposureRelativeLayout.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.ui.others.exposure.ExposureRelativeLayout;

public class FlashSaleMoreView_ViewBinding implements Unbinder {
  private FlashSaleMoreView target;

  @UiThread
  public FlashSaleMoreView_ViewBinding(FlashSaleMoreView target) {
    // Searches the view's own children.
    this(target, target);
  }

  @UiThread
  public FlashSaleMoreView_ViewBinding(FlashSaleMoreView target, View source) {
    this.target = target;

    target.erlItem = Utils.findRequiredViewAsType(source, R.id.erl_item, "field 'erlItem'", ExposureRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleMoreView target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erlItem = null;
  }
}
