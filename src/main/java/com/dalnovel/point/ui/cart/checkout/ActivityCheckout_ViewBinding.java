/*
 * Looks up the checkout screen's views by resource id and stores each one in a field of an
 * ActivityCheckout, then clears those fields again on unbind. The constructor fills every field in
 * one pass over a single source view. unbind() undoes that work and can run only once, because its
 * first call drops the stored target. Both methods handle the same 95 fields in the same order, so
 * a view added to or removed from one must be changed in the other too.
 */
package com.dalnovel.point.ui.cart.checkout;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.view.RadioGroupLayout;

/**
 * Follows the butterknife Unbinder contract: the owner keeps this object after construction and
 * calls unbind() when the views must no longer be reachable through the activity's fields.
 */
public class ActivityCheckout_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses a null value here to detect
   * that the bindings were already cleared.
   */
  private ActivityCheckout target;

  /**
   * Every lookup is required: if an id is missing from source, or the view found is not of the
   * requested class, the Utils call throws and names the quoted field in its message. Lookups run
   * top to bottom, so a failure partway leaves the earlier fields of target already assigned and
   * the later ones untouched.
   */
  public ActivityCheckout_ViewBinding(ActivityCheckout target, View source) {
    this.target = target;

    // The address block comes first. Each line passes the view class to check, so a layout change
    // that turns one of these into another widget type fails here rather than at a later cast in
    // the activity.
    target.tvAddressNickname = Utils.findRequiredViewAsType(source, R.id.tv_address_nickname, "field 'tvAddressNickname'", TextView.class);
    target.tvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tvAddressDetails'", TextView.class);
    target.tvAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tvAddressMobile'", TextView.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    // Bound without a type argument, so any View subclass at this id is accepted and no cast check
    // is made.
    target.vAddAddressBg = Utils.findRequiredView(source, R.id.vAddAddressBg, "field 'vAddAddressBg'");
    // Group is a ConstraintLayout helper that changes the visibility of the views it references,
    // so setting visibility on these two fields affects several address views at once.
    target.gAddressInfo = Utils.findRequiredViewAsType(source, R.id.gAddressInfo, "field 'gAddressInfo'", Group.class);
    target.gAddAddress = Utils.findRequiredViewAsType(source, R.id.g_add_address, "field 'gAddAddress'", Group.class);
    target.clAddressInfo = Utils.findRequiredViewAsType(source, R.id.clAddressInfo, "field 'clAddressInfo'", ConstraintLayout.class);
    // From here to the radio group, each payment choice brings several views: a radio button, a
    // container row, a title, and usually a coupon-info text and a hint text. A new payment option
    // needs one field per view in both this constructor and unbind().
    target.rbCashOnDelivery = Utils.findRequiredViewAsType(source, R.id.rb_cash_on_delivery, "field 'rbCashOnDelivery'", RadioButton.class);
    target.rbOnlinePayment = Utils.findRequiredViewAsType(source, R.id.rb_online_payment, "field 'rbOnlinePayment'", RadioButton.class);
    target.rbCCPayment = Utils.findRequiredViewAsType(source, R.id.rb_cc_payment, "field 'rbCCPayment'", RadioButton.class);
    target.rbMadaPayment = Utils.findRequiredViewAsType(source, R.id.rb_mada_payment, "field 'rbMadaPayment'", RadioButton.class);
    target.rbPaypalPayment = Utils.findRequiredViewAsType(source, R.id.rb_paypal_payment, "field 'rbPaypalPayment'", RadioButton.class);
    // Some payment rows are bound as ConstraintLayout even though their names start with "rl", so
    // the layout must declare them as ConstraintLayout or the type check fails.
    target.rlPaypalPayment = Utils.findRequiredViewAsType(source, R.id.rl_paypal_payment, "field 'rlPaypalPayment'", ConstraintLayout.class);
    target.tvPaypalPayment = Utils.findRequiredViewAsType(source, R.id.tv_paypal_payment, "field 'tvPaypalPayment'", TextView.class);
    target.tvPaypalCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_paypal_coupon_info, "field 'tvPaypalCouponInfo'", TextView.class);
    target.tvPaypalPaymentHint = Utils.findRequiredViewAsType(source, R.id.tv_paypal_payment_hint, "field 'tvPaypalPaymentHint'", TextView.class);
    target.rl_tabby_payment = Utils.findRequiredViewAsType(source, R.id.rl_tabby_payment, "field 'rl_tabby_payment'", ConstraintLayout.class);
    target.tv_tabby_payment = Utils.findRequiredViewAsType(source, R.id.tv_tabby_payment, "field 'tv_tabby_payment'", TextView.class);
    target.tv_tabby_coupon_info = Utils.findRequiredViewAsType(source, R.id.tv_tabby_coupon_info, "field 'tv_tabby_coupon_info'", TextView.class);
    target.tv_tabby_payment_hint = Utils.findRequiredViewAsType(source, R.id.tv_tabby_payment_hint, "field 'tv_tabby_payment_hint'", TextView.class);
    target.iv_tabby_payment_hint = Utils.findRequiredViewAsType(source, R.id.iv_tabby_payment_hint, "field 'iv_tabby_payment_hint'", ImageView.class);
    target.rb_tabby_payment = Utils.findRequiredViewAsType(source, R.id.rb_tabby_payment, "field 'rb_tabby_payment'", RadioButton.class);
    target.rl_oxxo_payment = Utils.findRequiredViewAsType(source, R.id.rl_oxxo_payment, "field 'rl_oxxo_payment'", ConstraintLayout.class);
    target.tv_oxxo_payment = Utils.findRequiredViewAsType(source, R.id.tv_oxxo_payment, "field 'tv_oxxo_payment'", TextView.class);
    target.ivOxxoPaymentHint = Utils.findRequiredViewAsType(source, R.id.ivOxxoPaymentHint, "field 'ivOxxoPaymentHint'", ImageView.class);
    target.tv_oxxo_coupon_info = Utils.findRequiredViewAsType(source, R.id.tv_oxxo_coupon_info, "field 'tv_oxxo_coupon_info'", TextView.class);
    target.tv_oxxo_payment_hint = Utils.findRequiredViewAsType(source, R.id.tv_oxxo_payment_hint, "field 'tv_oxxo_payment_hint'", TextView.class);
    target.rb_oxxo_payment = Utils.findRequiredViewAsType(source, R.id.rb_oxxo_payment, "field 'rb_oxxo_payment'", RadioButton.class);
    target.rl_dlocal_payment = Utils.findRequiredViewAsType(source, R.id.rl_dlocal_payment, "field 'rl_dlocal_payment'", ConstraintLayout.class);
    target.tv_dlocal_payment = Utils.findRequiredViewAsType(source, R.id.tv_dlocal_payment, "field 'tv_dlocal_payment'", TextView.class);
    target.tv_dlocal_coupon_info = Utils.findRequiredViewAsType(source, R.id.tv_dlocal_coupon_info, "field 'tv_dlocal_coupon_info'", TextView.class);
    target.tv_dlocal_payment_hint = Utils.findRequiredViewAsType(source, R.id.tv_dlocal_payment_hint, "field 'tv_dlocal_payment_hint'", TextView.class);
    target.rb_dlocal_payment = Utils.findRequiredViewAsType(source, R.id.rb_dlocal_payment, "field 'rb_dlocal_payment'", RadioButton.class);
    // Bound as the project's own RadioGroupLayout class, so the type check is against that class
    // and not the platform RadioGroup.
    target.rglPayment = Utils.findRequiredViewAsType(source, R.id.rglPayment, "field 'rglPayment'", RadioGroupLayout.class);
    // The remaining lines bind the promotion row, the order totals, the scroll container and the
    // place-order bar.
    target.tvCouponPromotion = Utils.findRequiredViewAsType(source, R.id.tvCouponPromotion, "field 'tvCouponPromotion'", TextView.class);
    target.rlPromotion = Utils.findRequiredViewAsType(source, R.id.rlPromotion, "field 'rlPromotion'", RelativeLayout.class);
    target.tvProductTotal = Utils.findRequiredViewAsType(source, R.id.tv_product_total, "field 'tvProductTotal'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    target.nsvCheckout = Utils.findRequiredViewAsType(source, R.id.nsvCheckout, "field 'nsvCheckout'", NestedScrollView.class);
    // A second total-pay text, separate from tvTotalPay, is bound to its own id; the two are
    // distinct views and must be updated separately.
    target.tvTotalPayBottom = Utils.findRequiredViewAsType(source, R.id.tv_total_pay_bottom, "field 'tvTotalPayBottom'", TextView.class);
    target.tvPlaceOrder = Utils.findRequiredViewAsType(source, R.id.tv_place_order, "field 'tvPlaceOrder'", TextView.class);
    target.clPlaceOrder = Utils.findRequiredViewAsType(source, R.id.clPlaceOrder, "field 'clPlaceOrder'", ConstraintLayout.class);
    // The loading ProgressBar is looked up in the same source view as the rest, so the checkout
    // layout itself must contain an element with this id.
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.mBasePbLoading, "field 'mBasePbLoading'", ProgressBar.class);
    // Row containers bound here as ConstraintLayout are the counterparts of the radio buttons
    // bound near the top; the activity receives each as a separate field.
    target.rlCashOnDelivery = Utils.findRequiredViewAsType(source, R.id.rl_cash_on_delivery, "field 'rlCashOnDelivery'", ConstraintLayout.class);
    target.tvCashOnDeliveryHint = Utils.findRequiredViewAsType(source, R.id.tv_cash_on_delivery_hint, "field 'tvCashOnDeliveryHint'", TextView.class);
    target.rlOnlinePayment = Utils.findRequiredViewAsType(source, R.id.rl_online_payment, "field 'rlOnlinePayment'", ConstraintLayout.class);
    target.rlCCPayment = Utils.findRequiredViewAsType(source, R.id.rl_cc_payment, "field 'rlCCPayment'", ConstraintLayout.class);
    target.rlMadaPayment = Utils.findRequiredViewAsType(source, R.id.rl_mada_payment, "field 'rlMadaPayment'", ConstraintLayout.class);
    target.tvCashOnDelivery = Utils.findRequiredViewAsType(source, R.id.tv_cash_on_delivery, "field 'tvCashOnDelivery'", TextView.class);
    target.tvOnlinePayment = Utils.findRequiredViewAsType(source, R.id.tv_online_payment, "field 'tvOnlinePayment'", TextView.class);
    target.tvCCPayment = Utils.findRequiredViewAsType(source, R.id.tv_cc_payment, "field 'tvCCPayment'", TextView.class);
    target.tvMadaPayment = Utils.findRequiredViewAsType(source, R.id.tv_mada_payment, "field 'tvMadaPayment'", TextView.class);
    // Shipping-fee and cash-on-delivery-fee rows each bind a title, an amount, a discount text and
    // the enclosing ConstraintLayout.
    target.tvShippingFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee_title, "field 'tvShippingFeeTitle'", TextView.class);
    target.tvShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee, "field 'tvShippingFee'", TextView.class);
    target.tvShippingFeeDiscount = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee_discount, "field 'tvShippingFeeDiscount'", TextView.class);
    target.clShippingFee = Utils.findRequiredViewAsType(source, R.id.clShippingFee, "field 'clShippingFee'", ConstraintLayout.class);
    target.tvCodFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_cod_fee_title, "field 'tvCodFeeTitle'", TextView.class);
    target.tvCodFee = Utils.findRequiredViewAsType(source, R.id.tvCodFee, "field 'tvCodFee'", TextView.class);
    target.tvCodFeeDiscount = Utils.findRequiredViewAsType(source, R.id.tvCodFeeDiscount, "field 'tvCodFeeDiscount'", TextView.class);
    target.clCodFee = Utils.findRequiredViewAsType(source, R.id.clCodFee, "field 'clCodFee'", ConstraintLayout.class);
    target.tvOnlinePaymentHint = Utils.findRequiredViewAsType(source, R.id.tvOnlinePaymentHint, "field 'tvOnlinePaymentHint'", TextView.class);
    target.tvCCPaymentHint = Utils.findRequiredViewAsType(source, R.id.tv_cc_payment_hint, "field 'tvCCPaymentHint'", TextView.class);
    target.tvCCCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_cc_coupon_info, "field 'tvCCCouponInfo'", TextView.class);
    target.tvMadaPaymentHint = Utils.findRequiredViewAsType(source, R.id.tv_mada_payment_hint, "field 'tvMadaPaymentHint'", TextView.class);
    target.tvMadaCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_mada_coupon_info, "field 'tvMadaCouponInfo'", TextView.class);
    target.tvShippingMethod = Utils.findRequiredViewAsType(source, R.id.tvShippingMethod, "field 'tvShippingMethod'", TextView.class);
    target.tvOnlineCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_online_coupon_info, "field 'tvOnlineCouponInfo'", TextView.class);
    target.tvExpressShip = Utils.findRequiredViewAsType(source, R.id.tv_express_ship, "field 'tvExpressShip'", TextView.class);
    // This group of fields holds the only EditText bound in this class, together with its label, a
    // clear icon and a hint text.
    target.rll_checkout_dlocal = Utils.findRequiredViewAsType(source, R.id.rll_checkout_dlocal, "field 'rll_checkout_dlocal'", LinearLayout.class);
    target.tv_checkout_dlocal_rfc = Utils.findRequiredViewAsType(source, R.id.tv_checkout_dlocal_rfc, "field 'tv_checkout_dlocal_rfc'", TextView.class);
    target.et_checkout_dlocal_rfc = Utils.findRequiredViewAsType(source, R.id.et_checkout_dlocal_rfc, "field 'et_checkout_dlocal_rfc'", EditText.class);
    target.iv_checkout_dlocal_clean = Utils.findRequiredViewAsType(source, R.id.iv_checkout_dlocal_clean, "field 'iv_checkout_dlocal_clean'", ImageView.class);
    target.tv_checkout_dlocal_hint = Utils.findRequiredViewAsType(source, R.id.tv_checkout_dlocal_hint, "field 'tv_checkout_dlocal_hint'", TextView.class);
    // The balance block holds the only CheckBox bound here, plus the texts that show the balance
    // and the amount it reduces.
    target.rl_balance_check = Utils.findRequiredViewAsType(source, R.id.rl_balance_check, "field 'rl_balance_check'", RelativeLayout.class);
    target.tv_balance_money_text = Utils.findRequiredViewAsType(source, R.id.tv_balance_money_text, "field 'tv_balance_money_text'", TextView.class);
    target.cb_select_balance = Utils.findRequiredViewAsType(source, R.id.cb_select_balance, "field 'cb_select_balance'", CheckBox.class);
    target.tv_balance_checkout_amount = Utils.findRequiredViewAsType(source, R.id.tv_balance_checkout_amount, "field 'tv_balance_checkout_amount'", TextView.class);
    target.tv_balance_checkout_title = Utils.findRequiredViewAsType(source, R.id.tv_balance_checkout_title, "field 'tv_balance_checkout_title'", TextView.class);
    target.tv_balance_amount_reduce = Utils.findRequiredViewAsType(source, R.id.tv_balance_amount_reduce, "field 'tv_balance_amount_reduce'", TextView.class);
    target.ivSecurityPayAd = Utils.findRequiredViewAsType(source, R.id.iv_security_pay_ad, "field 'ivSecurityPayAd'", ImageView.class);
    target.llCheckout = Utils.findRequiredViewAsType(source, R.id.llCheckout, "field 'llCheckout'", LinearLayout.class);
    target.ivLiveChat = Utils.findRequiredViewAsType(source, R.id.ivLiveChat, "field 'ivLiveChat'", ImageView.class);
    // The remaining fee lines each bind a title text and an amount text.
    target.tvCouponFee = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fee, "field 'tvCouponFee'", TextView.class);
    target.tvCouponTitleBottom = Utils.findRequiredViewAsType(source, R.id.tvCouponTitleBottom, "field 'tvCouponTitleBottom'", TextView.class);
    target.tvCoinFee = Utils.findRequiredViewAsType(source, R.id.tv_coin_fee, "field 'tvCoinFee'", TextView.class);
    target.tvCoinTitle = Utils.findRequiredViewAsType(source, R.id.tv_coin_title, "field 'tvCoinTitle'", TextView.class);
    target.tvVatAndDutyTitle = Utils.findRequiredViewAsType(source, R.id.tv_vat_and_duty_title, "field 'tvVatAndDutyTitle'", TextView.class);
    target.tvVatAndDutyTotal = Utils.findRequiredViewAsType(source, R.id.tvVatAndDutyTotal, "field 'tvVatAndDutyTotal'", TextView.class);
    target.tvVatSym = Utils.findRequiredViewAsType(source, R.id.tvVatSym, "field 'tvVatSym'", TextView.class);
    target.ivVatDutyInfo = Utils.findRequiredViewAsType(source, R.id.ivVatDutyInfo, "field 'ivVatDutyInfo'", ImageView.class);
    target.tvOnlinePaymentDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tvOnlinePaymentDiscountTitle, "field 'tvOnlinePaymentDiscountTitle'", TextView.class);
    target.tvOnlinePaymentDiscount = Utils.findRequiredViewAsType(source, R.id.tvOnlinePaymentDiscount, "field 'tvOnlinePaymentDiscount'", TextView.class);
    target.tvZipCodeTips = Utils.findRequiredViewAsType(source, R.id.tv_zip_code_tips, "field 'tvZipCodeTips'", TextView.class);
    // The field holds the ViewStub itself; once inflated, a stub removes itself from the view
    // hierarchy, and this field still refers to the stub object rather than to the inflated
    // layout.
    target.viewStubB = Utils.findRequiredViewAsType(source, R.id.viewStubB, "field 'viewStubB'", ViewStub.class);
  }

  /**
   * Must be called at most once per binding object; a second call throws instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    // A local copy is kept so the field can be cleared before the activity's view fields are
    // nulled.
    ActivityCheckout target = this.target;
    // Reached on a repeated unbind(), because the first call set the target field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that if anything below throws, a later call still hits the guard instead
    // of clearing a half-cleared target again.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so the views can be
    // garbage-collected once nothing else holds them. After this, any activity code that reads
    // these fields sees null.
    target.tvAddressNickname = null;
    target.tvAddressDetails = null;
    target.tvAddressMobile = null;
    target.tvAddAddress = null;
    target.vAddAddressBg = null;
    target.gAddressInfo = null;
    target.gAddAddress = null;
    target.clAddressInfo = null;
    target.rbCashOnDelivery = null;
    target.rbOnlinePayment = null;
    target.rbCCPayment = null;
    target.rbMadaPayment = null;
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
    target.rglPayment = null;
    target.tvCouponPromotion = null;
    target.rlPromotion = null;
    target.tvProductTotal = null;
    target.tvTotalPay = null;
    target.nsvCheckout = null;
    target.tvTotalPayBottom = null;
    target.tvPlaceOrder = null;
    target.clPlaceOrder = null;
    target.mBasePbLoading = null;
    target.rlCashOnDelivery = null;
    target.tvCashOnDeliveryHint = null;
    target.rlOnlinePayment = null;
    target.rlCCPayment = null;
    target.rlMadaPayment = null;
    target.tvCashOnDelivery = null;
    target.tvOnlinePayment = null;
    target.tvCCPayment = null;
    target.tvMadaPayment = null;
    target.tvShippingFeeTitle = null;
    target.tvShippingFee = null;
    target.tvShippingFeeDiscount = null;
    target.clShippingFee = null;
    target.tvCodFeeTitle = null;
    target.tvCodFee = null;
    target.tvCodFeeDiscount = null;
    target.clCodFee = null;
    target.tvOnlinePaymentHint = null;
    target.tvCCPaymentHint = null;
    target.tvCCCouponInfo = null;
    target.tvMadaPaymentHint = null;
    target.tvMadaCouponInfo = null;
    target.tvShippingMethod = null;
    target.tvOnlineCouponInfo = null;
    target.tvExpressShip = null;
    target.rll_checkout_dlocal = null;
    target.tv_checkout_dlocal_rfc = null;
    target.et_checkout_dlocal_rfc = null;
    target.iv_checkout_dlocal_clean = null;
    target.tv_checkout_dlocal_hint = null;
    target.rl_balance_check = null;
    target.tv_balance_money_text = null;
    target.cb_select_balance = null;
    target.tv_balance_checkout_amount = null;
    target.tv_balance_checkout_title = null;
    target.tv_balance_amount_reduce = null;
    target.ivSecurityPayAd = null;
    target.llCheckout = null;
    target.ivLiveChat = null;
    target.tvCouponFee = null;
    target.tvCouponTitleBottom = null;
    target.tvCoinFee = null;
    target.tvCoinTitle = null;
    target.tvVatAndDutyTitle = null;
    target.tvVatAndDutyTotal = null;
    target.tvVatSym = null;
    target.ivVatDutyInfo = null;
    target.tvOnlinePaymentDiscountTitle = null;
    target.tvOnlinePaymentDiscount = null;
    target.tvZipCodeTips = null;
    // Last of the 95 fields; it matches the final lookup in the constructor.
    target.viewStubB = null;
  }
}
