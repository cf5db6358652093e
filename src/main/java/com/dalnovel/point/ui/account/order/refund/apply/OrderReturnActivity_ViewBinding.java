/*
 * Butter Knife binding for the return page. The constructor looks up the five annotated views in
 * the inflated layout by id and assigns them to the activity's fields, failing if one is missing
 * or of another type. Unbind nulls those fields and may run only once: a second call throws
 * because the target was already cleared.
 */
package com.dalnovel.point.ui.account.order.refund.apply;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class OrderReturnActivity_ViewBinding implements Unbinder {
  private OrderReturnActivity target;

  @UiThread
  public OrderReturnActivity_ViewBinding(OrderReturnActivity target, View source) {
    this.target = target;

    target.rgStep = Utils.findRequiredViewAsType(source, R.id.rg_step, "field 'rgStep'", RadioGroup.class);
    target.rbChoose = Utils.findRequiredViewAsType(source, R.id.rb_choose, "field 'rbChoose'", RadioButton.class);
    target.rbReason = Utils.findRequiredViewAsType(source, R.id.rb_reason, "field 'rbReason'", RadioButton.class);
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", FrameLayout.class);
    target.frameLayoutLoading = Utils.findRequiredViewAsType(source, R.id.frameLayout_loading, "field 'frameLayoutLoading'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.rgStep = null;
    target.rbChoose = null;
    target.rbReason = null;
    target.backIcon = null;
    target.frameLayoutLoading = null;
  }
}
