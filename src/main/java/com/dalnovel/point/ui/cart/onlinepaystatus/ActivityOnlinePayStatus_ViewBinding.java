package com.dalnovel.point.ui.cart.onlinepaystatus;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.youth.banner.Banner;

/**
 * Binds the pay status screen's views into the activity's fields by id and clears them again in
 * unbind.
 */
public class ActivityOnlinePayStatus_ViewBinding implements Unbinder {
  private ActivityOnlinePayStatus target;

  /**
   * Every lookup is required, so if the layout lacks any of these ids, or the view has another
   * type, binding fails here instead of leaving a null field.
   */
  public ActivityOnlinePayStatus_ViewBinding(ActivityOnlinePayStatus target, View source) {
    this.target = target;

    // The quoted field name is only used in the failure message, so it should match the field
    // being set.
    target.ivStatus = Utils.findRequiredViewAsType(source, 2131362689, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, 2131363987, "field 'tvStatus'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, 2131364184, "field 'tvTotalAmount'", TextView.class);
    target.tvStatusDetail = Utils.findRequiredViewAsType(source, 2131363989, "field 'tvStatusDetail'", TextView.class);
    target.tvOrderNO = Utils.findRequiredViewAsType(source, 2131363982, "field 'tvOrderNO'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, 2131364049, "field 'tvQuantity'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, 2131363774, "field 'tvDate'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, 2131362598, "field 'ivCopy'", ImageView.class);
    // tvViewMyOrder and tvReturnHome are Buttons despite their tv prefix, so the layout must
    // declare them as buttons.
    target.tvViewMyOrder = Utils.findRequiredViewAsType(source, 2131364205, "field 'tvViewMyOrder'", Button.class);
    target.tvReturnHome = Utils.findRequiredViewAsType(source, 2131364079, "field 'tvReturnHome'", Button.class);
    target.banner_online_pay = Utils.findRequiredViewAsType(source, 2131361963, "field 'banner_online_pay'", Banner.class);
    target.orderNotificationTipLayout = Utils.findRequiredViewAsType(source, 2131362142, "field 'orderNotificationTipLayout'", ConstraintLayout.class);
    target.orderNotificationTipCloseIv = Utils.findRequiredViewAsType(source, 2131362687, "field 'orderNotificationTipCloseIv'", ImageView.class);
    target.orderNotificationTipTv = Utils.findRequiredViewAsType(source, 2131363981, "field 'orderNotificationTipTv'", TextView.class);
    target.orderNotificationAllowTv = Utils.findRequiredViewAsType(source, 2131363980, "field 'orderNotificationAllowTv'", TextView.class);
    target.tvOnlinePaymentDeducted = Utils.findRequiredViewAsType(source, 2131363966, "field 'tvOnlinePaymentDeducted'", TextView.class);
    target.tvOnlinePaymentType = Utils.findRequiredViewAsType(source, 2131363970, "field 'tvOnlinePaymentType'", TextView.class);
    target.failedTipsTv = Utils.findRequiredViewAsType(source, 2131363823, "field 'failedTipsTv'", TextView.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, 2131362888, "field 'mBasePbLoading'", ProgressBar.class);
    target.llOrderNo = Utils.findRequiredViewAsType(source, 2131362844, "field 'llOrderNo'", LinearLayout.class);
    target.llOrderQuantity = Utils.findRequiredViewAsType(source, 2131362847, "field 'llOrderQuantity'", LinearLayout.class);
    target.llOrderPayment = Utils.findRequiredViewAsType(source, 2131362846, "field 'llOrderPayment'", LinearLayout.class);
    target.llOrderDate = Utils.findRequiredViewAsType(source, 2131362842, "field 'llOrderDate'", LinearLayout.class);
    target.tvReturnCoinsTips = Utils.findRequiredViewAsType(source, 2131364076, "field 'tvReturnCoinsTips'", TextView.class);
    target.llReturnCoins = Utils.findRequiredViewAsType(source, 2131362854, "field 'llReturnCoins'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before the views, so a second unbind
    // throws instead of running twice.
    ActivityOnlinePayStatus target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the destroyed activity's views be collected; any field
    // bound above must also be cleared here.
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvTotalAmount = null;
    target.tvStatusDetail = null;
    target.tvOrderNO = null;
    target.tvQuantity = null;
    target.tvDate = null;
    target.ivCopy = null;
    target.tvViewMyOrder = null;
    target.tvReturnHome = null;
    target.banner_online_pay = null;
    target.orderNotificationTipLayout = null;
    target.orderNotificationTipCloseIv = null;
    target.orderNotificationTipTv = null;
    target.orderNotificationAllowTv = null;
    target.tvOnlinePaymentDeducted = null;
    target.tvOnlinePaymentType = null;
    target.failedTipsTv = null;
    target.mBasePbLoading = null;
    target.llOrderNo = null;
    target.llOrderQuantity = null;
    target.llOrderPayment = null;
    target.llOrderDate = null;
    target.tvReturnCoinsTips = null;
    target.llReturnCoins = null;
  }
}
