/*
 * Connects an ActivitySelectPayment instance to the views of its inflated layout, and later
 * disconnects them, under Butter Knife's Unbinder contract. The constructor finds each resource id
 * inside the given root view and writes the typed result straight into a field on the activity, so
 * those fields can be used only after construction succeeds. The binder keeps the activity
 * reference until unbind runs. Unbind then clears that reference and sets every field it filled
 * back to null. Construct once, then call unbind at most once, because a second unbind throws.
 */
package com.dalnovel.point.ui.cart.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.view.RadioGroupLayout;

/**
 * Every field assigned in the constructor has a matching null assignment in unbind. When you add
 * or remove a bound view, change both blocks together so that no view reference outlives the
 * binding.
 */
public class ActivitySelectPayment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that the bindings
   * were already released.
   */
  private ActivitySelectPayment target;

  /**
   * source must be a view whose tree contains every listed id. If an id is absent, or the view
   * found is not an instance of the requested class, the lookup throws. Construction then fails
   * instead of handing the activity fields that are silently null.
   */
  public ActivitySelectPayment_ViewBinding(ActivitySelectPayment target, View source) {
    this.target = target;

    // The quoted field text only appears in the exception message, to name the field whose view
    // could not be found or cast. It does not affect the lookup, and each lookup is independent of
    // the others, so the order of these lines does not change the result.
    target.tvRemainDays = Utils.findRequiredViewAsType(source, R.id.tv_remain_days, "field 'tvRemainDays'", TextView.class);
    target.tvRemainHours = Utils.findRequiredViewAsType(source, R.id.tv_remain_hours, "field 'tvRemainHours'", TextView.class);
    target.tvRemainMinutes = Utils.findRequiredViewAsType(source, R.id.tv_remain_minutes, "field 'tvRemainMinutes'", TextView.class);
    target.tvRemainSeconds = Utils.findRequiredViewAsType(source, R.id.tv_remain_seconds, "field 'tvRemainSeconds'", TextView.class);
    target.tvPlaceOrder = Utils.findRequiredViewAsType(source, R.id.tv_place_order, "field 'tvPlaceOrder'", TextView.class);
    target.rbCashOnDelivery = Utils.findRequiredViewAsType(source, R.id.rb_cod, "field 'rbCashOnDelivery'", RadioButton.class);
    // Fields such as rlCashOnDelivery, rlOnlinePayment and the other rows bound below are cast to
    // ConstraintLayout. Code that holds them must use that type, and changing the layout's widget
    // class without changing the class argument here makes construction throw.
    target.rlCashOnDelivery = Utils.findRequiredViewAsType(source, R.id.rl_cod, "field 'rlCashOnDelivery'", ConstraintLayout.class);
    target.rbOnlinePayment = Utils.findRequiredViewAsType(source, R.id.rb_online_payment, "field 'rbOnlinePayment'", RadioButton.class);
    target.rbCCPayment = Utils.findRequiredViewAsType(source, R.id.rb_cc_payment, "field 'rbCCPayment'", RadioButton.class);
    target.rbMadaPayment = Utils.findRequiredViewAsType(source, R.id.rb_mada_payment, "field 'rbMadaPayment'", RadioButton.class);
    target.rlOnlinePayment = Utils.findRequiredViewAsType(source, R.id.rl_online_payment, "field 'rlOnlinePayment'", ConstraintLayout.class);
    target.rlCCPayment = Utils.findRequiredViewAsType(source, R.id.rl_cc_payment, "field 'rlCCPayment'", ConstraintLayout.class);
    target.rlMadaPayment = Utils.findRequiredViewAsType(source, R.id.rl_mada_payment, "field 'rlMadaPayment'", ConstraintLayout.class);
    // RadioGroupLayout comes from com.dalnovel.point.widget.view and is looked up like any other
    // view. Nothing here links it to the radio buttons, so how they are grouped is settled by that
    // widget or by the layout, not by this binder.
    target.rglPayment = Utils.findRequiredViewAsType(source, R.id.rgl_payment, "field 'rglPayment'", RadioGroupLayout.class);
    target.llContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'llContain'", LinearLayout.class);
    target.nsvPayment = Utils.findRequiredViewAsType(source, R.id.nsv_payment, "field 'nsvPayment'", NestedScrollView.class);
    // The field name and the id differ here: mBasePbLoading is bound to pb_loading. When renaming,
    // edit the id argument as well as the field name, or the lookup targets the wrong view or
    // throws.
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    target.tvCashOnDelivery = Utils.findRequiredViewAsType(source, R.id.tv_cod, "field 'tvCashOnDelivery'", TextView.class);
    target.tvOnlinePayment = Utils.findRequiredViewAsType(source, R.id.tv_online_payment, "field 'tvOnlinePayment'", TextView.class);
    target.tvCCPayment = Utils.findRequiredViewAsType(source, R.id.tv_cc_payment, "field 'tvCCPayment'", TextView.class);
    target.tvMadaPayment = Utils.findRequiredViewAsType(source, R.id.tv_mada_payment, "field 'tvMadaPayment'", TextView.class);
    target.tvCashOnDeliveryHint = Utils.findRequiredViewAsType(source, R.id.tv_cod_hint, "field 'tvCashOnDeliveryHint'", TextView.class);
    target.tvOnlinePaymentHint = Utils.findRequiredViewAsType(source, R.id.tv_online_payment_hint, "field 'tvOnlinePaymentHint'", TextView.class);
    target.tvCCPaymentHint = Utils.findRequiredViewAsType(source, R.id.tv_cc_payment_hint, "field 'tvCCPaymentHint'", TextView.class);
    target.tvMadaPaymentHint = Utils.findRequiredViewAsType(source, R.id.tv_mada_payment_hint, "field 'tvMadaPaymentHint'", TextView.class);
    target.rbPaypalPayment = Utils.findRequiredViewAsType(source, R.id.rb_paypal_payment, "field 'rbPaypalPayment'", RadioButton.class);
    target.rlPaypalPayment = Utils.findRequiredViewAsType(source, R.id.rl_paypal_payment, "field 'rlPaypalPayment'", ConstraintLayout.class);
    target.tvPaypalPayment = Utils.findRequiredViewAsType(source, R.id.tv_paypal_payment, "field 'tvPaypalPayment'", TextView.class);
    target.tvPaypalCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_paypal_coupon_info, "field 'tvPaypalCouponInfo'", TextView.class);
    // The id spelling tv_pay_pal_payment_hint differs from the other ids for this option, so a
    // search by the field name alone will not find the id in the layout.
    target.tvPaypalPaymentHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_pal_payment_hint, "field 'tvPaypalPaymentHint'", TextView.class);
    // Underscore-style field names start here and mix with camel-case ones. The quoted text in
    // each call should match its field name exactly, so that a failure message points at the right
    // field.
    target.rl_tabby_payment = Utils.findRequiredViewAsType(source, R.id.rl_tabby_payment, "field 'rl_tabby_payment'", ConstraintLayout.class);
    target.tv_tabby_payment = Utils.findRequiredViewAsType(source, R.id.tv_tabby_payment, "field 'tv_tabby_payment'", TextView.class);
    target.tv_tabby_coupon_info = Utils.findRequiredViewAsType(source, R.id.tv_tabby_coupon_info, "field 'tv_tabby_coupon_info'", TextView.class);
    target.tv_tabby_payment_hint = Utils.findRequiredViewAsType(source, R.id.tv_tabby_payment_hint, "field 'tv_tabby_payment_hint'", TextView.class);
    target.iv_tabby_payment_hint = Utils.findRequiredViewAsType(source, R.id.iv_tabby_payment_hint, "field 'iv_tabby_payment_hint'", ImageView.class);
    target.rb_tabby_payment = Utils.findRequiredViewAsType(source, R.id.rb_tabby_payment, "field 'rb_tabby_payment'", RadioButton.class);
    target.rl_oxxo_payment = Utils.findRequiredViewAsType(source, R.id.rl_oxxo_payment, "field 'rl_oxxo_payment'", ConstraintLayout.class);
    target.tv_oxxo_payment = Utils.findRequiredViewAsType(source, R.id.tv_oxxo_payment, "field 'tv_oxxo_payment'", TextView.class);
    target.ivOxxoPaymentHint = Utils.findRequiredViewAsType(source, R.id.iv_oxxo_payment_hint, "field 'ivOxxoPaymentHint'", ImageView.class);
    target.tv_oxxo_coupon_info = Utils.findRequiredViewAsType(source, R.id.tv_oxxo_coupon_info, "field 'tv_oxxo_coupon_info'", TextView.class);
    target.tv_oxxo_payment_hint = Utils.findRequiredViewAsType(source, R.id.tv_oxxo_payment_hint, "field 'tv_oxxo_payment_hint'", TextView.class);
    target.rb_oxxo_payment = Utils.findRequiredViewAsType(source, R.id.rb_oxxo_payment, "field 'rb_oxxo_payment'", RadioButton.class);
    target.rl_dlocal_payment = Utils.findRequiredViewAsType(source, R.id.rl_dlocal_payment, "field 'rl_dlocal_payment'", ConstraintLayout.class);
    target.tv_dlocal_payment = Utils.findRequiredViewAsType(source, R.id.tv_dlocal_payment, "field 'tv_dlocal_payment'", TextView.class);
    target.tv_dlocal_coupon_info = Utils.findRequiredViewAsType(source, R.id.tv_dlocal_coupon_info, "field 'tv_dlocal_coupon_info'", TextView.class);
    target.tv_dlocal_payment_hint = Utils.findRequiredViewAsType(source, R.id.tv_dlocal_payment_hint, "field 'tv_dlocal_payment_hint'", TextView.class);
    target.rb_dlocal_payment = Utils.findRequiredViewAsType(source, R.id.rb_dlocal_payment, "field 'rb_dlocal_payment'", RadioButton.class);
    target.tvOnlineCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_online_coupon_info, "field 'tvOnlineCouponInfo'", TextView.class);
    target.tvMadaCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_mada_coupon_info, "field 'tvMadaCouponInfo'", TextView.class);
    target.tvCCCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_cc_coupon_info, "field 'tvCCCouponInfo'", TextView.class);
    // tvAddressNikeName is bound to tv_address_nick_name; keep the field and the id spellings
    // exactly as they appear when editing either one.
    target.tvAddressNikeName = Utils.findRequiredViewAsType(source, R.id.tv_address_nick_name, "field 'tvAddressNikeName'", TextView.class);
    target.tvAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tvAddressMobile'", TextView.class);
    target.tvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tvAddressDetails'", TextView.class);
    // rvShoppingList is only located here. No adapter or layout manager is attached in this class,
    // so whatever the list shows is set up elsewhere.
    target.rvShoppingList = Utils.findRequiredViewAsType(source, R.id.rv_shopping_list, "field 'rvShoppingList'", RecyclerView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvCouponFee = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fee, "field 'tvCouponFee'", TextView.class);
    // tvCouponTitleBottom is bound to tv_coupon_fee_title, another place where the field name does
    // not mirror its id.
    target.tvCouponTitleBottom = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fee_title, "field 'tvCouponTitleBottom'", TextView.class);
    target.tvCoinFee = Utils.findRequiredViewAsType(source, R.id.tv_coin_fee, "field 'tvCoinFee'", TextView.class);
    target.tvCoinTitle = Utils.findRequiredViewAsType(source, R.id.tv_coin_title, "field 'tvCoinTitle'", TextView.class);
    target.tvProductTotal = Utils.findRequiredViewAsType(source, R.id.tv_product_total, "field 'tvProductTotal'", TextView.class);
    target.tvProductTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_total_title, "field 'tvProductTotalTitle'", TextView.class);
    target.tvShippingFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee_title, "field 'tvShippingFeeTitle'", TextView.class);
    target.tvShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee, "field 'tvShippingFee'", TextView.class);
    target.tvShippingFeeDiscount = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee_discount, "field 'tvShippingFeeDiscount'", TextView.class);
    target.tvCodFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_cod_fee_title, "field 'tvCodFeeTitle'", TextView.class);
    target.tvCodFee = Utils.findRequiredViewAsType(source, R.id.tv_cod_fee, "field 'tvCodFee'", TextView.class);
    target.tvCodFeeDiscount = Utils.findRequiredViewAsType(source, R.id.tv_cod_fee_discount, "field 'tvCodFeeDiscount'", TextView.class);
    target.clCodFee = Utils.findRequiredViewAsType(source, R.id.cl_cod_fee, "field 'clCodFee'", ConstraintLayout.class);
    target.tvBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_balance_title, "field 'tvBalanceTitle'", TextView.class);
    target.tvBalanceAmountReduce = Utils.findRequiredViewAsType(source, R.id.tv_balance_amount_reduce, "field 'tvBalanceAmountReduce'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    target.tvTotalPayBottom = Utils.findRequiredViewAsType(source, R.id.tv_total_pay_bottom, "field 'tvTotalPayBottom'", TextView.class);
    target.tvVatAndDutyTitle = Utils.findRequiredViewAsType(source, R.id.tv_vat_and_duty_title, "field 'tvVatAndDutyTitle'", TextView.class);
    target.tvVatAndDutyTotal = Utils.findRequiredViewAsType(source, R.id.tv_vat_and_duty_total, "field 'tvVatAndDutyTotal'", TextView.class);
    target.tvVatSym = Utils.findRequiredViewAsType(source, R.id.tv_vat_sym, "field 'tvVatSym'", TextView.class);
    // ivVatDutyInfo is only stored as an ImageView reference. No click listener is registered
    // anywhere in this binder, so any tap handling for it or for the other views lives outside
    // this class.
    target.ivVatDutyInfo = Utils.findRequiredViewAsType(source, R.id.iv_vat_duty_info, "field 'ivVatDutyInfo'", ImageView.class);
    target.tvOnlinePaymentDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_online_payment_discount_title, "field 'tvOnlinePaymentDiscountTitle'", TextView.class);
    target.tvOnlinePaymentDiscount = Utils.findRequiredViewAsType(source, R.id.tv_online_payment_discount, "field 'tvOnlinePaymentDiscount'", TextView.class);
  }

  /**
   * Intended for the end of the activity's view lifetime. After it returns, every bound field on
   * the activity reads null, so callbacks that still touch these fields must check for null or be
   * stopped first.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the view fields are nulled, while the
    // local still reaches the activity.
    ActivitySelectPayment target = this.target;
    // A second call finds null and throws IllegalStateException instead of silently doing nothing;
    // this is the only guard against releasing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binder holds no activity reference once unbind returns, even if the
    // binder object itself is kept.
    this.target = null;

    // Nulling drops the activity's references into the view tree, so these fields no longer keep
    // the views alive. The order of these assignments does not matter.
    target.tvRemainDays = null;
    target.tvRemainHours = null;
    target.tvRemainMinutes = null;
    target.tvRemainSeconds = null;
    target.tvPlaceOrder = null;
    target.rbCashOnDelivery = null;
    target.rlCashOnDelivery = null;
    target.rbOnlinePayment = null;
    target.rbCCPayment = null;
    target.rbMadaPayment = null;
    target.rlOnlinePayment = null;
    target.rlCCPayment = null;
    target.rlMadaPayment = null;
    target.rglPayment = null;
    target.llContain = null;
    target.nsvPayment = null;
    target.mBasePbLoading = null;
    target.tvCashOnDelivery = null;
    target.tvOnlinePayment = null;
    target.tvCCPayment = null;
    target.tvMadaPayment = null;
    target.tvCashOnDeliveryHint = null;
    target.tvOnlinePaymentHint = null;
    target.tvCCPaymentHint = null;
    target.tvMadaPaymentHint = null;
    target.rbPaypalPayment = null;
    target.rlPaypalPayment = null;
    target.tvPaypalPayment = null;
    target.tvPaypalCouponInfo = null;
    target.tvPaypalPaymentHint = null;
    target.rl_tabby_payment = null;
    target.tv_tabby_payment = null;
    target.tv_tabby_coupon_info = null;
    target.tv_tabby_payment_hint = null;
    target.iv_tabby_payment_hint = null;
    target.rb_tabby_payment = null;
    target.rl_oxxo_payment = null;
    target.tv_oxxo_payment = null;
    target.ivOxxoPaymentHint = null;
    target.tv_oxxo_coupon_info = null;
    target.tv_oxxo_payment_hint = null;
    target.rb_oxxo_payment = null;
    target.rl_dlocal_payment = null;
    target.tv_dlocal_payment = null;
    target.tv_dlocal_coupon_info = null;
    target.tv_dlocal_payment_hint = null;
    target.rb_dlocal_payment = null;
    target.tvOnlineCouponInfo = null;
    target.tvMadaCouponInfo = null;
    target.tvCCCouponInfo = null;
    target.tvAddressNikeName = null;
    target.tvAddressMobile = null;
    target.tvAddressDetails = null;
    target.rvShoppingList = null;
    target.tvGoodsCount = null;
    target.tvCouponFee = null;
    target.tvCouponTitleBottom = null;
    target.tvCoinFee = null;
    target.tvCoinTitle = null;
    target.tvProductTotal = null;
    target.tvProductTotalTitle = null;
    target.tvShippingFeeTitle = null;
    target.tvShippingFee = null;
    target.tvShippingFeeDiscount = null;
    target.tvCodFeeTitle = null;
    target.tvCodFee = null;
    target.tvCodFeeDiscount = null;
    target.clCodFee = null;
    target.tvBalanceTitle = null;
    target.tvBalanceAmountReduce = null;
    target.tvTotalPay = null;
    target.tvTotalPayBottom = null;
    target.tvVatAndDutyTitle = null;
    target.tvVatAndDutyTotal = null;
    target.tvVatSym = null;
    target.ivVatDutyInfo = null;
    target.tvOnlinePaymentDiscountTitle = null;
    // This is the last field cleared, matching the last field bound in the constructor. Both
    // blocks list the same fields in the same order, so comparing them side by side reveals a
    // missed field.
    target.tvOnlinePaymentDiscount = null;
  }
}
