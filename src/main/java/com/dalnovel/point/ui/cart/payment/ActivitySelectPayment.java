/*
 * Drives the payment step for an order that already exists. It loads the order through the
 * presenter, rebuilds the payment-method radio list from the server's payment list, and fills in
 * the goods strip, address, amount breakdown and a close-time countdown. A Place Order click goes
 * to the flow for the checked method. Results return through the PaymentView callbacks and move on
 * to card entry, the online pay status screen, the pay result screen or the order check-info
 * screen. orderDetails, saved by showOrderDetails, feeds most later steps, while queryCardCount,
 * payPalOrderId and onlinePayResponse hold values from earlier callbacks for later ones.
 */
package com.dalnovel.point.ui.cart.payment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.OrderAddressBean;
import com.dalnovel.point.data.account.entity.OrderBean;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.account.entity.OrderGoodsBean;
import com.dalnovel.point.data.cart.entity.CartAmountBean;
import com.dalnovel.point.data.cart.entity.DlocalStateBean;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;
import com.dalnovel.point.data.cart.entity.PayPalOrderDataBean;
import com.dalnovel.point.data.cart.entity.PaymentBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.OrderGoodsUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.account.order.checkinfo.model.OrderCheckInfoViewParams;
import com.dalnovel.point.ui.account.order.detail.model.OrderGoodsViewParamModel;
import com.dalnovel.point.ui.cart.ccpayment.ActivityCCPayment;
import com.dalnovel.point.ui.cart.ccpayment.model.CCPaymentParams;
import com.dalnovel.point.ui.cart.cod.adapter.CodGoodsAdapter;
import com.dalnovel.point.ui.cart.cod.model.CodVerifyViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayStatusParam;
import com.dalnovel.point.ui.cart.payment.model.SelectPaymentViewParams;
import com.dalnovel.point.ui.cart.querycard.ActivityQueryCard;
import com.dalnovel.point.ui.cart.querycard.QueryCardViewParams;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;
import com.dalnovel.point.ui.cart.result.model.PayResultViewParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.countdown.CountDownTimer;
import com.dalnovel.point.widget.countdown.CountdownManager;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.point.widget.dialog.selectPayment.DialogSelcetCardIdViewParams;
import com.dalnovel.point.widget.view.RadioGroupLayout;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.DateUtils;
import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.error.ErrorInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registered under an ARouter path so other screens open it by path. The class is its own
 * PaymentView, so the PaymentPresenter built in createPresenter calls its results straight back
 * into the show* methods below.
 */
