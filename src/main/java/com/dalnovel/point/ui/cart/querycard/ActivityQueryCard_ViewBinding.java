/*
 * Connects the ActivityQueryCard screen's fields to views in its layout: the constructor looks up
 * each required view under the given root by resource id, casts it to the field's type and stores
 * it in the activity. unbind later clears the same twelve fields. The constructor must run after
 * the layout has views to find, and unbind may run only once per binding.
 */
package com.dalnovel.point.ui.cart.querycard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.flyco.roundview.RoundLinearLayout;

public class ActivityQueryCard_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ActivityQueryCard target;

  /**
   * Fields are assigned in the order written, so if one lookup throws, the fields after it stay
   * unassigned.
   */
  public ActivityQueryCard_ViewBinding(ActivityQueryCard target, View source) {
    this.target = target;

    // Throws if the id is absent under source or the view is not a RecyclerView; the quoted text
    // names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.rlAddNewCard = Utils.findRequiredViewAsType(source, R.id.rl_add_new_card, "field 'rlAddNewCard'", ConstraintLayout.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.ivUnfold = Utils.findRequiredViewAsType(source, R.id.iv_unfold, "field 'ivUnfold'", ImageView.class);
    target.tv_card_multiple_protocols = Utils.findRequiredViewAsType(source, R.id.tv_card_multiple_protocols, "field 'tv_card_multiple_protocols'", TextView.class);
    target.rll_dlocal_by_stages = Utils.findRequiredViewAsType(source, R.id.rll_dlocal_by_stages, "field 'rll_dlocal_by_stages'", RoundLinearLayout.class);
    target.tv_dlocal_by_stages_title = Utils.findRequiredViewAsType(source, R.id.tv_dlocal_by_stages_title, "field 'tv_dlocal_by_stages_title'", TextView.class);
    target.rv_dlocal_by_stages = Utils.findRequiredViewAsType(source, R.id.rv_dlocal_by_stages, "field 'rv_dlocal_by_stages'", RecyclerView.class);
    target.tv_dlocal_by_stages_all_money = Utils.findRequiredViewAsType(source, R.id.tv_dlocal_by_stages_all_money, "field 'tv_dlocal_by_stages_all_money'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityQueryCard target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding drops its own reference to the activity.
    this.target = null;

    // Nulling each view field stops the activity object from holding on to these views after
    // unbind.
    target.recyclerView = null;
    target.llMore = null;
    target.rlAddNewCard = null;
    target.rlPay = null;
    target.tvPay = null;
    target.ivUnfold = null;
    target.tv_card_multiple_protocols = null;
    target.rll_dlocal_by_stages = null;
    target.tv_dlocal_by_stages_title = null;
    target.rv_dlocal_by_stages = null;
    target.tv_dlocal_by_stages_all_money = null;
    target.tvMore = null;
  }
}
