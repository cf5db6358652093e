/*
 * Links a banner holder's imageView field to the R.id.imageView view inside the item layout, and
 * clears that link again on unbind.
 */
package com.dalnovel.point.ui.common.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.ui.others.exposure.ExposureImageView;

public class AdImageAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private AdImageAdapter.BannerViewHolder target;

  public AdImageAdapter$BannerViewHolder_ViewBinding(AdImageAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ExposureImageView.class);
  }

  @Override
  public void unbind() {
    AdImageAdapter.BannerViewHolder target = this.target;
    // Unbinding twice throws here, because the first call nulls target before it clears the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
