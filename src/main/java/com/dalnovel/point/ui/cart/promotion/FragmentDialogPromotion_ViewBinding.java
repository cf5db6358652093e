/*
 * Wires the dialog's RecyclerView and ProgressBar fields to views in the inflated layout, and sets
 * both fields back to null on unbind.
 */
package com.dalnovel.point.ui.cart.promotion;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class FragmentDialogPromotion_ViewBinding implements Unbinder {
  private FragmentDialogPromotion target;

  public FragmentDialogPromotion_ViewBinding(FragmentDialogPromotion target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentDialogPromotion target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupon = null;
    target.mBasePbLoading = null;
  }
}
