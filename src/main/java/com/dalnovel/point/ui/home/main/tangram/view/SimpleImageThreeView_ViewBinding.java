/*
 * Connects SimpleImageThreeView's six image fields to views found by id under a source view, and
 * nulls them again on unbind. The fields are usable only after a constructor has run. unbind may
 * run once, after which the binding holds no target.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class SimpleImageThreeView_ViewBinding implements Unbinder {
  private SimpleImageThreeView target;

  public SimpleImageThreeView_ViewBinding(SimpleImageThreeView target) {
    // Uses the target as its own view source, for a view that holds its inflated children.
    this(target, target);
  }

  public SimpleImageThreeView_ViewBinding(SimpleImageThreeView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view is not an
    // ImageView.
    target.iv_layout_three_1 = Utils.findRequiredViewAsType(source, R.id.iv_layout_three_1, "field 'iv_layout_three_1'", ImageView.class);
    target.iv_layout_three_2 = Utils.findRequiredViewAsType(source, R.id.iv_layout_three_2, "field 'iv_layout_three_2'", ImageView.class);
    target.iv_layout_three_3 = Utils.findRequiredViewAsType(source, R.id.iv_layout_three_3, "field 'iv_layout_three_3'", ImageView.class);
    target.iv_layout_child_1 = Utils.findRequiredViewAsType(source, R.id.iv_layout_child_1, "field 'iv_layout_child_1'", ImageView.class);
    target.iv_layout_child_2 = Utils.findRequiredViewAsType(source, R.id.iv_layout_child_2, "field 'iv_layout_child_2'", ImageView.class);
    target.iv_layout_child_3 = Utils.findRequiredViewAsType(source, R.id.iv_layout_child_3, "field 'iv_layout_child_3'", ImageView.class);
  }

  @Override
  public void unbind() {
    SimpleImageThreeView target = this.target;
    // Because target is cleared first, a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_layout_three_1 = null;
    target.iv_layout_three_2 = null;
    target.iv_layout_three_3 = null;
    target.iv_layout_child_1 = null;
    target.iv_layout_child_2 = null;
    target.iv_layout_child_3 = null;
  }
}
