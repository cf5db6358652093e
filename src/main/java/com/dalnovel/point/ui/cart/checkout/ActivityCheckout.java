/*
 * Runs the checkout screen. It asks the presenter (through getPre().getSub()) for checkout info,
 * and showCheckoutInfo draws the address, goods, payment rows, coupons, coins, balance and totals
 * from each CheckoutInfoResponse. The info is fetched again whenever the user changes payment,
 * coupon, coins, balance or address. Placing an order goes through the checks in onViewClick and
 * then submitPayment. The presenter answers through view callbacks such as showOrderResult,
 * showCodOrder or showTabbyResult, which open payment, status or result screens. Fields carry the
 * shared state: checkoutInfo is the latest response, couponIds/useCoin/useBalance/addressBean are
 * the inputs sent with every reload, and submitResponse is the placed order that later tracking
 * and PayPal calls read.
 */
package com.dalnovel.point.ui.cart.checkout;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.fragment.bottomsheet.FragmentSheetDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.CouponAdapter;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.ImageLoader;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.InputValidator;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.Logger;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.OrderGoodsUtils;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ScreenUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.account.entity.AddressBean;
import com.dalnovel.point.data.account.entity.OrderBean;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.account.entity.OrderGoodsBean;
import com.dalnovel.point.data.cart.entity.BalanceInfo;
import com.dalnovel.point.data.cart.entity.CartAmountBean;
import com.dalnovel.point.data.cart.entity.CartGoodsBean;
import com.dalnovel.point.data.cart.entity.CartPopBean;
import com.dalnovel.point.data.cart.entity.CartPopGoodsBean;
import com.dalnovel.point.data.cart.entity.CheckoutInfoResponse;
import com.dalnovel.point.data.cart.entity.CoinInfo;
import com.dalnovel.point.data.cart.entity.CouponBean;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;
import com.dalnovel.point.data.cart.entity.PayPalOrderDataBean;
import com.dalnovel.point.data.cart.entity.PaymentBean;
import com.dalnovel.point.data.cart.entity.PromotionInfoBean;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;
import com.dalnovel.point.data.goods.entity.PromotionBean;
import com.dalnovel.point.ui.account.address.book.model.AddressBookViewParams;
import com.dalnovel.point.ui.account.order.checkinfo.model.OrderCheckInfoViewParams;
import com.dalnovel.point.ui.account.policy.model.PolicyViewParams;
import com.dalnovel.point.ui.cart.ccpayment.model.CCPaymentParams;
import com.dalnovel.point.ui.cart.checkout.model.CheckoutViewParams;
import com.dalnovel.point.ui.cart.cod.model.CodVerifyViewParams;
import com.dalnovel.point.ui.cart.coupon.model.CouponViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayStatusParam;
import com.dalnovel.point.ui.cart.payment.model.SelectPaymentViewParams;
import com.dalnovel.point.ui.cart.promotion.model.PromotionViewParams;
import com.dalnovel.point.ui.cart.querycard.QueryCardViewParams;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;
import com.dalnovel.point.ui.cart.result.model.PayResultViewParams;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.point.widget.view.RadioGroupLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.error.ErrorInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this activity under the route path that navigation uses to open it.
 */
@Route(path = "/ui/cart/checkout/ActivityCheckout", extras = 3)
public class ActivityCheckout extends ActivityAnalyticsBase<CheckoutViewParams, CheckoutPresenter,CheckoutView> implements CheckoutView {

    @BindView(R.id.llCheckout)
    LinearLayout llCheckout;
    @BindView(R.id.nsvCheckout)
    NestedScrollView nsvCheckout;
    @BindView(R.id.clAddressInfo)
    ConstraintLayout clAddressInfo;
    @BindView(R.id.clShippingFee)
    ConstraintLayout clShippingFee;
    @BindView(R.id.clPlaceOrder)
    ConstraintLayout clPlaceOrder;
    @BindView(R.id.iv_security_pay_ad)
    ImageView ivSecurityPayAd;
    @BindView(R.id.tv_place_order)
    TextView tvPlaceOrder;
    @BindView(R.id.tv_total_pay_bottom)
    TextView tvTotalPayBottom;
    @BindView(R.id.gAddressInfo)
    Group gAddressInfo;
    @BindView(R.id.rb_paypal_payment)
    RadioButton rbPaypalPayment;
    @BindView(R.id.rb_cash_on_delivery)
    RadioButton rbCashOnDelivery;
    @BindView(R.id.rl_cash_on_delivery)
    ConstraintLayout rlCashOnDelivery;
    @BindView(R.id.rl_mada_payment)
    ConstraintLayout rlMadaPayment;
    @BindView(R.id.rl_paypal_payment)
    ConstraintLayout rlPaypalPayment;
    @BindView(R.id.rl_tabby_payment)
    ConstraintLayout rl_tabby_payment;
    @BindView(R.id.tv_tabby_payment)
    TextView tv_tabby_payment;
    @BindView(R.id.rb_tabby_payment)
    RadioButton rb_tabby_payment;
    @BindView(R.id.tv_tabby_coupon_info)
    TextView tv_tabby_coupon_info;
    @BindView(R.id.iv_tabby_payment_hint)
    ImageView iv_tabby_payment_hint;
    @BindView(R.id.tv_tabby_payment_hint)
    TextView tv_tabby_payment_hint;
    @BindView(R.id.tv_paypal_payment)
    TextView tvPaypalPayment;
    @BindView(R.id.rl_oxxo_payment)
    ConstraintLayout rl_oxxo_payment;
    @BindView(R.id.tv_oxxo_payment)
    TextView tv_oxxo_payment;
    @BindView(R.id.rb_oxxo_payment)
    RadioButton rb_oxxo_payment;
    @BindView(R.id.iv_oxxoPayment_hint)
    ImageView ivOxxoPaymentHint;
    @BindView(R.id.tv_oxxo_payment_hint)
    TextView tv_oxxo_payment_hint;
    @BindView(R.id.tv_oxxo_coupon_info)
    TextView tv_oxxo_coupon_info;

    @BindView(R.id.rl_dlocal_payment)
    ConstraintLayout rl_dlocal_payment;
    @BindView(R.id.tv_dlocal_payment)
    TextView tv_dlocal_payment;
    @BindView(R.id.rb_dlocal_payment)
    RadioButton rb_dlocal_payment;
    @BindView(R.id.tv_dlocal_coupon_info)
    TextView tv_dlocal_coupon_info;
    @BindView(R.id.tv_dlocal_payment_hint)
    TextView tv_dlocal_payment_hint;

    @BindView(R.id.rl_online_payment)
    ConstraintLayout rlOnlinePayment;
    @BindView(R.id.tv_online_payment)
    TextView tvOnlinePayment;
    @BindView(R.id.rb_online_payment)
    RadioButton rbOnlinePayment;

    @BindView(R.id.et_checkout_dlocal_rfc)
    EditText et_checkout_dlocal_rfc;

    @BindView(R.id.rll_checkout_dlocal)
    LinearLayout rll_checkout_dlocal;
    @BindView(R.id.iv_checkout_dlocal_clean)
    ImageView iv_checkout_dlocal_clean;
    @BindView(R.id.tv_checkout_dlocal_hint)
    TextView tv_checkout_dlocal_hint;
    @BindView(R.id.tv_checkout_dlocal_rfc)
    TextView tv_checkout_dlocal_rfc;

