/*
 * Looks up the iv_image view in a given item view as an ImageView through ButterKnife's required
 * lookup, which throws when the id is missing or the view is not an ImageView; unbind throws
 * IllegalStateException when target is null.
 */
package com.dalnovel.point.ui.goods.reviews.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class AdapterReviewImage$ViewHolder_ViewBinding implements Unbinder {
  private AdapterReviewImage$ViewHolder target;

  public AdapterReviewImage$ViewHolder_ViewBinding(AdapterReviewImage$ViewHolder target,
      View source) {
    ImageView ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivBanner'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
