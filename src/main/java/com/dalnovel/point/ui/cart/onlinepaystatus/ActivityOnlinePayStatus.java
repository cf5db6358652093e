/*
 * Shows the result of an online payment for one order and sends the matching analytics events. If
 * the payment is pending and a third-party page URL is present, bindData opens that page;
 * otherwise it asks the presenter to load the order detail. In both cases it also asks the
 * presenter for an ad banner. The presenter answers through showOrderDetail, showOrderError,
 * showCancelResult, showAdList and showConvertedAmount. A loaded OrderBean is drawn by
 * bindOrderBean, which then fires analytics through updateByPayStatus; when no order arrives,
 * bindViewParams draws the screen from the navigation params instead. Results returned from other
 * screens come in through onActivityResultInner and lead to another order reload, with orderId,
 * payResultCode, thirdPageOpened and orderBean carrying state between these callbacks.
 */
package com.dalnovel.point.ui.cart.onlinepaystatus;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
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
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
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
import com.dalnovel.point.ui.account.order.container.model.OrderContainerViewParams;
import com.dalnovel.point.ui.account.order.detail.model.OrderDetailsViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayStatusParam;
import com.dalnovel.point.ui.cart.payment.model.SelectPaymentViewParams;
import com.dalnovel.point.ui.common.adapter.AdImageAdapter;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.webview.model.WebViewBlindBoxParams;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;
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
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registered with ARouter under the same path string other screens pass to showFragment; the class
 * implements OnlinePayStatusView itself, so getSub returns this and every presenter callback lands
 * here.
 */
@Route(path = "/ui/cart/onlinepaystatus/ActivityOnlinePayStatus", extras = 3)
public class ActivityOnlinePayStatus extends ActivityAnalyticsBase<OnlinePayStatusParam, OnlinePayStatusActions, OnlinePayStatusView> implements OnlinePayStatusView {

