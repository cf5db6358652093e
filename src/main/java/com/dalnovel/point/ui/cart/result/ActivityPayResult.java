/*
 * Shows the outcome of paying for one order and reports that outcome to several analytics
 * services. bindData asks the presenter for the order detail and for banner ads, and the presenter
 * answers through showOrderDetail, showOnlinePayAds and showExchangeRate. showOrderDetail stores
 * the order in orderBean, which click handling, the notification tip and purchase tracking all
 * read. It fills the result views and sends Sensors PayOrder and PayOrderDetail events, built from
 * either the checkout data or the order detail response in the view params. Revenue goes to
 * AppsFlyer and Firebase in USD, and a WhatsApp or notification-permission tip is re-checked on
 * every resume and after each tip action.
 */
package com.dalnovel.point.ui.cart.result;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.NotificationHelper;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.AddressBean;
import com.dalnovel.point.data.account.entity.OrderBean;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.account.entity.OrderGoodsBean;
import com.dalnovel.point.data.cart.entity.CartGoodsBean;
import com.dalnovel.point.data.cart.entity.CartPopBean;
import com.dalnovel.point.data.cart.entity.CartPopGoodsBean;
import com.dalnovel.point.data.cart.entity.CheckoutInfoResponse;
import com.dalnovel.point.data.cart.entity.CouponBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.OrderGoodsUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.account.order.detail.model.OrderDetailsViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.payment.model.SelectPaymentViewParams;
import com.dalnovel.point.ui.cart.result.model.PayResultViewParams;
import com.dalnovel.point.ui.common.adapter.AdImageAdapter;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.webview.model.WebViewBlindBoxParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.dialog.share.WhatsAppShareUtils;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.DateUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Route(path = "/ui/cart/result/ActivityPayResult")
public class ActivityPayResult extends ActivityAnalyticsBase<PayResultViewParams, PayResultPresenterContract, PayResultView> implements PayResultView {
    @BindView(R.id.btn_return_home)
    Button btnReturnHome;
    @BindView(R.id.btn_view_order)
    Button btnViewOrder;
    @BindView(R.id.order_notification_allow_tv)
    TextView orderNotificationAllowTv;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.iv_pay_succeed)
    ImageView ivPaySucceed;
    @BindView(R.id.ll_order_date)
    LinearLayout llOrderDate;
    @BindView(R.id.ll_order_no)
    LinearLayout llOrderNo;
    @BindView(R.id.ll_order_payment)
    LinearLayout llOrderPayment;
    @BindView(R.id.ll_order_quantity)
    LinearLayout llOrderQuantity;
    @BindView(R.id.ll_pay_result)
    LinearLayout llPayResult;
    @BindView(R.id.ll_return_coins)
    LinearLayout llReturnCoins;
    @BindView(R.id.m_base_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.order_notification_tip_close_iv)
    ImageView orderNotificationTipCloseIv;
    @BindView(R.id.order_notification_tip_tv)
    TextView orderNotificationTipTv;
    @BindView(R.id.order_notification_tip_layout)
    ConstraintLayout orderNotificationTipLayout;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_pay_result_hints)
    TextView tvPayResultHints;
    @BindView(R.id.tv_pay_succeed)
    TextView tvPaySucceed;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_return_coins_tips)
    TextView tvReturnCoinsTips;
    @BindView(R.id.banner_result_pay)
    Banner banner_result_pay;
    /**
     * Null until the presenter delivers a non-null order to showOrderDetail; every click branch,
     * the tip refresh and the purchase tracking read it from here.
     */
    private OrderBean orderBean;

    /**
     * Set only by refreshNotificationTip: 2 while the WhatsApp tip is shown, 3 while the push tip
     * is shown. The tip click branches use it to choose their action; it keeps its last value
     * after the layout is hidden.
     */
    private int notifyType;
    /**
     * Keeps the WhatsApp tip exposure event to once per activity instance, although onResume
     * refreshes the tip many times.
     */
    private boolean waTipShown = false;
    /**
     * Same once-per-instance guard for the push-permission tip exposure event.
     */
    private boolean pushTipShown = false;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public int getViewCode() {
        return ViewCodes.PAY_RESULT;
    }

    @Override
    public PayResultView getSub() {
        return this;
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, R.string.pay_result_title);
        TitleBarHelper.setBackListener(this, v -> onBackClick(v));
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Banner height is 300/750 of the screen width
        int screenWidth = ScreenUtils.getScreenWidth(this.getActivityCtx());
        ViewGroup.LayoutParams layoutParams = banner_result_pay.getLayoutParams();
        layoutParams.height = screenWidth * 300 / 750;
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        getPre().getSub().loadOrderDetail();
        // Load online payment-related advertising resources
        getPre().getSub().loadOnlinePayAds();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, btnReturnHome, btnViewOrder, orderNotificationAllowTv,
                ivCopy, tvReturnCoinsTips, orderNotificationTipCloseIv);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return_home:
                // Home opens for every status; a payment status of 4 adds the payment-selection
                // steps below for the same order id.
                NavigationHelper.openHome(getNavi());
                if (orderBean != null && orderBean.getPayStatus() == 4) {
                    // Failed payment: switch to the first tab and reopen payment selection
                    NavigationHelper.backToMain(getNavi(), "/ui/category/main/FragmentCategory");
                    SelectPaymentViewParams selectPaymentViewParams = new SelectPaymentViewParams();
                    selectPaymentViewParams.setOrderId(orderBean.getOrderId());
                    getNavi().showFragment("/ui/cart/payment/ActivitySelectPayment", selectPaymentViewParams);
                }
                break;
            // Click "View order details" to jump to the order details page
            case R.id.btn_view_order:
                // Jumps to the details page only after the order is known, since the page is keyed
                // by its order id.
                if (orderBean != null) {
                    NavigationHelper.openHome(getNavi());
                    getNavi().showFragment("/ui/account/order/detail/ActivityOrderDetails", new OrderDetailsViewParams(orderBean.getOrderId()));
                }
                break;
            case R.id.iv_copy:
                // Copies the order serial number, the same value shown in tvOrderNum, and confirms
                // with a short message; nothing happens if the clipboard service or the order is
                // unavailable.
                ClipboardManager clipboard = (ClipboardManager) getActivityCtx().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null && orderBean != null) {
                    ClipData clipData = ClipData.newPlainText("copy_order_number", orderBean.getOrderSn());
                    // Add ClipData to the clipboard
                    clipboard.setPrimaryClip(clipData);
                    getMsgBox().showMsg(getActivityCtx().getString(R.string.copied));
                }
                break;
            case R.id.order_notification_tip_allow_tv:
                // notifyType tells which tip is currently shown; with any other value, such as 0
                // before a tip was displayed, the click is ignored.
                if (notifyType == 2) {
                    // WA
                    // Do not show the WhatsApp tip again today
                    AppConfig.getInstance().setWhatsappNoticeOperationTime(DateUtils.getTodayDate()).apply();
                    WhatsAppShareUtils.getInstance(getActivityCtx()).shareToWhatsApp(AppConfig2.getInstance().getWaAccount(), AppConfig2.getInstance().getWaSendMessage());
                    // Refreshing right after saving today's date hides the WhatsApp tip and lets
                    // the push tip take its place if notifications are off.
                    refreshNotificationTip();
                    AnalyticsEvents.trackPushAlertClick(false, "OrderResult", "Allow", "wa");
                } else if (notifyType == 3) {
                    // Allow Notifications
                    NotificationHelper.openNotificationSettings(getBaseContext());
                    AnalyticsEvents.trackPushAlertClick(false, "OrderResult", "Allow", "push");
                }
                break;
            case R.id.order_notification_tip_cancel_iv:
                // Only the WhatsApp tip can be closed here; the push tip stays until notifications
                // are enabled.
                if (notifyType == 2) {
                    // WA
                    // Do not show the WhatsApp tip again today
                    AppConfig.getInstance().setWhatsappNoticeOperationTime(DateUtils.getTodayDate()).apply();
                    refreshNotificationTip();
                    AnalyticsEvents.trackPushAlertClick(false, "OrderResult", "Close", "wa");
                }
                break;
            case R.id.tv_return_coins_tips:
                // Opens the game web page with the fixed game code from the coins reward line.
                WebViewBlindBoxParams viewParams = new WebViewBlindBoxParams();
                viewParams.setGameCode("crubric");
                getNavi().showFragment("/ui/others/webview/game/ActivityGameWebView", viewParams);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        getNavi().popBackStackTo(2023);
    }


    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public BasePresenter<PayResultViewParams, PayResultPresenterContract, PayResultView> createPresenter() {
        return new PayResultPresenter(this);
    }

    @Override
    public void showOrderDetail(OrderBean bean) {
        // The loading bar is hidden and the result panel shown before the null check, so a null
        // order still leaves the spinner off.
        ViewUtils.setGone(mBasePbLoading);
        ViewUtils.setVisible(llPayResult);
        if (bean == null || ivPaySucceed == null) {
            return;
        }
        // Stored before any tracking call, because trackPurchaseEvent and the tip refresh read
        // orderBean rather than the parameter.
        orderBean = bean;
        // Result icon and detail visibility depend on the pay status
        ivPaySucceed.setImageResource(bean.getPayStatus() == 4 ? R.drawable.ic_emotion_fail : R.drawable.ic_smiley);
        ViewUtils.setVisibility(bean.getPayStatus() == 4 ? View.GONE : View.VISIBLE,
                llOrderNo, llOrderQuantity, llOrderPayment, llOrderDate, tvPayResultHints, banner_result_pay);

        // Status 3 shows the pending text; all other statuses, including 4, use the success text
        // here.
        tvPaySucceed.setText(bean.getPayStatus() == 3 ? R.string.pay_status_pending : R.string.pay_status_success);
        // The same button reads retry for status 4 and matches the retry branch in onViewClick.
        btnReturnHome.setText(bean.getPayStatus() == 4 ?
                R.string.pay_status_retry : R.string.pay_status_back_home);
        // Set order amount
        String currencySymbol = PriceFormatter.getCurrencySymbol(bean.getCurrency());
        tvOrderTotal.setText(PriceFormatter.formatPrice(bean.getSumOrderAmount(), currencySymbol));
        // Set order number
        tvOrderNum.setText(bean.getOrderSn());
        // Set the number of products in the order
        tvQuantity.setText(String.valueOf(ListStream.of(bean.getOrderGoodsList()).sumOf(OrderGoodsBean::getNum)));
        // Set payment methods
        tvPayment.setText(bean.getPayName());
        // Set order date
        tvDate.setText(DateUtils.formatDate(bean.getCreateTime() * 1000L, "dd/MM/yyyy HH:mm:ss"));
        // Purchase events are reported in USD
        if (StringUtils.equals("USD", AppConfig2.getInstance().getCurrency())) {
            // If the local currency is USD, there is no need to convert the exchange rate, directly upload the AppsFlyer event
            trackPurchaseEvent(bean.getSumOrderAmount());
        }else {
            // Otherwise, you need to convert the exchange rate and upload events
            getPre().getSub().loadExchangeRate(bean.getSumOrderAmount());
        }
        // Sensors payment success event
        trackPayOrder("");
        // Sensors per-item order events
        trackOrderDetails("");

        // Evaluated here as well as in onResume, because the first onResume runs while orderBean
        // is still null and the refresh returns early.
        refreshNotificationTip();

        // The coins row appears only for status 1 or 3 with a positive estimate; otherwise it
        // keeps its layout visibility.
        if ((bean.getPayStatus() == 1 || bean.getPayStatus() == 3) && bean.getEstimatedRewordCoinsAfterSign() > 0) {
            ViewUtils.setVisible(llReturnCoins);
            showReturnCoinsTip(String.valueOf(bean.getEstimatedRewordCoinsAfterSign()));
        }
    }

    /**
     * Display tips for signing in and obtaining gold coins
     * @param num number of coins
     */
    private void showReturnCoinsTip(String num) {
        // Null when the number is empty or absent from the formatted text, in which case the tip
        // view is left untouched.
        SpannableString coins = buildReturnCoinsText(num);
        if (coins != null) {
            // Builds the line as the highlighted text, an 8 dp gap, then the tips icon.
            SpanUtils.with(tvReturnCoinsTips)
                    .append(coins)
                    .appendSpace(SizeUtils.dp2px(8.0F))
                    .appendImage(getDrawable(R.drawable.ic_icon_tips))
                    .create();
        }
    }

    /**
     * Reports a PayOrderDetail event for each item of the order.
     */
    private void trackOrderDetails(String pageLocation) {
        // Checkout data wins when both sources are set; otherwise the order detail response is
        // used, and with neither no event is sent.
        PayResultViewParams viewParams = getViewParams();
        CheckoutInfoResponse checkOutData = viewParams.getCheckOutData();
        OrderDetailsResponse orderDetailInfo = viewParams.getOrderDetailInfo();

        if (checkOutData != null) {
            List<CartPopBean> popDatas = checkOutData.getPopDatas();
            // Null lists at any level are skipped. Unlike trackCheckoutPaySuccess, this path has
            // no try block, so a null list must not reach the loops.
            if (popDatas == null) {
                return;
            }
            for (CartPopBean popData : popDatas) {
                List<CartPopGoodsBean> cartPromoteInfos = popData.getPopCartPromoteInfos();
                if (cartPromoteInfos == null) {
                    continue;
                }
                for (CartPopGoodsBean cartPromoteInfo : cartPromoteInfos) {
                    List<CartGoodsBean> cartGoodsList = cartPromoteInfo.getCartGoodsList();
                    if (cartGoodsList == null) {
                        continue;
                    }
                    for (CartGoodsBean cartGoodsBean : cartGoodsList) {
                        // One event per cart goods entry, walking promotion groups inside each pop
                        // entry: two groups with 2 and 3 goods send 5 events.
                        trackCheckoutItemDetail(cartGoodsBean, checkOutData);
                    }
                }
            }

        } else if (orderDetailInfo != null) {
            // Each order goods line sends one detail event carrying the response's currency and
            // balance or coin use.
            List<OrderGoodsBean> orderGoodsList = orderDetailInfo.getOrderInfoDetailVo().getOrderGoodsList();
            for (OrderGoodsBean orderGoodsBean : orderGoodsList) {
                trackOrderItemDetail(orderGoodsBean, orderDetailInfo);
            }
        }
    }


    /**
     * Reports the PayOrder event for the whole order.
     */
    private void trackPayOrder(String pageLocation) {
        // Same source choice as trackOrderDetails, so the order event and its detail events always
        // come from one source.
        PayResultViewParams viewParams = getViewParams();
        CheckoutInfoResponse checkOutData = viewParams.getCheckOutData();
        OrderDetailsResponse orderDetailInfo = viewParams.getOrderDetailInfo();

        if (checkOutData != null) {
            trackCheckoutPaySuccess(checkOutData);
        } else if (orderDetailInfo != null) {
            trackOrderPaySuccess(orderDetailInfo);
        }

    }


    /**
     * PayOrder event for a paid-again order.
     */
    private void trackOrderPaySuccess(OrderDetailsResponse response) {

        // Builds the whole-order event for an order that already existed; is_payAgain is true here
        // and false in the checkout variant.
        JSONObject props = new JSONObject();
        List<OrderGoodsBean> orderGoodsList = response.getOrderInfoDetailVo().getOrderGoodsList();
        // A null goods list sends no event, because both item counts below depend on it.
        if (orderGoodsList == null)
            return;

        // Any exception while building or sending, such as a null nested value, is swallowed and
        // only drops this event.
        try {

            // item_count is the number of goods lines, while item_total_count adds up their
            // quantities: lines with counts 2 and 1 give 2 and 3.
            props.put("order_id", "" + this.getViewParams().getOrderId())
                    .put("order_sn", orderBean != null ? orderBean.getOrderSn() : "")
                    .put("item_count", orderGoodsList.size())
                    .put("item_total_count", countOrderItems(response))
                    .put("shipping_method", "EXPRESS SHIPPING") // Fixed value
                    .put("payment_method", this.getPaymentMethodName(getViewParams().getPaymentId()))
                    .put("item_total_amount", sumOrderItemAmount(response))
                    .put("cod_service_fee", response.getOrderInfoDetailVo().getCodShippingFee())
                    .put("shipping_fee", response.getOrderInfoDetailVo().getShippingFee())
                    .put("actual_amount", response.getOrderInfoDetailVo().getSumOrderAmount())
                    .put("currency", response.getOrderInfoDetailVo().getCurrency());

            String orderBalanceUsed = response.getOrderInfoDetailVo().getOrderBalanceUsed();
            String orderCoinUsed = response.getOrderInfoDetailVo().getOrderCoinUsed();
            // The used values arrive as strings; empty, null or "0" means not used, so "0" gives
            // false and "5" gives true.
            props.put("is_use_balance", StringUtils.isNotEmpty(orderBalanceUsed) && !"0".equals(orderBalanceUsed));
            props.put("is_use_coins", StringUtils.isNotEmpty(orderCoinUsed) && !"0".equals(orderCoinUsed));

            props.put("is_success", true);

            props.put("is_payAgain", true);

            SensorsDataAPI.sharedInstance().track("PayOrder", props);

        } catch (Exception e) {
        }
    }

    /**
     * PayOrder event for an order placed from checkout.
     */
    private void trackCheckoutPaySuccess(CheckoutInfoResponse checkOutData) {

        // Builds the whole-order event for an order placed from checkout, taking totals, coin and
        // balance flags from the checkout response.
        JSONObject props = new JSONObject();
        AddressBean address = checkOutData.getAddress();

        List<CartPopBean> popDatas = checkOutData.getPopDatas();
        if(popDatas==null )
            return;
        // Counts goods entries, not quantities: groups holding 2 and 3 entries give 5, while
        // item_total_count comes from the totals info.
        int itemCount = 0;
        for (CartPopBean popData : popDatas) {
            List<CartPopGoodsBean> cartPromoteInfos = popData.getPopCartPromoteInfos();
            for (CartPopGoodsBean cartPromoteInfo : cartPromoteInfos) {
                if (cartPromoteInfo != null && CollectionUtils.isNotEmpty(cartPromoteInfo.getCartGoodsList())) {
                    itemCount += cartPromoteInfo.getCartGoodsList().size();
                }
            }
        }

        try {
            // The address is read inside the try block, so a missing address drops the event
            // instead of crashing the screen.
            props.put("order_id", "" + this.getViewParams().getOrderId())
                    .put("order_sn", orderBean != null ? orderBean.getOrderSn() : "")
                    .put("address_id", "" + address.getAddressId())
                    .put("item_count", itemCount)
                    .put("item_total_count", checkOutData.getTotalMoneyInfo().getTotalGoodsCount())
                    .put("shipping_method", "EXPRESS SHIPPING") // Fixed value
                    .put("payment_method", this.getPaymentMethodName(getViewParams().getPaymentId()))
                    .put("item_total_amount", checkOutData.getTotalMoneyInfo().getTotalGoodsAmount())
                    .put("cod_service_fee", checkOutData.getTotalMoneyInfo().getCodAmount())
                    .put("shipping_fee", checkOutData.getTotalMoneyInfo().getShippingAmount())
                    .put("actual_amount", checkOutData.getTotalMoneyInfo().getTotalAmount())
                    .put("is_use_coins", checkOutData.getCoinInfo().getUseCoin() == 1)
                    .put("is_use_balance", checkOutData.getBalanceInfo().getUseBalance() == 1);

            // Coupon fields are added only when at least one coupon applied. Both strings filter
            // the valid coupons by the applied ids in the same order, so ids 11 and 12 give
            // coupon_id "11&12" and their code types in matching positions.
            if (ListUtils.size(checkOutData.getCheckOutCouponInfo().getUseSuccessCouponIds()) > 0) {
                String couponCode = TextUtils.join("&", ListStream.of(checkOutData.getCheckOutCouponInfo().getValidCoupons()).filter(coupon -> checkOutData.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(coupon.getUserCoupon().getRecId())).map(coupon -> coupon.getUserCoupon().getRecId()).toList());
                String couponType = TextUtils.join("&", ListStream.of(checkOutData.getCheckOutCouponInfo().getValidCoupons()).filter(coupon -> checkOutData.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(coupon.getUserCoupon().getRecId())).map(CouponBean::getCodeType).toList());

                props.put("coupon_id", couponCode);
                props.put("coupon_type", couponType);
            }

            props.put("is_success", true);

            props.put("is_payAgain", false);
            SensorsDataAPI.sharedInstance().track("PayOrder", props);

        } catch (Exception e) {
        }
    }

    /**
     * PayOrderDetail event for one item of a paid-again order.
     */
    private void trackOrderItemDetail(OrderGoodsBean goodsBean, OrderDetailsResponse response) {

        // Detail event for one goods line of an existing order; currency and balance or coin flags
        // come from the order-level response.
        JSONObject props = new JSONObject();

        if (response == null) {
            return;
        }
        try {

            props.put("order_id", "" + this.getViewParams().getOrderId())
                    .put("order_sn", orderBean != null ? orderBean.getOrderSn() : "")
                    .put("item_id", "" + goodsBean.getProductId())
                    .put("sku_id", "" + goodsBean.getSkuId())
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price", goodsBean.getSellPrice())
                    .put("item_amount", goodsBean.getNum())
                    .put("item_total_amount", OrderGoodsUtils.getItemTotalAmount(goodsBean))
                    .put("actual_amount", goodsBean.getRealPayPrice())
                    .put("currency", response.getOrderInfoDetailVo().getCurrency());

            String orderBalanceUsed = response.getOrderInfoDetailVo().getOrderBalanceUsed();
            String orderCoinUsed = response.getOrderInfoDetailVo().getOrderCoinUsed();
            props.put("is_use_balance", StringUtils.isNotEmpty(orderBalanceUsed) && (!"0".equals(orderBalanceUsed)));
            props.put("is_use_coins", StringUtils.isNotEmpty(orderCoinUsed) && (!"0".equals(orderCoinUsed)));

            // discount_percent is only added when the shop price is non-zero, so the division
            // never has a zero divisor; otherwise the field is left out.
            if (goodsBean.getShopPrice() != 0) {
                props.put("discount_percent", goodsBean.getSellPrice()  / goodsBean.getShopPrice());
            }

            props.put("is_payAgain", true);

            SensorsDataAPI.sharedInstance().track("PayOrderDetail", props);

        } catch (Exception e) {
        }
    }

    /**
     * PayOrderDetail event for one item of an order placed from checkout.
     */
    private void trackCheckoutItemDetail(CartGoodsBean goodsBean, CheckoutInfoResponse checkOutData) {

        // Detail event for one cart goods entry; it adds the address id and coupon fields that the
        // order variant lacks.
        JSONObject props = new JSONObject();

        if (checkOutData == null) {
            return;
        }

        // Without an address the detail event is skipped entirely.
        if (checkOutData.getAddress() == null) {
            return;
        }
        try {

            props.put("order_id", "" + this.getViewParams().getOrderId())
                    .put("order_sn", orderBean != null ? orderBean.getOrderSn() : "")
                    .put("address_id", "" + checkOutData.getAddress().getAddressId())
                    .put("item_id", "" + goodsBean.getProductId())
                    .put("sku_id", "" + goodsBean.getSkuId())
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price", goodsBean.getSellPrice())
                    .put("item_amount", goodsBean.getNum())
                    .put("item_total_amount", OrderGoodsUtils.getItemTotalAmount(goodsBean))
                    .put("actual_amount", goodsBean.getRealPayPrice())
                    .put("is_use_coins", checkOutData.getCoinInfo().getUseCoin() == 1)
                    .put("is_use_balance", checkOutData.getBalanceInfo().getUseBalance() == 1);

            if (goodsBean.getShopPrice() != 0) {
                props.put("discount_percent", goodsBean.getSellPrice()  / goodsBean.getShopPrice());
            }
            // Uses the same coupon filtering as the whole-order event, so every item event for the
            // order carries the same coupon id and type strings.
            if (ListUtils.size(checkOutData.getCheckOutCouponInfo().getUseSuccessCouponIds()) > 0) {
                String couponCode = TextUtils.join("&", ListStream.of(checkOutData.getCheckOutCouponInfo().getValidCoupons()).filter(coupon -> checkOutData.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(coupon.getUserCoupon().getRecId())).map(coupon -> coupon.getUserCoupon().getRecId()).toList());
                String couponType = TextUtils.join("&", ListStream.of(checkOutData.getCheckOutCouponInfo().getValidCoupons()).filter(coupon -> checkOutData.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(coupon.getUserCoupon().getRecId())).map(CouponBean::getCodeType).toList());
                props.put("coupon_id", couponCode);
                props.put("coupon_type", couponType);
            }

            props.put("is_payAgain", false);
            SensorsDataAPI.sharedInstance().track("PayOrderDetail", props);

        } catch (Exception e) {
        }
    }

    /**
     * Maps the payment id from the view params to the name sent as payment_method; ids outside 1
     * to 9 give an empty string.
     */
    private String getPaymentMethodName(int payId) {
        switch (payId) {
            case 1:
                return "COD";
            case 2:
                return "Online Payment";
            case 3:
                return "Credit/Debit Card";
            case 4:
                return "Mada";
            case 5:
                return "PayPal";
            case 6:
                return "Tabby";
            case 7:
                return "Oxxo";
            case 8:
                return "Adyen";
            case 9:
                return "Credit/Debit Card(instalment)";
            default:
                return "";
        }
    }

    private SpannableString buildReturnCoinsText(String coins) {
        // Stays null when the coin string is empty or cannot be found in the formatted text, and
        // the caller then shows nothing.
        SpannableString spannable = null;
        if (StringUtils.isNotEmpty(coins)) {
            String sourceText = String.format(getString(R.string.coins_reward), coins);
            // The span starts at the first occurrence of the number: for "50" at index 7 it covers
            // 7 to 9 with the highlight color and bold.
            int coinsIndex = sourceText.indexOf(coins);
            if (coinsIndex != -1) {
                spannable = new SpannableString(sourceText);
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.coins_highlight)),
                        coinsIndex, coinsIndex + StringUtils.length(coins), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD),
                        coinsIndex, coinsIndex + StringUtils.length(coins), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * Sums the quantity of every goods line, for example 2 + 1 = 3.
     */
    private int countOrderItems(OrderDetailsResponse response) {
        int tot = 0;
        List<OrderGoodsBean> goodsList = response.getOrderInfoDetailVo().getOrderGoodsList();
        for (OrderGoodsBean goods : goodsList) {
            tot += goods.getNum();
        }
        return tot;
    }

    private double sumOrderItemAmount(OrderDetailsResponse response) {
        double tot = 0;
        List<OrderGoodsBean> goodsList = response.getOrderInfoDetailVo().getOrderGoodsList();
        for (OrderGoodsBean goods : goodsList) {
            tot += goods.getNum() * goods.getSellPrice();
        }
        return tot;
    }

    @Override
    public void showExchangeRate(double usd) {
        trackPurchaseEvent(usd);
    }

    private void trackPurchaseEvent(double usd) {
        // Reads orderBean rather than taking the order as a parameter, so it must only run after
        // showOrderDetail has stored it.
        List<OrderGoodsBean> orderGoodsList = orderBean.getOrderGoodsList();
        int size = ListUtils.size(orderGoodsList);
        // Product ids in order-line order, sent as the AppsFlyer content ids and as the Firebase
        // item list.
        String[] afContentIdArr = new String[size];
        for (int idx = 0; idx < size; ++idx) {
            afContentIdArr[idx] = String.valueOf(orderGoodsList.get(idx).getProductId());
        }
        // AF
        Map<String, Object> eventValues = new HashMap<>();
        // Serial number fills both receipt and order id, and the currency is always USD because
        // the amount was converted or already in USD.
        eventValues.put("af_revenue", usd);
        eventValues.put("af_receipt_id", orderBean.getOrderSn());
        eventValues.put("af_order_id", orderBean.getOrderSn());
        eventValues.put("af_content_id", afContentIdArr);
        eventValues.put("af_currency", "USD");
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "completed_purchase", eventValues);

        // GA
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putStringArray(FirebaseAnalytics.Param.ITEM_LIST_NAME, afContentIdArr);
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderBean.getOrderSn());
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, usd);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
    }

    @Override
    protected void onResume() {
        // Returning from notification settings or WhatsApp lands here, so the tip reflects the new
        // permission or dismissal state.
        super.onResume();
        refreshNotificationTip();
    }

    /**
     * Refresh the WhatsApp / push notification tip
     */
    private void refreshNotificationTip() {
        if (orderBean == null) {
            return;
        }
        // Hidden first so that any case below that shows nothing, including status 3, ends with no
        // tip.
        ViewUtils.setGone(orderNotificationTipLayout);
        if (orderBean.getPayStatus() == 3) {
            return;
        }
        // The WhatsApp tip has priority; otherwise the push prompt is shown when notifications are disabled
        if (AppUtils.isAppInstalled("com.whatsapp") &&
                AppConfig2.getInstance().getWaNoticeFlag() &&
                !DateUtils.isToday(AppConfig.getInstance().getWhatsappNoticeTime())) {
            orderNotificationTipCloseIv.setImageResource(R.drawable.ic_details_close);
            orderNotificationTipTv.setText(AppConfig2.getInstance().getWaAccountAlt());
            ViewUtils.setVisible(orderNotificationTipLayout);
            notifyType = 2;
            if (!waTipShown) {
                AnalyticsEvents.trackPushAlertExpose("OrderResult", "wa");
                waTipShown = true;
            }
        } else if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            orderNotificationTipCloseIv.setImageResource(R.drawable.ic_orders_tips);
            orderNotificationTipTv.setText(R.string.order_notification_tip);
            ViewUtils.setVisible(orderNotificationTipLayout);
            notifyType = 3;
            if (!pushTipShown) {
                AnalyticsEvents.trackPushAlertExpose("OrderResult", "push");
                pushTipShown = true;
            }
        }
    }

    @Override
    public void showOnlinePayAds(List<OnlinePayAdBean> adList) {
        // A null or empty list leaves the banner without an adapter; whether it shows is still
        // decided by showOrderDetail.
        if (adList == null || adList.size() <= 0) {
            return;
        }
        setupBanner(adList);
    }

    /**
     * Initialize Banner ads
     */
    private void setupBanner(List<OnlinePayAdBean> adList) {
        // The adapter reports each ad exposure, the banner follows this activity's lifecycle, and
        // a circle indicator marks the current page.
        banner_result_pay.setAdapter(
                new AdImageAdapter(adList).setExposureListener(this::trackAdExposure)
            )
            .addBannerLifecycleObserver(this)
            .setIndicator(new CircleIndicator(this));
        // Clicks give the bound item and its position to onBannerClick.
        banner_result_pay.setOnBannerListener(this::onBannerClick);
    }

    /**
     * AD Exposure
     */
    private void trackAdExposure(int position, OnlinePayAdBean b) {
        // Sends position, ad location id, code and title with this screen's name.
        AnalyticsEvents.trackCpadExpose(getScreenName(), position, b.getAdLocId(), b.getCode(), b.getDisplayTitle());
    }

    /**
     * AD Click
     */
    private void onBannerClick(Object data, int position) {
        // The type check guards the casts; other data types are ignored without opening a link or
        // tracking.
        if (data instanceof OnlinePayAdBean) {
            // Opens the ad's page URL through the in-app deep link handler, using the display
            // title, before the click is tracked.
            DeepLinkManager.getInstance().processDeepLink4AppInner(getPre().getView(), ((OnlinePayAdBean) data).getPageUrl(), ((OnlinePayAdBean)data).getDisplayTitle());
            OnlinePayAdBean b = (OnlinePayAdBean) data;
            AnalyticsEvents.trackCpadClick(getScreenName(), position, "Click",
                    b.getAdLocId(), b.getCode(), b.getDisplayTitle(), b.getPageUrl());
        }
    }
}
