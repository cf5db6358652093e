/*
 * Looks up the share dialog's views in an inflated layout, stores them in the fields of a
 * DialogShareMain, and clears those fields again on unbind. The constructor fills all 22 fields at
 * once, so the layout passed as source must contain every one of these ids. unbind reverses the
 * binding and may run only once. The views are six numbered slots, each made of a RelativeLayout,
 * an ImageView and a TextView, plus two LinearLayouts, a cancel TextView and a header TextView.
 */
package com.dalnovel.point.widget.dialog.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class DialogShareMain_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private DialogShareMain target;

  /**
   * source is the root view the ids are searched in. Utils.findRequiredViewAsType throws when an
   * id is absent or the view is not of the requested class, so a layout missing any of these ids
   * fails here rather than later with a null field. The quoted string only names the field in that
   * error.
   */
  public DialogShareMain_ViewBinding(DialogShareMain target, View source) {
    this.target = target;

    target.rl_share_dialog_1 = Utils.findRequiredViewAsType(source, R.id.rl_share_dialog_1, "field 'rl_share_dialog_1'", RelativeLayout.class);
    target.iv_share_dialog_1 = Utils.findRequiredViewAsType(source, R.id.iv_share_dialog_1, "field 'iv_share_dialog_1'", ImageView.class);
    target.tv_share_dialog_1 = Utils.findRequiredViewAsType(source, R.id.tv_share_dialog_1, "field 'tv_share_dialog_1'", TextView.class);
    target.rl_share_dialog_2 = Utils.findRequiredViewAsType(source, R.id.rl_share_dialog_2, "field 'rl_share_dialog_2'", RelativeLayout.class);
    target.iv_share_dialog_2 = Utils.findRequiredViewAsType(source, R.id.iv_share_dialog_2, "field 'iv_share_dialog_2'", ImageView.class);
    target.tv_share_dialog_2 = Utils.findRequiredViewAsType(source, R.id.tv_share_dialog_2, "field 'tv_share_dialog_2'", TextView.class);
    target.rl_share_dialog_3 = Utils.findRequiredViewAsType(source, R.id.rl_share_dialog_3, "field 'rl_share_dialog_3'", RelativeLayout.class);
    target.iv_share_dialog_3 = Utils.findRequiredViewAsType(source, R.id.iv_share_dialog_3, "field 'iv_share_dialog_3'", ImageView.class);
    target.tv_share_dialog_3 = Utils.findRequiredViewAsType(source, R.id.tv_share_dialog_3, "field 'tv_share_dialog_3'", TextView.class);
    target.rl_share_dialog_4 = Utils.findRequiredViewAsType(source, R.id.rl_share_dialog_4, "field 'rl_share_dialog_4'", RelativeLayout.class);
    target.iv_share_dialog_4 = Utils.findRequiredViewAsType(source, R.id.iv_share_dialog_4, "field 'iv_share_dialog_4'", ImageView.class);
    target.tv_share_dialog_4 = Utils.findRequiredViewAsType(source, R.id.tv_share_dialog_4, "field 'tv_share_dialog_4'", TextView.class);
    target.rl_share_dialog_5 = Utils.findRequiredViewAsType(source, R.id.rl_share_dialog_5, "field 'rl_share_dialog_5'", RelativeLayout.class);
    target.iv_share_dialog_5 = Utils.findRequiredViewAsType(source, R.id.iv_share_dialog_5, "field 'iv_share_dialog_5'", ImageView.class);
    target.tv_share_dialog_5 = Utils.findRequiredViewAsType(source, R.id.tv_share_dialog_5, "field 'tv_share_dialog_5'", TextView.class);
    target.rl_share_dialog_6 = Utils.findRequiredViewAsType(source, R.id.rl_share_dialog_6, "field 'rl_share_dialog_6'", RelativeLayout.class);
    target.iv_share_dialog_6 = Utils.findRequiredViewAsType(source, R.id.iv_share_dialog_6, "field 'iv_share_dialog_6'", ImageView.class);
    target.tv_share_dialog_6 = Utils.findRequiredViewAsType(source, R.id.tv_share_dialog_6, "field 'tv_share_dialog_6'", TextView.class);
    // The rows, the cancel label and the header title follow the same rule as the slots: each must
    // exist with the stated class.
    target.ll_share_dialog_one = Utils.findRequiredViewAsType(source, R.id.ll_share_dialog_one, "field 'll_share_dialog_one'", LinearLayout.class);
    target.ll_share_dialog_two = Utils.findRequiredViewAsType(source, R.id.ll_share_dialog_two, "field 'll_share_dialog_two'", LinearLayout.class);
    target.tv_share_dialog_cancel = Utils.findRequiredViewAsType(source, R.id.tv_share_dialog_cancel, "field 'tv_share_dialog_cancel'", TextView.class);
    target.tv_dialog_share_head_title2 = Utils.findRequiredViewAsType(source, R.id.tv_dialog_share_head_title2, "field 'tv_dialog_share_head_title2'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the views are
    // released. The null check turns a repeated unbind into an IllegalStateException instead of a
    // silent no-op.
    DialogShareMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled here, so the dialog keeps no references to
    // the old view tree. A field added to the constructor needs a matching line here.
    target.rl_share_dialog_1 = null;
    target.iv_share_dialog_1 = null;
    target.tv_share_dialog_1 = null;
    target.rl_share_dialog_2 = null;
    target.iv_share_dialog_2 = null;
    target.tv_share_dialog_2 = null;
    target.rl_share_dialog_3 = null;
    target.iv_share_dialog_3 = null;
    target.tv_share_dialog_3 = null;
    target.rl_share_dialog_4 = null;
    target.iv_share_dialog_4 = null;
    target.tv_share_dialog_4 = null;
    target.rl_share_dialog_5 = null;
    target.iv_share_dialog_5 = null;
    target.tv_share_dialog_5 = null;
    target.rl_share_dialog_6 = null;
    target.iv_share_dialog_6 = null;
    target.tv_share_dialog_6 = null;
    target.ll_share_dialog_one = null;
    target.ll_share_dialog_two = null;
    target.tv_share_dialog_cancel = null;
    target.tv_dialog_share_head_title2 = null;
  }
}
