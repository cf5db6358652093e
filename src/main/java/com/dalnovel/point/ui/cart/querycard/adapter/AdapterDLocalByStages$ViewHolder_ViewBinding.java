/*
 * Binds the three views of an installment list row to the holder's fields by looking each one up
 * by id in the inflated row. It also clears those fields again when the binding is released.
 */
package com.dalnovel.point.ui.cart.querycard.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class AdapterDLocalByStages$ViewHolder_ViewBinding implements Unbinder {
  private AdapterDLocalByStages.ViewHolder target;

  /**
   * Each lookup requires the view to exist and have the given type. The quoted field name is used
   * only in the error raised when it does not.
   */
  public AdapterDLocalByStages$ViewHolder_ViewBinding(AdapterDLocalByStages.ViewHolder target,
      View source) {
    this.target = target;

    target.rll_item_dlocal_by_stages = Utils.findRequiredViewAsType(source, R.id.rll_item_dlocal_by_stages, "field 'rll_item_dlocal_by_stages'", ConstraintLayout.class);
    target.tv_item_dlocal_by_stages_text = Utils.findRequiredViewAsType(source, R.id.tv_item_dlocal_by_stages_text, "field 'tv_item_dlocal_by_stages_text'", TextView.class);
    target.tvAboutMonth = Utils.findRequiredViewAsType(source, R.id.tvAboutMonth, "field 'tvAboutMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterDLocalByStages.ViewHolder target = this.target;
    // A second unbind throws here, because the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rll_item_dlocal_by_stages = null;
    target.tv_item_dlocal_by_stages_text = null;
    target.tvAboutMonth = null;
  }
}
