/*
 * Binds and releases the dialog's views. The constructor looks up each id in the given root view
 * and assigns it to the matching field on the dialog. unbind clears those fields and the target,
 * so a second unbind fails at once.
 */
package com.dalnovel.point.ui.cart.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.dalnovel.point.R;

public class FragmentDialogCoupon_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; it doubles as the already-cleared flag.
   */
  private FragmentDialogCoupon target;

  public FragmentDialogCoupon_ViewBinding(FragmentDialogCoupon target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or has another type, naming the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'etCouponCode'", EditText.class);
    target.tvRedeemCoupon = Utils.findRequiredViewAsType(source, R.id.tv_redeem_coupon, "field 'tvRedeemCoupon'", TextView.class);
    target.tlCoupon = Utils.findRequiredViewAsType(source, R.id.tl_coupon, "field 'tlCoupon'", TabLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    // Plain View fields need no type check, so findRequiredView is enough.
    target.vApplyBg = Utils.findRequiredView(source, R.id.v_apply_bg, "field 'vApplyBg'");
    target.dividerApply = Utils.findRequiredView(source, R.id.divider_apply, "field 'dividerApply'");
  }

  @Override
  public void unbind() {
    FragmentDialogCoupon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the dialog's references to the bound views.
    target.tvTitle = null;
    target.rvCoupon = null;
    target.mBasePbLoading = null;
    target.etCouponCode = null;
    target.tvRedeemCoupon = null;
    target.tlCoupon = null;
    target.ivClose = null;
    target.btnApply = null;
    target.vApplyBg = null;
    target.dividerApply = null;
  }
}