    @BindView(R.id.iv_copy)
    ImageView ivCopy;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_status_detail)
    TextView tvStatusDetail;

    @BindView(R.id.iv_status)
    ImageView ivStatus;

    /**
     * Copied from the view params in initView; every loadOrderDetail call in this class passes it,
     * so reloads always target the order the screen was opened for.
     */
    private long orderId;

    @BindView(R.id.ll_order_no)
    LinearLayout llOrderNo;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNO;
    @BindView(R.id.failed_tips_tv)
    TextView failedTipsTv;

    @BindView(R.id.ll_order_Quantity)
    LinearLayout llOrderQuantity;

    @BindView(R.id.tv_quantity)
    TextView tvQuantity;

    @BindView(R.id.tv_online_payment_deducted)
    TextView tvOnlinePaymentDeducted;

    @BindView(R.id.ll_order_payment)
    LinearLayout llOrderPayment;

    @BindView(R.id.tv_online_payment_type)
    TextView tvOnlinePaymentType;

    @BindView(R.id.ll_order_date)
    LinearLayout llOrderDate;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    @BindView(R.id.tv_return_home)
    Button tvReturnHome;

    @BindView(R.id.order_notification_tip_layout)
    ConstraintLayout orderNotificationTipLayout;

    @BindView(R.id.banner_online_pay)
    Banner banner_online_pay;

    @BindView(R.id.order_notification_tip_tv)
    TextView orderNotificationTipTv;

    @BindView(R.id.order_notification_allow_tv)
    TextView orderNotificationAllowTv;

    @BindView(R.id.order_notification_tip_close_iv)
    ImageView orderNotificationTipCloseIv;

    /**
     * Set only in bindData when the third-party page was opened; updateByPayStatus then reports a
     * pending order as a purchase only if payResultCode is 1 or 3.
     */
    private boolean thirdPageOpened;

    /**
     * Filled from the key_pay_result extra in onActivityResultInner or from the cancel response
     * text in showCancelResult, and read only by updateByPayStatus.
     */
    private int payResultCode;

    /**
     * 2:whatsapp, 3:push
     */
    private int notificationType;

    /**
     * Kept by showOrderDetail so refreshOrderNotificationTip, which also runs from onResume, can
     * tell whether the loaded order is paid.
     */
    private OrderBean orderBean;

    @BindView(R.id.ll_return_coins)
    LinearLayout llReturnCoins;

    @BindView(R.id.tv_return_coins_tips)
    TextView tvReturnCoinsTips;

    @BindView(R.id.tv_view_my_order)
    Button tvViewMyOrder;

    /**
     * Both flags make each prompt type send its exposure event at most once per instance of this
     * screen, even though the tip is re-evaluated on every resume and every order load.
     */
    private boolean pushPromptShown = false;
    private boolean waPromptShown = false;

    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_online_pay_status;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sets the banner to a 750:300 ratio of the screen width; a 1080 px screen gives 1080 *
        // 300 / 750 = 432 px. The multiplication comes before the integer division, so the ratio
        // is not truncated to zero.
        banner_online_pay.getLayoutParams().height = ScreenUtils.getScreenWidth(getActivityCtx()) * 300 / 750;
        orderId = getViewParams().getOrderId();
    }

    @Override
    public void initListener(final Bundle savedInstanceState) {
        // Registers one click handler for all these views; onViewClick then dispatches on the view
        // id.
        ViewUtils.setOnClick(this, tvViewMyOrder, tvReturnHome, ivCopy, orderNotificationAllowTv, tvReturnCoinsTips, orderNotificationTipCloseIv);
    }

    @Override
    public BasePresenter<OnlinePayStatusParam, OnlinePayStatusActions, OnlinePayStatusView> createPresenter() {
        return new OnlinePayStatusPresenter(this);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        OnlinePayStatusParam param = getViewParams();
        // A pending status (3) together with a non-empty third-party URL sends the user to that
        // external page and skips the order load here; the order is loaded later, when
        // onActivityResultInner receives a result.
        if (param.getPayStatus() == 3 && StringUtils.isNotEmpty(param.getThirdPage())) {
            thirdPageOpened = true;
            WebViewParams webViewParams = new WebViewParams();
            webViewParams.setUrl(param.getThirdPage());
            // The regex "\\\\n" matches a literal backslash followed by n, not a newline
            // character, so escaped newline sequences are removed before the parameters are posted
            // to the page.
            webViewParams.setPostData(param.getPageParam().replaceAll("\\\\n", ""));
            getNavi().showFragment("/ui/cart/onlinepaythirdpage/ActivityOnlinePayThirdPage", webViewParams);
        } else {
            getPre().getSub().loadOrderDetail(orderId);
        }
        // The ad request runs on both branches, so the banner can fill in while the order is still
        // loading or while the external page is open.
        getPre().getSub().loadAd();
    }

    public void copyOrderNo() {
        ClipboardManager myClipboard = (ClipboardManager) getActivityCtx().getSystemService(CLIPBOARD_SERVICE);
        String orderNo = getViewParams().getOrderNO();
        // Returns without a message when either the clipboard service or the order number is
        // missing; the number comes from the view params, not from the loaded OrderBean's order
        // sn.
        if (myClipboard == null || orderNo == null) {
            return;
        }
        ClipData myClip = ClipData.newPlainText("copy_order_number", orderNo);
        myClipboard.setPrimaryClip(myClip);
        getMsgBox().showMsg(getActivityCtx().getString(R.string.copied));
    }

    @Override
    public void onViewClick(View v) {
        final int viewId = v.getId();
        switch (viewId) {
            case R.id.tv_return_home: {
                NavigationHelper.openHome(getNavi());
                // The tag is the pay status that bindViewParams or bindOrderBean stored on this
                // button; NumberUtils2 turns the Object tag back into an int.
                final int tag = NumberUtils2.toInt(v.getTag());
                // Status 4 (failed) makes this a retry button. After home is opened, the stack is
                // popped back to 1 and the payment-selection screen is shown again for the same
                // order id.
                if (tag == 4) {
                    getNavi().popBackStackTo(1);
                    SelectPaymentViewParams params = new SelectPaymentViewParams();
                    params.setOrderId(getViewParams().getOrderId());
                    getNavi().showFragment("/ui/cart/payment/ActivitySelectPayment", params);
                }

                break;
            }
            case R.id.tv_view_my_order: {
                // Home is opened first, so the order-details screen ends up stacked above home
                // rather than above this result screen.
                NavigationHelper.openHome(getNavi());
                getNavi().showFragment("/ui/account/order/detail/ActivityOrderDetails", new OrderDetailsViewParams(getViewParams().getOrderId()));
                break;
            }
            case R.id.iv_copy:
                copyOrderNo();
                break;
            case R.id.tv_order_notification_allow:
                // notificationType was set by refreshOrderNotificationTip when the tip became
                // visible, so Allow performs whichever action matches the prompt currently shown.
                switch (notificationType) {
                    case 2:
                        //用户点击whatsapp allow，触发whatsapp关注操作，并且关闭该弹窗，不再进行展示。
                        AppConfig.getInstance().setWhatsappNoticeOperationTime(DateUtils.getTodayDate()).apply();
                        // The WhatsApp account and message come from AppConfig2; the tip is then
                        // re-evaluated so it reflects the operation time just saved.
                        WhatsAppShareUtils.getInstance(getActivityCtx()).shareToWhatsApp(AppConfig2.getInstance().getWaAccount(), AppConfig2.getInstance().getWaSendMessage());
                        refreshOrderNotificationTip();
                        AnalyticsEvents.trackPushAlertClick(false, "OrderResult", "Allow", "wa");
                        break;
                    case 3:
                        // The tip is not refreshed here; onResume calls
                        // refreshOrderNotificationTip when the user returns from the system
                        // settings, which hides the push prompt if notifications are now enabled.
                        NotificationHelper.openNotificationSettings(getBaseContext());
                        AnalyticsEvents.trackPushAlertClick(false, "OrderResult", "Allow", "push");
                        break;
                }
                break;
            case R.id.iv_order_notification_tip_close:
                // Close only acts on the WhatsApp prompt; when the push prompt is showing (type
                // 3), this click does nothing.
                if (notificationType == 2) {
                    AppConfig.getInstance().setWhatsappNoticeOperationTime(DateUtils.getTodayDate()).apply();
                    refreshOrderNotificationTip();
                    AnalyticsEvents.trackPushAlertClick(false, "OrderResult", "Close", "wa");
                }
                break;
            case R.id.tv_return_coins_tips: {
                WebViewBlindBoxParams blindBoxParams = new WebViewBlindBoxParams();
                // Opens the game web view with the fixed game code "crubric" when the coin-reward
                // text is tapped.
                blindBoxParams.setGameCode("crubric");
                getNavi().showFragment("/ui/others/webview/game/ActivityGameWebView", blindBoxParams);
            }
            break;
            default:
                break;
        }
    }

    private void refreshOrderNotificationTip() {
        // The tip is hidden first, so each call shows at most one prompt or none.
        ViewUtils.setGone(orderNotificationTipLayout);
        // && binds tighter than ||, so the order counts as paid when the loaded order has status
        // 1, or when the params status is 1 whether or not an order was loaded.
        boolean isPaySuccess = orderBean != null && orderBean.getPayStatus() == 1 || getViewParams().getPayStatus() == 1;
        if (!isPaySuccess) {
            return;
        }
        // The WhatsApp prompt takes priority. It needs the WhatsApp app installed, the remote flag
        // on, and a stored notice time that is not today. Otherwise the push prompt is considered.
        if (AppUtils.isAppInstalled("com.whatsapp") && AppConfig2.getInstance().getWaNoticeFlag() && !DateUtils.isToday(AppConfig.getInstance().getWhatsappNoticeTime())) {
            orderNotificationTipCloseIv.setImageResource(R.drawable.ic_details_close);
            orderNotificationTipTv.setText(AppConfig2.getInstance().getWaAccountAlt());
            ViewUtils.setVisible(orderNotificationTipLayout);
            notificationType = 2;

            if (!waPromptShown) {
                waPromptShown = true;
                //每次进入该页面，只展示一次【曝光】
                AnalyticsEvents.trackPushAlertExpose("OrderResult", "wa");
            }
        } else {
            // The push prompt appears only when notifications are disabled for this app; if they
            // are enabled, the tip simply stays hidden.
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                orderNotificationTipCloseIv.setImageResource(R.drawable.ic_orders_tips);
                orderNotificationTipTv.setText(R.string.order_notification_tip);
                ViewUtils.setVisible(orderNotificationTipLayout);
                notificationType = 3;

                if (!pushPromptShown) {
                    pushPromptShown = true;
                    //每次进入该页面，只展示一次【曝光】
                    AnalyticsEvents.trackPushAlertExpose("OrderResult", "push");
                }
            }
        }

    }

    /**
     * Fallback rendering from the navigation params, used when the order detail is null or failed
     * to load. Unlike bindOrderBean, it fires no analytics and leaves the coin-reward row and the
     * deducted-amount text unchanged.
     */
    private void bindViewParams() {
        OnlinePayStatusParam param = getViewParams();
        int payStatus = param.getPayStatus();

        // The failure tip is hidden before the switch so that only status 4 shows it, even when
        // the screen is bound a second time.
        ViewUtils.setGone(failedTipsTv);
        switch (payStatus) {
            case 1:
                tvStatus.setText(R.string.pay_status_success);
                tvStatusDetail.setText(R.string.pay_status_detail_success);

                ivStatus.setImageResource(R.drawable.ic_smiley);
                refreshOrderNotificationTip();
                break;
            case 3:
                tvStatus.setText(R.string.pay_status_pending);
                tvStatusDetail.setText(R.string.pay_status_detail_confirming);

                ivStatus.setImageResource(R.drawable.ic_smiley);
                break;
            case 4:
                tvStatus.setText(R.string.pay_status_failed);
                failedTipsTv.setText(R.string.pay_failed_tips);
                ViewUtils.setVisible(failedTipsTv);

                ivStatus.setImageResource(R.drawable.ic_emotion_fail);
                break;
            default:
                break;
        }

        tvOrderNO.setText(param.getOrderNO());
        // Concatenating an empty string turns the quantity into text, so setText takes the
        // CharSequence overload instead of any integer overload that would be read as a resource
        // id.
        tvQuantity.setText(param.getQuantity() + "");
        tvOnlinePaymentType.setText(paymentMethodName(param.getPaymentId()));
        // The date is set only when present, so an empty value leaves whatever text the view
        // already holds.
        if (StringUtils.isNotEmpty(param.getDate())) {
            tvDate.setText(param.getDate());
        }

        // Uses the order detail currency when available; otherwise formats the amount without one.
        OrderDetailsResponse detailData = param.getOrderDetailData();
        // The order-detail currency is used only when both the response and its detail object
        // exist; a null at either level falls to the currency-less format.
        if (detailData != null && detailData.getOrderInfoDetailVo() != null) {
            tvTotalAmount.setText(PriceFormatter.formatPrice(param.getTotalAmount(),
                    detailData.getOrderInfoDetailVo().getCurrency()));
        } else {
            tvTotalAmount.setText(PriceFormatter.formatPrice(param.getTotalAmount()));
        }

        // The button label and tag both come from the status, and onViewClick reads the tag to
        // decide between going home and retrying payment.
        tvReturnHome.setText(payStatus == 4 ? R.string.pay_status_retry : R.string.pay_status_back_home);
        tvReturnHome.setTag(payStatus);

        // A failed payment hides the order rows, the status detail, the banner and the amount,
        // leaving only the status, icon, failure tip and buttons.
        int visibility = payStatus == 4 ? View.GONE : View.VISIBLE;
        ViewUtils.setVisibility(visibility, llOrderNo, llOrderQuantity, llOrderPayment, llOrderDate, tvStatusDetail, banner_online_pay, tvTotalAmount);
    }

    @Override
    protected void onActivityResultInner(final ActivityResultModel resultEvent) {
        // Results that arrive after the screen is no longer active are ignored, so no reload or
        // cancel request starts for a screen that has gone.
        if (!isActive()) {
            return;
        }
        if (resultEvent.getResultCode() == 2026) {
            // If the extra is absent, the result defaults to 1; updateByPayStatus later reads this
            // value when the reloaded order is still pending.
            payResultCode = resultEvent.getResultIntent().getIntExtra("key_pay_result", 1);
            getPre().getSub().loadOrderDetail(orderId);
        } else if (resultEvent.getResultCode() == 2030) {
            // Payment id 6 (labelled "Tabby" by paymentMethodName) goes to the presenter's cancel
            // calls instead of a reload. A key_pay_result other than 1, including the default 0
            // when the extra is missing, calls cancelOrder, and 1 calls cancelTabby.
            if (getViewParams().getPaymentId() == 6) {
                int payResult = resultEvent.getResultIntent().getIntExtra("key_pay_result", 0);
                if (payResult != 1) {
                    getPre().getSub().cancelOrder("" + getViewParams().getOrderId());
                } else {
                    getPre().getSub().cancelTabby("" + getViewParams().getOrderId());
                }
            } else {
                getPre().getSub().loadOrderDetail(orderId);
            }
        }
    }

    /**
     * Chooses which analytics to send for the loaded status. Status 4 reports a failed result with
     * reason "Fail". Status 1 reports the result, the items and the purchase. Status 3 does the
     * same unless the third-party page was opened; then payResultCode must be 1 or 3. For example,
     * thirdPageOpened with payResultCode 4 from a receive-fail response sends nothing.
     */
    private void updateByPayStatus(int payStatus) {
        switch (payStatus) {
            case 4:
                //支付失败
                trackPayResult("Fail");
                break;
            case 1:
                trackPayResult("");
                trackItems("");
                notifyPurchase();
                break;
            case 3:
                if (thirdPageOpened) {
                    if (payResultCode == 1 || payResultCode == 3) {
                        trackPayResult("");
                        trackItems("");
                        notifyPurchase();
                    }
                } else {
                    trackPayResult("");
                    trackItems("");
                    notifyPurchase();
                }
                break;
            default:
                break;
        }
    }

    private void notifyPurchase() {
        // 非 USD 货币先转换为 USD 再上报
        if (StringUtils.equals("USD", AppConfig2.getInstance().getCurrency())) {
            // The purchase event fires immediately only when the configured currency is USD.
            // Otherwise it waits for the presenter's answer in showConvertedAmount, and if that
            // answer never comes, no purchase is reported.
            trackPurchaseEvent(getViewParams().getTotalAmount());
        } else {
            getPre().getSub().convertAmount(getViewParams().getTotalAmount());
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // This calls the overridden onBackPressed, so the title-bar back arrow also opens the
        // order list instead of simply finishing this screen.
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        // A white status bar with dark icons, set before the title and the back listener.
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, R.string.order_payment_info);
        TitleBarHelper.setBackListener(this, this::onBackClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the tip on every resume, so returning from the notification settings or from
        // WhatsApp updates what is shown.
        refreshOrderNotificationTip();
    }

    @Override
    public void showCancelResult(String orderNo) {
        // Maps the cancel response text to a result code: "receive-ok" gives 1, "receive-fail"
        // gives 4, "receive-pending" gives 3, and null or empty gives 4. Any other text keeps the
        // previous code. The checks run in that order, so text containing both "receive-ok" and
        // "receive-fail" yields 1.
        if (StringUtils.isNotEmpty(orderNo)) {
            if (orderNo.contains("receive-ok")) {
                payResultCode = 1;
            } else if (orderNo.contains("receive-fail")) {
                payResultCode = 4;
            } else if (orderNo.contains("receive-pending")) {
                payResultCode = 3;
            }
        } else {
            payResultCode = 4;
        }
        // The order is reloaded in every case, and updateByPayStatus then uses the new
        // payResultCode if the order is still pending.
        getPre().getSub().loadOrderDetail(orderId);
    }

    @Override
    public void showOrderDetail(OrderBean orderBean) {
        // Hides the loading indicator whether or not an order came back; a null order falls back
        // to drawing from the params.
        ViewUtils.setGone(mBasePbLoading);
        if (orderBean != null) {
            this.orderBean = orderBean;
            bindOrderBean(orderBean);
        } else {
            //显失败
            bindViewParams();
        }
    }

    /**
     * Draws the screen from the server's order, then sends analytics through updateByPayStatus,
     * and last shows the coin-reward row, so analytics see the same status the user sees.
     */
    private void bindOrderBean(OrderBean orderBean) {
        final int payStatus = orderBean.getPayStatus();

        ViewUtils.setGone(failedTipsTv);
        switch (payStatus) {
            case 1:
                tvStatus.setText(R.string.pay_status_success);
                tvStatusDetail.setText(R.string.pay_status_detail_success);

                // The online-payment deduction line appears only for a positive discount; zero or
                // a negative value hides it.
                if (orderBean.getPaymentDiscountAmount() > 0) {
                    tvOnlinePaymentDeducted.setVisibility(View.VISIBLE);
                    tvOnlinePaymentDeducted.setText(String.format(getResources().getString(R.string.online_payment_deducted),
                            PriceFormatter.formatPrice(orderBean.getPaymentDiscountAmount())));
                } else {
                    tvOnlinePaymentDeducted.setVisibility(View.GONE);
                }

                ivStatus.setImageResource(R.drawable.ic_smiley);
                refreshOrderNotificationTip();
                break;
            case 3:
                tvStatus.setText(R.string.pay_status_pending);
                tvStatusDetail.setText(R.string.pay_status_detail_pending);

                if (orderBean.getPaymentDiscountAmount() > 0) {
                    tvOnlinePaymentDeducted.setVisibility(View.VISIBLE);
                    tvOnlinePaymentDeducted.setText(String.format(getResources().getString(R.string.online_payment_deducted),
                            PriceFormatter.formatPrice(orderBean.getPaymentDiscountAmount())));
                } else {
                    tvOnlinePaymentDeducted.setVisibility(View.GONE);
                }

                ivStatus.setImageResource(R.drawable.ic_smiley);
                break;
            case 4:
                tvStatus.setText(R.string.pay_status_failed);
                failedTipsTv.setText(R.string.pay_failed_tips);
                ViewUtils.setVisible(failedTipsTv);

                ivStatus.setImageResource(R.drawable.ic_emotion_fail);
                break;
            default:
                break;
        }

        tvOrderNO.setText(orderBean.getOrderSn());
        // Falls back to the params quantity when the server's total is zero or negative.
        if (orderBean.getGoodsTotalNum() > 0) {
            tvQuantity.setText(orderBean.getGoodsTotalNum() + "");
        } else {
            tvQuantity.setText(getViewParams().getQuantity() + "");
        }
        tvOnlinePaymentType.setText(orderBean.getPayName());

        // createTime is treated as seconds and multiplied by 1000L in long arithmetic for the
        // formatter; for example, 1500 becomes 1500000 milliseconds.
        tvDate.setText(DateUtils.formatDate(orderBean.getCreateTime() * 1000L, "dd/MM/yyyy HH:mm:ss"));

        // The server currency code is turned into a symbol first, and the order's total sum is
        // formatted with that symbol.
        String currency = PriceFormatter.getCurrencySymbol(orderBean.getCurrency());
        tvTotalAmount.setText(PriceFormatter.formatPrice(orderBean.getSumOrderAmount(), currency));

        tvReturnHome.setText(orderBean.getPayStatus() == 4 ? R.string.pay_status_retry : R.string.pay_status_back_home);
        tvReturnHome.setTag(orderBean.getPayStatus());

        int visibility = orderBean.getPayStatus() == 4 ? View.GONE : View.VISIBLE;
        ViewUtils.setVisibility(visibility, llOrderNo, llOrderQuantity, llOrderPayment, llOrderDate, tvStatusDetail, banner_online_pay, tvTotalAmount);
        // Analytics run after the views are filled, and a loaded order is the only path that
        // triggers them.
        updateByPayStatus(orderBean.getPayStatus());
        // The reward row is shown only for paid or pending orders with a positive estimated coin
        // count; this method only ever makes it visible and never hides it.
        if ((orderBean.getPayStatus() == 1 || orderBean.getPayStatus() == 3) && orderBean.getEstimatedRewordCoinsAfterSign() > 0) {
            ViewUtils.setVisible(llReturnCoins);
            showCoinReward(String.valueOf(orderBean.getEstimatedRewordCoinsAfterSign()));
        }
    }

    @Override
    public void showOrderError() {
        ViewUtils.setGone(mBasePbLoading);
        //显失败
        bindViewParams();
    }

    private void showAdBanner(List<OnlinePayAdBean> adList) {
        // The lifecycle observer ties the banner's autoplay to this activity. Exposure callbacks
        // go to onAdExposed and clicks go to onAdClicked.
        banner_online_pay.setAdapter(new AdImageAdapter(adList).setExposureListener(this::onAdExposed))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
        banner_online_pay.setOnBannerListener(this::onAdClicked);
    }

    @Override
    public void showAdList(List<OnlinePayAdBean> bannerList) {
        // A null or empty list returns early and leaves the banner without an adapter, although
        // the banner's visibility is still controlled by the bind methods.
        if (bannerList == null || bannerList.size() <= 0) {
            return;
        }
        showAdBanner(bannerList);
    }

    private void onAdExposed(int index, OnlinePayAdBean adBean) {
        // Sends one exposure event per reported banner index, using this screen's simple class
        // name as the screen.
        AnalyticsEvents.trackCpadExpose(getScreenName(), index, adBean.getAdLocId(), adBean.getCode(), adBean.getDisplayTitle());
    }

    private void onAdClicked(final Object data, int position) {
        // The type check guards the cast, because the banner passes its item as a plain Object.
        // The deep link opens first, then the click event is tracked with the same title and URL.
        if (data instanceof OnlinePayAdBean) {
            DeepLinkManager.getInstance().processDeepLink4AppInner(getPre().getView(),
                    ((OnlinePayAdBean) data).getPageUrl(), ((OnlinePayAdBean) data).getDisplayTitle());

            AnalyticsEvents.trackCpadClick(getScreenName(), position, "Click", ((OnlinePayAdBean) data).getAdLocId(),
                    ((OnlinePayAdBean) data).getCode(), ((OnlinePayAdBean) data).getDisplayTitle(), ((OnlinePayAdBean) data).getPageUrl());
        }
    }

    private void showCoinReward(String coins) {
        SpannableString string = buildCoinRewardText(coins);
        // When the formatted text does not contain the coin count, nothing is set, and the view
        // keeps its earlier text.
        if (string != null) {
            // The highlighted text is followed by an 8 dp gap and the tips icon, built as one span
            // sequence.
            SpanUtils.with(tvReturnCoinsTips)
                    .append(string)
                    .appendSpace(SizeUtils.dp2px(8.0F))
                    .appendImage(getDrawable(R.drawable.ic_icon_tips))
                    .create();
        }
    }

    /**
     * Formats coins_reward with the count and highlights the first occurrence of the number in
     * colour and bold. For example, if the formatted text were "Earn 120 coins", the index is 5
     * and both spans cover characters 5 to 8. The method returns null when the count is empty or
     * cannot be found.
     */
    private SpannableString buildCoinRewardText(String coins) {
        SpannableString result = null;
        if (StringUtils.isNotEmpty(coins)) {
            String tips = String.format(getString(R.string.coins_reward), coins);
            int index = tips.indexOf(coins);
            if (index != -1) {
                result = new SpannableString(tips);
                result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.coins_highlight)),
                        index, index + StringUtils.length(coins), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                result.setSpan(new StyleSpan(Typeface.BOLD),
                        index, index + StringUtils.length(coins), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }

    @Override
    public void showConvertedAmount(double totalAmount) {
        // The presenter's converted amount, the USD value requested by notifyPurchase, goes
        // straight to the purchase event.
        trackPurchaseEvent(totalAmount);
    }

    /**
     * Builds one "PayOrderDetail" Sensors event for a single order line. Ids come from the params,
     * prices and quantity from the line, and the currency plus balance and coin usage from the
     * order detail.
     */
    private void trackOrderDetailItem(OrderGoodsBean orderGoods, OrderDetailsResponse response) {
        /*
        order_id，订单id
        order_sn，订单sn
        item_id，商品id
        sku_id，属性id
        item_name，商品名称
        original_price，商品原价
        now_price，商品现价
        item_amount，商品数量
        item_total_amount，商品金额
        actual_amount，实际付款金额
        currency，货币
         */

        JSONObject properties = new JSONObject();

        if (response == null) {
            return;
        }

        try {
            properties.put("order_id", getViewParams().getOrderId() + "")
                    .put("order_sn", getViewParams().getOrderNO())
                    .put("item_id", orderGoods.getProductId() + "")
                    .put("sku_id", orderGoods.getSkuId() + "")
                    .put("item_name", orderGoods.getProductName())
                    .put("original_price", orderGoods.getShopPrice())
                    .put("now_price", orderGoods.getSellPrice())
                    .put("item_amount", orderGoods.getNum())
                    .put("item_total_amount", OrderGoodsUtils.getItemTotalAmount(orderGoods))
                    .put("actual_amount", orderGoods.getRealPayPrice())
                    .put("currency", response.getOrderInfoDetailVo().getCurrency());

            String balanceUsed = response.getOrderInfoDetailVo().getOrderBalanceUsed();
            String coinUsed = response.getOrderInfoDetailVo().getOrderCoinUsed();

            // Balance or coins count as used when the server value is non-empty and not the string
            // "0".
            properties.put("is_use_balance", StringUtils.isNotEmpty(balanceUsed) && !"0".equals(balanceUsed));
            properties.put("is_use_coins", StringUtils.isNotEmpty(coinUsed) && !"0".equals(coinUsed));

            // discount_percent is the selling price divided by the original price, and it is
            // omitted when the original price is 0.
            if (orderGoods.getShopPrice() != 0) {
                properties.put("discount_percent", orderGoods.getSellPrice() / orderGoods.getShopPrice());
            }

            if (getViewParams() != null && getViewParams() instanceof OnlinePayStatusParam) {
                // is_payAgain is true unless the source page is "Check Out", and it is left out
                // entirely when the source page is empty.
                if (!com.blankj.utilcode.util.StringUtils.isEmpty((getViewParams()).getFromPage())) {
                    properties.put("is_payAgain", !("Check Out".equals(((OnlinePayStatusParam) getViewParams()).getFromPage())));
                }
            }

            SensorsDataAPI.sharedInstance().track("PayOrderDetail", properties);
        } catch (Exception e) {
        }
    }

    /**
     * Same "PayOrderDetail" event, built from the checkout snapshot passed in the params. It is
     * skipped when the response or its shipping address is missing, and coin and balance usage are
     * read as flags equal to 1.
     */
    private void trackCheckoutItem(CartGoodsBean item, CheckoutInfoResponse response) {
        /*
        order_id，订单id
        order_sn，订单sn
        address_id，收货地址id
        item_id，商品id
        sku_id，属性id
        item_name，商品名称
        original_price，商品原价
        now_price，商品现价
        item_amount，商品数量
        item_total_amount，商品金额
        actual_amount，实际付款金额
         */

        JSONObject properties = new JSONObject();

        if (response == null) {
            return;
        }

        if (response.getAddress() == null) {
            return;
        }

        try {
            properties.put("order_id", getViewParams().getOrderId() + "")
                    .put("order_sn", getViewParams().getOrderNO())
                    .put("address_id", response.getAddress().getAddressId() + "")
                    .put("item_id", item.getProductId() + "")
                    .put("sku_id", item.getSkuId() + "")
                    .put("item_name", item.getProductName())
                    .put("original_price", item.getShopPrice())
                    .put("now_price", item.getSellPrice())
                    .put("item_amount", item.getNum())
                    .put("is_use_coins", response.getCoinInfo().getUseCoin() == 1)
                    .put("is_use_balance", response.getBalanceInfo().getUseBalance() == 1)
                    .put("item_total_amount", OrderGoodsUtils.getItemTotalAmount(item))
                    .put("actual_amount", item.getRealPayPrice());

            if (item.getShopPrice() != 0) {
                properties.put("discount_percent", item.getSellPrice() / item.getShopPrice());
            }

            // Coupons are reported only when at least one succeeded. Valid coupons whose record id
            // is in the success list are "&"-joined, so ids 11 and 12 give "11&12", with their
            // code types joined the same way.
            if (ListUtils.size(response.getCheckOutCouponInfo().getUseSuccessCouponIds()) > 0) {
                properties.put("coupon_id", TextUtils.join("&", ListStream.of(response.getCheckOutCouponInfo().getValidCoupons()).filter(couponBean -> response.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(couponBean.getUserCoupon().getRecId()))
                        .map(couponBean -> couponBean.getUserCoupon().getRecId()).toList()));

                properties.put("coupon_type", TextUtils.join("&", ListStream.of(response.getCheckOutCouponInfo().getValidCoupons()).filter(couponBean -> response.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(couponBean.getUserCoupon().getRecId()))
                        .map(CouponBean::getCodeType).toList()));
            }

            if (getViewParams() != null && getViewParams() instanceof OnlinePayStatusParam) {
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(((OnlinePayStatusParam) getViewParams()).getFromPage())) {
                    properties.put("is_payAgain", !("Check Out".equals(((OnlinePayStatusParam) getViewParams()).getFromPage())));
                }
            }

            SensorsDataAPI.sharedInstance().track("PayOrderDetail", properties);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the order-level "PayOrder" event from the order detail. item_count is the number of
     * lines, while item_total_count and item_total_amount come from the helper sums; for example,
     * lines with quantities 3 and 1 give 2 and 4.
     */
    private void trackOrderResult(OrderDetailsResponse response, String failedReason) {
        /*
        order_id，订单id
        order_sn，订单sn
        item_count，商品总数量,SKU个数
        item_total_count，商品总件数
        shipping_method，配送方式， 静态写死 EXPRESS SHIPPING
        payment_method，支付方式
        item_total_amount，(Number)商品总金额，sum(每个SKU金额)
        cod_service_fee，cod服务费
        shipping_fee，(Number)运费
        actual_amount，实际付款金额
        currency，货币
        is_success，是否支付成功
        fail_reason，失败原因
         */

        JSONObject properties = new JSONObject();

        List<OrderGoodsBean> items = response.getOrderInfoDetailVo().getOrderGoodsList();
        if (items == null) {
            return;
        }

        try {
            properties.put("order_id", getViewParams().getOrderId() + "")
                    .put("order_sn", getViewParams().getOrderNO())
                    .put("item_count", items.size())
                    .put("item_total_count", countOrderItems(response))
                    .put("shipping_method", "EXPRESS SHIPPING")
                    .put("payment_method", paymentMethodName(getViewParams().getPaymentId()))
                    .put("item_total_amount", sumOrderItemAmount(response))
                    .put("cod_service_fee", response.getOrderInfoDetailVo().getCodShippingFee())
                    .put("shipping_fee", response.getOrderInfoDetailVo().getShippingFee())
                    .put("actual_amount", response.getOrderInfoDetailVo().getSumOrderAmount())
                    .put("currency", response.getOrderInfoDetailVo().getCurrency());

            String balanceUsed = response.getOrderInfoDetailVo().getOrderBalanceUsed();
            String coinUsed = response.getOrderInfoDetailVo().getOrderCoinUsed();

            properties.put("is_use_balance", StringUtils.isNotEmpty(balanceUsed) && !"0".equals(balanceUsed));
            properties.put("is_use_coins", StringUtils.isNotEmpty(coinUsed) && !"0".equals(coinUsed));

            // An empty reason means success. Any non-empty reason marks the event as failed and is
            // sent as fail_reason.
            if (StringUtils.isNotEmpty(failedReason)) {
                properties.put("is_success", false);
                properties.put("fail_reason", failedReason);
            } else {
                properties.put("is_success", true);
            }

            if (getViewParams() != null && getViewParams() instanceof OnlinePayStatusParam) {
                if (!com.blankj.utilcode.util.StringUtils.isEmpty((getViewParams()).getFromPage())) {
                    properties.put("is_payAgain", !("Check Out".equals(((OnlinePayStatusParam) getViewParams()).getFromPage())));
                }
            }

            SensorsDataAPI.sharedInstance().track("PayOrder", properties);
        } catch (Exception e) {
        }
    }

    /**
     * Checkout-based variant of the "PayOrder" event. Amounts come from the checkout totals
     * instead of per-line sums, and it adds the address id, the new-card flag and coupons.
     */
    private void trackCheckoutResult(CheckoutInfoResponse response, String failedReason) {
        /*
        order_id，订单id
        order_sn，订单sn
        address_id，收货地址id
        item_count，商品总数量,SKU个数
        item_total_count，商品总件数
        shipping_method，配送方式， 静态写死 EXPRESS SHIPPING
        payment_method，支付方式
        item_total_amount，(Number)商品总金额
        cod_service_fee，cod服务费
        shipping_fee，(Number)运费
        actual_amount，实际付款金额
        is_success，是否支付成功
        fail_reason，失败原因
         */

        JSONObject properties = new JSONObject();

        AddressBean address = response.getAddress();
        List<CartPopBean> items = response.getPopDatas();
        if (items == null) {
            return;
        }
        // Counts goods across every promotion group of every pop entry, skipping null groups and
        // empty lists; two groups holding 2 and 3 goods give 5.
        int itemCount = 0;
        for (CartPopBean item : items) {
            List<CartPopGoodsBean> goods = item.getPopCartPromoteInfos();
            for (CartPopGoodsBean good : goods) {
                if (good != null && CollectionUtils.isNotEmpty(good.getCartGoodsList())) {
                    itemCount += good.getCartGoodsList().size();
                }
            }
        }

        try {
            properties.put("order_id", getViewParams().getOrderId() + "")
                    .put("order_sn", getViewParams().getOrderNO())
                    .put("address_id", address.getAddressId() + "")
                    .put("item_count", itemCount)
                    .put("item_total_count", response.getTotalMoneyInfo().getTotalGoodsCount())
                    .put("shipping_method", "EXPRESS SHIPPING")
                    .put("payment_method", paymentMethodName(getViewParams().getPaymentId()))
                    .put("item_total_amount", response.getTotalMoneyInfo().getTotalGoodsAmount())
                    .put("cod_service_fee", response.getTotalMoneyInfo().getCodAmount())
                    .put("shipping_fee", response.getTotalMoneyInfo().getShippingAmount())
                    .put("actual_amount", response.getTotalMoneyInfo().getTotalAmount())
                    .put("is_use_coins", response.getCoinInfo().getUseCoin() == 1)
                    .put("is_use_balance", response.getBalanceInfo().getUseBalance() == 1);

            // is_new_card is 1 after the new-card screen and 0 after the saved-card screen, and it
            // is omitted when the user came from any other screen.
            if (getViewTraceModel().getPreviousViewCode() == ViewCodes.NEW_CARD_VIEW_CODE) {
                properties.put("is_new_card", 1);
            } else if (getViewTraceModel().getPreviousViewCode() == ViewCodes.SAVED_CARD_VIEW_CODE) {
                properties.put("is_new_card", 0);
            }

            if (ListUtils.size(response.getCheckOutCouponInfo().getUseSuccessCouponIds()) > 0) {
                properties.put("coupon_id", TextUtils.join("&", ListStream.of(response.getCheckOutCouponInfo().getValidCoupons()).filter(couponBean -> response.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(couponBean.getUserCoupon().getRecId()))
                        .map(couponBean -> couponBean.getUserCoupon().getRecId()).toList()));

                properties.put("coupon_type", TextUtils.join("&", ListStream.of(response.getCheckOutCouponInfo().getValidCoupons()).filter(couponBean -> response.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(couponBean.getUserCoupon().getRecId()))
                        .map(CouponBean::getCodeType).toList()));
            }

            if (StringUtils.isNotEmpty(failedReason)) {
                properties.put("is_success", false);
                properties.put("fail_reason", failedReason);
            } else {
                properties.put("is_success", true);
            }

            if (getViewParams() != null && getViewParams() instanceof OnlinePayStatusParam) {
                if (!com.blankj.utilcode.util.StringUtils.isEmpty((getViewParams()).getFromPage())) {
                    properties.put("is_payAgain", !("Check Out".equals(((OnlinePayStatusParam) getViewParams()).getFromPage())));
                }
            }

            SensorsDataAPI.sharedInstance().track("PayOrder", properties);
        } catch (Exception e) {
        }
    }

    /**
     * Sends the purchase to AppsFlyer and Firebase. It does nothing unless the params carry an
     * order detail with a detail object, and the content ids are the product ids of its goods.
     */
    private void trackPurchaseEvent(double totalAmount) {
        OnlinePayStatusParam params = getViewParams();
        OrderDetailsResponse data = params.getOrderDetailData();
        if (data == null) {
            return;
        }
        OrderBean orderData = data.getOrderInfoDetailVo();
        if (orderData == null) {
            return;
        }
        List<OrderGoodsBean> items = orderData.getOrderGoodsList();
        // The array is sized by ListUtils.size, and the loop indexes items only up to that size.
        final String[] idArray = new String[ListUtils.size(items)];
        for (int i = 0, size = idArray.length; i < size; i++) {
            idArray[i] = String.valueOf(items.get(i).getProductId());
        }

        // Oxxo 支付在af中不上报
        if (params.getPaymentId() != 7) {
            // Both services receive the amount labelled as USD, which is why notifyPurchase
            // converts other currencies before this runs.
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("af_revenue", totalAmount);
            eventValues.put("af_receipt_id", params.getOrderNO());
            eventValues.put("af_order_id", params.getOrderNO());
            eventValues.put("af_content_id", idArray);
            eventValues.put("af_currency", "USD");
            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "completed_purchase", eventValues);
        }

        // Firebase receives the purchase for every payment id, including 7, which the AppsFlyer
        // branch above skips.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putStringArray(FirebaseAnalytics.Param.ITEM_LIST_NAME, idArray);
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, params.getOrderNO());
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, totalAmount);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
    }

    /**
     * 上报类型： 空字符串表示支付成功，其他失败
     *
     * @param failedReason failedReason
     */
    private void trackItems(String failedReason) {
        // Checkout data takes precedence: order lines are reported only when the params carry no
        // checkout snapshot.
        OnlinePayStatusParam params = getViewParams();
        CheckoutInfoResponse checkoutInfoResponse = params.getCheckOutData();
        OrderDetailsResponse orderDetailsResponse = params.getOrderDetailData();
        if (checkoutInfoResponse != null) {
            //上报cartItem
            List<CartPopBean> cartTypes = checkoutInfoResponse.getPopDatas();
            for (CartPopBean cartType : cartTypes) {
                List<CartPopGoodsBean> cartPromotes = cartType.getPopCartPromoteInfos();
                for (CartPopGoodsBean cartPromote : cartPromotes) {
                    List<CartGoodsBean> items = cartPromote.getCartGoodsList();
                    for (CartGoodsBean item : items) {
                        trackCheckoutItem(item, checkoutInfoResponse);
                    }
                }
            }
        } else if (orderDetailsResponse != null) {
            //上报orderItem
            List<OrderGoodsBean> items = orderDetailsResponse.getOrderInfoDetailVo().getOrderGoodsList();
            for (OrderGoodsBean item : items) {
                trackOrderDetailItem(item, orderDetailsResponse);
            }
        }
    }

    /**
     * 上报类型： 空字符串表示支付成功，其他失败
     *
     * @param failedReason failedReason
     */
    private void trackPayResult(String failedReason) {
        // The checkout snapshot is preferred over the order detail, so at most one "PayOrder"
        // event is sent per call.
        OnlinePayStatusParam params = getViewParams();
        CheckoutInfoResponse checkoutInfoResponse = params.getCheckOutData();
        OrderDetailsResponse orderDetailsResponse = params.getOrderDetailData();
        //上报order
        if (checkoutInfoResponse != null) {
            trackCheckoutResult(checkoutInfoResponse, failedReason);
        } else if (orderDetailsResponse != null) {
            trackOrderResult(orderDetailsResponse, failedReason);
        }
    }

    /**
     * Maps payment ids 1 to 9 to the labels used on screen and in analytics; any other id gives an
     * empty string.
     */
    private String paymentMethodName(int paymentId) {
        String paymentName = "";
        switch (paymentId) {
            case 1:
                paymentName = "COD";
                break;
            case 2:
                paymentName = "Online Payment";
                break;
            case 3:
                paymentName = "Credit/Debit Card";
                break;
            case 4:
                paymentName = "Mada";
                break;
            case 5:
                paymentName = "PayPal";
                break;
            case 6:
                paymentName = "Tabby";
                break;
            case 7:
                paymentName = "Oxxo";
                break;
            case 8:
                paymentName = "Adyen";
                break;
            case 9:
                paymentName = "Credit/Debit Card(instalment)";
                break;
            default:
                break;
        }
        return paymentName;
    }

    /**
     * Total units across the order lines, so two lines with quantities 3 and 1 give 4.
     */
    private int countOrderItems(OrderDetailsResponse response) {
        int count = 0;
        List<OrderGoodsBean> items = response.getOrderInfoDetailVo().getOrderGoodsList();
        for (OrderGoodsBean item : items) {
            count += item.getNum();
        }
        return count;
    }

    /**
     * Sum of selling price times quantity per line; 2 × 5.0 plus 1 × 3.0 gives 13.0.
     */
    private double sumOrderItemAmount(OrderDetailsResponse response) {
        double sum = 0.0;
        List<OrderGoodsBean> items = response.getOrderInfoDetailVo().getOrderGoodsList();
        for (OrderGoodsBean item : items) {
            sum += item.getSellPrice() * item.getNum();
        }
        return sum;
    }

    @Override
    public void onBackPressed() {
        OrderContainerViewParams params = new OrderContainerViewParams();
        params.setTabPosition(0);
        getNavi().showFragment("/ui/account/order/container/ActivityOrderContainer", params);
    }

    @Override
    public String getScreenName() {
        // The simple class name is used as the screen name in both ad events.
        return getClass().getSimpleName();
    }

    @Override
    public OnlinePayStatusView getSub() {
        return this;
    }

    @Override
    public int getViewCode() {
        // This view code identifies the screen to the base class and is what other screens see as
        // their previous view code.
        return ViewCodes.ONLINE_PAY_STATUS;
    }
}
