/*
 * Finds the ImageView with id iv_image under a source view, stores it in SlideImageCell's ivImage
 * and nulls it on unbind. A second unbind throws because the target reference is dropped first.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class SlideImageCell_ViewBinding implements Unbinder {
  private SlideImageCell target;

  public SlideImageCell_ViewBinding(SlideImageCell target) {
    this(target, target);
  }

  public SlideImageCell_ViewBinding(SlideImageCell target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SlideImageCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
