/*
 * Binds the eight views of the order check-info screen to its fields and nulls them on unbind: the
 * image list, progress bar, Modify and Confirm buttons, total and three address lines. The
 * constructor needs the activity's inflated view hierarchy. Each lookup is required, so a missing
 * id or a view of another type throws before the screen uses it. unbind works once; a second call
 * throws because the target reference is already cleared.
 */
package com.dalnovel.point.ui.account.order.checkinfo;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ActivityOrderCheckInfo_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private ActivityOrderCheckInfo target;

  public ActivityOrderCheckInfo_ViewBinding(ActivityOrderCheckInfo target, View source) {
    this.target = target;

    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.m_base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.tvAddressNickname = Utils.findRequiredViewAsType(source, R.id.tv_address_nickname, "field 'tvAddressNickname'", TextView.class);
    target.tvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tvAddressDetails'", TextView.class);
    target.tvAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tvAddressMobile'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityOrderCheckInfo target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the fields makes the null check above catch any repeated call.
    this.target = null;

    target.rvImage = null;
    target.mBasePbLoading = null;
    target.tvModify = null;
    target.tvConfirm = null;
    target.tvOrderTotal = null;
    target.tvAddressNickname = null;
    target.tvAddressDetails = null;
    target.tvAddressMobile = null;
  }
}