@Route(path = "/ui/cart/payment/ActivitySelectPayment",extras = 3)
public class ActivitySelectPayment extends ActivityAnalyticsBase<SelectPaymentViewParams, PaymentPresenterContract, PaymentView>
        implements
        PaymentView {

    /**
     * Scroll container for the whole form; showOrderDetails makes it visible and hides
     * mBasePbLoading once the first details arrive.
     */
    @BindView(4124)
    NestedScrollView nsvPayment;

    @BindView(3912)
    TextView tvCashOnDelivery;

    @BindView(3220)
    TextView tvCashOnDeliveryHint;

    @BindView(3295)
    TextView tvCCPayment;

    @BindView(3796)
    TextView tvCCPaymentHint;

    @BindView(3916)
    TextView tvMadaPayment;

    @BindView(4449)
    TextView tvMadaPaymentHint;

    @BindView(4575)
    TextView tvOnlinePayment;

    @BindView(4576)
    TextView tvOnlinePaymentHint;

    @BindView(3678)
    TextView tvPaypalPayment;

    @BindView(4577)
    TextView tvPaypalPaymentHint;

    /**
     * Loading indicator shown until showOrderDetails replaces it with nsvPayment.
     */
    @BindView(4559)
    ProgressBar mBasePbLoading;

    @BindView(4467)
    TextView tvProductTotal;

    @BindView(4394)
    TextView tvProductTotalTitle;

    @BindView(2733)
    TextView tvCodFee;

    @BindView(2716)
    TextView tvCodFeeDiscount;

    @BindView(2734)
    TextView tvCodFeeTitle;

    @BindView(4440)
    TextView tvShippingFee;

    @BindView(4441)
    TextView tvShippingFeeDiscount;

    @BindView(4442)
    TextView tvShippingFeeTitle;

    @BindView(4396)
    TextView tvTotalPay;

    @BindView(4467)
    TextView tvTotalPayBottom;

    /**
     * Countdown cells; updateCountdown writes zero-padded parts into them on every tick of the
     * screen's timer.
     */
    @BindView(4060)
    TextView tvRemainDays;

    @BindView(4062)
    TextView tvRemainHours;

    @BindView(4063)
    TextView tvRemainMinutes;

    @BindView(4064)
    TextView tvRemainSeconds;

    /**
     * Row containers for each payment method; renderPaymentMethods removes every row from
     * rglPayment and re-adds only the ones the server lists, in the server's order.
     */
    @BindView(4520)
    ConstraintLayout rlCashOnDelivery;

    @BindView(4524)
    ConstraintLayout rlOnlinePayment;

    @BindView(4522)
    ConstraintLayout rlCCPayment;

    @BindView(4523)
    ConstraintLayout rlMadaPayment;

    @BindView(4525)
    ConstraintLayout rlPaypalPayment;

    @BindView(4138)
    ConstraintLayout clCodFee;

    /**
     * Radio buttons inside the rows; renderPaymentMethods stores the numeric payment id as each
     * button's tag, and onPaymentRadioChecked reads that tag back.
     */
    @BindView(3138)
    RadioButton rbCashOnDelivery;

    @BindView(3145)
    RadioButton rbOnlinePayment;

    @BindView(3139)
    RadioButton rbCCPayment;

    @BindView(3142)
    RadioButton rbMadaPayment;

    @BindView(3143)
    RadioButton rbPaypalPayment;

    /**
     * Starts in its layout state and is enabled in showOrderDetails, so an order must be loaded
     * before Place Order can act.
     */
    @BindView(4334)
    TextView tvPlaceOrder;

    @BindView(4610)
    TextView tvVatAndDutyTitle;

    @BindView(4609)
    TextView tvVatAndDutyTotal;

    @BindView(4598)
    TextView tvVatSym;

    @BindView(3755)
    ImageView ivVatDutyInfo;

    /**
     * Holds the payment rows; its checked id picks the branch in onViewClick and its change
     * listener reloads amounts for the new method.
     */
    @BindView(4535)
    RadioGroupLayout rglPayment;

    /**
     * Horizontal strip of order goods, filled from the order's goods list in showOrderDetails.
     */
    @BindView(4324)
    RecyclerView rvShoppingList;

    @BindView(4069)
    LinearLayout llContain;

    @BindView(4578)
    TextView tvPaypalCouponInfo;

    @BindView(4572)
    TextView tvOnlineCouponInfo;

    @BindView(3294)
    TextView tvCCCouponInfo;

    @BindView(4448)
    TextView tvMadaCouponInfo;

    //tabby
    @BindView(3774)
    ImageView iv_tabby_payment_hint;

    @BindView(4586)
    TextView tv_tabby_payment;

    @BindView(4585)
    TextView tv_tabby_payment_hint;

    @BindView(3147)
    RadioButton rb_tabby_payment;

    @BindView(4584)
    TextView tv_tabby_coupon_info;

    @BindView(4526)
    ConstraintLayout rl_tabby_payment;


    //oxxo
    @BindView(3774)
    ImageView ivOxxoPaymentHint;

    @BindView(4586)
    TextView tv_oxxo_payment;

    @BindView(4585)
    TextView tv_oxxo_payment_hint;

    @BindView(3153)
    RadioButton rb_oxxo_payment;

    @BindView(4584)
    TextView tv_oxxo_coupon_info;

    @BindView(4526)
    ConstraintLayout rl_oxxo_payment;

    //dlocal

    @BindView(3694)
    TextView tv_dlocal_payment;

    @BindView(3695)
    TextView tv_dlocal_payment_hint;

    @BindView(3144)
    RadioButton rb_dlocal_payment;

    @BindView(3693)
    TextView tv_dlocal_coupon_info;

    @BindView(4522)
    ConstraintLayout rl_dlocal_payment;

    @BindView(2995)
    TextView tvBalanceAmountReduce;

    @BindView(2997)
    TextView tvBalanceTitle;

    @BindView(2737)
    TextView tvCoinFee;

    @BindView(2738)
    TextView tvCoinTitle;

    @BindView(2739)
    TextView tvCouponFee;

    @BindView(2740)
    TextView tvCouponTitleBottom;

    @BindView(2593)
    TextView tvAddressMobile;

    @BindView(2592)
    TextView tvAddressNikeName;

    @BindView(2590)
    TextView tvAddressDetails;

    @BindView(4598)
    TextView tvOnlinePaymentDiscount;

    @BindView(4600)
    TextView tvOnlinePaymentDiscountTitle;

    @BindView(4469)
    TextView tvGoodsCount;

    /**
     * Null until the first showOrderDetails; showGoodsDialog, showVatDialog, handleCodVerify,
     * navigateToPayResult, onOrderPaid and trackAppsFlyerPurchase check for null before they read
     * it.
     */
    private OrderDetailsResponse orderDetails;

    /**
     * Adapter for rvShoppingList, created in initAdapter and refilled with setNewInstance on each
     * details load.
     */
    private CodGoodsAdapter shoppingListAdapter;

    /**
     * Saved-card count from showQueryCards; navigateCardPayment opens the saved-card screen when
     * it is non-zero and the new-card screen when it is zero.
     */
    private int queryCardCount = 0;

    /**
     * Names this screen's timer inside CountdownManager; showOrderDetails starts it under this key
     * and onDestroyBefore destroys the same key.
     */
    private static final String KEY_COUNTDOWN_SELECT_PAYMENT = "key_countdown_select_payment";

    //paypal order id
    private String payPalOrderId = "";

    //oxxo
    private OnlinePayResponse onlinePayResponse;

    /**
     * Forwards timer events to updateCountdown; onFinish passes 0 so the cells end at zero instead
     * of keeping the last tick's values.
     */
    private CountDownTimer.OnCountdownListener countdownListener = new CountDownTimer.OnCountdownListener() {
        @Override
        public void onTick(long remainTimeInMills) {
            // Called with the remaining milliseconds on each tick.
            updateCountdown(remainTimeInMills);
        }

        @Override
        public void onFinish() {
            updateCountdown(0);
        }
    };

    /**
     * Builds the presenter with this activity as its view, which is how the PaymentView callbacks
     * reach this class.
     */
    @Override
    public BasePresenter<SelectPaymentViewParams, PaymentPresenterContract, PaymentView> createPresenter() {
        return new PaymentPresenter(this);
    }

    /**
     * Returns this activity as the view the base class hands to the presenter.
     */
    @Override
    public PaymentView getSub() {
        return this;
    }

    /**
     * Screen code the base class uses to identify this screen.
     */
    @Override
    public int getViewCode() {
        return ViewCodes.SELECT_PAYMENT;
    }

    @Override
    public String getScreenName() {
        // Screen name for analytics is the simple class name, ActivitySelectPayment.
        return this.getClass().getSimpleName();
    }

    /**
     * Runs the base setup first, then registers PayPal callbacks so they are in place before
     * showPayPalOrder can start a checkout.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        registerPayPalCallbacks();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_select_payment;
    }

    /**
     * Sets up the goods strip as a horizontal list with custom item spacing.
     */
    @Override
    public void initAdapter(Bundle savedInstanceState) {
        shoppingListAdapter = new CodGoodsAdapter();
        rvShoppingList.setAdapter(shoppingListAdapter);
        rvShoppingList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Spacing: the first item gets 12dp on its left, the last gets 12dp on its right, and
        // every other item gets 8dp on its right. With three items the right offsets are 8, 8 and
        // 12dp, and item 0 also has 12dp on its left.
        rvShoppingList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = SizeUtils.dp2px(12);
                }
                // A single item is both first and last, so it gets 12dp on both sides.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = SizeUtils.dp2px(12);
                } else {
                    outRect.right = SizeUtils.dp2px(8);
                }
            }
        });
    }

    /**
     * Starts two independent requests. Order details are loaded with -1 as the payment argument,
     * and the saved-card query fills queryCardCount before the card route needs it.
     */
    @Override
    public void bindData(Bundle savedInstanceState) {
        getPre().getSub().loadOrderDetailsWithPayment(-1);
        getPre().getSub().queryCards();
    }

    /**
     * Routes clicks on the place-order button, the hint image, the VAT controls and the goods
     * count through onViewClick, and watches the payment radio group.
     */
    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, tvPlaceOrder, ivOxxoPaymentHint, tvVatAndDutyTitle, tvVatSym, ivVatDutyInfo, tvGoodsCount);

        rglPayment.setOnCheckedChangeListener((group, checkedId) -> {
            onPaymentRadioChecked(group, checkedId);
        });

    }

    /**
     * payment selected
     */
    private void onPaymentRadioChecked(RadioGroupLayout group, int checkedId) {
        RadioButton selectedPaymentRadioButton = findViewById(checkedId);
        // A checked id with no matching view in this activity ends the handler without a reload.
        if (selectedPaymentRadioButton == null) {
            return;
        }
        int selectedPaymentId = (int) selectedPaymentRadioButton.getTag();

        // Each time the PayPal radio becomes checked, the PayPal notice dialog is shown before the
        // reload.
        if (rbPaypalPayment.isChecked()) {
            showMultiPayHintDialog();
        }
        getPre().getSub().loadOrderDetails(selectedPaymentId);
    }

    /**
     * Central click handler. Place Order picks its flow from whichever radio in rglPayment is
     * checked.
     */
    @Override
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.ivPaypalPaymentHint:
                showPayPalHintDialog();
                break;
            case R.id.tv_place_order:
                // getCheckedRadioButtonId gives -1 when no button is checked, so no branch matches
                // and nothing is submitted.
                int checkedId = rglPayment.getCheckedRadioButtonId();
                if (checkedId == R.id.rb_cod) {
                    // COD goes through the audit dialog or the verification-code dialog, not a
                    // direct presenter submit.
                    handleCodVerify();
                } else if (checkedId == R.id.rb_paypal_payment) {
                    // 5 is the same id renderPaymentMethods uses for the PayPal row. The presenter
                    // answers through showPayPalOrder, which starts the SDK checkout.
                    getPre().getSub().submitPayPalOrder(getViewParams().getOrderId(), 5);
                } else if (checkedId == R.id.rb_tabby_payment) {
                    // The result comes back through showTabbyResult.
                    getPre().getSub().submitTabbyOrder(getViewParams().getOrderId());
                } else if (checkedId == R.id.rb_oxxo_payment) {
                    // This row is submitted through submitDlocalCard with id 7. Its answer arrives
                    // in showDlocalState or showDlocalMessage, which check rb_oxxo_payment to
                    // choose submitOxxoOrder over card entry.
                    getPre().getSub().submitDlocalCard(orderDetails.getOrderInfoDetailVo().getOrderId(), 7);
                } else if (checkedId == R.id.rb_online_payment) {
                    // online payment has no action here
                } else if (checkedId == R.id.rb_cc_payment || checkedId == R.id.rb_mada_payment) {
                    // One call covers both card rows: 4 when the mada radio is checked, 3
                    // otherwise, matching the ids renderPaymentMethods gives those rows.
                    getPre().getSub().submitDlocalCard(orderDetails.getOrderInfoDetailVo().getOrderId(), checkedId == R.id.rb_mada_payment ? 4 : 3);
                } else if (checkedId == R.id.rb_dlocal_payment) {
                    // Uses 9, the id of the dlocal row; navigateCardPayment later reads the same
                    // radio to pass 9 along.
                    getPre().getSub().submitDlocalCard(orderDetails.getOrderInfoDetailVo().getOrderId(), 9);
                }
                break;
            case R.id.iv_vat_duty_info:
            case R.id.tv_vat_and_duty_title:
            case R.id.tv_vat_sym:
                // All three VAT controls open the same description dialog.
                showVatDialog();
                break;

            case R.id.tv_goods_count:
                showGoodsDialog();
                break;
        }
    }

    /**
     * Opens the goods sheet only when the loaded order has goods. It passes the list, the order's
     * currency symbol and type 1 to the sheet route.
     */
    private void showGoodsDialog() {
        if (orderDetails == null || orderDetails.getOrderInfoDetailVo() == null) {
            return;
        }
        if (ListUtils.isNotEmpty(orderDetails.getOrderInfoDetailVo().getOrderGoodsList())) {
            OrderGoodsViewParamModel model = new OrderGoodsViewParamModel();
            model.setGoodsBeanList(orderDetails.getOrderInfoDetailVo().getOrderGoodsList());
            model.setCurrencySymbol(PriceFormatter.getCurrencySymbol(orderDetails.getOrderInfoDetailVo().getCurrency()));
            model.setType(1);
            getNavi().showSheetDialog("/ui/account/order/detail/dialog/OrderGoodsDialogFragment", model, null);
        }
    }

    /**
     * Shows the server's VAT text in a one-button dialog. It does nothing before details load or
     * when the text is empty.
     */
    private void showVatDialog() {
        if (orderDetails == null || orderDetails.getOrderInfoDetailVo() == null || TextUtils.isEmpty(orderDetails.getOrderInfoDetailVo().getVatDesc())) {
            return;
        }
        FragmentDialogV2Custom.newInstance()
                .setMessage(orderDetails.getOrderInfoDetailVo().getVatDesc())
                .setPositiveButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButtonText(getString(R.string.dialog_confirm))
                .show(getSupportFragmentManager());
    }


    /**
     * submit order with cod
     */
    private void handleCodVerify() {
        if (orderDetails != null && orderDetails.getOrderInfoDetailVo() != null) {
            // The confirm-COD event below is recorded with false whether or not an address is
            // present, while the dialog itself needs the address for its phone number.
            if (orderDetails.getOrderInfoDetailVo().isAutoCodAudit()) {
                if (orderDetails.getOrderInfoDetailVo().getOrderInfoAddress() != null) {
                    showCodAuditDialog(orderDetails.getOrderInfoDetailVo().getOrderInfoAddress().getUserPhone());
                }
                AnalyticsEvents.trackConfirmVerifyCod(false, orderDetails.getOrderInfoDetailVo().getOrderId(), orderDetails.getOrderInfoDetailVo().getOrderSn());
            } else {
                getNavi().showDialog("/ui/cart/cod/CodeVerifyDialog", new CodVerifyViewParams(getViewParams().getOrderId()), null);
            }
        }
    }

    /**
     * submit cod order,show cod audit dialog
     */
    private void showCodAuditDialog(String phone) {
        FragmentDialogV2Custom.newInstance()
                .setMessage(getString(R.string.checkout_address_missing))
                .setPositiveButtonText(getString(R.string.dialog_sure))
                .setNegativeButtonText(getString(R.string.dialog_no))
                .setNegativeButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onCodCancelClicked(dialog, which);
                    }
                })
                .setCloseListener(new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        trackCodChoice("No");
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onCodConfirmClicked(phone, dialog, which);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Negative-button path: records the "No" choice, dismisses, then reports the dialog click to
     * the analytics SDK.
     */
    @SensorsDataInstrumented
    private void onCodCancelClicked(DialogInterface dialog, int which) {
        trackCodChoice("No");
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Positive-button path. The presenter's answer arrives in showVerifyResult.
     */
    @SensorsDataInstrumented
    private void onCodConfirmClicked(String phone, DialogInterface dialog, int which) {
        dialog.dismiss();
        getPre().getSub().verifyCodOrder(phone);
        trackCodChoice("Yes");
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Main render after a details load. It swaps the loader for the form, saves the response for
     * the later flows, rebuilds payment rows, enables Place Order, restarts the countdown, then
     * fills the goods strip, count, address and amounts.
     */
    @Override
    public void showOrderDetails(OrderDetailsResponse response) {
        ViewUtils.setGone(mBasePbLoading);
        ViewUtils.setVisible(nsvPayment);
        // Saved before anything else, because later clicks and callbacks all read the order
        // through this field.
        orderDetails = response;
        renderPaymentMethods(response);
        tvPlaceOrder.setEnabled(true);
        // closeTime is multiplied by 1000 to give milliseconds. For example, 3600 becomes
        // 3,600,000 ms, one hour on the timer.
        long youHaveStillTimesInMills = response.getOrderInfoDetailVo().getCloseTime() * 1000L;
        // Starting again under the same key happens on every reload, including each payment
        // change, so the timer follows the latest closeTime.
        CountdownManager.getInstance().start(KEY_COUNTDOWN_SELECT_PAYMENT, youHaveStillTimesInMills, countdownListener);
        OrderBean detailsResponse = response.getOrderInfoDetailVo();
        shoppingListAdapter.setNewInstance(detailsResponse.getOrderGoodsList());

        // A total of 0 leaves the count text as it was.
        if (detailsResponse.getGoodsTotalNum() > 0) {
            tvGoodsCount.setText(String.format(getString(R.string.order_items_count), detailsResponse.getGoodsTotalNum() + ""));
        }

        showAddress(detailsResponse.getOrderInfoAddress());
        // Amounts use the order's own currency symbol when the order names a currency, and the
        // app's configured symbol otherwise.
        String defaultCurrencySymbol = AppConfig2.getInstance().getCurrencySymbol();
        String orderCurSym = defaultCurrencySymbol;
        if (StringUtils.isNotEmpty(detailsResponse.getCurrency())) {
            orderCurSym = PriceFormatter.getCurrencySymbol(detailsResponse.getCurrency());
        }
        showAmounts(orderCurSym, detailsResponse.getTotalMoneyInfo());
    }

    /**
     * Rebuilds the radio list from the server's payment list. A response without payment info
     * leaves the current rows untouched.
     */
    private void renderPaymentMethods(OrderDetailsResponse response) {
        if (response.getPaymentInfoResponse() == null) {
            return;
        }
        // Clearing first keeps rows from earlier loads from lingering; only listed ids are put
        // back.
        rglPayment.removeAllViews();

        for (int i = 0; i < ListUtils.size(response.getPaymentInfoResponse().getPayments()); i++) {
            PaymentBean paymentBean = response.getPaymentInfoResponse().getPayments().get(i);
            int paymentId = paymentBean.getPaymentId();
            // Attaches the fixed row for each known id and tags its radio with that id. Ids
            // without a case, such as 8, add no row.
            switch (paymentBean.getPaymentId()) {
                case 1:
                    rglPayment.addView(rlCashOnDelivery);
                    rbCashOnDelivery.setTag(1);
                    break;
                case 2:
                    rglPayment.addView(rlOnlinePayment);
                    rbOnlinePayment.setTag(2);
                    break;
                case 3:
                    rglPayment.addView(rlCCPayment);
                    rbCCPayment.setTag(3);
                    break;
                case 4:
                    rglPayment.addView(rlMadaPayment);
                    rbMadaPayment.setTag(4);
                    break;
                case 5:
                    rglPayment.addView(rlPaypalPayment);
                    rbPaypalPayment.setTag(5);
                    break;
                case 6:
                    rglPayment.addView(rl_tabby_payment);
                    rb_tabby_payment.setTag(6);
                    break;
                case 7:
                    rglPayment.addView(rl_oxxo_payment);
                    rb_oxxo_payment.setTag(7);
                    break;
                case 9:
                    rglPayment.addView(rl_dlocal_payment);
                    rb_dlocal_payment.setTag(9);
                    break;
            }

            // Fills the row's label and enabled state. A row that cannot be selected is drawn at
            // half alpha, 0.5 instead of 1.
            if (paymentId == 1) {
                tvCashOnDelivery.setText(paymentBean.getPaymentName());
                ViewUtils.setVisible(rlCashOnDelivery);
                rlCashOnDelivery.setEnabled(paymentBean.isCanSelect());
                rbCashOnDelivery.setEnabled(paymentBean.isCanSelect());
                rlCashOnDelivery.setAlpha(paymentBean.isCanSelect() ? 1f : 0.5f);
                // The unavailable text shows only for a disabled row with a non-empty reason;
                // otherwise the hint is hidden.
                if (!paymentBean.isCanSelect() && !com.blankj.utilcode.util.StringUtils.isEmpty(paymentBean.getUnavailablePayDesc())) {
                    tvCashOnDeliveryHint.setText(paymentBean.getUnavailablePayDesc());
                    ViewUtils.setVisible(tvCashOnDeliveryHint);
                } else {
                    ViewUtils.setGone(tvCashOnDeliveryHint);
                }

                // For a usable, already-checked COD row, payDesc takes over the same hint view.
                // This is why the hint logic runs again on each reload after a selection.
                if (paymentBean.isCanSelect() && rbCashOnDelivery.isChecked() && !TextUtils.isEmpty(paymentBean.getPayDesc())) {
                    tvCashOnDeliveryHint.setVisibility(View.VISIBLE);
                    tvCashOnDeliveryHint.setText(paymentBean.getPayDesc());
                }
            } else if (paymentId == 2) {
                tvOnlinePayment.setText(paymentBean.getPaymentName());
                rbOnlinePayment.setEnabled(paymentBean.isCanSelect());
                ViewUtils.setVisible(rlOnlinePayment);
                rlOnlinePayment.setEnabled(paymentBean.isCanSelect());
                rlOnlinePayment.setAlpha(paymentBean.isCanSelect() ? 1f : 0.5f);
                // Unlike COD, these rows show their fixed hint only when the method is not
                // selectable, with no server text.
                tvOnlinePaymentHint.setVisibility(paymentBean.isCanSelect() ? View.GONE : View.VISIBLE);
                showDiscountTips(paymentBean, tvOnlineCouponInfo);
            } else if (paymentId == 3) {
                tvCCPayment.setText(paymentBean.getPaymentName());
                rbCCPayment.setEnabled(paymentBean.isCanSelect());
                ViewUtils.setVisible(rlCCPayment);
                rlCCPayment.setEnabled(paymentBean.isCanSelect());
                rlCCPayment.setAlpha(paymentBean.isCanSelect() ? 1f : 0.5f);
                tvCCPaymentHint.setVisibility(paymentBean.isCanSelect() ? View.GONE : View.VISIBLE);
                showDiscountTips(paymentBean, tvCCCouponInfo);
            } else if (paymentId == 4) {
                tvMadaPayment.setText(paymentBean.getPaymentName());
                rbMadaPayment.setEnabled(paymentBean.isCanSelect());
                ViewUtils.setVisible(rlMadaPayment);
                rlMadaPayment.setEnabled(paymentBean.isCanSelect());
                rlMadaPayment.setAlpha(paymentBean.isCanSelect() ? 1f : 0.5f);
                tvMadaPaymentHint.setVisibility(paymentBean.isCanSelect() ? View.GONE : View.VISIBLE);
                showDiscountTips(paymentBean, tvMadaCouponInfo);
            } else if (paymentId == 5) {
                tvPaypalPayment.setText(paymentBean.getPaymentName());
                rbPaypalPayment.setEnabled(paymentBean.isCanSelect());
                ViewUtils.setVisible(rlPaypalPayment);
                rlPaypalPayment.setEnabled(paymentBean.isCanSelect());
                rlPaypalPayment.setAlpha(paymentBean.isCanSelect() ? 1f : 0.5f);
                tvPaypalPaymentHint.setVisibility(paymentBean.isCanSelect() ? View.GONE : View.VISIBLE);
                showDiscountTips(paymentBean, tvPaypalCouponInfo);
            } else if (paymentId == 6) {
                // The tabby hint image is always hidden here, whatever the server sends.
                iv_tabby_payment_hint.setVisibility(View.GONE);
                tv_tabby_payment.setText(paymentBean.getPaymentName());
                rb_tabby_payment.setEnabled(paymentBean.isCanSelect());
                ViewUtils.setVisible(rl_tabby_payment);
                rl_tabby_payment.setEnabled(paymentBean.isCanSelect());
                rl_tabby_payment.setAlpha(paymentBean.isCanSelect() ? 1f : 0.5f);
                tv_tabby_payment_hint.setVisibility(paymentBean.isCanSelect() ? View.GONE : View.VISIBLE);
                showDiscountTips(paymentBean, tv_tabby_coupon_info);
            } else if (paymentId == 7) {
                tv_oxxo_payment.setText(paymentBean.getPaymentName());
                rb_oxxo_payment.setEnabled(paymentBean.isCanSelect());
                ViewUtils.setVisible(rl_oxxo_payment);
                rl_oxxo_payment.setEnabled(paymentBean.isCanSelect());
                rl_oxxo_payment.setAlpha(paymentBean.isCanSelect() ? 1f : 0.5f);
                tv_oxxo_payment_hint.setVisibility(paymentBean.isCanSelect() ? View.GONE : View.VISIBLE);
                showDiscountTips(paymentBean, tv_oxxo_coupon_info);
            } else if (paymentId == 9) {
                tv_dlocal_payment.setText(paymentBean.getPaymentName());
                rb_dlocal_payment.setEnabled(paymentBean.isCanSelect());
                ViewUtils.setVisible(rl_dlocal_payment);
                rl_dlocal_payment.setEnabled(paymentBean.isCanSelect());
                rl_dlocal_payment.setAlpha(paymentBean.isCanSelect() ? 1f : 0.5f);
                tv_dlocal_payment_hint.setVisibility(paymentBean.isCanSelect() ? View.GONE : View.VISIBLE);
                showDiscountTips(paymentBean, tv_dlocal_coupon_info);
            }

        }
    }

    /**
     * Shows the method's discount text in the given view when it is non-empty and hides the view
     * otherwise. A null view is skipped.
     */
    private void showDiscountTips(PaymentBean paymentBean, TextView couponInfo) {

        if (couponInfo != null) {
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(paymentBean.getDiscountTips())) {
                couponInfo.setVisibility(View.VISIBLE);
                couponInfo.setText(paymentBean.getDiscountTips());
            } else {
                couponInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the delivery address. Country code and phone are joined with no separator, the name
     * is first plus last, and the address line joins its parts with spaces.
     */
    private void showAddress(OrderAddressBean bean) {
        tvAddressMobile.setText(String.format("%s%s", bean.getPhoneCountryCode(), bean.getUserPhone()));
        tvAddressNikeName.setText(bean.getFirstName() + " " + bean.getLastName());
        StringBuilder builder = new StringBuilder();
        builder.append(bean.getDefaultAddress()).append(" ");
        // The district is optional. With it the line reads default address, district, city,
        // province, country; without it the district and its space are left out.
        if (StringUtils.isNotEmpty(bean.getDistrictName())) {
            builder.append(bean.getDistrictName()).append(" ");
        }
        builder.append(bean.getCityName()).append(" ").append(bean.getProvinceName()).append(" ").append(bean.getCountryName());
        tvAddressDetails.setText(builder);
    }

    /**
     * Starts the SDK checkout. The SDK asks for an order id through the create-order callback, so
     * payPalOrderId must already be set, which showPayPalOrder does just before.
     */
    private void startPayPalCheckout() {
        PayPalCheckout.startCheckout(createOrderActions -> {
            setPayPalOrderId(createOrderActions);
        });
    }

    private void setPayPalOrderId(CreateOrderActions actions) {
        // Hands the server-created PayPal order id to the SDK rather than creating one on the
        // device.
        actions.set(payPalOrderId);
    }


    @Override
    public void showQueryCards(List<QueryCardBean> queryCards) {
        // Only the count is kept; navigateCardPayment uses it to choose between saved-card and
        // new-card screens.
        queryCardCount = queryCards.size();
    }

    @Override
    public void showPayPalOrder(PayPalOrderDataBean dataBean) {
        // An empty PayPal id ends here without starting a checkout, and the stored id keeps its
        // previous value.
        if (TextUtils.isEmpty(dataBean.getPayPalId())) {
            return;
        }
        payPalOrderId = dataBean.getPayPalId();
        //start paypal checkout
        startPayPalCheckout();
    }

    @Override
    public void showVerifyResult(int result) {
        // Result 1 continues to onOrderPaid and 2 to the pay result screen; any other value
        // changes nothing on screen.
        if (result == 1) {
            onOrderPaid();
        } else if (result == 2) {
            navigateToPayResult();
        }
    }

    /**
     * Opens the pay result screen with the order id and the loaded details. It does nothing if
     * details are missing.
     */
    public void navigateToPayResult() {
        if (orderDetails == null || orderDetails.getOrderInfoDetailVo() == null)
            return;
        PayResultViewParams viewParams = new PayResultViewParams(orderDetails.getOrderInfoDetailVo().getOrderId(), orderDetails);
        getNavi().showFragment("/ui/cart/result/ActivityPayResult", viewParams);
    }

    @Override
    public void showOxxoResult(OnlinePayResponse onlinePayResponse) {
        if (onlinePayResponse == null) {
            return;
        }
        // Kept in a field because the non-USD branch finishes asynchronously: showExchangedAmount
        // with pay 4 reads it to do the redirect.
        this.onlinePayResponse = onlinePayResponse;
        // In USD the order amount is logged as is and the redirect happens right away. Any other
        // currency first goes through convertCurrency, and both the log and the redirect wait for
        // showExchangedAmount.
        if (StringUtils.equals("USD", AppConfig2.getInstance().getCurrency())) {
            trackAppsFlyerPurchase(orderDetails.getOrderInfoDetailVo().getSumOrderAmount());
            redirectOnlinePay(onlinePayResponse);
        } else {
            getPre().getSub().convertCurrency(orderDetails.getOrderInfoDetailVo().getSumOrderAmount(), 4);
        }
    }

    /**
     * Works out where the online pay status screen should send the user, then opens it with
     * payment id 6.
     */
    @Override
    public void showTabbyResult(OnlinePayResponse onlinePayResponse) {
        if (onlinePayResponse == null) {
            return;
        }

        String redirectPage = "";
        String pageParam = "";
        // The Byte is unboxed just below, so the response must carry a pay status.
        Byte payStatus = onlinePayResponse.getPayStatus();

        // A redirect page is set only for status 3 with isRedirect "yes"; otherwise both page and
        // parameter stay empty strings.
        if (payStatus.byteValue() == 3
                && "yes".equalsIgnoreCase(onlinePayResponse.getIsRedirect())) {
            // For "post" the URL and the parameters are passed separately. For "get" the
            // parameters are appended to the URL: a termUrl "T" with redirectParam "?a=1" gives
            // "T?a=1" and an empty pageParam.
            if ("post".equalsIgnoreCase(onlinePayResponse.getRedirectMethod())) {
                redirectPage = onlinePayResponse.getTermUrl();
                pageParam = onlinePayResponse.getRedirectParam();
            } else if ("get".equalsIgnoreCase(onlinePayResponse.getRedirectMethod())) {
                redirectPage = onlinePayResponse.getTermUrl() + onlinePayResponse.getRedirectParam();
            }
        }

        navigateOnlinePayStatus(payStatus.byteValue(), redirectPage, pageParam, onlinePayResponse.getGmtCreateTime(), 6);


    }

    /**
     * Paid path: records the order and per-item events, opens the check-info screen for this
     * order, then logs revenue. That happens right away in USD, or after convertCurrency with pay
     * code 3 otherwise.
     */
    public void onOrderPaid() {
        if (orderDetails == null || orderDetails.getOrderInfoDetailVo() == null)
            return;

        OrderBean detailsResponse = orderDetails.getOrderInfoDetailVo();
        trackPayOrder(detailsResponse.getOrderId(), detailsResponse.getOrderSn());
        trackOrderItems(detailsResponse.getOrderId(), detailsResponse.getOrderSn());
        //start check info activity
        OrderCheckInfoViewParams checkInfoViewParams = new OrderCheckInfoViewParams();
        checkInfoViewParams.setOrderId(detailsResponse.getOrderId());
        checkInfoViewParams.setOrderSn(detailsResponse.getOrderSn());
        getNavi().showFragment("/ui/account/order/checkinfo/ActivityOrderCheckInfo", checkInfoViewParams);

        // Revenue here is the order's totalAmount, while the showOxxoResult path uses
        // sumOrderAmount.
        if (StringUtils.equals("USD", AppConfig2.getInstance().getCurrency())) {
            trackAppsFlyerPurchase(detailsResponse.getTotalMoneyInfo().getTotalAmount());
        } else {
            getPre().getSub().convertCurrency(detailsResponse.getTotalMoneyInfo().getTotalAmount(), 3);
        }
    }

    /**
     * Fills the amount breakdown from the order's money info in the order's currency symbol. Each
     * optional line is hidden when its amount is not above 0, but its text is still written.
     */
    private void showAmounts(String orderCurSym, CartAmountBean amountBean) {
        if (amountBean == null)
            return;

        tvProductTotal.setText(PriceFormatter.formatPrice(amountBean.getTotalGoodsAmount(), orderCurSym));
        tvTotalPayBottom.setText(PriceFormatter.formatPrice(amountBean.getTotalAmount(), orderCurSym));

        // Coupon, coin and balance lines each follow the same rule: shown only for a positive
        // amount.
        if (amountBean.getTotalCouponAmount() > 0) {
            ViewUtils.setVisible(tvCouponFee, tvCouponTitleBottom);
        } else {
            ViewUtils.setGone(tvCouponFee, tvCouponTitleBottom);
        }
        tvCouponFee.setText(PriceFormatter.formatPrice(amountBean.getTotalCouponAmount(), orderCurSym));

        if (amountBean.getCoinAmount() > 0) {
            ViewUtils.setVisible(tvCoinFee, tvCoinTitle);
            tvCoinTitle.setText(getResources().getString(R.string.coins_title)+":");
        } else {
            ViewUtils.setGone(tvCoinFee, tvCoinTitle);
        }
        tvCoinFee.setText(PriceFormatter.formatPrice(amountBean.getCoinAmount(), orderCurSym));

        showShippingFee(orderCurSym, amountBean);

        // 如果codAmount大于0，则展示COD入口，反之则进行隐藏
        if (amountBean.getCodAmount() > 0) {
            ViewUtils.setVisible(clCodFee);
        } else {
            ViewUtils.setGone(clCodFee);
        }
        // Net COD fee is codAmount minus codCouponAmount, floored at 0. For example, 10 with a
        // coupon of 4 shows 6, and 3 with a coupon of 5 shows 0.
        tvCodFee.setText(PriceFormatter.formatPrice(amountBean.getCodAmount() - NumberUtils2.toDouble(amountBean.getCodCouponAmount()) > 0 ? amountBean.getCodAmount() - NumberUtils2.toDouble(amountBean.getCodCouponAmount()) : 0, orderCurSym));
        // The discount line shows only when the coupon is positive and no larger than the fee. For
        // 10 and 4 it reads the discount label plus 4; for 3 and 5 it is hidden.
        if (amountBean.getCodAmount() >= NumberUtils2.toDouble(amountBean.getCodCouponAmount()) && NumberUtils2.toDouble(amountBean.getCodCouponAmount()) > 0) {
            tvCodFeeDiscount.setText(String.format("%s %s", getResources().getString(R.string.cod_fee_discount), PriceFormatter.formatPrice(NumberUtils2.toDouble(amountBean.getCodCouponAmount()), orderCurSym)));
            ViewUtils.setVisible(tvCodFeeDiscount);
        } else {
            ViewUtils.setGone(tvCodFeeDiscount);
        }

        tvTotalPay.setText(PriceFormatter.formatPrice(amountBean.getTotalAmount(), orderCurSym));

        if (amountBean.getBalanceAmount() > 0) {
            ViewUtils.setVisible(tvBalanceAmountReduce, tvBalanceTitle);
        } else {
            ViewUtils.setGone(tvBalanceAmountReduce, tvBalanceTitle);
        }
        tvBalanceAmountReduce.setText(PriceFormatter.formatPrice(amountBean.getBalanceAmount(), orderCurSym));
        //显示税费
        if (NumberUtils2.toDouble(amountBean.getTaxAmount()) > 0) {
            tvVatAndDutyTotal.setText(PriceFormatter.formatPrice(amountBean.getTaxAmount(), orderCurSym));
            ViewUtils.setVisible(tvVatAndDutyTitle, tvVatAndDutyTotal, tvVatSym, ivVatDutyInfo);
        } else {
            ViewUtils.setGone(tvVatAndDutyTitle, tvVatAndDutyTotal, tvVatSym, ivVatDutyInfo);
        }

        //显示 在线支付钱
        if (NumberUtils2.toDouble(amountBean.getTotalPaymentAmount()) > 0) {
            // Same show-or-hide rule for the online payment amount and its title.
            tvOnlinePaymentDiscount.setText(PriceFormatter.formatPrice(amountBean.getTotalPaymentAmount(), orderCurSym));
            ViewUtils.setVisible(tvOnlinePaymentDiscount, tvOnlinePaymentDiscountTitle);
        } else {
            ViewUtils.setGone(tvOnlinePaymentDiscount, tvOnlinePaymentDiscountTitle);
        }

    }

    /**
     * Shipping line shows shippingAmount minus shippingCouponAmount. For example, 20 with a 5
     * coupon shows 15 and a discount line for 5.
     */
    private void showShippingFee(String orderCurSym, CartAmountBean amountBean) {
        tvShippingFee.setText(PriceFormatter.formatPrice(amountBean.getShippingAmount() - NumberUtils2.toDouble(amountBean.getShippingCouponAmount()), orderCurSym));
        // The discount text reuses the cod_fee_discount label.
        tvShippingFeeDiscount.setText(String.format("%s %s", getResources().getString(R.string.cod_fee_discount), PriceFormatter.formatPrice(amountBean.getShippingCouponAmount(), orderCurSym)));

        // As with COD, the discount line is visible only for a positive coupon no larger than the
        // fee; a 0 coupon hides it.
        if (amountBean.getShippingAmount() >= NumberUtils2.toDouble(amountBean.getShippingCouponAmount()) && NumberUtils2.toDouble(amountBean.getShippingCouponAmount()) > 0) {
            ViewUtils.setVisible(tvShippingFeeDiscount);
        } else {
            ViewUtils.setGone(tvShippingFeeDiscount);
        }
    }

    /**
     * go to card detail page
     */

    private void navigateCardPayment() {
        // Payment id: 4 if the mada radio is checked, then 9 if the dlocal radio is checked,
        // otherwise 3. This matches the ids onViewClick submitted.
        int selectedPaymentId = rbMadaPayment.isChecked() ? 4 : 3;
        selectedPaymentId = rb_dlocal_payment.isChecked() ? 9 : selectedPaymentId;
        String orderCurSym = PriceFormatter.getCurrencySymbol(orderDetails.getOrderInfoDetailVo().getCurrency());
        PriceFormatter.formatPrice(orderDetails.getOrderInfoDetailVo().getSumOrderAmount(), orderCurSym).toString();
        int quantity = 0;
        // Quantity adds up each goods entry's num; entries with 2 and 1 give 3.
        for (OrderGoodsBean g : orderDetails.getOrderInfoDetailVo().getOrderGoodsList()) {
            quantity += g.getNum();
        }
        // queryCardCount comes from showQueryCards. Non-zero opens the saved-card screen; zero
        // opens new-card entry with the same arguments.
        if (queryCardCount != 0) {
            QueryCardViewParams viewParams = new QueryCardViewParams(selectedPaymentId,
                    orderDetails.getOrderInfoDetailVo().getOrderId(),
                    orderDetails.getOrderInfoDetailVo().getSumOrderAmount(),
                    orderDetails.getOrderInfoDetailVo().getOrderSn(),
                    quantity,
                    null,
                    false,
                    "Select Payment",
                    "Place Order",
                    orderDetails);
            getNavi().showFragment("/ui/cart/querycard/ActivityQueryCard", viewParams);
        } else {
            CCPaymentParams ccPaymentParams = new CCPaymentParams(selectedPaymentId,
                    orderDetails.getOrderInfoDetailVo().getOrderId(),
                    orderDetails.getOrderInfoDetailVo().getSumOrderAmount(),
                    orderDetails.getOrderInfoDetailVo().getOrderSn(),
                    quantity,
                    null,
                    false,
                    "Select Payment",
                    "Place Order",
                    orderDetails);
            getNavi().showFragment("/ui/cart/ccpayment/ActivityCCPayment", ccPaymentParams);
        }

    }

    /**
     * Light status bar on white, a back arrow wired to onTitleBackClicked, and the payment-info
     * title.
     */
    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        TitleBarHelper.setBackListener(this, this::onTitleBackClicked);
        TitleBarHelper.setTitle(this, R.string.order_payment_info);
    }

    /**
     * Sends the title-bar back through onBackPressed so the card-screen check below applies to it
     * too.
     */
    @SensorsDataInstrumented
    private void onTitleBackClicked(View v) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * If a card screen is on top of the activity stack, the router pops back with argument 1
     * instead of closing this activity; otherwise the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity instanceof ActivityCCPayment || topActivity instanceof ActivityQueryCard) {
            getNavi().popBackStackTo(1);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Destroys the named timer so its listener stops calling updateCountdown after the views are
     * gone.
     */
    @Override
    protected void onDestroyBefore() {
        CountdownManager.getInstance().destroy(KEY_COUNTDOWN_SELECT_PAYMENT);
    }

    /**
     * Splits the remaining milliseconds with DateUtils.toTimeParts and writes two-digit text: a
     * part of 7 shows as "07", and 12 stays "12".
     */
    private void updateCountdown(long remainTimeInMills) {

        //设置倒计时
        if (LanguageManager.getInstance().getLanguageId() == 1 ||
                LanguageManager.getInstance().getLanguageId() == 5) {
            // For language ids 1 and 5 the parts fill days, hours and minutes from indices 2, 1
            // and 0, and the seconds cell is not updated.
            int[] time = DateUtils.toTimeParts(remainTimeInMills);
            tvRemainDays.setText(time[2] < 10 ? "0" + time[2] : String.valueOf(time[2]));
            tvRemainHours.setText(time[1] < 10 ? "0" + time[1] : String.valueOf(time[1]));
            tvRemainMinutes.setText(time[0] < 10 ? "0" + time[0] : String.valueOf(time[0]));
        } else {
            // For other languages indices 0, 1 and 2 fill days, hours and minutes in order, and
            // the seconds cell gets index 3 divided by 100 with no padding.
            int[] timeParts = DateUtils.toTimeParts(remainTimeInMills);
            tvRemainDays.setText(timeParts[0] < 10 ? "0" + timeParts[0] : String.valueOf(timeParts[0]));
            tvRemainHours.setText(timeParts[1] < 10 ? "0" + timeParts[1] : String.valueOf(timeParts[1]));
            tvRemainMinutes.setText(timeParts[2] < 10 ? "0" + timeParts[2] : String.valueOf(timeParts[2]));
            tvRemainSeconds.setText(String.valueOf(timeParts[3] / 100));
        }
    }

    /**
     * Only result code 2023 is handled: it posts on the "key_order_paid" LiveEventBus channel so
     * listeners can react, then closes this screen. Other result codes are ignored.
     */
    @Override
    protected void onActivityResultInner(ActivityResultModel resultModel) {
        if (resultModel.getResultCode() == 2023) {
            LiveEventBus.get("key_order_paid").post(null);
            getNavi().finishActivity();
            return;
        }
    }

    /**
     * Registers approve, shipping-change, cancel and error handlers with the PayPal SDK. The
     * shipping-change handler is empty, so shipping changes have no effect here.
     */
    private void registerPayPalCallbacks() {
        PayPalCheckout.registerCallbacks(
                this::onPayPalApproved,
                (payIdData, shippingData) -> {

                },
                this::onPayPalCancelled,
                this::onPayPalError);
    }

    /**
     * Hides the loading box, then sends the app order id as a string and the approved PayPal order
     * id to the presenter. This only happens when the approval carries a payer id; otherwise
     * nothing is sent.
     */
    private void onPayPalApproved(Approval approval) {
        getMsgBox().hideLoading();
        if (!TextUtils.isEmpty(approval.getData().getPayerId())) {
            getPre().getSub().callbackPayPal("" + getViewParams().getOrderId(), approval.getData().getOrderId());
        }
    }

    /**
     * Cancel and error both ask the presenter to confirm the payment using the stored PayPal id;
     * only cancel also records a QuitPayment event with "payPalCancel".
     */
    private void onPayPalCancelled() {
        getMsgBox().hideLoading();
        confirmPayPalPayment();
        trackQuitPayment("payPalCancel");
    }

    private void onPayPalError(ErrorInfo errorInfo) {
        getMsgBox().hideLoading();
        confirmPayPalPayment();
    }

    /**
     * Builds the order id string as "" plus the id, and passes payPalOrderId as it was stored by
     * showPayPalOrder.
     */
    private void confirmPayPalPayment() {
        getPre().getSub().confirmPayPalCallback("" + getViewParams().getOrderId(), payPalOrderId);
    }

    /**
     * Answer to convertCurrency. Pay code 3 comes from onOrderPaid and only logs revenue. Pay code
     * 4 comes from showOxxoResult and also redirects with the response saved there.
     */
    @Override
    public void showExchangedAmount(Double amount, int pay) {
        if (pay == 3) {
            trackAppsFlyerPurchase(amount);
        } else if (pay == 4) {
            trackAppsFlyerPurchase(amount);
            redirectOnlinePay(onlinePayResponse);
        }
    }

    /**
     * The string argument is not used; the pay result screen opens for the view params' order and
     * checkout data with payment id 5.
     */
    @Override
    public void showPayPalUrl(String s) {
        getNavi().showFragment("/ui/cart/result/ActivityPayResult", new PayResultViewParams(getViewParams().getOrderId(), getViewParams().getCheckOutData(), 5));
    }

    /**
     * Same routing as a null dlocal state: the oxxo row submits its order, and any other row goes
     * on to card payment.
     */
    @Override
    public void showDlocalMessage(String message) {
        if (rb_oxxo_payment.isChecked()) {
            getPre().getSub().submitOxxoOrder(getViewParams().getOrderId());
        } else {
            navigateCardPayment();
        }

    }

    /**
     * A non-null state may need a card check first; a null state goes straight on by the same
     * oxxo-or-card rule.
     */
    @Override
    public void showDlocalState(DlocalStateBean bean) {
        if (bean != null) {
            handleDlocalState(bean);
        } else {

            if (rb_oxxo_payment.isChecked()) {
                getPre().getSub().submitOxxoOrder(getViewParams().getOrderId());
            } else {
                navigateCardPayment();
            }
        }
    }

    /**
     * When the state asks for the user's card, opens the card-id dialog pre-filled with the stored
     * id if there is one, and handles its result in showDlocalCardSelector. Otherwise it continues
     * as if no check were needed.
     */
    private void handleDlocalState(DlocalStateBean bean) {
        if (bean.getNeedUserCardId() == 1) { // 需要验证原先银行卡，跳转验证框
            DialogSelcetCardIdViewParams params = new DialogSelcetCardIdViewParams();
            if (StringUtils.isNotEmpty(bean.getUserCardId()))
                params.setCardId(bean.getUserCardId());

            getNavi().showDialog("/widget/dialog/selectPayment/DialogSelectPaymentCardId", params, base -> {
                showDlocalCardSelector(bean, base);
            });

        } else {
            if (rb_oxxo_payment.isChecked()) {
                getPre().getSub().submitOxxoOrder(getViewParams().getOrderId());
            } else {
                navigateCardPayment();
            }
        }
    }

    /**
     * Shows the card dialog for a result with request code 1020. Only result code 2031 is acted
     * on; any other result leaves the flow where it is.
     */
    private void showDlocalCardSelector(DlocalStateBean bean, FragmentDialogMvpBase base) {
        base.showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int requestCode, int resultCode, Intent data) {
                if (resultCode == 2031) {
                    // The comparison below calls equals on this value, so the dialog must return a
                    // "key_dlocal_card_id" extra with result 2031.
                    String cardId = data.getStringExtra("key_dlocal_card_id");
                    if (!cardId.equals(bean.getUserCardId())) { // 银行卡改变，更新cardId
                        getPre().getSub().submitDlocalCardId(cardId);
                    } else { // 银行卡未发生变化，直接跳转支付页
                        if (rb_oxxo_payment.isChecked()) {
                            getPre().getSub().submitOxxoOrder(getViewParams().getOrderId());
                        } else {
                            navigateCardPayment();
                        }
                    }
                }
            }
        }, (short) 1020);
    }

    /**
     * Builds the online pay status parameters from the loaded order: status, sum, redirect page
     * and parameter, order number and id, total goods quantity, payment id and a fixed "Select
     * Payment" source page.
     */
    void navigateOnlinePayStatus(int payStatus, String redirectPage, String pageParam, long gmtCreateTime, int paymentId) {
        String orderCurSym = PriceFormatter.getCurrencySymbol(orderDetails.getOrderInfoDetailVo().getCurrency());
        PriceFormatter.formatPrice(orderDetails.getOrderInfoDetailVo().getSumOrderAmount(), orderCurSym).toString();
        int quantity = 0;
        for (OrderGoodsBean g : orderDetails.getOrderInfoDetailVo().getOrderGoodsList()) {
            quantity += g.getNum();
        }

        OnlinePayStatusParam param = new OnlinePayStatusParam();
        param.setPayStatus(payStatus);
        param.setTotalAmount(orderDetails.getOrderInfoDetailVo().getSumOrderAmount());
        param.setThirdPage(redirectPage);
        param.setOrderNO(orderDetails.getOrderInfoDetailVo().getOrderSn());
        param.setOrderId(orderDetails.getOrderInfoDetailVo().getOrderId());
        param.setQuantity(quantity);
        param.setPageParam(pageParam);
        param.setCheckOutData(null);
        param.setOrderDetailData(orderDetails);
        param.setPaymentId(paymentId);
        param.setFromPage("Select Payment");
        // A creation time of 0 leaves the date unset. Otherwise the seconds are multiplied by 1000
        // and formatted as "dd/MM/yyyy HH:mm".
        if (gmtCreateTime != 0) {
            param.setDate(DateUtils.formatDate(gmtCreateTime * 1000, "dd/MM/yyyy HH:mm"));
        }
        getNavi().showFragment("/ui/cart/onlinepaystatus/ActivityOnlinePayStatus", param);
    }

    /**
     * Same redirect rules as showTabbyResult, using the response stored by showOxxoResult and
     * payment id 7. A null response does nothing.
     */
    private void redirectOnlinePay(OnlinePayResponse onlinePayResponse) {
        if (onlinePayResponse == null) {
            return;
        }

        String redirectPage = "";
        String pageParam = "";
        Byte payStatus = onlinePayResponse.getPayStatus();

        if (payStatus.byteValue() == 3
                && "yes".equalsIgnoreCase(onlinePayResponse.getIsRedirect())) {
            if ("post".equalsIgnoreCase(onlinePayResponse.getRedirectMethod())) {
                redirectPage = onlinePayResponse.getTermUrl();
                pageParam = onlinePayResponse.getRedirectParam();
            } else if ("get".equalsIgnoreCase(onlinePayResponse.getRedirectMethod())) {
                redirectPage = onlinePayResponse.getTermUrl() + onlinePayResponse.getRedirectParam();
            }
        }


        navigateOnlinePayStatus(payStatus.byteValue(), redirectPage, pageParam, onlinePayResponse.getGmtCreateTime(), 7);

    }

    /**
     * One-button notice with the payment-change message; the button dismisses it and reports the
     * click to the analytics SDK.
     */
    private void showPayPalHintDialog() {
        FragmentDialogV2Custom.newInstance()
                .setMessage(getString(R.string.payment_change_message))
                .setPositiveButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButtonText(getString(R.string.button_ok))
                .show(getSupportFragmentManager());
    }

    /**
     * One-button notice with the PayPal USD message, opened from onPaymentRadioChecked each time
     * the PayPal radio becomes checked.
     */
    private void showMultiPayHintDialog() {
        FragmentDialogV2Custom.newInstance()
                .setMessage(getString(R.string.payment_paypal_usd_message))
                .setPositiveButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButtonText(getString(R.string.button_ok))
                .show(getSupportFragmentManager());
    }

    /**
     * Logs a "completed_purchase" event to AppsFlyer with the given amount as revenue, always
     * labelled "USD". Callers pass either a USD amount or the presenter's converted one.
     */
    private void trackAppsFlyerPurchase(double sumOrderAmount) {
        if (orderDetails == null) {
            return;
        }
        OrderBean order = orderDetails.getOrderInfoDetailVo();
        if (order == null) {
            return;
        }

        List<OrderGoodsBean> orderGoods = order.getOrderGoodsList();
        // One product id string per goods entry, in list order; two goods give a two-element
        // array.
        String[] productIds = new String[ListUtils.size(orderGoods)];
        for (int i = 0; i < productIds.length; i++) {
            productIds[i] = String.valueOf(orderGoods.get(i).getProductId());
        }

        Map<String, Object> valuesMap = new HashMap<>();
        valuesMap.put("af_revenue", sumOrderAmount);
        valuesMap.put("af_receipt_id", order.getOrderSn());
        // The order number is sent as both receipt id and order id.
        valuesMap.put("af_order_id", order.getOrderSn());
        valuesMap.put("af_content_id", productIds);
        valuesMap.put("af_currency", "USD");

        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "completed_purchase", valuesMap);
    }

    //------普通埋点

    private void trackPayOrder(long orderId, String orderSn) {
        // Sends a "PayOrder" event built from the order's money info, or nothing when that info is
        // null.
        JSONObject properties = new JSONObject();
        orderDetails.getOrderInfoDetailVo().getOrderInfoAddress();
        CartAmountBean totalAmountInfo = orderDetails.getOrderInfoDetailVo().getTotalMoneyInfo();
        if (totalAmountInfo == null) {
            return;
        }
        // Any exception inside, from JSON building or a missing nested value, is caught and
        // dropped, so tracking cannot interrupt the paid flow.
        try {
            properties.put("order_id", orderId + "")
                    .put("order_sn", orderSn)
                    .put("item_count", orderDetails.getOrderInfoDetailVo().getGoodsTotalNum())
                    .put("item_total_count", orderDetails.getOrderInfoDetailVo().getTotalMoneyInfo().getTotalGoodsCount())
                    .put("shipping_method", "EXPRESS SHIPPING")
                    .put("payment_method", "COD")
                    .put("item_total_amount", orderDetails.getOrderInfoDetailVo().getTotalMoneyInfo().getTotalGoodsAmount())
                    .put("cod_service_fee", orderDetails.getOrderInfoDetailVo().getTotalMoneyInfo().getCodAmount())
                    .put("shipping_fee", orderDetails.getOrderInfoDetailVo().getTotalMoneyInfo().getShippingAmount())
                    .put("actual_amount", orderDetails.getOrderInfoDetailVo().getTotalMoneyInfo().getTotalAmount());
            // Coins and balance become true or false flags by checking whether each amount is
            // above 0.
            double coinAmount = orderDetails.getOrderInfoDetailVo().getTotalMoneyInfo().getCoinAmount();
            properties.put("is_use_coins", coinAmount > 0 ? true : false)
                    .put("is_use_balance", orderDetails.getOrderInfoDetailVo().getTotalMoneyInfo().getBalanceAmount().doubleValue() > 0 ? true : false);

            properties.put("is_success", true);
            properties.put("is_payAgain", true);
            SensorsDataAPI.sharedInstance().track("PayOrder", properties);
        } catch (Exception e) {

        }
    }

    /**
     * Sends one "PayOrderDetail" event per goods entry through trackOrderItem.
     */
    private void trackOrderItems(long orderId, String orderSn) {
        for (OrderGoodsBean itemBean : orderDetails.getOrderInfoDetailVo().getOrderGoodsList()) {
            trackOrderItem(orderId, orderSn, itemBean);
        }
    }

    /**
     * Per-item event with ids, prices, quantity, totals and the order-level coin and balance
     * flags. Nothing is sent when the order has no address.
     */
    private void trackOrderItem(long orderId, String orderSn, OrderGoodsBean orderItem) {
        JSONObject properties = new JSONObject();
        OrderAddressBean address = orderDetails.getOrderInfoDetailVo().getOrderInfoAddress();
        if (address == null) {
            return;
        }
        try {
            properties.put("order_id", orderId + "")
                    .put("order_sn", orderSn)
                    .put("item_id", orderItem.getProductId() + "")
                    .put("sku_id", orderItem.getSkuId() + "")
                    .put("item_name", orderItem.getProductName())
                    .put("original_price", orderItem.getShopPrice())
                    .put("now_price", orderItem.getSellPrice())
                    .put("item_amount", orderItem.getNum())
                    .put("item_total_amount", OrderGoodsUtils.getItemTotalAmount(orderItem))
                    .put("actual_amount", orderItem.getRealPayPrice());
            double coinAmount = orderDetails.getOrderInfoDetailVo().getTotalMoneyInfo().getCoinAmount();
            properties.put("is_use_coins", coinAmount > 0 ? true : false)
                    .put("is_use_balance", orderDetails.getOrderInfoDetailVo().getTotalMoneyInfo().getBalanceAmount().doubleValue() > 0 ? true : false);

            // discount_percent is sellPrice divided by shopPrice, for example 30 over 40 gives
            // 0.75. It is skipped when shopPrice is 0 so no division by zero is attempted.
            if (orderItem.getShopPrice() != 0)
                properties.put("discount_percent", orderItem.getSellPrice() / orderItem.getShopPrice());

            properties.put("is_payAgain", true);
            SensorsDataAPI.sharedInstance().track("PayOrderDetail", properties);
        } catch (Exception e) {

        }
    }

    /**
     * Records a "QuitPayment" event for this screen with reason "Active" and the given icon name.
     */
    private void trackQuitPayment(String iconName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("current_page", "ActivitySelectPayment")
                    .put("quit_reason", "Active")
                    .put("icon_name", iconName);
            SensorsDataAPI.sharedInstance().track("QuitPayment", properties);
        } catch (Exception e) {
        }
    }

    /**
     * Records the COD dialog choice, "Yes" or "No", as a "ConfirmChooseCOD" event.
     */
    private void trackCodChoice(String iconName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("icon_name", iconName);
            SensorsDataAPI.sharedInstance().track("ConfirmChooseCOD", properties);
        } catch (Exception e) {
        }
    }

}