    @BindView(R.id.rb_mada_payment)
    RadioButton rbMadaPayment;
    @BindView(R.id.tv_mada_payment)
    TextView tvMadaPayment;
    @BindView(R.id.tv_mada_coupon_info)
    TextView tvMadaCouponInfo;
    @BindView(R.id.tv_paypal_coupon_info)
    TextView tvPaypalCouponInfo;
    @BindView(R.id.rb_cc_payment)
    RadioButton rbCCPayment;
    @BindView(R.id.rl_cc_payment)
    ConstraintLayout rlCCPayment;
    @BindView(R.id.tv_cc_payment)
    TextView tvCCPayment;
    @BindView(R.id.tv_cc_coupon_info)
    TextView tvCCCouponInfo;
    @BindView(R.id.tv_cc_payment_hint)
    TextView tvCCPaymentHint;
    @BindView(R.id.tv_mada_payment_hint)
    TextView tvMadaPaymentHint;
    @BindView(R.id.tv_paypal_payment_hint)
    TextView tvPaypalPaymentHint;
    @BindView(R.id.rlPromotion)
    RelativeLayout rlPromotion;
    /**
     * Stub for the bottom reward-coins hint. updateRewardCoins shows it when the response's
     * coinsDisplay is not "a" and estimated coins are positive.
     */
    @BindView(R.id.viewStubB)
    ViewStub viewStubB;
    @BindView(R.id.tv_address_nickname)
    TextView tvAddressNickname;
    @BindView(R.id.tv_address_mobile)
    TextView tvAddressMobile;
    @BindView(R.id.tv_address_details)
    TextView tvAddressDetails;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.g_add_address)
    Group gAddAddress;
    @BindView(R.id.view_add_address_bg)
    View vAddAddressBg;
    @BindView(R.id.tv_shipping_method)
    TextView tvShippingMethod;
    @BindView(R.id.tv_express_ship)
    TextView tvExpressShip;
    @BindView(R.id.tv_shipping_fee)
    TextView tvShippingFee;
    @BindView(R.id.mBasePbLoading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.tvCouponPromotion)
    TextView tvCouponPromotion;
    @BindView(R.id.ivLiveChat)
    ImageView ivLiveChat;
    @BindView(R.id.tv_code_fee)
    TextView tvCodFee;
    @BindView(R.id.tv_cod_fee_title)
    TextView tvCodFeeTitle;
    @BindView(R.id.tv_shipping_fee_title)
    TextView tvShippingFeeTitle;
    @BindView(R.id.clCodFee)
    ConstraintLayout clCodFee;

    @BindView(R.id.tvOnlinePaymentDiscount)
    TextView tvOnlinePaymentDiscount;
    @BindView(R.id.tvOnlinePaymentDiscountTitle)
    TextView tvOnlinePaymentDiscountTitle;

    @BindView(R.id.tvOnlinePaymentHint)
    TextView tvOnlinePaymentHint;

    @BindView(R.id.ivVatDutyInfo)
    ImageView ivVatDutyInfo;
    @BindView(R.id.tvVatSym)
    TextView tvVatSym;
    @BindView(R.id.tv_zip_code_tips)
    TextView tvZipCodeTips;

    /**
     * Coupon user-record IDs sent with every loadCheckoutInfo and submitOrder call. Each render
     * replaces the list with the response's successful IDs. showCouponResult and selectPayment
     * narrow it to one ID, and the coupon dialog result replaces its contents.
     */
    private List<Long> couponIds;
    /**
     * Goods of the first promote group in the first pop entry, set by handlePopGoods.
     * trackAppsFlyerPurchase reads it to build its product arrays.
     */
    private List<CartGoodsBean> selectedGoods;
    /**
     * Flattened goods of the first pop entry, set by updateGoodsList. It stays null until the
     * first render, and openCardPayment and openOnlinePayStatus return without navigating while it
     * is null.
     */
    private List<CartGoodsBean> cartGoods;
    /**
     * Address currently used for loads and order submission. updateAddress stores it before any
     * view checks, so it stays current even when the screen is inactive.
     */
    private AddressBean addressBean;

    // views of the inflated coupon/summary block
    private TextView tvGoodsCount;
    RecyclerView rvCouponList;
    TextView tvAfterPromotion;
    TextView tvCoinHint;
    TextView tvCoinAmount;
    AppCompatCheckBox cbUseCoin;
    RelativeLayout rlCouponCheck;
    TextView tvCouponTitle;
    ConstraintLayout clCoupon;
    private ConstraintLayout clCouponBottom;
    TextView tvSubTotal;
    private View couponLayoutView;
    private Group groupCoupon;
    private TextView tvRewardCoins;
    private ViewStub viewStubRewardCoins;
    TextView tvRewardCoinsBottom;
    RecyclerView rvPromotion;

    /**
     * Set when payment id 9 arrives with a non-empty payDesc. onPaymentChecked then shows
     * tv_dlocal_payment_hint only for the rb_dlocal_payment selection and hides it for every other
     * selection.
     */
    boolean hasRewardCoinsHint;

    /**
     * Handler created with the activity, so posted runnables run on the looper of the thread that
     * built the activity.
     */
    private Handler mainHandler = new Handler();
    /**
     * Executor that hands each runnable to mainHandler, running it on that same looper instead of
     * the calling thread.
     */
    private Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            ActivityCheckout.this.mainHandler.post(runnable);
        }
    };

    /**
     * Renders one checkout response and then rebinds the listeners. Payment rows are rebuilt from
     * scratch each time, so their order and visibility follow the response's payment list. The
     * totals block, coupon list, coins, balance and user-card field are all refreshed from the
     * same response. isTransformImgShowLoading marks reloads triggered by payment selection, and
     * it changes whether the coupon list or the coupon title is shown.
     */
    @Override
    public void showCheckoutInfo(CheckoutInfoResponse checkoutInfoBean, Boolean isTransformImgShowLoading) {
        if (isTransformImgShowLoading){
            // 130 is View.FOCUS_DOWN, so a payment-triggered reload jumps to the bottom of the
            // scroll view where the payment and place-order area sits.
            nsvCheckout.fullScroll(130);
        }
        ViewUtils.setGone(mBasePbLoading);
        ViewUtils.setVisible(nsvCheckout, clPlaceOrder);
        // Stored first because the helpers called below (findPaymentById,
        // updateSubTotalVisibility, updateRewardCoins, trackFirstLoad) all read checkoutInfo
        // rather than the parameter.
        checkoutInfo = checkoutInfoBean;
        // Only the first pop entry feeds the goods strip. Any later entries in getPopDatas are not
        // shown there.
        ListStream.of(checkoutInfoBean.getPopDatas())
                .findFirst()
                .ifPresent(this::addPopGoods);

        // The item count label is only rewritten when the count is positive, so a zero-count
        // response leaves the previous text in place.
        if(checkoutInfoBean.getTotalMoneyInfo().getTotalGoodsCount()>0){
            tvGoodsCount.setText(String.format(getString(R.string.str_items), checkoutInfoBean.getTotalMoneyInfo().getTotalGoodsCount()+""));
        }
        updateAddress(checkoutInfoBean.getAddress());

        // addressChecked keeps the address editor from opening more than once per screen instance.
        // trackCheckoutPageView later reads the value 1 to tag the page view with "Address" or
        // "LoginAddress".
        if (checkoutInfoBean.getAddress() == null && addressChecked == 0) {
            NavigationHelper.openAddressEdit(getNavi(), null);
            addressChecked = 1;
        }
        ViewUtils.setText(tvShippingMethod, checkoutInfoBean.getShippingTips());
        // Hides these five rows so that only rows whose payment id appears in this response become
        // visible again in the second switch below.
        ViewUtils.setGone(rlCashOnDelivery,
                rlOnlinePayment,
                rlCCPayment,
                rlMadaPayment,
                rlPaypalPayment);
        // The group is emptied and its listener removed so that re-adding rows and restoring their
        // state does not call onPaymentChecked. The listener is attached again by
        // bindPaymentGroupListener once the loop ends.
        rglPayment.removeAllViews();
        rglPayment.setOnCheckedChangeListener(null);

        // Walks payments in response order, so rows are re-added to rglPayment in the order the
        // server lists them.
        for (int i = 0;i< ListUtils.size(checkoutInfoBean.getPayments());i++){
            PaymentBean paymentBean =checkoutInfoBean.getPayments().get(i);
            // The first switch only attaches the row to the group. Ids without a case here, such
            // as 8, get no row and are also skipped by the second switch.
            switch (paymentBean.getPaymentId()){
                case 1:
                    // isPaymentViewAdded compares view ids, so a payment id repeated in the list
                    // still yields one row.
                    if(!isPaymentViewAdded(rlCashOnDelivery)){
                        rglPayment.addView(rlCashOnDelivery);
                    }
                    break;
                case 2:
                    if(!isPaymentViewAdded(rlOnlinePayment)){
                        rglPayment.addView(rlOnlinePayment);
                    }
                    break;
                case 3:
                    if(!isPaymentViewAdded(rlCCPayment)){
                        rglPayment.addView(rlCCPayment);
                    }
                    break;
                case 4:
                    if(!isPaymentViewAdded(rlMadaPayment)){
                        rglPayment.addView(rlMadaPayment);
                    }
                    break;
                case 5:
                    if(!isPaymentViewAdded(rlPaypalPayment)){
                        rglPayment.addView(rlPaypalPayment);
                    }
                    break;
                case 6:
                    if(!isPaymentViewAdded(rl_tabby_payment)){
                        rglPayment.addView(rl_tabby_payment);
                    }
                    break;
                case 7:
                    if(!isPaymentViewAdded(rl_oxxo_payment)){
                        rglPayment.addView(rl_oxxo_payment);
                    }
                    break;
                case 9:
                    if (!isPaymentViewAdded(rl_dlocal_payment)) {
                        rglPayment.addView(rl_dlocal_payment);
                    }
                    break;
            }

            // The second switch fills the row that was just attached. It sets the name, enabled
            // state and tag, and the tag is the payment id that submitPayment,
            // getSelectedPaymentId and onPaymentChecked later read back.
            switch (paymentBean.getPaymentId()) {
                // A COD row that cannot be selected stays visible but hides its radio button and
                // greys its title, unlike the other rows, which are dimmed to alpha 0.5.
                case 1: //COD
                    tvCashOnDelivery.setText(paymentBean.getPaymentName());
                    ViewUtils.setVisible(rlCashOnDelivery);
                    rlCashOnDelivery.setEnabled(paymentBean.isCanSelect());
                    rbCashOnDelivery.setEnabled(paymentBean.isCanSelect());
                    ViewUtils.setVisibility(paymentBean.isCanSelect() ? View.VISIBLE : View.GONE, rbCashOnDelivery);
                    tvCashOnDelivery.setTextColor(ColorUtils.getColor(paymentBean.isCanSelect() ? R.color.textColor : R.color.disableColor));
                    rlCashOnDelivery.setTag(paymentBean.getPaymentId());
                    // The unavailable-reason hint wins only when the row is disabled and a reason
                    // exists. Otherwise the hint is hidden before the payDesc check below.
                    if (!paymentBean.isCanSelect() && !StringUtils.isEmpty(paymentBean.getUnavailablePayDesc())) {
                        tvCashOnDeliveryHint.setText(paymentBean.getUnavailablePayDesc());
                        ViewUtils.setVisible(tvCashOnDeliveryHint);
                    } else {
                        ViewUtils.setGone(tvCashOnDeliveryHint);
                    }
                    // A selectable COD row that is already checked shows its payDesc in the same
                    // hint view, replacing the hide from the previous branch.
                    if(paymentBean.isCanSelect() && rbCashOnDelivery.isChecked() && !TextUtils.isEmpty(paymentBean.getPayDesc())){
                        tvCashOnDeliveryHint.setVisibility(View.VISIBLE);
                        tvCashOnDeliveryHint.setText(paymentBean.getPayDesc());
                    }
                    //if cod payment show cod fee
                    if (checkoutInfoBean.getTotalMoneyInfo() != null) {
                        // The COD fee shown is the COD amount minus the COD coupon, clamped at
                        // zero. For example, codAmount 5.0 with coupon "2" shows 3.0, and with
                        // coupon "7" the difference is negative so 0 is shown.
                        tvCodFee.setText(PriceFormatter.formatPrice(checkoutInfoBean.getTotalMoneyInfo().getCodAmount()-NumberUtils2.toDouble(checkoutInfoBean.getTotalMoneyInfo().getCodCouponAmount())>0?checkoutInfoBean.getTotalMoneyInfo().getCodAmount()-NumberUtils2.toDouble(checkoutInfoBean.getTotalMoneyInfo().getCodCouponAmount()):0));
                        // The discount label appears only for a positive coupon that does not
                        // exceed the COD amount. With amount 5 and coupon 2 it shows "discount 2";
                        // with coupon 7 or 0 it is hidden.
                        if(checkoutInfoBean.getTotalMoneyInfo().getCodAmount()>=NumberUtils2.toDouble(checkoutInfoBean.getTotalMoneyInfo().getCodCouponAmount()) && NumberUtils2.toDouble(checkoutInfoBean.getTotalMoneyInfo().getCodCouponAmount())>0){
                            tvCodFeeDiscount.setText(String.format("%s %s", getResources().getString(R.string.discount), PriceFormatter.formatPrice(NumberUtils2.toDouble(checkoutInfoBean.getTotalMoneyInfo().getCodCouponAmount()))));
                            ViewUtils.setVisible(tvCodFeeDiscount);
                        }else {
                            ViewUtils.setGone(tvCodFeeDiscount);
                        }
                    }
                    break;
                case 2: //ONLINE
                    rlOnlinePayment.setEnabled(paymentBean.isCanSelect());
                    rbOnlinePayment.setEnabled(paymentBean.isCanSelect());
                    tvOnlinePayment.setText(paymentBean.getPaymentName());
                    rlOnlinePayment.setTag(paymentBean.getPaymentId());
                    ViewUtils.setVisible(rlOnlinePayment);
                    rlOnlinePayment.setAlpha(paymentBean.isCanSelect() ? 1 : 0.5f);
                    // The online row has no separate payDesc text. Its hint simply becomes visible
                    // when the row cannot be selected.
                    tvOnlinePaymentHint.setVisibility(paymentBean.isCanSelect() ? View.GONE : View.VISIBLE);
                    showPaymentDiscount(paymentBean, tvOnlineCouponInfo);
                    break;
                case 3: //CC
                    rlCCPayment.setEnabled(paymentBean.isCanSelect());
                    rbCCPayment.setEnabled(paymentBean.isCanSelect());
                    tvCCPayment.setText(paymentBean.getPaymentName());
                    rlCCPayment.setTag(paymentBean.getPaymentId());
                    ViewUtils.setVisible(rlCCPayment);
                    rlCCPayment.setAlpha(paymentBean.isCanSelect() ? 1 : 0.5f);
                    // With no payDesc, the hint's visibility follows selectability only. With a
                    // payDesc, the text is set and hasCcHint is raised, and onPaymentChecked then
                    // shows the hint only while this row is the checked one.
                    if (TextUtils.isEmpty(paymentBean.getPayDesc())) {
                        tvCCPaymentHint.setVisibility(paymentBean.isCanSelect() ? View.GONE : View.VISIBLE);

                    }else {
                        hasCcHint = true;
                        tvCCPaymentHint.setText(paymentBean.getPayDesc());
                    }

                    showPaymentDiscount(paymentBean, tvCCCouponInfo);
                    break;
                case 4: //Mada
                    rlMadaPayment.setEnabled(paymentBean.isCanSelect());
                    rbMadaPayment.setEnabled(paymentBean.isCanSelect());
                    tvMadaPayment.setText(paymentBean.getPaymentName());
                    rlMadaPayment.setTag(paymentBean.getPaymentId());
                    ViewUtils.setVisible(rlMadaPayment);
                    rlMadaPayment.setAlpha(paymentBean.isCanSelect() ? 1 : 0.5f);
                    if (TextUtils.isEmpty(paymentBean.getPayDesc())) {
                        tvMadaPaymentHint.setVisibility(paymentBean.isCanSelect() ? View.GONE : View.VISIBLE);

                    }else {
                        hasMadaHint = true;
                        tvMadaPaymentHint.setText(paymentBean.getPayDesc());
                    }
                    showPaymentDiscount(paymentBean, tvMadaCouponInfo);
                    break;
                case 5: //Paypal
                    rlPaypalPayment.setEnabled(paymentBean.isCanSelect());
                    rbPaypalPayment.setEnabled(paymentBean.isCanSelect());
                    tvPaypalPayment.setText(paymentBean.getPaymentName());
                    rlPaypalPayment.setTag(paymentBean.getPaymentId());
                    ViewUtils.setVisible(rlPaypalPayment);
                    rlPaypalPayment.setAlpha(paymentBean.isCanSelect() ? 1 : 0.5f);
                    if (TextUtils.isEmpty(paymentBean.getPayDesc())) {
                        tvPaypalPaymentHint.setVisibility(paymentBean.isCanSelect() ? View.GONE : View.VISIBLE);
                    } else {
                        hasPaypalHint = true;
                        tvPaypalPaymentHint.setText(paymentBean.getPayDesc());
                    }
                    showPaymentDiscount(paymentBean, tvPaypalCouponInfo);

                    break;
                // The tabby row sets no has*Hint flag, so onPaymentChecked never toggles
                // tv_tabby_payment_hint. Its visibility is decided only here.
                case 6://tabby

                    rl_tabby_payment.setEnabled(paymentBean.isCanSelect());
                    rb_tabby_payment.setEnabled(paymentBean.isCanSelect());
                    tv_tabby_payment.setText(paymentBean.getPaymentName());
                    rl_tabby_payment.setTag(paymentBean.getPaymentId());
                    ViewUtils.setVisible(rl_tabby_payment);
                    rl_tabby_payment.setAlpha(paymentBean.isCanSelect() ? 1 : 0.5f);
                    if (TextUtils.isEmpty(paymentBean.getPayDesc())) {
                        tv_tabby_payment_hint.setVisibility(paymentBean.isCanSelect() ? View.GONE : View.VISIBLE);
                    } else {
                        tv_tabby_payment_hint.setText(paymentBean.getPayDesc());
                    }
                    showPaymentDiscount(paymentBean, tv_tabby_coupon_info);
                    break;

                case 7:
                    rl_oxxo_payment.setEnabled(paymentBean.isCanSelect());
                    rb_oxxo_payment.setEnabled(paymentBean.isCanSelect());
                    tv_oxxo_payment.setText(paymentBean.getPaymentName());
                    rl_oxxo_payment.setTag(paymentBean.getPaymentId());
                    ViewUtils.setVisible(rl_oxxo_payment);
                    rl_oxxo_payment.setAlpha(paymentBean.isCanSelect() ? 1 : 0.5f);
                    if (TextUtils.isEmpty(paymentBean.getPayDesc())) {
                        tv_oxxo_payment_hint.setVisibility(paymentBean.isCanSelect() ? View.GONE : View.VISIBLE);
                    } else {
                        hasOxxoHint = true;
                        tv_oxxo_payment_hint.setText(paymentBean.getPayDesc());
                    }
                    showPaymentDiscount(paymentBean, tv_oxxo_coupon_info);
                    break;

                case 9:
                    rl_dlocal_payment.setEnabled(paymentBean.isCanSelect());
                    rb_dlocal_payment.setEnabled(paymentBean.isCanSelect());
                    tv_dlocal_payment.setText(paymentBean.getPaymentName());
                    rl_dlocal_payment.setTag(paymentBean.getPaymentId());
                    ViewUtils.setVisible(rl_dlocal_payment);
                    rl_dlocal_payment.setAlpha(paymentBean.isCanSelect() ? 1 : 0.5f);
                    if (TextUtils.isEmpty(paymentBean.getPayDesc())) {
                        tv_dlocal_payment_hint.setVisibility(paymentBean.isCanSelect() ? View.GONE : View.VISIBLE);

                    } else {
                        // Payment id 9 records its hint under hasRewardCoinsHint. That is the flag
                        // onPaymentChecked consults for tv_dlocal_payment_hint.
                        hasRewardCoinsHint = true;
                        tv_dlocal_payment_hint.setText(paymentBean.getPayDesc());
                    }

                    showPaymentDiscount(paymentBean, tv_dlocal_coupon_info);
                    break;
            }
        }

        // Reattaches onPaymentChecked now that every row is back in the group and restored.
        bindPaymentGroupListener();

        // Replaces the local coupon selection with what the server actually applied, so a coupon
        // the server rejected drops out of the next request.
        couponIds = checkoutInfoBean.getCheckOutCouponInfo().getUseSuccessCouponIds();
        CartAmountBean totalMoneyInfo = checkoutInfoBean.getTotalMoneyInfo();
        if (totalMoneyInfo != null) {
            if (rbPaypalPayment.isChecked()) {
                tvProductTotal.setText(PriceFormatter.formatPrice(totalMoneyInfo.getTotalGoodsAmount()));
                tvSubTotal.setText(PriceFormatter.formatPrice(totalMoneyInfo.getTotalGoodsAmount()));
            } else if (LanguageManager.getInstance().getLanguageId() == 1 && com.dalnovel.point.StringUtils.equals("US", AppConfig2.getInstance().getCountryCode())) {
                tvProductTotal.setText(PriceFormatter.formatPrice(totalMoneyInfo.getTotalGoodsAmount()));
                tvSubTotal.setText(PriceFormatter.formatPrice(totalMoneyInfo.getTotalGoodsAmount()));
            } else {
                tvProductTotal.setText(PriceFormatter.formatPrice(totalMoneyInfo.getTotalGoodsAmount()));
                tvSubTotal.setText(PriceFormatter.formatPrice(totalMoneyInfo.getTotalGoodsAmount()));
            }

            // The applied-coupon list is shown when coupons were applied and either this is not a
            // payment-triggered reload or the total coupon amount is positive. For example, a
            // payment switch that leaves the coupon amount at 0 falls back to the coupon title.
            if (ListUtils.isNotEmpty(couponIds)&&(!isTransformImgShowLoading||totalMoneyInfo.getTotalCouponAmount() > 0)) {
                // Tells the adapter whether the PayPal row is checked so it can choose how to show
                // coupon amounts.
                couponAdapter.setShowRealAmount(rbPaypalPayment.isChecked());
                // Only valid coupons whose recId is in couponIds are listed, via
                // isCouponIdSelected.
                couponAdapter.setList(ListStream.of(checkoutInfoBean.getCheckOutCouponInfo().getValidCoupons())
                        .filter(bean -> isCouponIdSelected(bean))
                        .toList());
                ViewUtils.setVisible(rvCouponList);
                ViewUtils.setGone(tvCouponTitle);
            } else {
                int couponCount = ListUtils.size(checkoutInfoBean.getCheckOutCouponInfo().getValidCoupons());
                // With three valid coupons the title reads str_valid_coupons filled with "3" in
                // the accent colour. With none it reads the plain coupons label in the normal text
                // colour.
                tvCouponTitle.setText(couponCount > 0 ? String.format(getString(R.string.str_valid_coupons), String.valueOf(couponCount)) : getString(R.string.coupons));
                tvCouponTitle.setTextColor(ContextCompat.getColor(this, couponCount > 0 ? R.color.colorAccent : R.color.textColor));
                ViewUtils.setVisible(tvCouponTitle);
                ViewUtils.setGone(rvCouponList);
            }

            // The coupon deduction line and its bottom title appear only for a positive goods
            // coupon amount.
            if (totalMoneyInfo.getGoodsCouponAmount() > 0) {
                if (rbPaypalPayment.isChecked()) {
                    tvCouponFee.setText(PriceFormatter.formatDiscount(totalMoneyInfo.getGoodsCouponAmount()));
                } else if (LanguageManager.getInstance().getLanguageId() == 1 && com.dalnovel.point.StringUtils.equals("US", AppConfig2.getInstance().getCountryCode())) {
                    tvCouponFee.setText(PriceFormatter.formatDiscount(totalMoneyInfo.getGoodsCouponAmount()));
                } else {
                    tvCouponFee.setText(PriceFormatter.formatDiscount(totalMoneyInfo.getGoodsCouponAmount()));
                }
                ViewUtils.setVisible(tvCouponFee, tvCouponTitleBottom);
            } else {
                ViewUtils.setGone(tvCouponFee, tvCouponTitleBottom);
            }
            // The coins deduction line is shown only when the server applied a positive coin
            // amount. Its title is rebuilt with a trailing colon each time.
            if (totalMoneyInfo.getCoinAmount() > 0) {
                if (rbPaypalPayment.isChecked()) {
                    tvCoinFee.setText(PriceFormatter.formatDiscount(totalMoneyInfo.getCoinAmount()));
                } else if (LanguageManager.getInstance().getLanguageId() == 1 && com.dalnovel.point.StringUtils.equals("US", AppConfig2.getInstance().getCountryCode())) {
                    tvCoinFee.setText(PriceFormatter.formatDiscount(totalMoneyInfo.getCoinAmount()));
                } else {
                    tvCoinFee.setText(PriceFormatter.formatDiscount(totalMoneyInfo.getCoinAmount()));
                }
                ViewUtils.setVisible(tvCoinFee, tvCoinTitle);
                tvCoinTitle.setText(getResources().getString(R.string.c_coins) + ":");
            } else {
                ViewUtils.setGone(tvCoinFee, tvCoinTitle);
            }

            // Shipping text and its discount label are refreshed from the same money info.
            updateShippingFee(totalMoneyInfo);


            // The COD fee block follows the checked COD radio. onPaymentChecked makes the same
            // choice when the selection changes later.
            if(rbCashOnDelivery.isChecked()){
                ViewUtils.setVisible(clCodFee);
            }else {
                ViewUtils.setGone(clCodFee);
            }

            // payableAmount holds the server's total. The place-order handler refuses totals of
            // zero or less, and the submit tracking events report it.
            payableAmount=checkoutInfo.getTotalMoneyInfo().getTotalAmount();

            if (rbPaypalPayment.isChecked()) {
                tvTotalPay.setText(PriceFormatter.formatPrice(payableAmount));
                tvTotalPayBottom.setText(PriceFormatter.formatPrice(payableAmount));

            } else if (LanguageManager.getInstance().getLanguageId() == 1 && com.dalnovel.point.StringUtils.equals("US", AppConfig2.getInstance().getCountryCode())) {
                tvTotalPay.setText(PriceFormatter.formatPrice(payableAmount));
                tvTotalPayBottom.setText(PriceFormatter.formatPrice(payableAmount));

            } else {
                tvTotalPay.setText(PriceFormatter.formatPrice(payableAmount));
                tvTotalPayBottom.setText(PriceFormatter.formatPrice(payableAmount));
            }

            // A null after-promotion amount hides the whole group. A negative value is shown as a
            // discount of its absolute value; for example, -3.5 is shown through
            // formatDiscount(3.5).
            if (totalMoneyInfo.getAfterPromotionAmount() != null) {
                if (rbPaypalPayment.isChecked()) {
                    if (totalMoneyInfo.getAfterPromotionAmount() >= 0) {
                        tvAfterPromotion.setText(PriceFormatter.formatPrice(totalMoneyInfo.getAfterPromotionAmount()));
                    } else {
                        tvAfterPromotion.setText(PriceFormatter.formatDiscount(Math.abs(totalMoneyInfo.getAfterPromotionAmount())));
                    }
                } else {
                    if (totalMoneyInfo.getAfterPromotionAmount() >= 0) {
                        tvAfterPromotion.setText(PriceFormatter.formatPrice(totalMoneyInfo.getAfterPromotionAmount()));
                    } else {
                        tvAfterPromotion.setText(PriceFormatter.formatDiscount(Math.abs(totalMoneyInfo.getAfterPromotionAmount())));
                    }
                }

                // updateSubTotalVisibility runs at the end of this method and toggles groupCoupon
                // again, so its showSubTotal rule has the final say.
                ViewUtils.setVisible(groupCoupon);
            } else {
                ViewUtils.setGone(groupCoupon);
            }

            if (NumberUtils2.toDouble(totalMoneyInfo.getTaxAmount()) > 0){
                if(rbPaypalPayment.isChecked()){
                    tvVatAndDutyTotal.setText(PriceFormatter.formatPrice(totalMoneyInfo.getTaxAmount()));
                }else {
                    tvVatAndDutyTotal.setText(PriceFormatter.formatPrice(totalMoneyInfo.getTaxAmount()));
                }
                ViewUtils.setVisible(tvVatAndDutyTitle,tvVatAndDutyTotal,tvVatSym,ivVatDutyInfo);
            }else {
                ViewUtils.setGone(tvVatAndDutyTitle,tvVatAndDutyTotal,tvVatSym,ivVatDutyInfo);
            }


            // The online-payment discount row is shown only for a positive parsed total payment
            // amount.
            if (NumberUtils2.toDouble(totalMoneyInfo.getTotalPaymentAmount()) > 0){
                if(rbPaypalPayment.isChecked()){
                    tvOnlinePaymentDiscount.setText(PriceFormatter.formatDiscount(totalMoneyInfo.getTotalPaymentAmount()));

                }else {
                    tvOnlinePaymentDiscount.setText(PriceFormatter.formatDiscount(totalMoneyInfo.getTotalPaymentAmount()));
                }
                ViewUtils.setVisible(tvOnlinePaymentDiscount,tvOnlinePaymentDiscountTitle);
            }else {
                ViewUtils.setGone(tvOnlinePaymentDiscount,tvOnlinePaymentDiscountTitle);
            }
        }

        PromotionInfoBean promotionInfo = checkoutInfoBean.getPromotionInfo();
        if (promotionInfo != null) {
            // The promotion amount is written 100 ms later through the view's own queue rather
            // than immediately. The PayPal check inside runs at that moment, not at posting time.
            tvCouponPromotion.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rbPaypalPayment.isChecked()) {
                        tvCouponPromotion.setText(PriceFormatter.formatDiscount(promotionInfo.getPromotionTotalMoney()));
                    } else if (LanguageManager.getInstance().getLanguageId() == 1 && com.dalnovel.point.StringUtils.equals("US", AppConfig2.getInstance().getCountryCode())) {
                        tvCouponPromotion.setText(PriceFormatter.formatDiscount(promotionInfo.getPromotionTotalMoney()));
                    } else {
                        tvCouponPromotion.setText(PriceFormatter.formatDiscount(promotionInfo.getPromotionTotalMoney()));
                    }
                }
            }, 100);
            // Saved for openPromotionDialog. The rlPromotion click only opens the dialog when this
            // list is non-empty.
            promotionList = promotionInfo.getPromotionList();
        } else {
            ViewUtils.setGone(rlPromotion);
        }

        //c coins
        CoinInfo coinInfo = checkoutInfoBean.getCoinInfo();
        // When coins cannot be used, the row is hidden and the box unchecked. Once the coin
        // listener is bound, unchecking a checked box fires it, which sets useCoin to 0 and
        // triggers another loadCheckoutInfo.
        if(coinInfo!=null){
            if(coinInfo.isCanUseCoin()){
                ViewUtils.setVisible(rlCouponCheck);
                if (rbPaypalPayment.isChecked()) {
                    tvCoinAmount.setText(PriceFormatter.formatDiscount(coinInfo.getDiscountPrice()));
                } else if (LanguageManager.getInstance().getLanguageId() == 1 && com.dalnovel.point.StringUtils.equals("US", AppConfig2.getInstance().getCountryCode())) {
                    tvCoinAmount.setText(PriceFormatter.formatDiscount(coinInfo.getDiscountPrice()));
                } else {
                    tvCoinAmount.setText(PriceFormatter.formatDiscount(coinInfo.getDiscountPrice()));
                }
                // Able coins are formatted with 0 decimals into the hint, followed by a comma and
                // a space.
                tvCoinHint.setText(String.format("%s, ", getString(R.string.str_c_coin_hint, NumberUtils2.formatDecimal(coinInfo.getAbleCoin(), 0))));
            }else {
                ViewUtils.setGone(rlCouponCheck);
                cbUseCoin.setChecked(false);
            }
            bindCoinListener();
        }else {
            ViewUtils.setGone(rlCouponCheck);
            cbUseCoin.setChecked(false);
            bindCoinListener();
        }

        //balance
        BalanceInfo balanceInfo = checkoutInfoBean.getBalanceInfo();
        if (balanceInfo != null) {
            if (balanceInfo.isCanUseBalance()) {
                // The server's default balance choice is applied only on the first response where
                // balance is usable. The listener is bound before setChecked(true), so checking
                // the box sets useBalance to 1, tracks "Balance Select" and reloads with balance
                // applied.
                if(defaultBalanceCheck&&balanceInfo.isDefaultCheck()) {
                    bindBalanceListener();
                    cb_select_balance.setChecked(true);
                    ViewUtils.setVisible(tv_balance_checkout_title, tv_balance_amount_reduce);
                }
                // Cleared after the first usable-balance response, so later reloads never re-check
                // the box against the user's choice.
                defaultBalanceCheck=false;
                ViewUtils.setVisible(rl_balance_check);
                CharSequence spannableStringBuilder;
                if (rbPaypalPayment.isChecked()) {
                    spannableStringBuilder = PriceFormatter.formatDiscount(balanceInfo.getAbleBalance());
                } else if (LanguageManager.getInstance().getLanguageId() == 1 && com.dalnovel.point.StringUtils.equals("US", AppConfig2.getInstance().getCountryCode())) {
                    spannableStringBuilder = PriceFormatter.formatDiscount(balanceInfo.getAbleBalance());
                } else {
                    spannableStringBuilder = PriceFormatter.formatDiscount(balanceInfo.getAbleBalance());
                }
                // Shows the store balance label with the total balance in brackets. The
                // able-balance amount goes into both the row and the reduction line.
                tv_balance_money_text.setText(getString(R.string.store_balance) + "(" + PriceFormatter.formatPrice(balanceInfo.getTotalBalance()) + ")");
                tv_balance_checkout_amount.setText(spannableStringBuilder);
                tv_balance_amount_reduce.setText(spannableStringBuilder);
            } else {
                ViewUtils.setGone(rl_balance_check, tv_balance_checkout_title, tv_balance_amount_reduce);
                cb_select_balance.setChecked(false);
            }
        } else {
            ViewUtils.setGone(rl_balance_check, tv_balance_checkout_title, tv_balance_amount_reduce);
            cb_select_balance.setChecked(false);
        }
        // Safe to call on every render because bindBalanceListener returns at once after its first
        // call.
        bindBalanceListener();

        String recIdString = checkoutInfo.getUserCardId();
        // The user-card input is shown only when the response asks for it, and it is prefilled
        // with any stored ID. Its label and hint depend on whether the country code is BR.
        if (checkoutInfo.getNeedUserCardId() == 1) {
            ViewUtils.setVisible(rll_checkout_dlocal);
            if(com.dalnovel.point.StringUtils.isNotEmpty(recIdString)){
                et_checkout_dlocal_rfc.setText(recIdString);
            }
            if (com.dalnovel.point.StringUtils.equals("BR", AppConfig2.getInstance().getCountryCode())) {
                tv_checkout_dlocal_rfc.setText("CPF/CNPJ");
                et_checkout_dlocal_rfc.setHint("Please input CPF/CNPJ");
            } else {
                tv_checkout_dlocal_rfc.setText("CURP");
                et_checkout_dlocal_rfc.setHint("Please input CURP");
            }
        } else {
            ViewUtils.setGone(rll_checkout_dlocal);
        }
        // Page-view and initiated-checkout tracking run on the first render only. Later reloads
        // skip them because trackFirstLoad clears firstLoad.
        trackFirstLoad();

        updateSubTotalVisibility();
        updateRewardCoins();
    }

    /**
     * The has*Hint flags record which payment rows received a payDesc during rendering.
     * onPaymentChecked uses them to show only the checked row's hint.
     */
    boolean hasOxxoHint;
    boolean hasPaypalHint;

    boolean hasMadaHint;
    boolean hasCcHint;
    /**
     * Total the user is about to pay, refreshed by showCheckoutInfo and onPaymentChecked and
     * validated before submission.
     */
    private double payableAmount;

    /**
     * Confirmation dialog used when the response marks COD as auto-audited. Only the positive
     * button submits the COD order (payment id 1). The negative button and the close action only
     * track "No" and dismiss.
     */
    private void showCodAuditPopup() {
        FragmentDialogV2Custom.newInstance()
                .setMessage(getString(R.string.checkout_address_missing))
                .setPositiveButtonText(getString(R.string.dialog_sure))
                .setNegativeButtonText(getString(R.string.dialog_no))
                .setNegativeButtonListener(this::onCodConfirmNo)
                .setCloseListener(new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        trackConfirmCod("No");
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButtonListener(this::onCodConfirmYes)
                .show(getSupportFragmentManager());
    }

    /**
     * Negative-button handler. It records the refusal and closes the dialog without submitting.
     */
    @SensorsDataInstrumented
    private void onCodConfirmNo(DialogInterface dialog, int which) {
        trackConfirmCod("No");
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Submits the COD order with no redirect parameter. addressBean is non-null here because the
     * place-order handler returns early when no address is set.
     */
    @SensorsDataInstrumented
    private void onCodConfirmYes(DialogInterface dialog, int which) {
        dialog.dismiss();
        getPre().getSub().submitOrder(addressBean.getAddressId(), couponIds, 1, useCoin, null, useBalance, termUrl);
        trackConfirmCod("Yes");
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Linear scan of the group's children by view id. For example, a row whose id matches the
     * second child returns true after two comparisons, and an empty group returns false.
     */
    private boolean isPaymentViewAdded(View paymentView){
        boolean isPaymentViewAdded = false;
        int count = rglPayment.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = rglPayment.getChildAt(i);
            if (paymentView.getId() == view.getId()) {
                isPaymentViewAdded = true;
                break;
            }
        }
        return isPaymentViewAdded;
    }

    /**
     * The main fee is the shipping amount minus the parsed shipping coupon, while tvExpressShip
     * shows the full amount. For example, shipping 10 with coupon "4" shows 6, "shipping fee:10"
     * and "discount 4".
     */
    private void updateShippingFee(CartAmountBean totalMoneyInfo){
        if (rbPaypalPayment.isChecked()){
            tvShippingFee.setText(PriceFormatter.formatPrice(totalMoneyInfo.getShippingAmount()-NumberUtils2.toDouble(totalMoneyInfo.getShippingCouponAmount())));
            ViewUtils.setText(tvExpressShip, getResources().getString(R.string.str_shipping_fee)+":"+PriceFormatter.formatPrice(totalMoneyInfo.getShippingAmount()));
            tvShippingFeeDiscount.setText(String.format("%s %s", getResources().getString(R.string.discount),PriceFormatter.formatPrice(totalMoneyInfo.getShippingCouponAmount())));
        }else if (LanguageManager.getInstance().getLanguageId() == 1 && com.dalnovel.point.StringUtils.equals("US", AppConfig2.getInstance().getCountryCode())) {
            tvShippingFee.setText(PriceFormatter.formatPrice(totalMoneyInfo.getShippingAmount()-NumberUtils2.toDouble(totalMoneyInfo.getShippingCouponAmount())));
            ViewUtils.setText(tvExpressShip, getResources().getString(R.string.str_shipping_fee)+":"+PriceFormatter.formatPrice(totalMoneyInfo.getShippingAmount()));
            tvShippingFeeDiscount.setText(String.format("%s %s", getResources().getString(R.string.discount),PriceFormatter.formatPrice(totalMoneyInfo.getShippingCouponAmount())));
        }else {
            tvShippingFee.setText(PriceFormatter.formatPrice(totalMoneyInfo.getShippingAmount()-NumberUtils2.toDouble(totalMoneyInfo.getShippingCouponAmount())));
            ViewUtils.setText(tvExpressShip, getResources().getString(R.string.str_shipping_fee)+":"+PriceFormatter.formatPrice(totalMoneyInfo.getShippingAmount()));
            tvShippingFeeDiscount.setText(String.format("%s %s", getResources().getString(R.string.discount),PriceFormatter.formatPrice(totalMoneyInfo.getShippingCouponAmount())));
        }

        // The shipping block is made visible on every call, whatever the amounts.
        ViewUtils.setVisible(clShippingFee);

        // Same rule as the COD discount: the discount label shows only for a positive coupon that
        // does not exceed the shipping amount.
        if (totalMoneyInfo.getShippingAmount()>=NumberUtils2.toDouble(totalMoneyInfo.getShippingCouponAmount()) && NumberUtils2.toDouble(totalMoneyInfo.getShippingCouponAmount())>0){
            ViewUtils.setVisible(tvShippingFeeDiscount);
        }else {
            ViewUtils.setGone(tvShippingFeeDiscount);
        }

    }


    /**
     * Opens a one-button dialog with the response's VAT text. Nothing opens before the first
     * response arrives or when the text is empty.
     */
    private void showVatDesc(){
        if (checkoutInfo != null && !TextUtils.isEmpty(checkoutInfo.getVatDesc())){
            FragmentDialogV2Custom.newInstance()
                    .setMessage(checkoutInfo.getVatDesc())
                    .setPositiveButtonListener((dialog, which) -> {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    })
                    .setPositiveButtonText(getString(R.string.close))
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public void showExchangedAmount(double amount, int type) {
        if (type == 1) {
            trackAppsFlyerInitiatedCheckout(amount);
        } else if (type == 2) {
            trackAppsFlyerPurchase(amount);
        } else if (type == 3) {
            trackAppsFlyerCompletedPurchase(amount);
        } else if (type == 4) {
            trackAppsFlyerCompletedPurchase(amount);
            // Type 4 continues the flow that showOxxoResult paused for conversion, using the
            // onlinePayResponse it stored before calling convertAmount.
            redirectOnlinePay(onlinePayResponse);
        }
    }

    @Override
    public void showOnlinePayAds(List<OnlinePayAdBean> adImgList) {
        // Only the first ad is shown, and a null or empty list hides the image.
        if (adImgList != null && !adImgList.isEmpty() && adImgList.get(0) != null) {
            ivSecurityPayAd.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(PriceFormatter.imageUrl(adImgList.get(0).getAdImgUrl()))
                    .context(getActivityCtx())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            int intrinsicWidth = resource.getIntrinsicWidth();
                            int intrinsicHeight = resource.getIntrinsicHeight();
                            ViewGroup.LayoutParams lp = ivSecurityPayAd.getLayoutParams();
                            // Height scales to the screen width with the image's aspect ratio,
                            // using integer maths. For example, a 1080-wide screen and a 750x150
                            // image give 1080*150/750 = 216.
                            lp.height = ScreenUtils.getScreenWidth(getActivityCtx()) * intrinsicHeight / intrinsicWidth;
                            ivSecurityPayAd.setLayoutParams(lp);
                            ivSecurityPayAd.setImageDrawable(resource);
                        }
                    });
        } else {
            ivSecurityPayAd.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserCards(List<QueryCardBean> list) {
        // Stores how many saved cards the user has. openCardPayment opens the saved-card screen
        // when the count is positive and the card entry screen otherwise.
        queryCardCount=list.size();
    }

    @Override
    public void showPayPalOrder(PayPalOrderDataBean data) {
        // An empty PayPal order id stops here and leaves the loading state as it was. Otherwise
        // the id is kept for the createOrder callback in startPaypalCheckout.
        if(TextUtils.isEmpty(data.getPayPalId()))return;
        paypalOrderId=data.getPayPalId();
        startPaypalCheckout();
    }


    @Override
    public void showOxxoResult(OnlinePayResponse result) {
        // A null result sends the user to the select-payment screen. Otherwise the response is
        // stored so the converted-amount path (type 4) can redirect with it later.
        if (result != null) {
            onlinePayResponse = result;

            if (com.dalnovel.point.StringUtils.equals("USD", AppConfig2.getInstance().getCurrency())){
                trackAppsFlyerCompletedPurchase(checkoutInfo.getTotalMoneyInfo().getTotalAmount());
                redirectOnlinePay(result);
            }else {
                getPre().getSub().convertAmount(checkoutInfo.getTotalMoneyInfo().getTotalAmount(),4);
            }

        } else {
            openSelectPayment();
        }
    }

    @Override
    public void showTabbyResult(OnlinePayResponse result) {
        if (result != null) {
            byte payStatus = result.getPayStatus().byteValue();
            // This local is separate from the termUrl field sent with submitOrder, so assigning it
            // does not change that field.
            String termUrl = "";
            String pageParam = "";
            if (payStatus == 3 && "yes".equalsIgnoreCase(result.getIsRedirect())) { // redirect required
                if ("post".equalsIgnoreCase(result.getRedirectMethod())) {
                    termUrl = result.getTermUrl();
                    pageParam = result.getRedirectParam();
                } else if ("get".equalsIgnoreCase(result.getRedirectMethod())) {
                    termUrl = result.getTermUrl() + result.getRedirectParam();
                }
            }
            // The pay status is passed as openOnlinePayStatus's first argument, which that method
            // stores as the status. The trailing 6 becomes the status page's payment id.
            openOnlinePayStatus(payStatus, termUrl, pageParam, result.getGmtCreateTime(), 6);
        } else {
            openSelectPayment();
        }
    }

    @Override
    public void showPayPalError() {
        // Clears the PayPal loading state before leaving for the select-payment screen, which also
        // finishes this activity.
        getMsgBox().hideLoading();
        openSelectPayment();
    }

    @Override
    public void showOrderResult(SubmitOrderResponse result, int paymentId) {
        submitResponse=result;

        if(paymentId==5){
            //paypal
            getMsgBox().showLoading(false);
            // Loading stays visible until a PayPal callback or showPayPalError hides it.
            getPre().getSub().submitPayPalOrder(submitResponse.getOrderId(),paymentId);
        }else  if(paymentId==6){
            getPre().getSub().submitTabbyPayment(submitResponse.getOrderId());
        }else if(paymentId==7){
            getPre().getSub().submitOxxoOrder(submitResponse.getOrderId());
        }else {
            getMsgBox().hideLoading();
            // Counts units across every pop entry and promote group. For example, groups holding
            // items with num 2 and 3 give a quantity of 5.
            int quantity=0;
            for (CartPopBean popBean : checkoutInfo.getPopDatas()) {
                for (CartPopGoodsBean cartPopGoodsBean : popBean.getPopCartPromoteInfos()) {
                    for (CartGoodsBean cartGoodsBean : cartPopGoodsBean.getCartGoodsList()) {
                        quantity+=cartGoodsBean.getNum();
                    }
                }
            }
            // Sets selectedGoods and fires purchase tracking before navigation, because
            // trackAppsFlyerPurchase reads submitResponse, which was set above.
            handleCartPopDatas();
            openCardPayment(paymentId, result.getOrderId(),checkoutInfo.getTotalMoneyInfo().getTotalAmount(),submitResponse.getOrderSn(),quantity);
        }

        trackSubmitOrder(paymentId, "", "NONE");
        trackSubmitOrderDetails(paymentId,"");
    }


    @Override
    public void showSubmitError(int paymentId, String errorTips) {
        trackSubmitOrder(paymentId, errorTips, "NONE");
        if(com.dalnovel.point.StringUtils.isNotEmpty(errorTips)) trackSubmitOrderDetails(paymentId,errorTips);
    }

    @Override
    public void onPayPalConfirmed(){
        openSelectPayment();
    }

    /**
     * Leaves checkout for the select-payment screen, carrying the placed order's id and the last
     * checkout data. submitResponse must already be set, so this is only reached after an order
     * exists.
     */
    private void openSelectPayment(){
        getNavi().finishActivity();
        SelectPaymentViewParams viewParams = new SelectPaymentViewParams();
        viewParams.setOrderId(submitResponse.getOrderId());
        viewParams.setCheckOutData(checkoutInfo);
        getNavi().showFragment("/ui/cart/payment/ActivitySelectPayment", viewParams);
        finish();
    }

    @Override
    public void showPayPalCallback(String errorTips) {
        getNavi().showFragment("/ui/cart/result/ActivityPayResult",new PayResultViewParams(submitResponse.getOrderId(),checkoutInfo, 5));
    }


    @Override
    public void showCheckoutInfoError(String errorTips) {
        ToastUtils.showText(errorTips);
    }

    @Override
    public void showCouponResult(CouponBean.UserCouponBean couponBean,int paymentId,Boolean isTransformImgShowLoading) {
        if (couponIds == null) {
            couponIds = new ArrayList<>();
        }
        if(couponBean!=null){
            if (!couponIds.contains(couponBean.getRecId())) {
                couponIds.clear();
                couponIds.add(couponBean.getRecId());
            }
        }
        getPre().getSub().loadCheckoutInfo(addressBean == null ? null : addressBean.getAddressId(), couponIds, paymentId, useCoin, useBalance,isTransformImgShowLoading);
    }

    /**
     * Finds the valid coupon matching the first selected ID. It returns null when nothing is
     * selected or no valid coupons exist.
     */
    private CouponBean getSelectedCoupon(){
        if(ListUtils.isEmpty(couponIds)) return null;
        List<CouponBean> couponBeans =checkoutInfo.getCheckOutCouponInfo().getValidCoupons();
        if(ListUtils.isEmpty(couponBeans))return null;

        for (CouponBean couponBean : couponBeans) {
            if(couponBean.getUserCoupon().getRecId()==couponIds.get(0))return couponBean;
        }

        return null;
    }

    /**
     * Looks up a valid coupon by code. An empty code or an empty valid list returns null without
     * scanning.
     */
    private CouponBean findValidCouponByCode(String code){
        List<CouponBean> validCoupons = checkoutInfo.getCheckOutCouponInfo().getValidCoupons();
        if(ListUtils.isEmpty(validCoupons) || StringUtils.isEmpty(code))return null;

        for (CouponBean validCoupon : validCoupons) {
            if(code.equals(validCoupon.getCouponCode()))return validCoupon;
        }

        return null;
    }

    /**
     * Same lookup against the response's invalid coupons. selectPayment uses it to tell a
     * known-but-unusable payment coupon from one that must still be applied.
     */
    private CouponBean findUnvalidCouponByCode(String code){
        List<CouponBean> unvalidCoupons = checkoutInfo.getCheckOutCouponInfo().getUnValidCoupons();
        if(ListUtils.isEmpty(unvalidCoupons) || StringUtils.isEmpty(code))return null;
        for (CouponBean unvalidCoupon : unvalidCoupons) {
            if(code.equals(unvalidCoupon.getCouponCode()))return unvalidCoupon;
        }

        return null;
    }

    /**
     * True when any payment in the response carries this coupon code. selectPayment uses it to
     * drop a payment-bound coupon when switching to a payment without one.
     */
    private boolean hasPaymentWithCode(String couponCode){
        List<PaymentBean> paymentBeans = checkoutInfo.getPayments();
        if(ListUtils.isEmpty(paymentBeans) || StringUtils.isEmpty(couponCode))return false;

        for (PaymentBean paymentBean : paymentBeans) {
            if(couponCode.equals(paymentBean.getCouponCode()))return true;
        }

        return false;
    }

    /**
     * Flattens the goods of every promote group in the given pop entry into one list for the goods
     * strip.
     */
    private void addPopGoods(CartPopBean cartPopBean) {
        List<CartGoodsBean> popGoodsBeans = new ArrayList<>();
        ListStream.of(cartPopBean.getPopCartPromoteInfos())
                .forEach(cartPromoteInfosBean -> popGoodsBeans.addAll(cartPromoteInfosBean.getCartGoodsList()));

        updateGoodsList(popGoodsBeans);
    }

    @Override
    public void showOrderSubmitted(SubmitOrderResponse submitOrderBean) {
        this.submitResponse = submitOrderBean;
        handleCartPopDatas();
        trackSubmitOrder(1, "", "SKIP");
        trackSubmitOrderDetails(1,"");
        if (submitOrderBean.isAutoCodAudit()) {
            AnalyticsEvents.trackConfirmVerifyCod(false, submitOrderBean.getOrderId(),submitOrderBean.getOrderSn());
        }

    }

    @Override
    public void showCodOrder(SubmitOrderResponse response) {
        CodVerifyViewParams viewParams=new CodVerifyViewParams(response.getOrderId(),response,checkoutInfo);
        getNavi().showDialog("/ui/cart/cod/CodeVerifyDialog", viewParams , null);
    }

    @Override
    public void showAutoCodOrder(SubmitOrderResponse submitOrderBean) {
        trackPayOrderCod(submitOrderBean.getOrderId(),submitOrderBean.getOrderSn());
        trackPayOrderDetails(submitOrderBean.getOrderId(),submitOrderBean.getOrderSn());
        OrderCheckInfoViewParams viewParams = new OrderCheckInfoViewParams();
        viewParams.setOrderId(submitOrderBean.getOrderId());
        viewParams.setOrderSn(submitOrderBean.getOrderSn());
        getNavi().showFragment("/ui/account/order/checkinfo/ActivityOrderCheckInfo", viewParams);
        if (com.dalnovel.point.StringUtils.equals("USD", AppConfig2.getInstance().getCurrency())){
            trackAppsFlyerCompletedPurchase(checkoutInfo.getTotalMoneyInfo().getTotalAmount());
        }else {
            getPre().getSub().convertAmount(checkoutInfo.getTotalMoneyInfo().getTotalAmount(),3);
        }

    }



    @Override
    public void showAutoCodAuditOrder(SubmitOrderResponse submitOrderBean) {
       getNavi().showFragment("/ui/cart/result/ActivityPayResult",new PayResultViewParams(submitOrderBean.getOrderId(),checkoutInfo, 1));
    }

    /**
     * COD is submitted only when its row is enabled and onPaymentChecked recorded the COD choice.
     * Otherwise the payment id is read from the checked row's tag. A checked but disabled COD
     * radio is rejected, the check is cleared and codSelected is reset.
     */
    private void submitPayment() {
        if (rbCashOnDelivery.isEnabled() && codSelected) {
            if(checkoutInfo.isAutoCodAudit()){
                showCodAuditPopup();
            }else {
                getPre().getSub().submitOrder(addressBean.getAddressId(), couponIds, 1, useCoin, null, useBalance, termUrl);
            }
        } else {
            // Row tags are the payment ids written during rendering, so the submitted id always
            // matches the server's payment list.
            Integer paymentId;
            if (rbCashOnDelivery.isChecked()) {
                ToastUtils.showResource(R.string.pay_error);
                rglPayment.check(-1);
                codSelected=false;
                return;
            } else if (rbOnlinePayment.isChecked()) {
                paymentId = (Integer) rlOnlinePayment.getTag();
            } else if (rbCCPayment.isChecked()) {
                paymentId = (Integer) rlCCPayment.getTag();
            } else if (rbMadaPayment.isChecked()) {
                paymentId = (Integer) rlMadaPayment.getTag();
            } else if (rbPaypalPayment.isChecked()) {
                paymentId = (Integer) rlPaypalPayment.getTag();
            } else if (rb_tabby_payment.isChecked()) {
                paymentId = (Integer) rl_tabby_payment.getTag();
            } else if (rb_oxxo_payment.isChecked()) {
                paymentId = (Integer) rl_oxxo_payment.getTag();
            } else if (rb_dlocal_payment.isChecked()) {
                paymentId = (Integer) rl_dlocal_payment.getTag();
            } else {
                 // Nothing is checked, so a toast is shown and nothing is submitted.
                 ToastUtils.showResource(R.string.error_no_payment);
                return;
            }
            // redirectParam carries the user-card ID entered in the place-order handler, or null
            // when that field is hidden.
            getPre().getSub().submitOrder(addressBean.getAddressId(), couponIds, paymentId, useCoin,redirectParam,useBalance,termUrl);
        }
    }


    @SuppressLint("StringFormatInvalid")
    private void updateGoodsList(List<CartGoodsBean> goods) {
        cartGoods  = goods;

        goodsAdapter.setNewInstance(goods);
    }

    private void updateAddress(AddressBean addressBean) {
        this.addressBean = addressBean;
        // Returns after storing the address when the screen is inactive or the groups are not
        // bound, so the fields stay current but views are untouched.
        if (!isActive()) {
            return;
        }
        if(gAddAddress == null || gAddressInfo == null) {
            return;
        }
        // With no address, the add-address group is shown and the info group and zip tip are
        // hidden.
        if (this.addressBean == null) {
            ViewUtils.setGone(gAddressInfo,tvZipCodeTips);
            ViewUtils.setVisible(gAddAddress);
            return;
        }

        ViewUtils.setGone(gAddAddress);
        ViewUtils.setVisible(gAddressInfo);

        tvAddressNickname.setText(this.addressBean.getFirstName()+" "+this.addressBean.getLastName());

        StringBuilder sb = new StringBuilder();
        // Joins the address parts with single spaces, skipping an empty district. Parts "A", "",
        // "C", "P", "N" give "A C P N".
        sb.append(addressBean.getDefaultAddress()).append(" ");

        // the district is only appended when present
        if (com.dalnovel.point.StringUtils.isNotEmpty(addressBean.getDistrictName())) {
            sb.append(addressBean.getDistrictName()).append(" ");
        }

        sb.append(addressBean.getCityName()).append(" ")
                .append(addressBean.getProvinceName()).append(" ")
                .append(addressBean.getCountryName());
        tvAddressDetails.setText(sb);
        tvAddressMobile.setText(String.format("%s%s", this.addressBean.getPhoneCountryCode(), this.addressBean.getUserPhone()));

        // The completion message appears only for an incomplete address (status 0) that has a
        // message. The place-order handler blocks submission on the same condition.
        if (tvZipCodeTips!= null && addressBean.getCompleteStatus() == 0 && com.dalnovel.point.StringUtils.isNotEmpty(addressBean.getCompleteMessage())) {
            ViewUtils.setVisible(tvZipCodeTips);
            ViewUtils.setText(tvZipCodeTips, addressBean.getCompleteMessage());
        } else {
            ViewUtils.setGone(tvZipCodeTips);
        }
    }

    /**
     * Follows the first pop entry to its first promote group, which becomes selectedGoods for
     * purchase tracking.
     */
    private void handleCartPopDatas() {
        ListStream.of(checkoutInfo.getPopDatas())
                .findFirst()
                .ifPresent(this::handlePopBean);
    }

    private void handlePopBean(CartPopBean cartPopBean) {
        ListStream.of(cartPopBean.getPopCartPromoteInfos())
                .findFirst()
                .ifPresent(this::handlePopGoods);
    }

    private void handlePopGoods(CartPopGoodsBean cartPopPromoteInfo) {
        selectedGoods = cartPopPromoteInfo.getCartGoodsList();

       // USD totals are tracked directly. Other currencies are converted first and come back
       // through showExchangedAmount with type 2.
       if(com.dalnovel.point.StringUtils.equals("USD", AppConfig2.getInstance().getCurrency())){
           trackAppsFlyerPurchase(checkoutInfo.getTotalMoneyInfo().getTotalAmount());
       }else {
           getPre().getSub().convertAmount(checkoutInfo.getTotalMoneyInfo().getTotalAmount(),2);
       }
    }

    /**
     * Builds an order summary from cartGoods plus the coin and balance checkbox states, each as
     * "1" or "0". It then opens the saved-card screen when the user has cards, or card entry
     * otherwise. Nothing opens while cartGoods is null.
     */
    private void openCardPayment(int paymentId, long orderId,double totalAmount,String orderSn,int itemCount) {
        OrderDetailsResponse orderDetailsResponse = new OrderDetailsResponse();
        OrderBean orderInfoDetailVo = new OrderBean();
        List<OrderGoodsBean> orderGoodsList = new ArrayList<>();
        if (cartGoods == null) {
            return;
        }

        for (CartGoodsBean cartGoodsBean : cartGoods) {
            OrderGoodsBean orderGoodsBean = new OrderGoodsBean();
            orderGoodsBean.setProductId(cartGoodsBean.getProductId());
            orderGoodsBean.setShopPrice(cartGoodsBean.getShopPrice());
            orderGoodsBean.setSellPrice(cartGoodsBean.getSellPrice());
            orderGoodsBean.setProductName(cartGoodsBean.getProductName());
            orderGoodsBean.setNum(cartGoodsBean.getNum());
            orderGoodsBean.setSkuId(cartGoodsBean.getSkuId());
            orderGoodsList.add(orderGoodsBean);
        }

        orderInfoDetailVo.setOrderGoodsList(orderGoodsList);
        orderInfoDetailVo.setOrderCoinUsed(cbUseCoin.isChecked()?"1":"0");
        orderInfoDetailVo.setOrderBalanceUsed(cb_select_balance.isChecked()?"1":"0");
        orderInfoDetailVo.setCurrency(AppConfig2.getInstance().getCurrencySymbol());
        orderDetailsResponse.setOrderInfoDetailVo(orderInfoDetailVo);
        if(queryCardCount>0){
            getNavi().showFragment("/ui/cart/querycard/ActivityQueryCard", new QueryCardViewParams(paymentId, orderId,totalAmount,orderSn,itemCount,checkoutInfo,hasCouponSelected,"Check Out", "Payment",orderDetailsResponse));
        }else {
            getNavi().showFragment("/ui/cart/ccpayment/ActivityCCPayment", new CCPaymentParams(paymentId, orderId,totalAmount,orderSn,itemCount,checkoutInfo,hasCouponSelected,"Check Out", "Payment",orderDetailsResponse));
        }
    }

    /**
     * Handles every payment selection change. It updates the COD fee block and totals, shows only
     * the chosen row's flagged hint, and calls selectPayment with the row's tag, which reloads
     * checkout for that payment. PayPal in a non-USD currency also shows a notice.
     */
    private void onPaymentChecked(RadioGroupLayout group, int checkedId) {
        // One change is skipped after onActivityResultInner clears the check, so clearing the
        // selection for a new address does not reload with a cleared selection.
        if(skipPaymentChange){
            skipPaymentChange=false;
            return;
        }
        // -1 means no row is checked, so the button falls back to its generic next-payment text.
        if (checkedId == -1) {
            tvPlaceOrder.setText(R.string.str_next_payment);
        }
        // codSelected is what submitPayment checks to decide on the COD path.
        if (checkedId == R.id.rb_cash_on_delivery) {
            ViewUtils.setVisible(clCodFee);
            // Reset to the server total from the last response. The next showCheckoutInfo,
            // triggered by selectPayment, refreshes it for the chosen payment.
            payableAmount=checkoutInfo.getTotalMoneyInfo().getTotalAmount();
            codSelected=true;
        }else {
            ViewUtils.setGone(clCodFee);
            payableAmount=checkoutInfo.getTotalMoneyInfo().getTotalAmount();
            codSelected=false;
        }

        if (rbPaypalPayment.isChecked()) {
            tvTotalPay.setText(PriceFormatter.formatPrice(payableAmount));
            tvTotalPayBottom.setText(PriceFormatter.formatPrice(payableAmount));
        } else {
            tvTotalPay.setText(PriceFormatter.formatPrice(payableAmount));
            tvTotalPayBottom.setText(PriceFormatter.formatPrice(payableAmount));
        }
        if(checkedId == R.id.rb_cc_payment){
            //TextView Hint
            if(hasCcHint){
                tvCCPaymentHint.setVisibility(View.VISIBLE);
            }
            if(hasMadaHint){
                tvMadaPaymentHint.setVisibility(View.GONE);
            }
            if(hasOxxoHint){
                tv_oxxo_payment_hint.setVisibility(View.GONE);
            }
            if(hasPaypalHint){
                tvPaypalPaymentHint.setVisibility(View.GONE);
            }
            if(hasRewardCoinsHint){
                tv_dlocal_payment_hint.setVisibility(View.GONE);
            }
            selectPayment((int) rlCCPayment.getTag());

        }else if(checkedId == R.id.rb_mada_payment){
            //TextView Hint

            if(hasCcHint){
                tvCCPaymentHint.setVisibility(View.GONE);
            }
            if(hasPaypalHint){
                tvPaypalPaymentHint.setVisibility(View.GONE);
            }
            if(hasOxxoHint){
                tv_oxxo_payment_hint.setVisibility(View.GONE);
            }
            if(hasMadaHint){
                tvMadaPaymentHint.setVisibility(View.VISIBLE);
            }
            if(hasRewardCoinsHint){
                tv_dlocal_payment_hint.setVisibility(View.GONE);
            }
            selectPayment((int) rlMadaPayment.getTag());

        }else if(checkedId == R.id.rb_paypal_payment){

            //TextView Hint
            if(hasCcHint){
                tvCCPaymentHint.setVisibility(View.GONE);
            }
            if(hasMadaHint){
                tvMadaPaymentHint.setVisibility(View.GONE);
            }
            if(hasOxxoHint){
                tv_oxxo_payment_hint.setVisibility(View.GONE);
            }
            if(hasRewardCoinsHint){
                tv_dlocal_payment_hint.setVisibility(View.GONE);
            }
            if(hasPaypalHint){
                tvPaypalPaymentHint.setVisibility(View.VISIBLE);
            }

            selectPayment((int) rlPaypalPayment.getTag());
            // PayPal in a non-USD currency also shows a one-button currency notice after the
            // reload starts.
            if(!com.dalnovel.point.StringUtils.equals("USD", AppConfig2.getInstance().getCurrency())){
                showPaypalCurrencyDialog();
            }
        } else if (checkedId == R.id.rb_tabby_payment) {
            //TextView Hint
            if(hasCcHint){
                tvCCPaymentHint.setVisibility(View.GONE);
            }
            if(hasMadaHint){
                tvMadaPaymentHint.setVisibility(View.GONE);
            }
            if(hasPaypalHint){
                tvPaypalPaymentHint.setVisibility(View.GONE);
            }
            if(hasOxxoHint){
                tv_oxxo_payment_hint.setVisibility(View.GONE);
            }
            if(hasRewardCoinsHint){
                tv_dlocal_payment_hint.setVisibility(View.GONE);
            }
            selectPayment((int) rl_tabby_payment.getTag());
        } else if (checkedId == R.id.rb_oxxo_payment) {
            //TextView Hint
            if(hasCcHint){
                tvCCPaymentHint.setVisibility(View.GONE);
            }
            if(hasMadaHint){
                tvMadaPaymentHint.setVisibility(View.GONE);
            }
            if(hasPaypalHint){
                tvPaypalPaymentHint.setVisibility(View.GONE);
            }
            if(hasRewardCoinsHint){
                tv_dlocal_payment_hint.setVisibility(View.GONE);
            }
            if(hasOxxoHint){
                tv_oxxo_payment_hint.setVisibility(View.VISIBLE);
            }
            selectPayment((int) rl_oxxo_payment.getTag());
        } else if (checkedId == R.id.rb_dlocal_payment) {
            if (hasCcHint) {
                tvCCPaymentHint.setVisibility(View.GONE);
            }
            if (hasMadaHint) {
                tvMadaPaymentHint.setVisibility(View.GONE);
            }
            if (hasPaypalHint) {
                tvPaypalPaymentHint.setVisibility(View.GONE);
            }
            if (hasOxxoHint) {
                tv_oxxo_payment_hint.setVisibility(View.GONE);
            }
            if (hasRewardCoinsHint) {
                tv_dlocal_payment_hint.setVisibility(View.VISIBLE);
            }
            selectPayment((int) rl_dlocal_payment.getTag());
        } else {
            if (checkedId == R.id.rb_cash_on_delivery) {
                selectPayment((int) rlCashOnDelivery.getTag());
            } else if (checkedId == R.id.rb_online_payment) {
                selectPayment((int) rlOnlinePayment.getTag());

            }

            if(hasCcHint){
                tvCCPaymentHint.setVisibility(View.GONE);
            }
            if(hasMadaHint){
                tvMadaPaymentHint.setVisibility(View.GONE);
            }
            if(hasPaypalHint){
                tvPaypalPaymentHint.setVisibility(View.GONE);
            }
            if(hasOxxoHint){
                tv_oxxo_payment_hint.setVisibility(View.GONE);
            }
            if(hasRewardCoinsHint){
                tv_dlocal_payment_hint.setVisibility(View.GONE);
            }

        }

        // Tracks the click under the label of whichever row is checked now.
        trackPaymentMethodClick("payMentMethodClick");
    }

    private void bindPaymentGroupListener(){
        rglPayment.setOnCheckedChangeListener(this::onPaymentChecked);
    }

    /**
     * True only while COD is the selection recorded by onPaymentChecked. submitPayment resets it
     * when it rejects a disabled COD choice.
     */
    private boolean codSelected = false;

    /**
     * Switches payment and picks coupons for it. With no payment coupon code, a selected coupon
     * that belongs to some payment is dropped. A code matching a valid coupon selects it alone. A
     * code only among invalid coupons keeps the selection. An unknown code is sent to applyCoupon.
     * Every path ends in a reload or applyCoupon call flagged as loading.
     */
    void selectPayment(int paymentId) {
        PaymentBean paymentBean = findPaymentById(paymentId);
        if (paymentBean == null) {
            return;
        }
        // The button text names the payment, filled into place_order_payment_tips.
        tvPlaceOrder.setText(String.format(getString(R.string.place_order_payment_tips), paymentBean.getPaymentName()));
        hasCouponSelected = false;


        CouponBean selectedCoupon = getSelectedCoupon();
        CouponBean validCoupon=findValidCouponByCode(paymentBean.getCouponCode());
        CouponBean unvalidCoupon=findUnvalidCouponByCode(paymentBean.getCouponCode());
        boolean isLoadingCheckout=true;

        if(com.dalnovel.point.StringUtils.isEmpty(paymentBean.getCouponCode())){
            // For example, leaving a payment whose code is the currently selected coupon for one
            // with no code clears couponIds, so the reload drops that coupon.
            if(selectedCoupon!=null && hasPaymentWithCode(selectedCoupon.getCouponCode())){
                couponIds.clear();
            }
             getPre().getSub().loadCheckoutInfo(addressBean == null ? null : addressBean.getAddressId(), couponIds, paymentId, useCoin,useBalance,isLoadingCheckout);
        }else {
            if(validCoupon==null){
                if(unvalidCoupon==null){
                    // A code found in neither list is applied first. The presenter's coupon result
                    // then comes back through showCouponResult, which reloads.
                    getPre().getSub().applyCoupon(paymentBean.getCouponCode(),paymentId,isLoadingCheckout);

                }else {
                    getPre().getSub().loadCheckoutInfo(addressBean == null ? null : addressBean.getAddressId(), couponIds, paymentId, useCoin,useBalance,isLoadingCheckout);
                }
            }else {
                hasCouponSelected=true;
                if(couponIds==null){
                    couponIds=new ArrayList<>();
                }
                // The valid payment coupon replaces any other selection. If it is already selected
                // the list is left as is.
                if(!couponIds.contains(validCoupon.getUserCoupon().getRecId())){
                    couponIds.clear();
                    couponIds.add(validCoupon.getUserCoupon().getRecId());
                }
                getPre().getSub().loadCheckoutInfo(addressBean == null ? null : addressBean.getAddressId(), couponIds, paymentId, useCoin,useBalance,isLoadingCheckout);
            }

        }
    }

    /**
     * Finds the response's payment with this id. It returns null before the first response or when
     * the id is absent, and selectPayment then does nothing.
     */
    private PaymentBean findPaymentById(int paymentId) {
        if (checkoutInfo == null) {
            return null;
        }
        List<PaymentBean> paymentBeans = checkoutInfo.getPayments();
        if (ListUtils.isEmpty(paymentBeans)) {
            return null;
        }

        for (PaymentBean paymentBean : paymentBeans) {
            if (paymentBean.getPaymentId() == paymentId) {
                return paymentBean;
            }
        }

        return null;
    }

    /**
     * True when the coupon's recId is among the IDs the latest response applied. Used as the
     * coupon_id filter in trackPayOrderCod.
     */
    private boolean isCouponSuccess(CouponBean couponBean) {
        return checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(couponBean.getUserCoupon().getRecId());
    }

    /**
     * Same membership test, used as the coupon_type filter in trackSubmitOrderEvent.
     */
    private boolean isCouponSuccessForType(CouponBean couponBean) {
        return checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(couponBean.getUserCoupon().getRecId());
    }

    /**
     * Same membership test, used as the coupon_type filter in trackPayOrderCod.
     */
    private boolean isCouponSuccessForCode(CouponBean couponBean) {
        return checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(couponBean.getUserCoupon().getRecId());
    }

    /**
     * Same membership test, used as the coupon_id filter in trackSubmitOrderEvent.
     */
    private boolean isCouponSuccessForOrder(CouponBean couponBean) {
        return checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(couponBean.getUserCoupon().getRecId());
    }

    /**
     * Same membership test, used as the coupon_id filter in trackSubmitOrderDetail.
     */
    private boolean isCouponUsed(CouponBean couponBean) {
        return checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(couponBean.getUserCoupon().getRecId());
    }

   /**
    * Same membership test, used as the coupon_type filter in trackSubmitOrderDetail.
    */
   private boolean isCouponUsedSuccess(CouponBean couponBean) {
        return checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(couponBean.getUserCoupon().getRecId());
    }

    /**
     * Payment id of the checked row, or 0 when none is checked. COD returns a fixed 1, and the
     * other rows return their tags. Only used for the secure-pay click event.
     */
    private int getSelectedPaymentId() {
        if (rbCashOnDelivery.isChecked()) {
            return 1;//Cod
        } else if (rbOnlinePayment.isChecked()) {
            return (int) rlOnlinePayment.getTag();//online
        } else if (rbCCPayment.isChecked()) {
            return (int) rlCCPayment.getTag();//CC
        } else if (rbMadaPayment.isChecked()) {
            return (int) rlMadaPayment.getTag();//mada
        } else if (rbPaypalPayment.isChecked()) {
            return (int) rlPaypalPayment.getTag();//paypal
        } else if (rb_tabby_payment.isChecked()) {
            return (int) rl_tabby_payment.getTag();//tabby
        } else if (rb_oxxo_payment.isChecked()) {
            return (int) rl_oxxo_payment.getTag();//oxxo
        } else if (rb_dlocal_payment.isChecked()) {
            return (int) rl_dlocal_payment.getTag();//dlocal
        } else {
            return 0;
        }
    }

    /**
     * Discount tips text wins over a percentage. With no tips, a positive free price of 10 shows
     * "-10%", and otherwise the label is hidden.
     */
    private void showPaymentDiscount(PaymentBean paymentBean, TextView tvDiscount) {
        if (tvDiscount == null) {
            return;
        }
        if (!StringUtils.isEmpty(paymentBean.getDiscountTips())) {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(paymentBean.getDiscountTips());
        } else if (paymentBean.getFreePrice() > 0) {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(StringUtils.format("-%d%%", paymentBean.getFreePrice()));
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * Nullable form of the selected payment id. It returns null when nothing is checked, which is
     * how reloads and the coupon dialog get a missing payment instead of 0.
     */
    private Integer getSelectedPaymentTag() {
        if (rbCashOnDelivery.isChecked()) {
            return 1;//Cod
        } else if (rbOnlinePayment.isChecked()) {
            return (Integer) rlOnlinePayment.getTag();//online
        } else if (rbCCPayment.isChecked()) {
            return (Integer) rlCCPayment.getTag();//CC
        } else if (rbMadaPayment.isChecked()) {
            return (Integer) rlMadaPayment.getTag();//mada
        } else if (rbPaypalPayment.isChecked()) {
            return (Integer) rlPaypalPayment.getTag();//paypal
        } else if (rb_tabby_payment.isChecked()) {
            return (Integer) rl_tabby_payment.getTag();//tabby
        } else if (rb_oxxo_payment.isChecked()) {
            return (Integer) rl_oxxo_payment.getTag();//oxxo
        } else if (rb_dlocal_payment.isChecked()) {
            return (Integer) rl_dlocal_payment.getTag();//dlocal
        } else {
            return null;
        }
    }


    /**
     * Reports the placed order and the PayPal order id to the presenter. Its confirmation returns
     * through onPayPalConfirmed, which opens the select-payment screen.
     */
    private void cancelPaypalOrder(){
        getPre().getSub().confirmPayPal("" +submitResponse.getOrderId(),paypalOrderId);

    }
    /**
     * Opens the online pay status screen. The first argument is stored as the pay status, and
     * successPaymentId is stored as the payment id. Quantity sums units over all pop groups.
     * Nothing opens while cartGoods is null.
     */
    void openOnlinePayStatus(int paymentId, String openUrl, String pageParam, long createTime, int successPaymentId) {
        int quantity=0;
        for (CartPopBean popBean : checkoutInfo.getPopDatas()) {
            for (CartPopGoodsBean cartPopGoodsBean : popBean.getPopCartPromoteInfos()) {
                for (CartGoodsBean cartGoodsBean : cartPopGoodsBean.getCartGoodsList()) {
                    quantity+=cartGoodsBean.getNum();
                }
            }
        }

        OrderDetailsResponse orderDetailsResponse = new OrderDetailsResponse();
        OrderBean orderInfoDetailVo = new OrderBean();
        List<OrderGoodsBean> orderGoodsList = new ArrayList<>();
        if (cartGoods == null) {
            return;
        }

        for (CartGoodsBean cartGoodsBean : cartGoods) {
            OrderGoodsBean orderGoodsBean = new OrderGoodsBean();
            orderGoodsBean.setProductId(cartGoodsBean.getProductId());
            orderGoodsBean.setShopPrice(cartGoodsBean.getShopPrice());
            orderGoodsBean.setSellPrice(cartGoodsBean.getSellPrice());
            orderGoodsBean.setProductName(cartGoodsBean.getProductName());
            orderGoodsBean.setNum(cartGoodsBean.getNum());
            orderGoodsBean.setSkuId(cartGoodsBean.getSkuId());
            orderGoodsList.add(orderGoodsBean);
        }

        orderInfoDetailVo.setOrderGoodsList(orderGoodsList);
        orderInfoDetailVo.setOrderCoinUsed(cbUseCoin.isChecked()?"1":"0");
        orderInfoDetailVo.setOrderBalanceUsed(cb_select_balance.isChecked()?"1":"0");
        orderInfoDetailVo.setCurrency(AppConfig2.getInstance().getCurrencySymbol());
        orderDetailsResponse.setOrderInfoDetailVo(orderInfoDetailVo);

        OnlinePayStatusParam onlinePayStatusParam = new OnlinePayStatusParam();
        onlinePayStatusParam.setPayStatus(paymentId);
        onlinePayStatusParam.setTotalAmount(checkoutInfo.getTotalMoneyInfo().getTotalAmount());
        onlinePayStatusParam.setThirdPage(openUrl);
        onlinePayStatusParam.setOrderNO(submitResponse.getOrderSn());
        onlinePayStatusParam.setOrderId(submitResponse.getOrderId());
        onlinePayStatusParam.setQuantity(quantity);
        onlinePayStatusParam.setPageParam(pageParam);
        onlinePayStatusParam.setCheckOutData(checkoutInfo);
        onlinePayStatusParam.setOrderDetailData(orderDetailsResponse);
        onlinePayStatusParam.setPaymentId(successPaymentId);
        onlinePayStatusParam.setFromPage("Check Out");
        // createTime is treated as seconds and multiplied by 1000 for formatDate. A value of 0
        // leaves the date unset.
        if (createTime != 0) {
            onlinePayStatusParam.setDate(DateUtils.formatDate(createTime * 1000L, "dd/MM/yyyy HH:mm"));
        }
        getNavi().showFragment("/ui/cart/onlinepaystatus/ActivityOnlinePayStatus", onlinePayStatusParam);
    }

    /**
     * Same redirect logic as showTabbyResult, but the status page gets payment id 7. A null result
     * opens nothing.
     */
    private void redirectOnlinePay(OnlinePayResponse result) {
        if (result != null) {
            Byte payStatus = result.getPayStatus();
            String openUrl = "";
            String pageParam = "";
            if (payStatus == 3 && "yes".equalsIgnoreCase(result.getIsRedirect())) { // redirect required
                if ("post".equalsIgnoreCase(result.getRedirectMethod())) {
                    openUrl = result.getTermUrl();
                    pageParam = result.getRedirectParam();
                } else if ("get".equalsIgnoreCase(result.getRedirectMethod())) {
                    openUrl = result.getTermUrl() + result.getRedirectParam();
                }
            }

            openOnlinePayStatus(payStatus, openUrl, pageParam, result.getGmtCreateTime(),7);
        }
    }

    /**
     * Opens the coupon sheet with the current coupon info, address, cart IDs, selected coupons,
     * payment, and coin and balance flags. Its result is handled in showCouponDialogForResult.
     */
    private void openCouponDialog() {
        CouponViewParams params = new CouponViewParams();
        params.setCheckOutCouponInfo(checkoutInfo.getCheckOutCouponInfo());
        params.setAddressId(addressBean == null ? null : addressBean.getAddressId());
        params.setCartIds(getViewParams().getRecIdList());
        params.setUserCouponIds(couponIds);
        params.setPaymentId(getSelectedPaymentTag());
        params.setUseCoin(useCoin);
        params.setUseBalance(useBalance);
        getNavi().showSheetDialog("/ui/cart/coupon/FragmentDialogCoupon", params, this::showCouponDialogForResult);
        trackCheckoutClick("Coupon");
    }

    private void showCouponDialogForResult(FragmentSheetDialogMvpBase dialog) {
        // Result codes decide the reload. 2009 replaces couponIds with the IDs returned under
        // "key_selected_coupon". 2037 and 2022 reload with the coupons unchanged. Any other code
        // does nothing. 1006 is the request code passed to the sheet.
        dialog.showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int requestCode, int resultCode, Intent data) {
                // reload the checkout info after the coupon dialog returns
                Long addressId =null;

                if(resultCode== 2009){
                    if (couponIds == null) {
                        couponIds = new ArrayList<>();
                    }
                    ArrayList<Long> selectedCouponIdList = (ArrayList<Long>) data.getSerializableExtra("key_selected_coupon");
                    couponIds.clear();
                    couponIds.addAll(selectedCouponIdList);
                    // A coupon picked in the sheet no longer counts as the payment-bound coupon
                    // that selectPayment chose.
                    hasCouponSelected = false;
                    boolean isLoadingCheckout=false;
                    getMsgBox().showLoading(isLoadingCheckout);
                    getPre().getSub().loadCheckoutInfo(addressBean != null ? addressBean.getAddressId() : addressId, couponIds, getSelectedPaymentTag(), useCoin,useBalance,isLoadingCheckout);
                }else if (resultCode == 2037) {
                    boolean isLoadingCheckout=false;
                    getMsgBox().showLoading(isLoadingCheckout);
                    getPre().getSub().loadCheckoutInfo(addressBean != null ? addressBean.getAddressId() : addressId, couponIds, getSelectedPaymentTag(), useCoin,useBalance,isLoadingCheckout);
                } else if (resultCode == 2022) {
                    boolean isLoadingCheckout=false;
                    getMsgBox().showLoading(isLoadingCheckout);
                    getPre().getSub().loadCheckoutInfo(addressBean != null ? addressBean.getAddressId() : addressId, couponIds, getSelectedPaymentTag(), useCoin,useBalance,isLoadingCheckout);
                }
            }
        }, (short) 1006);
    }

    /**
     * One-button notice shown when PayPal is chosen while the app currency is not USD.
     */
    private void showPaypalCurrencyDialog(){
        FragmentDialogV2Custom.newInstance()
                .setMessage(getString(R.string.str_payapl_currency))
                .setPositiveButtonListener((dialog, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setPositiveButtonText(getString(R.string.known))
                .show(getSupportFragmentManager());
    }

    boolean firstLoad = true;
    boolean hasCouponSelected = false;
    /**
     * useCoin starts at 1 and useBalance at 0, matching the checkbox states set in initListener,
     * so the first load matches what the boxes show.
     */
    private int useCoin=1,useBalance=0;
    /**
     * True until the first response where balance is usable, so the server's default balance check
     * is applied only once.
     */
    private Boolean defaultBalanceCheck=true;

    /**
     * Runs the page-view and initiated-checkout tracking on the first rendered response only.
     */
    void trackFirstLoad() {
        if (firstLoad) {
            firstLoad = false;
            trackCheckoutPageView();
            trackCheckoutAmount(checkoutInfo);
        }
    }

    private CheckoutGoodsAdapter goodsAdapter;
    private SubmitOrderResponse submitResponse;
    private CheckoutInfoResponse checkoutInfo;

    /**
     * Shows or hides the sub-total row and the coupon group together, following the money info's
     * showSubTotal. It does nothing before a response with money info arrives.
     */
    private void updateSubTotalVisibility() {
        if (checkoutInfo == null || checkoutInfo.getTotalMoneyInfo() == null) {
            return;
        }
        if (checkoutInfo.getTotalMoneyInfo().showSubTotal()) {
            ViewUtils.setVisible(groupCoupon, clSubTotal);
        } else {
            ViewUtils.setGone(groupCoupon, clSubTotal);
        }
    }

    private void updateRewardCoins() {
        // reward coins granted after sign-in
        if (checkoutInfo == null || checkoutInfo.getEstimatedRewordCoinsAfterSign() <= 0 ){
            ViewUtils.setGone(viewStubRewardCoins, viewStubB);
        }

        else if( checkoutInfo.getCoinsDisplay().equalsIgnoreCase("a")){
            ViewUtils.setVisible(viewStubRewardCoins);
            tvRewardCoins = couponLayoutView.findViewById(R.id.tv_reward_coins);
            setRewardCoinsText(tvRewardCoins, String.valueOf(checkoutInfo.getEstimatedRewordCoinsAfterSign()));
        }
        else {
             ViewUtils.setVisible(viewStubB);
              tvRewardCoinsBottom = findViewById(R.id.tv_reward_coins);
            if (tvRewardCoinsBottom!=null){
                LinearLayout.LayoutParams r = (LinearLayout.LayoutParams) tvRewardCoinsBottom.getLayoutParams();
                // 17 is Gravity.CENTER, so the bottom hint is centred in its parent LinearLayout.
                r.gravity = 17;
                tvRewardCoinsBottom.setLayoutParams(r);
            }
            setRewardCoinsText(tvRewardCoinsBottom, String.valueOf(checkoutInfo.getEstimatedRewordCoinsAfterSign()));
        }
    }

    /**
     * Initiated-checkout tracking always reports USD. Non-USD totals go through convertAmount type
     * 1 and come back through showExchangedAmount.
     */
    private void trackCheckoutAmount(CheckoutInfoResponse result){
        if (com.dalnovel.point.StringUtils.equals("USD", AppConfig2.getInstance().getCurrency())){
            trackAppsFlyerInitiatedCheckout(result.getTotalMoneyInfo().getTotalAmount());
        }else {
            getPre().getSub().convertAmount(result.getTotalMoneyInfo().getTotalAmount(),1);
        }
    }

    /**
     * Maps the checked row to its tracking label. It sends an empty label when no row is checked.
     */
    private void trackPaymentMethodClick(String screenName){
        String iconName ="";
        if (rbCashOnDelivery.isChecked()) {
            iconName = "COD";
        } else if (rbOnlinePayment.isChecked()) {
            iconName = "Online Payment";
        } else if (rbCCPayment.isChecked()) {
            iconName = "Credit/Debit Card";
        } else if (rbMadaPayment.isChecked()) {
            iconName = "Mada";
        } else if (rbPaypalPayment.isChecked()) {
            iconName = "PayPal";
        } else if (rb_tabby_payment.isChecked()) {
            iconName = "Tabby";
        } else if (rb_oxxo_payment.isChecked()) {
            iconName  = "Oxxo";
        } else if (rb_dlocal_payment.isChecked()) {
            iconName  = "Dlocal";
        }
        trackCheckoutClick(iconName);
    }

    /**
     * Sends a checkout-page click event. JSON or tracking exceptions are swallowed so a click
     * never fails.
     */
    private void trackCheckoutClick(String iconName){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("icon_name",iconName);
            SensorsDataAPI.sharedInstance().track("CheckOutPageClick",jsonObject);
        } catch (Exception ignored) {
        }
    }

    /**
     * Records the choice in the COD confirmation dialog ("Yes" or "No").
     */
    private void trackConfirmCod(String iconName){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("icon_name",iconName);
            SensorsDataAPI.sharedInstance().track("ConfirmChooseCOD",jsonObject);
        } catch (Exception ignored) {
        }
    }

    /**
     * The tracked payment name comes from PriceFormatter.getPaymentMethodName(paymentId).
     */
    private void trackSubmitOrder(int paymentId, String errorTips,String paymentMethod){
        trackSubmitOrderEvent(errorTips,PriceFormatter.getPaymentMethodName(paymentId));
    }

    /**
     * Builds the order-level submit event. It returns without tracking when the cart IDs or
     * checkout info are missing. Any exception, including a NullPointerException from a missing
     * submitResponse or addressBean, is caught and the event is dropped.
     */
    private void trackSubmitOrderEvent(String errorTips, String payMethod){
         JSONObject jsonObject = new JSONObject();
         List<?> recIdList = getViewParams().getRecIdList();
         if (recIdList == null || checkoutInfo ==null) {
             return;
         }
         try {
             jsonObject.put("order_id", submitResponse.getOrderId()+"")
                     .put("order_sn", submitResponse.getOrderSn())
                     .put("address_id", addressBean.getAddressId() + "")
                     .put("item_count", recIdList.size())
                     .put("item_total_count", checkoutInfo.getTotalMoneyInfo().getTotalGoodsCount())
                     .put("shipping_method", "EXPRESS SHIPPING")
                     .put("payment_method", payMethod)
                     .put("is_use_coins", cbUseCoin.isChecked())
                     .put("is_use_balance", cb_select_balance.isChecked())
                     .put("item_total_amount", checkoutInfo.getTotalMoneyInfo().getTotalGoodsAmount())
                     .put("cod_service_fee", checkoutInfo.getTotalMoneyInfo().getCodAmount())
                     .put("shipping_fee", checkoutInfo.getTotalMoneyInfo().getShippingAmount())
                     .put("payable_amount",payableAmount);

             // Coupon IDs and types are joined with "&" only when coupons were applied. For
             // example, recIds 11 and 12 become "11&12".
             if(ListUtils.size(checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds()) > 0){
                 jsonObject.put("coupon_id", TextUtils.join("&", ListStream.of(checkoutInfo.getCheckOutCouponInfo().getValidCoupons())
                         .filter(this::isCouponSuccessForOrder)
                         .map(bean -> bean.getUserCoupon().getRecId())
                         .toList()));
                 jsonObject.put("coupon_type", TextUtils.join("&", ListStream.of(checkoutInfo.getCheckOutCouponInfo().getValidCoupons())
                         .filter(this::isCouponSuccessForType)
                         .map(CouponBean::getCodeType)
                         .toList()));
             }
             // A non-empty error text marks the event as failed and adds it as the reason.
             if(com.dalnovel.point.StringUtils.isNotEmpty(errorTips)){
                 jsonObject.put("is_success",false).put("fail_reason",errorTips);
             }else {
                 jsonObject.put("is_success",true);
             }
             SensorsDataAPI.sharedInstance().track("SubmitOrder", jsonObject);
         } catch (Exception exception) {
         }
    }


    /**
     * Sends one detail event per cart item across all pop groups, skipping everything when no
     * checkout info exists.
     */
    private void trackSubmitOrderDetails(int paymentId, String errorTips){
        if(checkoutInfo !=null){
            for (CartPopBean popBean : checkoutInfo.getPopDatas()) {
                for (CartPopGoodsBean cartPopGoodsBean : popBean.getPopCartPromoteInfos()) {
                    for (CartGoodsBean cartGoodsBean : cartPopGoodsBean.getCartGoodsList()) {
                        trackSubmitOrderDetail(cartGoodsBean,"");
                    }
                }
            }
        }
    }

    /**
     * Per-item submit event. discount_percent is sell price divided by shop price, and it is
     * skipped when shop price is 0 so the division never uses a zero divisor.
     */
    private void trackSubmitOrderDetail(CartGoodsBean cartGoodsBean, String errorTips){
        JSONObject jsonObject = new JSONObject();
        if (checkoutInfo ==null) return;

        try {
            jsonObject.put("order_id", submitResponse.getOrderId()+"")
                    .put("order_sn", submitResponse.getOrderSn())
                    .put("address_id", addressBean.getAddressId() + "")
                    .put("item_id", cartGoodsBean.getProductId())
                    .put("sku_id", cartGoodsBean.getSkuId())
                    .put("item_name", cartGoodsBean.getProductName())
                    .put("original_price", cartGoodsBean.getShopPrice())
                    .put("now_price", cartGoodsBean.getSellPrice())
                    .put("item_amount", cartGoodsBean.getNum())
                    .put("item_total_amount", OrderGoodsUtils.getItemTotalAmount(cartGoodsBean))
                    .put("payable_amount", payableAmount)
                    .put("is_use_coins", cbUseCoin.isChecked())
                    .put("is_use_balance", cb_select_balance.isChecked());
            if (cartGoodsBean.getShopPrice()!=0){
                jsonObject.put("discount_percent", cartGoodsBean.getSellPrice()/cartGoodsBean.getShopPrice());
            }

            if(ListUtils.size(checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds()) > 0){
                jsonObject.put("coupon_id", TextUtils.join("&", ListStream.of(checkoutInfo.getCheckOutCouponInfo().getValidCoupons())
                        .filter(this::isCouponUsed)
                        .map(bean -> bean.getUserCoupon().getRecId())
                        .toList()));
                jsonObject.put("coupon_type", TextUtils.join("&", ListStream.of(checkoutInfo.getCheckOutCouponInfo().getValidCoupons())
                        .filter(this::isCouponUsedSuccess)
                        .map(CouponBean::getCodeType)
                        .toList()));
            }
            SensorsDataAPI.sharedInstance().track("SubmitOrderDetail", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * COD pay event. Coin and balance use come from the response's own flags rather than the
     * checkboxes, and the address is taken from the response.
     */
    private void trackPayOrderCod(long orderId,String orderSn){
        if (checkoutInfo ==null) return;
        JSONObject jsonObject = new JSONObject();
        AddressBean addressBean = checkoutInfo.getAddress();
        List<CartPopBean> popDatas = checkoutInfo.getPopDatas();
        if (popDatas == null || checkoutInfo ==null) {
            return;
        }
        int goodsCount = 0;
        for (CartPopBean popDatas1 : popDatas) {
            List<CartPopGoodsBean> popPromoteInfos = popDatas1.getPopCartPromoteInfos();
            for (CartPopGoodsBean popPromoteInfo : popPromoteInfos) {
                if (popPromoteInfo != null && CollectionUtils.isEmpty(popPromoteInfo.getCartGoodsList())) {
                    goodsCount += popPromoteInfo.getCartGoodsList().size();
                }
            }
        }
        try {
            jsonObject.put("order_id", orderId+"")
                    .put("order_sn", orderSn)
                    .put("address_id", addressBean.getAddressId() + "")
                    .put("item_count", goodsCount)
                    .put("item_total_count", checkoutInfo.getTotalMoneyInfo().getTotalGoodsCount())
                    .put("shipping_method", "EXPRESS SHIPPING")
                    .put("payment_method", "COD")
                    .put("item_total_amount", checkoutInfo.getTotalMoneyInfo().getTotalGoodsAmount())
                    .put("cod_service_fee", checkoutInfo.getTotalMoneyInfo().getCodAmount())
                    .put("shipping_fee", checkoutInfo.getTotalMoneyInfo().getShippingAmount())
                    .put("actual_amount", checkoutInfo.getTotalMoneyInfo().getTotalAmount())
                    .put("is_use_coins",checkoutInfo.getCoinInfo().getUseCoin()==1)
                    .put("is_use_balance", checkoutInfo.getBalanceInfo().getUseBalance()==1);

            if(ListUtils.size(checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds()) > 0){
                jsonObject.put("coupon_id", TextUtils.join("&", ListStream.of(checkoutInfo.getCheckOutCouponInfo().getValidCoupons())
                        .filter(this::isCouponSuccess)
                        .map(bean -> bean.getUserCoupon().getRecId())
                        .toList()));
                jsonObject.put("coupon_type", TextUtils.join("&", ListStream.of(checkoutInfo.getCheckOutCouponInfo().getValidCoupons())
                        .filter(this::isCouponSuccessForCode)
                        .map(CouponBean::getCodeType)
                        .toList()));
            }
            jsonObject.put("is_success", true);
            jsonObject.put("is_payAgain", false);

            SensorsDataAPI.sharedInstance().track("PayOrder", jsonObject);
        } catch (Exception exception) {
        }
    }

    /**
     * Sends one pay-detail event per cart item in every pop group.
     */
    private void trackPayOrderDetails(long orderId,String orderSn){
        for (CartPopBean popBean : checkoutInfo.getPopDatas()) {
            for (CartPopGoodsBean cartPopGoodsBean : popBean.getPopCartPromoteInfos()) {
                for (CartGoodsBean cartGoodsBean : cartPopGoodsBean.getCartGoodsList()) {
                    trackPayOrderDetail(orderId,orderSn,cartGoodsBean,checkoutInfo);
                }
            }
        }
    }

    /**
     * Per-item pay event. It returns without tracking when checkout info or its address is
     * missing, and exceptions are swallowed.
     */
    private void trackPayOrderDetail(long orderId,String orderSn,CartGoodsBean cartGoodsBean,CheckoutInfoResponse checkoutInfo){

        JSONObject jsonObject = new JSONObject();
        if (checkoutInfo ==null) return;
        if (checkoutInfo.getAddress() ==null) return;
        try {
            jsonObject.put("order_id", orderId+"")
                    .put("order_sn", orderSn)
                    .put("address_id", checkoutInfo.getAddress().getAddressId()+"")
                    .put("item_id", cartGoodsBean.getProductId()+"")
                    .put("sku_id", cartGoodsBean.getSkuId()+"")
                    .put("item_name", cartGoodsBean.getProductName())
                    .put("original_price", cartGoodsBean.getShopPrice())
                    .put("now_price", cartGoodsBean.getSellPrice())
                    .put("item_amount", cartGoodsBean.getNum())
                    .put("item_total_amount", OrderGoodsUtils.getItemTotalAmount(cartGoodsBean))
                    .put("actual_amount", cartGoodsBean.getRealPayPrice())
                    .put("is_use_coins",checkoutInfo.getCoinInfo().getUseCoin()==1)
                    .put("is_use_balance", checkoutInfo.getBalanceInfo().getUseBalance()==1);
            if (cartGoodsBean.getShopPrice()!=0){
                jsonObject.put("discount_percent", cartGoodsBean.getSellPrice()/cartGoodsBean.getShopPrice());
            }

            if(ListUtils.size(checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds()) > 0){
                jsonObject.put("coupon_id", TextUtils.join("&", ListStream.of(checkoutInfo.getCheckOutCouponInfo().getValidCoupons())
                        .filter((bean) ->  checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(bean.getUserCoupon().getRecId()))
                        .map(bean -> bean.getUserCoupon().getRecId())
                        .toList()));
                jsonObject.put("coupon_type", TextUtils.join("&", ListStream.of(checkoutInfo.getCheckOutCouponInfo().getValidCoupons())
                        .filter((bean) ->  checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(bean.getUserCoupon().getRecId()))
                        .map(CouponBean::getCodeType)
                        .toList()));
            }
            jsonObject.put("is_payAgain", false);
            SensorsDataAPI.sharedInstance().track("PayOrderDetail", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * Records a live-chat click with the current time, user id, gender and country.
     */
    private void trackLiveChatClick(){
        JSONObject jsonObject = new JSONObject();
        UserManager userManager = UserManager.getInstance();
        try {
            jsonObject.put("livechat_click_time",System.currentTimeMillis());
            jsonObject.put("cp_userid",userManager.getUserId());
            jsonObject.put("gender",userManager.getGender());
            jsonObject.put("current_country",AppConfig2.getInstance().getCountryCode());
            SensorsDataAPI.sharedInstance().track("LivechatClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records leaving payment from this page, with the trigger label ("Back", "payPalError" or
     * "payPalCancel").
     */
    private void trackQuitPayment(String iconName) {
        JSONObject json = new JSONObject();
        try {
            json.put("current_page", "ActivityCheckout");
            json.put("quit_reason", "Active");
            json.put("icon_name",iconName);
            SensorsDataAPI.sharedInstance().track("QuitPayment",json);
        } catch (Exception ignored) {
        }
    }


    private void trackAddressSwitch(){
        SensorsDataAPI.sharedInstance().track("AddressSwicth");

    }

    /**
     * Chooses the page-view source label. Outside login it is "Address" when the editor
     * auto-opened, otherwise "Checkout". After login only "LoginAddress" is tracked, and nothing
     * is sent when the editor did not open.
     */
    private void trackCheckoutPageView(){
        if(getViewTraceModel().getPreviousViewCode()!= ViewCodes.LOGIN){
            if (addressChecked == 1 ) {
                AnalyticsEvents.trackCartCheckout(checkoutInfo.getTotalMoneyInfo(), cartGoods, "Address",
                        getViewParams().getSpm());
            } else {
                AnalyticsEvents.trackCartCheckout(checkoutInfo.getTotalMoneyInfo(), cartGoods, "Checkout",
                        getViewParams().getSpm());
            }
        }else {
            if(addressChecked == 1){
                AnalyticsEvents.trackCartCheckout(checkoutInfo.getTotalMoneyInfo(), cartGoods, "LoginAddress",
                        getViewParams().getSpm());
            }
        }

    }

    /**
     * Sends the initiated-checkout event with parallel product-id and quantity arrays from
     * cartGoods. Empty or missing goods send nothing. The amount is USD, either directly or after
     * conversion.
     */
    private void trackAppsFlyerInitiatedCheckout(double totalAmount){
        if(cartGoods==null)return;

        int lenth=ListUtils.size(cartGoods);
        if(lenth==0)return;
        String[] idArr= new String[lenth];
        String[] nameArr= new String[lenth];
        String[] quantityArr= new String[lenth];
        for(int i=0;i<ListUtils.size(cartGoods);i++){
            idArr[i] = String.valueOf(cartGoods.get(i).getProductId());
            quantityArr[i] = String.valueOf(cartGoods.get(i).getNum());
        }
        Map<String, Object> values = new HashMap<>();
        values.put("af_price", totalAmount);
        values.put("af_content_id", idArr);
        values.put("af_currency", "USD");
        values.put("af_quantity", quantityArr);
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_initiated_checkout", values);
    }

    /**
     * Purchase event built from selectedGoods, with the order serial as receipt and order id. The
     * same ids and total also go to the analytics begin_checkout event. submitResponse must be set
     * before this runs.
     */
    private void trackAppsFlyerPurchase(double totalAmount){
        int lenth=ListUtils.size(selectedGoods);
        String[] idArr= new String[lenth];
        String[] nameArr= new String[lenth];
        String[] quantityArr= new String[lenth];
        for(int i=0;i<ListUtils.size(selectedGoods);i++){
            idArr[i] = String.valueOf(selectedGoods.get(i).getProductId());
            quantityArr[i] = String.valueOf(selectedGoods.get(i).getNum());
        }
        Map<String, Object> values = new HashMap<>();
        values.put("af_price", totalAmount);
        values.put("af_content_id", idArr);
        values.put("af_currency", "USD");
        values.put("af_quantity", quantityArr);
        values.put("af_receipt_id", submitResponse.getOrderSn());
        values.put("af_order_id", submitResponse.getOrderSn());
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_purchase", values);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle firebaseParams = new Bundle();
        firebaseParams.putStringArray("item_list_name",idArr);
        firebaseParams.putString("currency", "USD");
        firebaseParams.putString("transaction_id", submitResponse.getOrderSn());
        firebaseParams.putDouble("value", totalAmount);
        firebaseAnalytics.logEvent("begin_checkout",firebaseParams);
    }

    /**
     * Completed-purchase event with revenue, order serial and product ids from cartGoods. It
     * returns early while cartGoods is null.
     */
    private void trackAppsFlyerCompletedPurchase(double totalAmount){
        if(cartGoods==null)return;
        int lenth=ListUtils.size(cartGoods);
        String[] idArr= new String[lenth];
        for(int i=0;i<lenth;i++){
            idArr[i] = String.valueOf(cartGoods.get(i).getProductId());
        }
        Map<String, Object> values = new HashMap<>();
        values.put("af_revenue", totalAmount);
        values.put("af_receipt_id", submitResponse.getOrderSn());
        values.put("af_order_id", submitResponse.getOrderSn());
        values.put("af_content_id", idArr);
        values.put("af_currency", "USD");
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "completed_purchase", values);
    }

    @BindView(R.id.cb_select_balance)
    CheckBox cb_select_balance;
    @BindView(R.id.tv_balance_money_text)
    TextView tv_balance_money_text;
    @BindView(R.id.rl_balance_check)
    RelativeLayout rl_balance_check;
    @BindView(R.id.tv_balance_checkout_title)
    TextView tv_balance_checkout_title;
    @BindView(R.id.tv_balance_checkout_amount)
    TextView tv_balance_checkout_amount;
    @BindView(R.id.tv_balance_amount_reduce)
    TextView tv_balance_amount_reduce;
    /**
     * Guards that keep each checkbox listener from being attached more than once across repeated
     * renders.
     */
    private boolean coinListenerBound;
    private boolean balanceListenerBound;

    /**
     * Attaches the balance listener once. Each toggle shows or hides the reduction line, sets
     * useBalance to 1 or 0, tracks the action and reloads checkout with the new balance flag.
     */
    private void bindBalanceListener() {
        if (balanceListenerBound) return;
        balanceListenerBound = true;
        cb_select_balance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ViewUtils.setVisible(tv_balance_checkout_title, tv_balance_amount_reduce);
                    useBalance = 1;
                    trackCheckoutClick("Balance Select");
                } else {
                    ViewUtils.setGone(tv_balance_checkout_title, tv_balance_amount_reduce);
                    useBalance = 0;
                    trackCheckoutClick("Balance Cancel");
                }
                getPre().getSub().loadCheckoutInfo(addressBean == null ? null : addressBean.getAddressId(), couponIds, getSelectedPaymentTag(), useCoin, useBalance,false);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    /**
     * Attaches the coin listener once. Each toggle sets useCoin to 1 or 0, tracks the action and
     * reloads checkout.
     */
    private void bindCoinListener() {
        if (coinListenerBound) return;
        coinListenerBound = true;
        cbUseCoin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    useCoin = 1;
                    trackCheckoutClick("C-coin Select");
                } else {
                    useCoin = 0;
                    trackCheckoutClick("C-coin Cancel");
                }
                getPre().getSub().loadCheckoutInfo(addressBean == null ? null : addressBean.getAddressId(), couponIds, getSelectedPaymentTag(), useCoin, useBalance,false);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    /**
     * Opened from the zip-code tip. It edits the current address and does nothing when there is
     * none.
     */
    private void openAddressSelect(){
        if ( addressBean !=null){
            NavigationHelper.openAddressEdit(getNavi(), addressBean);
        }
    }

    private void showOxxoTipDialog() {
        FragmentDialogV2Custom.newInstance()
                .setMessage(getString(R.string.str_oxxo_bottom_tips))
                .setPositiveButtonListener((dialog, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setPositiveButtonText(getString(R.string.known))
                .show(getSupportFragmentManager());
    }

    /**
     * Passes the saved promotion list to the promotion dialog, which showPromotionDialog then
     * displays.
     */
    private void openPromotionDialog(){
        PromotionViewParams viewParams = new PromotionViewParams();
        viewParams.setPromotionList(promotionList);
        getNavi().showDialog("/ui/cart/promotion/FragmentDialogPromotion", viewParams, this::showPromotionDialog);
    }

    private void showPromotionDialog(FragmentDialogMvpBase dialog) {
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Colours and bolds the coin number inside the formatted hint. For example, if the text were
     * "Get 50 coins", indexOf gives 4 and both spans cover positions 4 to 6. The first occurrence
     * is used, and the text is left unset if the number is not found.
     */
    private void setRewardCoinsText(TextView tv, String rewardCoins) {
        if (tv == null || !com.dalnovel.point.StringUtils.isNotEmpty(rewardCoins)) {
            return;
        }
        String hint = String.format(getString(R.string.str_hint_reward_coins), rewardCoins);
        int indexOfCoins = hint.indexOf(rewardCoins);
        if (indexOfCoins == -1) {
            return;
        }
        SpannableString spannable = new SpannableString(hint);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.coins_highlight)), indexOfCoins, indexOfCoins + com.dalnovel.point.StringUtils.length(rewardCoins), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), indexOfCoins, indexOfCoins + com.dalnovel.point.StringUtils.length(rewardCoins), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ViewUtils.setText(tv, spannable);
    }

    private List<PromotionBean> promotionList;
    // payment methods
    @BindView(R.id.tv_cash_on_delivery)
    TextView tvCashOnDelivery;
    @BindView(R.id.tv_cash_on_delivery_hint)
    TextView tvCashOnDeliveryHint;
    @BindView(R.id.tv_online_coupon_info)
    TextView tvOnlineCouponInfo;
    /**
     * Custom radio group holding the payment rows. showCheckoutInfo empties and refills it on
     * every render.
     */
    @BindView(R.id.rglPayment)
    RadioGroupLayout rglPayment;
    // product total
    @BindView(R.id.tv_product_total)
    TextView tvProductTotal;
    @BindView(R.id.tv_coupon_fee)
    TextView tvCouponFee;
    @BindView(R.id.tv_coin_fee)
    TextView tvCoinFee;
    @BindView(R.id.tv_coin_title)
    TextView tvCoinTitle;
    // coupon
    @BindView(R.id.tv_coupon_title_bottom)
    TextView tvCouponTitleBottom;

    // shipping fee
    @BindView(R.id.tv_shipping_fee_discount)
    TextView tvShippingFeeDiscount;

    @BindView(R.id.tvCodFeeDiscount)
    TextView tvCodFeeDiscount;
    // total
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.tv_vat_and_duty_title)
    TextView tvVatAndDutyTitle;
    @BindView(R.id.tv_vat_and_duty_total) //VAT && duty
    TextView tvVatAndDutyTotal;

    @Override
    public void bindData(Bundle bundle) {
        getPre().getSub().loadCheckoutInfo(null, null, null, useCoin, useBalance, Boolean.FALSE);
        getPre().getSub().loadOnlinePayAds();
        getPre().getSub().queryUserCards();
    }

    @Override
    public BasePresenter<CheckoutViewParams, CheckoutPresenter, CheckoutView> createPresenter() {
        return new CheckoutPresenterImpl(this);
    }

    @Override
    public CheckoutView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_checkout;
    }

    @Override
    public int getViewCode() {
        return ViewCodes.CHECKOUT;
    }

    @Override
    public String getScreenName() {
        return "CheckoutPage";
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        goodsAdapter = new CheckoutGoodsAdapter();
        // rvPromotion comes from initCouponView, so this relies on initView having run first.
        rvPromotion.setAdapter(goodsAdapter);
        rvPromotion.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvPromotion.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if(parent.getChildAdapterPosition(view) == 0){
                    if(LanguageManager.getInstance().isRtl()){
                        outRect.right = SizeUtils.dp2px(16);
                    }else {
                        outRect.left = SizeUtils.dp2px(16);
                    }

                }
                if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount()-1){
                    if(LanguageManager.getInstance().isRtl()){
                        outRect.left = SizeUtils.dp2px(16);
                    }else {
                        outRect.right = SizeUtils.dp2px(16);
                    }
                }else {
                    if(LanguageManager.getInstance().isRtl()){
                        outRect.left = SizeUtils.dp2px(8);
                    }else {
                        outRect.right = SizeUtils.dp2px(8);
                    }
                }
            }
        });
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

        ViewUtils.setOnClick(this, clAddressInfo, tvPlaceOrder, clCoupon, rlPromotion, clCouponBottom,iv_checkout_dlocal_clean,iv_tabby_payment_hint,ivOxxoPaymentHint,ivLiveChat,ivVatDutyInfo,tvVatSym,tvZipCodeTips);
        cbUseCoin.setChecked(true);
        cb_select_balance.setChecked(false);
        et_checkout_dlocal_rfc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String userCardIdStr = et_checkout_dlocal_rfc.getText().toString().trim();
                if (com.dalnovel.point.StringUtils.isNotEmpty(et_checkout_dlocal_rfc.getText().toString().trim())) {
                    ViewUtils.setVisible(iv_checkout_dlocal_clean);
                    String patternStr = "";
                    if (com.dalnovel.point.StringUtils.equals("MX", AppConfig2.getInstance().getCountryCode())) {
                        // MX IDs must be exactly 18 letters or digits and neither all digits nor
                        // all letters. For example, eighteen digits fail the first lookahead.
                        patternStr = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{18}$";
                    }
                    if (com.dalnovel.point.StringUtils.equals("BR", AppConfig2.getInstance().getCountryCode())) {
                        // BR IDs must be 11 to 14 letters or digits, with the same not-all-digits
                        // and not-all-letters rule.
                        patternStr = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{11,14}$";
                    }

                    // Countries with no pattern accept any non-empty input and reset to the normal
                    // background.
                    if (com.dalnovel.point.StringUtils.isNotEmpty(patternStr)) {
                        boolean isValidUserCardID = InputValidator.matchesRegex(userCardIdStr, patternStr);
                        if (!isValidUserCardID) {
                            if (com.dalnovel.point.StringUtils.equals("MX", AppConfig2.getInstance().getCountryCode())) {
                                tv_checkout_dlocal_hint.setText(getString(R.string.hint_dlocal_enter_rfc_mx_ok));
                            } else if (com.dalnovel.point.StringUtils.equals("BR", AppConfig2.getInstance().getCountryCode())) {
                                tv_checkout_dlocal_hint.setText(getString(R.string.hint_dlocal_enter_cpf_cnpj_br_ok));
                            }
                            ViewUtils.setVisible(tv_checkout_dlocal_hint);
                            et_checkout_dlocal_rfc.setBackgroundResource(R.drawable.shape_card_error_bg);

                        } else {
                            ViewUtils.setGone(tv_checkout_dlocal_hint);
                            et_checkout_dlocal_rfc.setBackgroundResource(R.drawable.shape_card_input_bg);
                        }
                    } else {
                        ViewUtils.setGone(tv_checkout_dlocal_hint);
                        et_checkout_dlocal_rfc.setBackgroundResource(R.drawable.shape_card_input_bg);
                    }
                } else {
                    ViewUtils.setGone(iv_checkout_dlocal_clean);
                    ViewUtils.setGone(tv_checkout_dlocal_hint);
                    et_checkout_dlocal_rfc.setBackgroundResource(R.drawable.shape_card_input_bg);
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initCouponView();
        PayPalCheckout.registerCallbacks(
                this::onPaypalApprove,
                (shippingChangeData, shippingChangeActions) -> Logger.d("paypal onShippingChanged: "),
                this::onPaypalCancel,
                 this::onPaypalError
        );
    }

    @Override
    public void showTitle(Bundle bundle) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setBackListener(this, this::onBackClick);
        TitleBarHelper.setTitle(this, R.string.checkout_title);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        trackQuitPayment("Back");
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * An approval without a payer id is treated as a cancel. Otherwise our order id and the PayPal
     * order id are sent to the presenter to confirm payment.
     */
    private void onPaypalApprove(Approval approval) {
        Logger.d("paypal onApprove: ");
        getMsgBox().hideLoading();
        if(TextUtils.isEmpty(approval.getData().getPayerId())){
            cancelPaypalOrder();
        }else {
            getPre().getSub().callBackPayPal("" +submitResponse.getOrderId(),approval.getData().getOrderId());
        }
    }

    /**
     * Errors and cancels both hide loading, report the PayPal order through cancelPaypalOrder and
     * track the quit reason.
     */
    private void onPaypalError(ErrorInfo errorInfo) {
        Logger.d("paypal onError: " + errorInfo.getReason());
        getMsgBox().hideLoading();
        cancelPaypalOrder();
        trackQuitPayment("payPalError");
    }
    private void onPaypalCancel() {
        Logger.d("paypal onCancel: ");
        getMsgBox().hideLoading();
        cancelPaypalOrder();
        trackQuitPayment("payPalCancel");
    }



    /**
     * PayPal order id from showPayPalOrder, supplied to the SDK when it asks for the order to
     * check out.
     */
    private String paypalOrderId="";
    private void startPaypalCheckout() {
        getMsgBox().showLoading(false);
        PayPalCheckout.startCheckout(createOrderAction -> {
            createOrderAction.set(paypalOrderId);
            });
    }

    private CouponAdapter couponAdapter;

    /**
     * Inflates the coupon/summary block, wires its adapter and click handlers, and inserts it
     * directly after the address card with an 8dp top margin. For example, if clAddressInfo is
     * child 1, the block becomes child 2.
     */
    private void initCouponView() {
        couponLayoutView = LayoutInflater.from(this)
                .inflate(R.layout.layout_checkout_coupon_info, null);
        tvSubTotal = couponLayoutView.findViewById(R.id.tv_sub_total);
        clCoupon = couponLayoutView.findViewById(R.id.clCoupon);
        tvCouponTitle = couponLayoutView.findViewById(R.id.tv_coupon_title);
        rvCouponList = couponLayoutView.findViewById(R.id.rv_coupon_list);
        rlCouponCheck = couponLayoutView.findViewById(R.id.rlCouponCheck);
        cbUseCoin = couponLayoutView.findViewById(R.id.cb_use_coin);
        tvCoinAmount = couponLayoutView.findViewById(R.id.tv_coin_amount);
        tvCoinHint = couponLayoutView.findViewById(R.id.tv_coin_hint);
        tvAfterPromotion = couponLayoutView.findViewById(R.id.tv_after_promotion);
        rvPromotion = couponLayoutView.findViewById(R.id.rvPromotion);
        clCouponBottom = couponLayoutView.findViewById(R.id.clCouponBottom);
        tvGoodsCount = couponLayoutView.findViewById(R.id.tv_goods_count);
        clSubTotal = couponLayoutView.findViewById(R.id.clSubTotal);
        groupCoupon = couponLayoutView.findViewById(R.id.groupCoupon);
        viewStubRewardCoins = couponLayoutView.findViewById(R.id.viewStubRewardCoins);
        couponAdapter = new CouponAdapter();
        couponAdapter.setOnItemClickListener(this::onCouponItemClick);
        rvCouponList.setLayoutManager(new LinearLayoutManager(getActivityCtx()));
        rvCouponList.setAdapter(couponAdapter);
        tvGoodsCount.setOnClickListener(this::onShoppingListClick);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = SizeUtils.dp2px(8);
        llCheckout.addView(couponLayoutView, llCheckout.indexOfChild(clAddressInfo) + 1, layoutParams);
    }

    @SensorsDataInstrumented
    private void onShoppingListClick(View view){
        getNavi().showSheetDialog("/ui/cart/checkout/shoppinglist/CheckoutShoppingListDialog",
                new CheckoutViewParams(null, cartGoods, rbPaypalPayment.isChecked()?"$":AppConfig2.getInstance().getCurrencySymbol()), null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Any tap on an applied coupon opens the full coupon sheet.
     */
    private void onCouponItemClick(BaseQuickAdapter adapter, View view, int postion) {
       openCouponDialog();
    }

    /**
     * Filter for the applied-coupon list, matching each valid coupon's recId against couponIds.
     */
    private boolean isCouponIdSelected(CouponBean bean) {
        return couponIds.contains(bean.getUserCoupon().getRecId());
    }

    /**
     * Central click dispatcher for the views registered in initListener.
     */
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.clAddressInfo:
                // With an address, the address book opens with it preselected. Without one, the
                // address editor opens empty.
                if (addressBean != null) {
                    AddressBookViewParams viewParams = new AddressBookViewParams();
                    viewParams.setChosedAddressId(addressBean.getAddressId());
                    getNavi().showFragment("/ui/account/address/book/ActivityAddressBook", viewParams);
                    break;
                }
                NavigationHelper.openAddressEdit(getNavi(), null);
                break;
            case R.id.iv_checkout_dlocal_clean:
                et_checkout_dlocal_rfc.setText("");
                break;
            case R.id.ivLiveChat:
                // Switch value 2 opens live chat, and any other value opens customer service.
                if (AppConfig.getInstance().getLivechatSwitch() == 2) {
                    getNavi().showFragment("/ui/account/livechat/LiveChatActivity", null);
                } else {
                    getNavi().showFragment("/ui/account/customerservice/ActivityCustomerService", null);
                }
                trackLiveChatClick();
                break;
            case R.id.iv_oxxoPayment_hint:
                showOxxoTipDialog();
                break;
            case R.id.iv_tabby_payment_hint:
                getNavi().showFragment("/ui/account/policy/ActivityPolicy", new PolicyViewParams(124, getString(R.string.checkout_terms)));
                break;
            case R.id.ivVatDutyInfo:
            case R.id.tv_vat_and_duty_title:
            case R.id.tvVatSym:
                showVatDesc();
                break;
            case R.id.clCoupon:
                openCouponDialog();
                break;
            case R.id.rlPromotion:
                if(promotionList!= null && promotionList.size() > 0){
                    openPromotionDialog();
                }
                break;
            // Place order runs its checks in order: address present, address complete, payment
            // chosen, payable above zero, then a valid user-card ID when that field is shown. The
            // first failure shows a message and stops.
            case R.id.tv_place_order: {
                if (addressBean == null) {
                    ToastUtils.showResource(R.string.error_no_payment);
                    nsvCheckout.smoothScrollTo(0, 0);
                    return;
                } else if (addressBean != null && addressBean.getCompleteStatus() == 0 && com.dalnovel.point.StringUtils.isNotEmpty(addressBean.getCompleteMessage())) {
                    ToastUtils.showText(addressBean.getCompleteMessage());
                    return;
                }
                if (rglPayment.getCheckedRadioButtonId() == -1) {
                    ToastUtils.showText(getResources().getString(R.string.str_select_payment)+" "+getResources().getString(R.string.str_select_store_payment));
                    // Scrolls to the payment group's position so the user can see the missing
                    // choice.
                    nsvCheckout.smoothScrollTo((int) rglPayment.getX(),(int) rglPayment.getY());
                    return;
                }

                if (payableAmount<=0) {
                    ToastUtils.showResource(R.string.error_payable_amount);
                    return;
                }

                //DLocal
                String userCardIdStr=null;
                // The ID is checked again here because the text watcher only reacts to edits, and
                // a prefilled or untouched value must still be validated.
                if(rll_checkout_dlocal.getVisibility()==View.VISIBLE){
                    userCardIdStr=et_checkout_dlocal_rfc.getText().toString();
                    if (com.dalnovel.point.StringUtils.isEmpty(userCardIdStr)){
                        if(com.dalnovel.point.StringUtils.equals("BR", AppConfig2.getInstance().getCountryCode())){
                            tv_checkout_dlocal_hint.setText(getString(R.string.hint_dlocal_enter_cpf_cnpj_br));
                        }else {
                            tv_checkout_dlocal_hint.setText(getString(R.string.hint_dlocal_enter_rfc));
                        }
                        ViewUtils.setVisible(tv_checkout_dlocal_hint);
                        et_checkout_dlocal_rfc.setBackgroundResource(R.drawable.shape_card_error_bg);
                        return;
                    }else {
                        String patternStr="";
                        if(com.dalnovel.point.StringUtils.equals("MX", AppConfig2.getInstance().getCountryCode())){
                            patternStr="^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{18}$";
                        }
                        if(com.dalnovel.point.StringUtils.equals("BR", AppConfig2.getInstance().getCountryCode())){
                            patternStr="^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{11,14}$";
                        }

                        if(com.dalnovel.point.StringUtils.isNotEmpty(patternStr)){
                            boolean isValidUserCardID= InputValidator.matchesRegex(userCardIdStr,patternStr);
                            if(!isValidUserCardID){
                                if(com.dalnovel.point.StringUtils.equals("MX", AppConfig2.getInstance().getCountryCode())){
                                    tv_checkout_dlocal_hint.setText(getString(R.string.hint_dlocal_enter_rfc_mx_ok));
                                }else if(com.dalnovel.point.StringUtils.equals("BR", AppConfig2.getInstance().getCountryCode())) {
                                    tv_checkout_dlocal_hint.setText(getString(R.string.hint_dlocal_enter_cpf_cnpj_br_ok));
                                }
                                ViewUtils.setVisible(tv_checkout_dlocal_hint);
                                et_checkout_dlocal_rfc.setBackgroundResource(R.drawable.shape_card_error_bg);
                                return;
                            }else {
                                ViewUtils.setGone(tv_checkout_dlocal_hint);
                                et_checkout_dlocal_rfc.setBackgroundResource(R.drawable.shape_card_input_bg);
                            }
                        }else {
                            ViewUtils.setGone(tv_checkout_dlocal_hint);
                            et_checkout_dlocal_rfc.setBackgroundResource(R.drawable.shape_card_input_bg);
                        }
                    }
                }

                // Stored for submitPayment, which sends it as the redirect parameter. It stays
                // null when the field is hidden.
                redirectParam=userCardIdStr;
                AnalyticsEvents.trackSecurelyToPayClick(getSelectedPaymentId());
                submitPayment();
                break;
            }
            case R.id.tv_zip_code_tips:
                openAddressSelect();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResultInner(ActivityResultModel resultModel) {
        // 2007 and 2008 both carry a chosen address. The address is applied, the payment selection
        // is cleared without reloading through skipPaymentChange, and checkout reloads with no
        // payment. Only 2007 tracks the switch. 2023 closes this screen.
        if(resultModel.getResultCode() == 2007){
            Intent result = resultModel.getResultIntent();
            AddressBean addressBean = result.getParcelableExtra("key_address_info");
            updateAddress(addressBean);
            // Set just before clearCheck so that the onPaymentChecked call it may trigger is
            // skipped rather than reloading with a cleared selection.
            skipPaymentChange =true;
            rglPayment.clearCheck();
            getPre().getSub().loadCheckoutInfo(addressBean==null? null:addressBean.getAddressId(), couponIds, null, useCoin,useBalance,false);
            trackAddressSwitch();
        }else if(resultModel.getResultCode() == 2023){
            getNavi().finishActivity();
        }

        if(resultModel.getResultCode() == 2008){
            Intent result = resultModel.getResultIntent();
            AddressBean addressBean = result.getParcelableExtra("key_address_info");
            updateAddress(addressBean);
            skipPaymentChange =true;
            rglPayment.clearCheck();
            getPre().getSub().loadCheckoutInfo(addressBean==null? null:addressBean.getAddressId(), couponIds, null, useCoin,useBalance,false);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is tracked as a quit, then handled as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            trackQuitPayment("Back");
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * skipPaymentChange is consumed by the next onPaymentChecked call. addressChecked becomes 1
     * once the editor has auto-opened. termUrl is the value passed with every submitOrder call.
     * clSubTotal is found in the coupon block.
     */
    private boolean skipPaymentChange =false;
    private int addressChecked = 0;
    private String redirectParam;
    private String termUrl;
    private  int queryCardCount;
    private OnlinePayResponse onlinePayResponse;
    private View clSubTotal;

}
