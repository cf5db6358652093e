/*
 * Runs the SMS-code check for a cash-on-delivery order as a bottom dialog. bindData asks the
 * presenter for the order detail, and showOrderDetail stores the order, shows the masked phone
 * number and asks for the first code straight away. processSendCode locks the send button behind a
 * 60-second countdown and resets the attempt budget. Each completed entry in the code input goes
 * through verifyCode to the presenter, and showVerifyResult either clears the input or records
 * payment analytics, opens the next page and dismisses. Back key, close icon and a missing order
 * all go through onBackPressed, and onDismiss reports the hasInput, isVerifying and codeVerified
 * flags gathered along the way.
 */
package com.dalnovel.point.ui.cart.cod;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.data.account.entity.AddressBean;
import com.dalnovel.point.data.account.entity.OrderBean;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.account.entity.OrderGoodsBean;
import com.dalnovel.point.data.cart.entity.CartGoodsBean;
import com.dalnovel.point.data.cart.entity.CartPopBean;
import com.dalnovel.point.data.cart.entity.CartPopGoodsBean;
import com.dalnovel.point.data.cart.entity.CheckoutInfoResponse;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.OrderGoodsUtils;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.InputValidator;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.account.order.checkinfo.model.OrderCheckInfoViewParams;
import com.dalnovel.point.ui.account.order.container.ActivityOrderContainer;
import com.dalnovel.point.ui.account.order.detail.model.OrderDetailsViewParams;
import com.dalnovel.point.ui.cart.checkout.ActivityCheckout;
import com.dalnovel.point.ui.cart.cod.model.CodVerifyViewParams;
import com.dalnovel.point.ui.cart.result.model.PayResultViewParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.countdown.CountdownManager;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.point.widget.view.VerificationCodeInputView;
import java.util.Optional;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;
import com.dalnovel.point.R;

