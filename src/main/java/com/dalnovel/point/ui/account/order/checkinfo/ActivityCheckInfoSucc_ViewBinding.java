/*
 * Binds the continue button and the ad banner of the post-confirm screen into its fields and nulls
 * them on unbind. Because unbind clears the target on its first call, a second call throws.
 */
package com.dalnovel.point.ui.account.order.checkinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.youth.banner.Banner;

public class ActivityCheckInfoSucc_ViewBinding implements Unbinder {
  private ActivityCheckInfoSucc target;

  public ActivityCheckInfoSucc_ViewBinding(ActivityCheckInfoSucc target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without btn_continue_shopping or
    // banner_checkout_succ, or with views of other types, makes binding throw.
    target.btnContinueShopping = Utils.findRequiredViewAsType(source, R.id.btn_continue_shopping, "field 'btnContinueShopping'", TextView.class);
    target.banner_checkout_succ = Utils.findRequiredViewAsType(source, R.id.banner_checkout_succ, "field 'banner_checkout_succ'", Banner.class);
  }

  @Override
  public void unbind() {
    ActivityCheckInfoSucc target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnContinueShopping = null;
    target.banner_checkout_succ = null;
  }
}
