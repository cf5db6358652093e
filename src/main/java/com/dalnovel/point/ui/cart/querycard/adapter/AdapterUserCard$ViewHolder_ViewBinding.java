/*
 * Binds a saved-card row's number text, selection icon and container to the holder's fields by id,
 * and nulls them when the binding is released.
 */
package com.dalnovel.point.ui.cart.querycard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class AdapterUserCard$ViewHolder_ViewBinding implements Unbinder {
  private AdapterUserCard.ViewHolder target;

  /**
   * Each view must exist in the row with the stated type, or the lookup raises an error naming the
   * field.
   */
  public AdapterUserCard$ViewHolder_ViewBinding(AdapterUserCard.ViewHolder target, View source) {
    this.target = target;

    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", TextView.class);
    target.ivProtocol = Utils.findRequiredViewAsType(source, R.id.ivProtocol, "field 'ivProtocol'", ImageView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterUserCard.ViewHolder target = this.target;
    // Calling unbind twice throws, because the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNo = null;
    target.ivProtocol = null;
    target.rlContainer = null;
  }
}