@Route(path = "/ui/cart/cod/CodeVerifyDialog")
public class CodeVerifyDialog
        extends FragmentDialogAnalyticsBase<CodVerifyViewParams, CodVerifyPresenterContract, CodVerifyView>
        implements CodVerifyView {
    @BindView(R.id.btn_send_sms)
    Button btnSendSms;
    @BindView(R.id.dialog_view)
    LinearLayout dialogView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.verification_code_input_view)
    VerificationCodeInputView verificationCodeInputView;

    private CountDownTimer countDownTimer;
    private OrderBean orderBean;
    private String phoneCountryCode;
    private String verifyPhone;
    private OrderDetailsResponse orderDetailsResponse;
    private boolean hasInput;
    private boolean isVerifying;
    private boolean codeVerified;
    // attempts left before the code must be resent
    private int remainingCount = 5;

    /**
     * The timer is built once, before any view exists; it only touches btnSendSms when ticking,
     * which starts in processSendCode after binding.
     */
    public CodeVerifyDialog() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left by integer division, so 42,700 ms remaining reads as
                // 42.
                btnSendSms.setText(String.format(getString(R.string.sms_resend_in), String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // When the minute runs out the button is enabled again so the user can request a
                // new code.
                updateSendCodeBtnStyle(true);
            }
        };
    }

    @Override
    protected void setDialogStyle() {
        setStyle(2, R.style.DialogTransparent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_code_verify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // setDialogAttribute needs getDialog(), so it runs after the base class has set up the
        // view.
        super.initView(savedInstanceState);
        setDialogAttribute();
        tvTitle.setText(R.string.verify_code_title);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Not cancelable, so neither back nor an outside tap dismisses the dialog silently;
        // leaving always goes through onBackPressed.
        setCancelable(false);
        ViewUtils.setOnClick(this, btnSendSms, ivClose);
        // The key listener is needed because setCancelable(false) alone would make back do
        // nothing; handleKeyBack sends it to onBackPressed instead.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> handleKeyBack(dialog, keyCode, event));
        verificationCodeInputView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String value) {
                // Fires once all digits are entered; verifyCode decides whether the attempt is
                // still allowed.
                verifyCode(value);
            }

            @Override
            public void onInput() {
                // Stays true after the first keystroke and is only reported in onDismiss.
                hasInput = true;
            }
        });
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // The answer arrives in showOrderDetail, which then sends the first code.
        getPre().getSub().loadOrderDetail();
    }

    @Override
    public String getScreenName() {
        return "CODVerifyPage";
    }

    @Override
    public BasePresenter<CodVerifyViewParams, CodVerifyPresenterContract, CodVerifyView> createPresenter() {
        return new CodVerifyPresenter(this);
    }

    @Override
    public CodVerifyView getSub() {
        return this;
    }

    @Override
    public int getViewCode() {
        return ViewCodes.COD_VERIFY;
    }


    @Override
    public void showSendCodeError() {
        // A failed send re-enables the button at once so the user can retry without waiting for
        // the countdown.
        updateSendCodeBtnStyle(true);
    }

    @Override
    public void processSendCode() {
        // Disabling first and then starting the timer lets onTick overwrite the static "60" label
        // each second.
        updateSendCodeBtnStyle(false);
        countDownTimer.start();
        // Every new code gives five fresh attempts, so a user who used them all only needs to
        // resend.
        remainingCount = 5;
    }

    @Override
    public void showVerifyResult(String returnCode, int returnType) {
        // returnCode is the error message of a refused check (the presenter passes "" on
        // success): a blank one means verified, any other clears the input so the user can retype.
        if (StringUtils.isBlank(returnCode)) {
            // Type 1 opens the order check-info page using the id and sn of orderBean, which
            // showOrderDetail filled in; any other type opens the pay result page built from the
            // view params' order id and checkout data.
            if (returnType == 1) {
                trackPayment();

                OrderCheckInfoViewParams viewParams = new OrderCheckInfoViewParams();
                viewParams.setOrderId(orderBean.getOrderId());
                viewParams.setOrderSn(orderBean.getOrderSn());
                getNavi().showFragment("/ui/account/order/checkinfo/ActivityOrderCheckInfo", viewParams);
            } else {
                getNavi().showFragment("/ui/cart/result/ActivityPayResult", new PayResultViewParams(getViewParams().getOrderId(), getViewParams().getCheckOutData(), 1));
            }
            // Set before dismiss because dismissing calls onDismiss, which reports this flag.
            codeVerified = true;
            dismiss();
        } else {
            verificationCodeInputView.clearCode();
            codeVerified = false;
        }
    }

    @Override
    public void showOrderDetail(OrderDetailsResponse orderDetailsResponse) {
        if (orderDetailsResponse != null) {
            this.orderDetailsResponse = orderDetailsResponse;
            // orderBean and orderDetailsResponse are kept for navigation after a successful check
            // and for the order-based analytics path in trackPayment.
            orderBean = orderDetailsResponse.getOrderInfoDetailVo();
            if (orderBean.getOrderInfoAddress() != null) {
                phoneCountryCode = orderBean.getOrderInfoAddress().getPhoneCountryCode();
                verifyPhone = orderBean.getOrderInfoAddress().getUserPhone();
                // Only the middle part of the number is shown; the full number stays in
                // verifyPhone for the presenter calls.
                tvPhoneNum.setText(InputValidator.maskMiddle(verifyPhone));
            }
            // The first code is requested here, without a button press, using the phone values
            // read from the order address.
            getPre().getSub().sendCode(verifyPhone, phoneCountryCode);
        } else {
            // Without order detail there is no phone to verify, so the dialog takes the same exit
            // as the back key.
            onBackPressed();
        }
    }

    /**
     * dialogView is the dialog's loading spinner: the presenter shows it while a code is sent or
     * checked and hides it once the request ends.
     */
    @Override
    public void hideLoading() {
        ViewUtils.setGone(dialogView);
    }

    @Override
    public void showLoading() {
        // Paired with hideLoading.
        ViewUtils.setVisible(dialogView);
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        // Any id other than the two bound buttons is ignored.
        if (id != R.id.btn_send_sms) {
            if (id == R.id.iv_close) {
                onBackPressed();
            }
        } else {
            // Resending uses the same phone and country code captured in showOrderDetail.
            getPre().getSub().sendCode(verifyPhone, phoneCountryCode);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // Throws if the fragment has no dialog, since the window call below needs one.
        Objects.requireNonNull(dialog);
        // Keeps the soft keyboard open so the code input can be typed into right away.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void onBackPressed() {
        // Inside the checkout activity the user gets a message whose OK leads to the order detail
        // page; in any other host the host activity is simply finished.
        if (requireActivity() instanceof ActivityCheckout) {
            FragmentDialogV2Custom.newInstance().setMessage(getString(R.string.verify_code_wrong)).setPositiveButtonText(getString(R.string.dialog_ok)).setPositiveButtonListener((dialog, which) -> onDialogConfirm(dialog, which)).show(requireActivity().getSupportFragmentManager());
        } else {
            getNavi().finishActivity();
        }
    }

    /**
     * Only the down event of the back key is handled, so one press triggers onBackPressed once
     * rather than again on key up; returning true consumes it.
     */
    private boolean handleKeyBack(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return true;
            }
        }
        return false;
    }

    private void setDialogAttribute() {
        // The window may be absent, so its attributes are only changed when present.
        Optional.ofNullable(getDialog().getWindow()).ifPresent(window -> {
            WindowManager.LayoutParams params = window.getAttributes();
            // Dims what lies behind the dialog to 80% and pins the dialog to the bottom, full
            // width and as tall as its content.
            params.dimAmount = 0.8f;
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.AnimCenterDialog;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        });
    }

    /**
     * One switch for both button states: enabled shows white text on the primary background with
     * the send label, disabled shows the grey outline with a "resend in 60" label that the timer
     * then counts down.
     */
    private void updateSendCodeBtnStyle(boolean isEnabled) {
        btnSendSms.setEnabled(isEnabled);
        btnSendSms.setTextColor(ColorUtils.getColor(isEnabled ? R.color.white : R.color.text_active));
        btnSendSms.setBackgroundResource(isEnabled ? R.drawable.shape_so_primary_cor_8 : R.drawable.shape_str_cdcdcd_cor_8);
        btnSendSms.setText(isEnabled ? this.getString(R.string.sms_send_code) : String.format(getString(R.string.sms_resend_in), "60"));
    }

    @SensorsDataInstrumented
    private void onDialogConfirm(DialogInterface dialog, int which) {
        navigateToOrderDetail();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    private void navigateToOrderDetail() {
        // When no order container is on the activity stack, home and order container tab 1 are
        // opened first so the detail page has them beneath it.
        if (ActivityStack.getInstance().getActivity(ActivityOrderContainer.class) == null) {
            NavigationHelper.openHome(getNavi());
            NavigationHelper.openOrderContainer(getNavi(), 1);
        }
        getNavi().showFragment("/ui/account/order/detail/ActivityOrderDetails", new OrderDetailsViewParams(getViewParams().getOrderId()));
    }

    /**
     * Budget check: after five submissions remainingCount is 0 and a sixth is refused with a
     * toast, without calling the presenter, until processSendCode resets it.
     */
    private void verifyCode(String code) {
        if (remainingCount <= 0) {
            ToastUtils.showResource(R.string.sms_sent);
            return;
        }
        remainingCount--;
        // isVerifying is never reset here, so onDismiss reports whether any check was ever sent.
        isVerifying = true;
        getPre().getSub().verifyCode(verifyPhone, code);
    }

    private void trackPayment() {
        // Checkout data in the view params takes priority; order detail is only used when the
        // dialog was opened without it.
        CheckoutInfoResponse checkOutData = getViewParams().getCheckOutData();
        if (checkOutData != null) {
            // Sends one PayOrder event for the whole order, then one PayOrderDetail event for each
            // cart goods line.
            trackCheckoutPaid(checkOutData);
            // getPopDatas() and each goods list are null-checked here, as in trackCheckoutPaid.
            if (checkOutData.getPopDatas() != null) {
                for (CartPopBean cartPopBean : checkOutData.getPopDatas()) {
                    for (CartPopGoodsBean cartPopGoodsBean : cartPopBean.getPopCartPromoteInfos()) {
                        if (cartPopGoodsBean == null || cartPopGoodsBean.getCartGoodsList() == null) {
                            continue;
                        }
                        for (CartGoodsBean cartGoodsBean : cartPopGoodsBean.getCartGoodsList()) {
                            trackCheckoutGoods(cartGoodsBean, checkOutData);
                        }
                    }

                }
            }
        } else if (orderDetailsResponse != null) {
            trackOrderPaid(orderDetailsResponse);
            // Same shape as the checkout path: one order event, then one event per order goods
            // line.
            for (OrderGoodsBean goodsBean : orderDetailsResponse.getOrderInfoDetailVo().getOrderGoodsList()) {
                trackOrderGoodsPaid(goodsBean, orderDetailsResponse);
            }
        }
    }

    /**
     * Builds the PayOrder event from checkout data; is_payAgain is true on this path and false on
     * the order-detail path.
     */
    private void trackCheckoutPaid(CheckoutInfoResponse checkOutData) {
        JSONObject jsonObject = new JSONObject();
        AddressBean address = checkOutData.getAddress();
        List<CartPopBean> popDatas = checkOutData.getPopDatas();
        // Without promotion groups there are no goods, so no event is sent.
        if (popDatas == null) {
            return;
        }
        int itemCount = 0;
        // Counts goods lines, not quantities: two groups holding 2 and 3 goods give an item_count
        // of 5, while item_total_count comes from the totals.
        for (CartPopBean cartPopBean : popDatas) {
            for (CartPopGoodsBean popCartPromoteInfo : cartPopBean.getPopCartPromoteInfos()) {
                if (popCartPromoteInfo != null && CollectionUtils.isNotEmpty(popCartPromoteInfo.getCartGoodsList())) {
                    itemCount += popCartPromoteInfo.getCartGoodsList().size();
                }
            }
        }

        try {
            // Any exception while building, such as a null address or totals object, jumps to the
            // empty catch and the event is not sent.
            jsonObject.put("order_id", "" + getViewParams().getOrderId())
                    .put("order_sn", orderBean != null ? orderBean.getOrderSn() : "")
                    .put("address_id", "" + address.getAddressId())
                    .put("item_count", itemCount)
                    .put("item_total_count", checkOutData.getTotalMoneyInfo().getTotalGoodsCount())
                    .put("shipping_method", "EXPRESS SHIPPING")
                    .put("payment_method", "COD")
                    .put("item_total_amount", checkOutData.getTotalMoneyInfo().getTotalGoodsAmount())
                    .put("cod_service_fee", checkOutData.getTotalMoneyInfo().getCodAmount())
                    .put("shipping_fee", checkOutData.getTotalMoneyInfo().getShippingAmount())
                    .put("actual_amount", checkOutData.getTotalMoneyInfo().getTotalAmount())
                    .put("is_use_coins", checkOutData.getCoinInfo().getUseCoin() == 1)
                    .put("is_use_balance", checkOutData.getBalanceInfo().getUseBalance() == 1);
            // Coupons are only added when some were applied successfully.
            if (ListUtils.size(checkOutData.getCheckOutCouponInfo().getUseSuccessCouponIds()) > 0) {
                // Keeps the valid coupons whose rec id is in the success list and joins their ids
                // with "&"; the type line below runs the same filter, so ids and types come out in
                // the same order.
                jsonObject.put("coupon_id", TextUtils.join("&", ListStream.of(checkOutData.getCheckOutCouponInfo().getValidCoupons()).filter(it -> checkOutData.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(it.getUserCoupon().getRecId())).map(item -> item.getUserCoupon().getRecId()).toList()));
                jsonObject.put("coupon_type", TextUtils.join("&", ListStream.of(checkOutData.getCheckOutCouponInfo().getValidCoupons()).filter(it -> checkOutData.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(it.getUserCoupon().getRecId())).map(item -> item.getCodeType()).toList()));
            }
            jsonObject.put("is_success", true);
            jsonObject.put("is_payAgain", true);
            SensorsDataAPI.sharedInstance().track("PayOrder", jsonObject);
        } catch (Exception e) {

        }
    }


    /**
     * Sends one PayOrderDetail event for a single cart goods line of the checkout.
     */
    private void trackCheckoutGoods(CartGoodsBean cartGoodsBean, CheckoutInfoResponse checkOutData) {
        JSONObject jsonObject = new JSONObject();
        if (checkOutData == null) {
            return;
        }
        // No event is sent for a line when the checkout has no address.
        if (checkOutData.getAddress() == null) {
            return;
        }
        try {
            jsonObject.put("order_id", "" + getViewParams().getOrderId())
                    .put("order_sn", orderBean != null ? orderBean.getOrderSn() : "")
                    .put("address_id", "" + checkOutData.getAddress().getAddressId())
                    .put("item_id", "" + cartGoodsBean.getProductId())
                    .put("sku_id", "" + cartGoodsBean.getSkuId())
                    .put("item_name", cartGoodsBean.getProductName())
                    .put("original_price", cartGoodsBean.getShopPrice())
                    .put("now_price", cartGoodsBean.getSellPrice())
                    .put("item_amount", cartGoodsBean.getNum())
                    .put("item_total_amount", OrderGoodsUtils.getItemTotalAmount(cartGoodsBean))
                    .put("actual_amount", cartGoodsBean.getRealPayPrice())
                    .put("is_use_coins", checkOutData.getCoinInfo().getUseCoin() == 1)
                    .put("is_use_balance", checkOutData.getBalanceInfo().getUseBalance() == 1);
            // The ratio of sell price to shop price, skipped when the shop price is zero to avoid
            // dividing by zero.
            if (cartGoodsBean.getShopPrice() != 0) {
                jsonObject.put("discount_percent", cartGoodsBean.getSellPrice() / cartGoodsBean.getShopPrice());
            }
            if (ListUtils.size(checkOutData.getCheckOutCouponInfo().getUseSuccessCouponIds()) > 0) {
                jsonObject.put("coupon_id", TextUtils.join("&", ListStream.of(checkOutData.getCheckOutCouponInfo().getValidCoupons()).filter(it -> checkOutData.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(it.getUserCoupon().getRecId())).map(item -> item.getUserCoupon().getRecId()).toList()));
                jsonObject.put("coupon_type", TextUtils.join("&", ListStream.of(checkOutData.getCheckOutCouponInfo().getValidCoupons()).filter(it -> checkOutData.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(it.getUserCoupon().getRecId())).map(item -> item.getCodeType()).toList()));
            }
            jsonObject.put("is_payAgain", true);
            SensorsDataAPI.sharedInstance().track("PayOrderDetail", jsonObject);
        } catch (Exception e) {
        }
    }


    /**
     * Builds the PayOrder event from the loaded order detail; no event is sent when the order has
     * no goods list.
     */
    private void trackOrderPaid(OrderDetailsResponse checkOutData) {
        JSONObject jsonObject = new JSONObject();
        List<OrderGoodsBean> orderGoodsList = checkOutData.getOrderInfoDetailVo().getOrderGoodsList();
        if (orderGoodsList == null) {
            return;
        }
        try {
            jsonObject.put("order_id", "" + getViewParams().getOrderId())
                    .put("order_sn", orderBean != null ? orderBean.getOrderSn() : "")
                    .put("item_count", orderGoodsList.size())
                    .put("item_total_count", countGoods(checkOutData))
                    .put("shipping_method", "EXPRESS SHIPPING")
                    .put("payment_method", "COD")
                    .put("item_total_amount", sumGoodsAmount(checkOutData))
                    .put("cod_service_fee", checkOutData.getOrderInfoDetailVo().getCodShippingFee())
                    .put("shipping_fee", checkOutData.getOrderInfoDetailVo().getShippingFee())
                    .put("actual_amount", checkOutData.getOrderInfoDetailVo().getSumOrderAmount())
                    .put("currency", checkOutData.getOrderInfoDetailVo().getCurrency());
            String orderBalanceUsed = checkOutData.getOrderInfoDetailVo().getOrderBalanceUsed();
            String orderCoinUsed = checkOutData.getOrderInfoDetailVo().getOrderCoinUsed();
            // Balance counts as used when the string is non-empty and not "0": "12.5" gives true,
            // while "0" or an empty value gives false; coins follow the same rule.
            if (StringUtils.isNotEmpty(orderBalanceUsed) && !"0".equals(orderBalanceUsed)) {
                jsonObject.put("is_use_balance", true);
            } else {
                jsonObject.put("is_use_balance", false);
            }
            if (StringUtils.isNotEmpty(orderCoinUsed) && !"0".equals(orderCoinUsed)) {
                jsonObject.put("is_use_coins", true);
            } else {
                jsonObject.put("is_use_coins", false);
            }
            jsonObject.put("is_success", true);
            jsonObject.put("is_payAgain", false);
            SensorsDataAPI.sharedInstance().track("PayOrder", jsonObject);
        } catch (Exception e) {

        }
    }

    /**
     * Adds up the quantity of each goods line, so lines with quantities 2 and 3 give 5.
     */
    private int countGoods(OrderDetailsResponse checkOutData) {
        int count = 0;
        List<OrderGoodsBean> orderGoodsList = checkOutData.getOrderInfoDetailVo().getOrderGoodsList();
        for (OrderGoodsBean cartGoodsBean : orderGoodsList) {
            count += cartGoodsBean.getNum();
        }
        return count;
    }

    /**
     * Adds quantity times sell price per line: 2 at 10 plus 3 at 4 gives 32.
     */
    private double sumGoodsAmount(OrderDetailsResponse checkOutData) {
        double sum = 0;
        List<OrderGoodsBean> orderGoodsList = checkOutData.getOrderInfoDetailVo().getOrderGoodsList();
        for (OrderGoodsBean cartGoodsBean : orderGoodsList) {
            sum += (cartGoodsBean.getNum() * cartGoodsBean.getSellPrice());
        }
        return sum;
    }

    /**
     * Sends one PayOrderDetail event for a single order goods line, with the same balance, coin
     * and discount rules as the order-level event.
     */
    private void trackOrderGoodsPaid(OrderGoodsBean goodsBean, OrderDetailsResponse checkOutData) {
        JSONObject jsonObject = new JSONObject();
        if (checkOutData == null) {
            return;
        }
        try {
            jsonObject.put("order_id", "" + getViewParams().getOrderId())
                    .put("order_sn", orderBean != null ? orderBean.getOrderSn() : "")
                    .put("item_id", "" + goodsBean.getProductId())
                    .put("sku_id", "" + goodsBean.getSkuId())
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price", goodsBean.getSellPrice())
                    .put("item_amount", goodsBean.getNum())
                    .put("item_total_amount", OrderGoodsUtils.getItemTotalAmount(goodsBean))
                    .put("actual_amount", goodsBean.getRealPayPrice())
                    .put("currency", checkOutData.getOrderInfoDetailVo().getCurrency());

            String orderBalanceUsed = checkOutData.getOrderInfoDetailVo().getOrderBalanceUsed();
            String orderCoinUsed = checkOutData.getOrderInfoDetailVo().getOrderCoinUsed();
            if (StringUtils.isNotEmpty(orderBalanceUsed) && !"0".equals(orderBalanceUsed)) {
                jsonObject.put("is_use_balance", true);
            } else {
                jsonObject.put("is_use_balance", false);
            }
            if (StringUtils.isNotEmpty(orderCoinUsed) && !"0".equals(orderCoinUsed)) {
                jsonObject.put("is_use_coins", true);
            } else {
                jsonObject.put("is_use_coins", false);
            }
            if (goodsBean.getShopPrice() != 0) {
                jsonObject.put("discount_percent", goodsBean.getSellPrice() / goodsBean.getShopPrice());
            }
            jsonObject.put("is_payAgain", false);
            SensorsDataAPI.sharedInstance().track("PayOrderDetail", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The event needs the order id and sn, so nothing is reported when the order detail never
        // loaded.
        if (orderBean != null) {
            AnalyticsEvents.trackConfirmVerifyCod(true, orderBean.getOrderId(), orderBean.getOrderSn(), hasInput, isVerifying, codeVerified);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelling stops onTick and onFinish from touching the button after the view is
            // gone.
            countDownTimer.cancel();
        }
        // Also clears the countdown kept under this key in the shared CountdownManager.
        CountdownManager.getInstance().destroy("key_countdown_cod_verify");
    }
}
