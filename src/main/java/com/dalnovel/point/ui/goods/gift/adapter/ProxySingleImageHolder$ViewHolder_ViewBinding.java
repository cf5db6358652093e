/*
 * Butter Knife binding for the single-image holder: the constructor requires a view with id
 * ivSingleImage in the given layout and fails if it is missing or not an ImageView.
 */
package com.dalnovel.point.ui.goods.gift.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ProxySingleImageHolder$ViewHolder_ViewBinding implements Unbinder {
  private ProxySingleImageHolder$ViewHolder target;

  public ProxySingleImageHolder$ViewHolder_ViewBinding(ProxySingleImageHolder$ViewHolder target,
      View source) {
    ImageView singleImage = Utils.findRequiredViewAsType(source, R.id.ivSingleImage, "field 'ivSingleImage'", ImageView.class);
    // The holder has no field to receive the bound view.
    throw null;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
