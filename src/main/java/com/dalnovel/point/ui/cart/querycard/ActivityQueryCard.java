/*
 * Shows the user's saved cards for an order, lets them pick one (and, when the payment id is 9, an
 * installment plan), then asks the presenter to pay online and opens the pay-status screen with
 * the result. bindData asks the presenter for cards and copies the order fields from the view
 * params. The presenter answers through showCardList, showDlocalStagingList, showPayLoading,
 * hideProgress and showOnlinePayResponse. onPayClick reads the selection from selectedCardId and
 * installments. paymentRequested and payResultReceived record how far the flow got and go out with
 * the payment-action analytics events. Back presses open an intercept dialog that switches payment
 * method, cancels the order or keeps the user here.
 */
package com.dalnovel.point.ui.cart.querycard;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.cart.entity.CheckoutInfoResponse;
import com.dalnovel.point.data.cart.entity.DlocalStagingBean;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;
import com.dalnovel.point.data.cart.params.OnlinePayParams;
import com.dalnovel.point.ui.account.policy.model.PolicyViewParams;
import com.dalnovel.point.ui.cart.ccpayment.model.CCPaymentParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayStatusParam;
import com.dalnovel.point.ui.cart.payment.ActivitySelectPayment;
import com.dalnovel.point.ui.cart.payment.model.SelectPaymentViewParams;
import com.dalnovel.point.ui.cart.querycard.adapter.AdapterDLocalByStages;
import com.dalnovel.point.ui.cart.querycard.adapter.AdapterUserCard;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;
import com.dalnovel.point.widget.dialog.FragmentDialogPayIntercept;
import com.dalnovel.point.widget.dialog.OnlinePayLoadingDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Route(path = "/ui/cart/querycard/ActivityQueryCard", extras = 3)
public class ActivityQueryCard extends ActivityAnalyticsBase<QueryCardViewParams, QueryCardPresenterContract, QueryCardViewContract> implements QueryCardViewContract {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_add_new_card)
    ConstraintLayout rlAddNewCard;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    @BindView(R.id.rll_dlocal_by_stages)
    RoundLinearLayout rll_dlocal_by_stages;
    @BindView(R.id.rv_dlocal_by_stages)
    RecyclerView rv_dlocal_by_stages;
    @BindView(R.id.tv_dlocal_by_stages_title)
    TextView tv_dlocal_by_stages_title;
    @BindView(R.id.tv_dlocal_by_stages_all_money)
    TextView tv_dlocal_by_stages_all_money;
    @BindView(R.id.tv_card_multiple_protocols)
    TextView tv_card_multiple_protocols;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_unfold)
    ImageView ivUnfold;

    /**
     * Created in showCardList only when at least one card comes back, and replaced on each such
     * call.
     */
    private AdapterUserCard userCardAdapter;
    private AdapterDLocalByStages stagesAdapter;

    /**
     * Created lazily on the first showPayLoading and reused for later payment attempts.
     */
    private OnlinePayLoadingDialog loadingDialog;

    /**
     * This field and the six after it are copied from the view params in bindData. They feed the
     * add-card route and the analytics calls.
     */
    private int paymentId;
    private long orderId;
    private double totalAmount;
    private String orderNO;
    private int quantity;
    private boolean autoCoupon;
    private CheckoutInfoResponse checkOutData;
    private boolean paymentRequested; // 是否已进入支付处理流程
    /**
     * Set to true when showOnlinePayResponse runs. Set to false when the user leaves through the
     * loading dialog's checkout button.
     */
    private boolean payResultReceived; // 是否收到过支付结果
    /**
     * While true, the card adapter's limit is enabled and the toggle shows the "more" icon and
     * label. onMoreClick flips it.
     */
    private boolean cardListExpanded = true;
    private int selectedCardId = -1; // 当前选中的卡片ID，-1表示未选中
    /**
     * The same list instance is handed to stagesAdapter, so showDlocalStagingList refills it in
     * place and then notifies the adapter instead of replacing it.
     */
    private final List<DlocalStagingBean> stagingList = new ArrayList<>();
    /**
     * Set to 0 when no plans come back. onPayClick sends it only while the installment panel is
     * visible.
     */
    private int installments; // 当前选中的分期数

    @Override
    public String getScreenName() {
        return "ActivityAddCard";
    }

    @Override
    public int getViewCode() {
        return ViewCodes.QUERY_CARD;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_query_card;
    }

    @Override
    public BasePresenter<QueryCardViewParams, QueryCardPresenterContract, QueryCardViewContract> createPresenter() {
        return new QueryCardPresenter(this);
    }

    @Override
    public QueryCardViewContract getSub() {
        return this;
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        // Routes the title bar's back arrow through onBackPressed, so it shows the same intercept
        // dialog as the system back key.
        TitleBarHelper.setBackListener(this, view -> onTitleBackClicked(view));
        TitleBarHelper.setTitle(this, R.string.order_payment_info);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Cards arrive asynchronously through showCardList.
        getPre().getSub().loadCards();
        paymentId = getViewParams().getPaymentId();
        orderId = getViewParams().getOrderId();
        totalAmount = getViewParams().getTotalAmount();
        orderNO = getViewParams().getOrderNO();
        quantity = getViewParams().getQuantity();
        checkOutData = getViewParams().getCheckOutData();
        autoCoupon = getViewParams().isAutoCoupon();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        ViewUtils.setOnClick(this, rlAddNewCard, rlPay, llMore);
        rlAddNewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Carries the full order context, so the card-entry screen can pay this same
                // order. "Payment" is passed as the source label.
                CCPaymentParams ccPaymentParams = new CCPaymentParams(paymentId, orderId, totalAmount, orderNO, quantity,
                        checkOutData, autoCoupon, getViewParams().getFromPage(),
                        "Payment", getViewParams().getOrderDetailData());
                getNavi().showFragment("/ui/cart/ccpayment/ActivityCCPayment", ccPaymentParams);

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        llMore.setOnClickListener(this::onMoreClick);
        rlPay.setOnClickListener(this::onPayClick);

        // Lays out the installment options in two columns.
        rv_dlocal_by_stages.setLayoutManager(new GridLayoutManager(this, 2));
        stagesAdapter = new AdapterDLocalByStages(getActivityCtx(), stagingList);
        rv_dlocal_by_stages.setAdapter(stagesAdapter);
        String currencyCode = getViewParams().getOrderDetailData().getOrderInfoDetailVo().getCurrency();
        String currency = PriceFormatter.getCurrencySymbol(currencyCode);
        stagesAdapter.setCurrency(currency);
        // A tap selects the option and shows its per-installment price on the pay button and its
        // total on the summary line. It also records its installment count, which onPayClick later
        // sends.
        stagesAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnDialogSingleItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                stagesAdapter.setSelectedPosition(position);
                String text = getResources().getString(R.string.dp_pay_content);
                String currencyCode = getViewParams().getOrderDetailData().getOrderInfoDetailVo().getCurrency();
                String currency = PriceFormatter.getCurrencySymbol(currencyCode);
                tvPay.setText(String.format(text, "(" + PriceFormatter.formatPrice(NumberUtils2.toDouble(stagingList.get(position).getInstallmentAmount()), currency) + ")"));
                tv_dlocal_by_stages_all_money.setText(String.format("Total: %1$s", PriceFormatter.formatPrice(stagingList.get(position).getTotalAmount(), currency)));
                installments = stagingList.get(position).getInstallments();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String text = getResources().getString(R.string.dp_pay_content);
        String currencyCode = getViewParams().getOrderDetailData().getOrderInfoDetailVo().getCurrency();
        // Until an installment option is chosen, the pay button shows the full order total.
        tvPay.setText(String.format(text, "(" + PriceFormatter.formatPrice(getViewParams().getTotalAmount(), currencyCode) + ")"));
        setupProtocolLinks();
    }

    @SensorsDataInstrumented
    private void onMoreClick(View view) {
        // The icon, the label and the adapter limit all follow the new value, so one tap keeps the
        // three in step.
        cardListExpanded = !cardListExpanded;

        Drawable drawable;
        if (cardListExpanded) {
            drawable = getResources().getDrawable(R.drawable.icon_more_selected);
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_less_selected);
        }

        ivUnfold.setImageDrawable(drawable);
        tvMore.setText(getString(cardListExpanded ? R.string.dp_more : R.string.dp_less));
        userCardAdapter.setLimitEnabled(cardListExpanded);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPayClick(View view) {
        // Paying needs a chosen card. Without one the user only gets a toast and no request is
        // sent.
        if (selectedCardId != -1) {
            // 进入支付处理流程
            OnlinePayParams payParams = new OnlinePayParams();
            QueryCardViewParams params = getViewParams();
            payParams.setOrderId(params.getOrderId());
            payParams.setPaymentId(params.getPaymentId());
            payParams.setCardId(selectedCardId);
            // The panel becomes visible only after showDlocalStagingList receives a non-empty
            // list. Otherwise the request carries no installment count.
            if (rll_dlocal_by_stages.getVisibility() == View.VISIBLE) {
                payParams.setInstallments(installments);
            }
            // Set before the call, so the analytics events report an attempt even if no result
            // ever arrives.
            paymentRequested = true;
            getPre().getSub().payOnline(payParams);
        } else {
            ToastUtils.showResource(R.string.dp_select_payment_method);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Does not call super, so back never closes the screen directly. The dialog's buttons decide
     * what happens.
     */
    @Override
    public void onBackPressed() {
        // When the cancel-order value is "a", the positive button switches method and the negative
        // button cancels the order. Otherwise the positive button keeps the user paying and the
        // negative button switches method.
        if ("a".equals(AppConfig.getInstance().getCancelOrderAb())) {
            FragmentDialogPayIntercept.newInstance(paymentId)
                    .setMessage(getString(R.string.dp_select_another_payment_method_content))
                    .setPositiveButtonText(getString(R.string.dp_change_payment_method))
                    .setPositiveButtonListener(this::onSwitchPaymentClick)
                    .setShowBtnNegative()
                    .setNegativeButtonText(getString(R.string.dp_cancel_order))
                    .setNegativeButtonListener(this::onCancelOrderClick)
                    .show(getSupportFragmentManager());
        } else {
            FragmentDialogPayIntercept.newInstance(paymentId)
                    .setMessage(getString(R.string.dp_continue_payment))
                    .setPositiveButtonListener(this::onContinuePayClick)
                    .setPositiveButtonText(getString(R.string.dp_pay_button))
                    .setShowBtnNegative()
                    .setNegativeButtonText(getString(R.string.dp_change_payment_method))
                    .setNegativeButtonListener(this::onSwitchPaymentCancel)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Both dialog variants reach changePaymentMethod, this one from the positive button and
     * onSwitchPaymentCancel from the negative one.
     */
    @SensorsDataInstrumented
    private void onSwitchPaymentClick(DialogInterface dialog, int which) {
        changePaymentMethod();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }


    @SensorsDataInstrumented
    private void onCancelOrderClick(DialogInterface dialog, int which) {
        // The outcome comes back through onCancelOrderSucceed or onCancelOrderFailed.
        getPre().getSub().cancelOrder(getViewParams().getOrderId());

        // 统计支付方式放弃订单点击事件
        AnalyticsEvents.trackPaymentMethodEvent(
                "GiveupOrderClick",
                PriceFormatter.getPaymentMethodName(getViewParams().getPaymentId()),
                "CancelOrder"
        );

        // 手动触发自动点击元素的追踪
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onContinuePayClick(DialogInterface dialog, int which) {
        // Only closes the dialog, leaving the user on this page with their selection intact.
        dialog.dismiss();
        // 统计支付方式放弃订单点击事件
        AnalyticsEvents.trackPaymentMethodEvent(
                "GiveupOrderClick",
                PriceFormatter.getPaymentMethodName(getViewParams().getPaymentId()),
                "ContinueToPay"
        );

        // 手动触发自动点击元素的追踪
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onSwitchPaymentCancel(DialogInterface dialog, int which) {
        changePaymentMethod();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }


    /**
     * Reports the payment as failed with the current progress flags, then logs the quit as
     * "CancelOrder" and the cancellation before navigating away.
     */
    @Override
    public void onCancelOrderSucceed() {
        // 上报订单支付失败事件
        AnalyticsEvents.trackOnlinePaymentAction(orderId, orderNO, paymentId, false, paymentRequested, payResultReceived);
        // 上报退出支付事件
        trackQuitPayment("CancelOrder");

        // 统计取消订单事件
        AnalyticsEvents.trackCancelOrderSimple(getViewParams().getOrderDetailData());
        // 使用统一的导航逻辑
        NavigationHelper.navigateAfterCancel(getNavi());
    }

    @Override
    public void onCancelOrderFailed(String errorMessage) {
        AnalyticsEvents.trackCancelOrder(getViewParams().getOrderDetailData(), errorMessage);
    }

    @Override
    public void showPayError() {
    }

    /**
     * Has an effect only while the loading dialog is on screen. A timeout reported after it closes
     * is ignored.
     */
    @Override
    public void showPayTimeout() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.updateLoadingTimeOutMessage();
        }
    }

    @Override
    public void showPayMessage(String message) {
    }

    @Override
    public void showDeleteResult(String str) {
    }

    /**
     * Leaving from the loading dialog opens the status page with status 0, no redirect and date 0,
     * so no date is set. payResultReceived is cleared first, so the analytics event in
     * openPayStatusPage records no result.
     */
    @SensorsDataInstrumented
    private void onLoadingCancelClick(View view) {
        payResultReceived = false;
        this.openPayStatusPage(0, "", "", 0, "");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTitleBackClicked(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends three analytics events (quit "Back", failed payment action, "ChangeMethod") before
     * navigating, so they carry the flags as they stand at that moment.
     */
    private void changePaymentMethod() {
        //上报点击返回事件
        trackQuitPayment("Back");
        // 上报订单支付失败事件
        AnalyticsEvents.trackOnlinePaymentAction(orderId, orderNO, paymentId, false, paymentRequested, payResultReceived);

        // 统计支付方式放弃订单点击事件
        AnalyticsEvents.trackPaymentMethodEvent(
                "GiveupOrderClick",
                PriceFormatter.getPaymentMethodName(getViewParams().getPaymentId()),
                "ChangeMethod"
        );
        // 切换支付方式：如果当前返回栈的顶部是选择支付页面，则回退；否则重新进入选择支付页面
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null && activity instanceof ActivitySelectPayment) {
            getNavi().finishActivity();
        } else {
            // The new selection screen receives only the order id and the checkout data.
            SelectPaymentViewParams paymentViewParams = new SelectPaymentViewParams();
            paymentViewParams.setOrderId(getViewParams().getOrderId());
            paymentViewParams.setCheckOutData(getViewParams().getCheckOutData());
            getNavi().showFragment("/ui/cart/payment/ActivitySelectPayment", paymentViewParams);
        }
    }

    /**
     * An empty list leaves the recycler view without an adapter and the more toggle untouched.
     */
    @Override
    public void showCardList(List<QueryCardBean> data) {
        if (data.size() > 0) {
            userCardAdapter = new AdapterUserCard(ActivityQueryCard.this, data);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivityCtx(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(userCardAdapter);
            // 如果卡片数量超过2张，显示更多按钮
            if (data.size() > 2) {
                userCardAdapter.setLimitEnabled(cardListExpanded);
                llMore.setVisibility(View.VISIBLE);
            } else {
                llMore.setVisibility(View.GONE);
            }
            // 监听卡片选择事件
            userCardAdapter.setItemClickListener((position, cardId) -> {
                onCardSelected(position, cardId);
            });
        }
    }

    /**
     * Records the card that onPayClick will send. Only payment id 9 requests installment plans,
     * passing both ids as strings. The answer arrives in showDlocalStagingList.
     */
    private void onCardSelected(int position, int cardId) {
        // 更新选中状态
        userCardAdapter.setSelectedPosition(position);
        selectedCardId = cardId;
        if (getViewParams().getPaymentId() == 9) {
            getPre().getSub().loadDlocalStaging(getViewParams().getOrderId() + "", cardId + "");
        }
    }

    /**
     * 设置隐私协议链接
     */
    private void setupProtocolLinks() {
        // 创建 SpannableStringBuilder 用于构建富文本
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // 添加文本部分
        String text1 = getString(R.string.dp_read_agree_text_part1);
        // The five parts are concatenated in order, and parts two, three and five become links.
        String text2 = getString(R.string.dp_read_agree_text_part2);
        String text3 = getString(R.string.dp_read_agree_text_part3);
        String text4 = getString(R.string.dp_read_agree_text_part4);
        String text5 = getString(R.string.dp_read_agree_text_part5);

        builder.append(text1).append(text2).append(" ").append(text3).append(text4).append(text5);

        // 为第一个协议添加点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View widget) {

                getNavi().showFragment(
                        "/ui/account/policy/ActivityPolicy",
                        new PolicyViewParams(6, getString(R.string.dp_html_title_remittance_agreement)));
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 添加下划线
            }
        };

        // 为第二个协议添加点击事件
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View widget) {

                getNavi().showFragment(
                        "/ui/account/policy/ActivityPolicy",
                        new PolicyViewParams(3, getString(R.string.dp_html_title_user_privacy)));
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 添加下划线
            }
        };

        // 为第三个协议添加点击事件
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View widget) {
                getNavi().showFragment(
                        "/ui/account/policy/ActivityPolicy",
                        new PolicyViewParams(4, getString(R.string.dp_html_title_supplier_declaration)));
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 添加下划线
            }
        };

        // 计算每个协议文本在字符串中的位置（第二段前有一个空格，第四段不是链接）
        int start1 = text1.length();
        int end1 = start1 + text2.length();
        int start2 = end1 + 1;
        int end2 = start2 + text3.length();
        int start3 = end2 + text4.length();
        int end3 = start3 + text5.length();

        // 设置点击事件
        builder.setSpan(clickableSpan1, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan2, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan3, start3, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置 TextView 的移动方式为 LinkMovementMethod
        tv_card_multiple_protocols.setMovementMethod(LinkMovementMethod.getInstance());
        tv_card_multiple_protocols.setText(builder);
        tv_card_multiple_protocols.setHighlightColor(getResources().getColor(android.R.color.transparent)); // 点击文字后不要当前的背景也标记为点击色
    }


    /**
     * Called with "Back" from changePaymentMethod and "CancelOrder" from onCancelOrderSucceed. Any
     * exception while building or sending the event is ignored, so the caller's navigation still
     * runs.
     */
    private void trackQuitPayment(String icon_name) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("current_page", "ActivityQueryCard")
                    .put("quit_reason", "Active")
                    .put("icon_name", icon_name);
            SensorsDataAPI.sharedInstance().track("QuitPayment", properties);
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * The dialog's checkout button leads to onLoadingCancelClick.
     */
    @Override
    public void showPayLoading() {
        if (loadingDialog == null) {
            loadingDialog = new OnlinePayLoadingDialog(getActivityCtx())
                    .setCheckoutOrderClickListener(view -> onLoadingCancelClick(view));
        }
        loadingDialog.show(false);
    }

    @Override
    public void hideProgress() {
        // hideProgress can arrive before any loading dialog was created, so the null check
        // prevents a crash.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only status 3 with isRedirect "yes" fills in the redirect, and both checks ignore case. With
     * URL T and param P, "post" gives page T and form data P, while "get" gives page T+P and empty
     * form data. Any other status or method leaves both empty.
     */
    @Override
    public void showOnlinePayResponse(OnlinePayResponse data) {
        Byte payStatus = data.getPayStatus();
        String page = "";
        String formData = "";

        if (payStatus == 3) {// 需要跳转第三方页面
            if ("yes".equalsIgnoreCase(data.getIsRedirect())) {
                if ("post".equalsIgnoreCase(data.getRedirectMethod())) {
                    page = data.getTermUrl();
                    formData = data.getRedirectParam();
                } else if ("get".equalsIgnoreCase(data.getRedirectMethod())) {
                    page = data.getTermUrl() + data.getRedirectParam();
                    formData = "";
                }
            }
        }

        // 收到支付结果
        payResultReceived = true;
        // getGmtCreateTime is passed as seconds. openPayStatusPage converts it.
        this.openPayStatusPage(payStatus.byteValue(), page, formData, data.getGmtCreateTime(), data.getRespMsg());
    }

    /**
     * A null or empty list hides the panel, restores the full total on the pay button and resets
     * installments to 0.
     */
    @Override
    public void showDlocalStagingList(List<DlocalStagingBean> data) {
        if (data == null || data.size() == 0) {
            rll_dlocal_by_stages.setVisibility(View.GONE);
            String text = getResources().getString(R.string.dp_pay_content);
            String currencyCode = getViewParams().getOrderDetailData().getOrderInfoDetailVo().getCurrency();
            String currency = PriceFormatter.getCurrencySymbol(currencyCode);
            tvPay.setText(String.format(text, "(" + PriceFormatter.formatPrice(getViewParams().getTotalAmount(), currency) + ")"));
            installments = 0;
        } else {
            rll_dlocal_by_stages.setVisibility(View.VISIBLE);
            stagingList.clear();
            stagingList.addAll(data);
            stagesAdapter.notifyDataSetChanged();
            // The first option is preselected, so a plan and its installment count are always set
            // while the panel is visible.
            stagesAdapter.setSelectedPosition(0);
            String text = getResources().getString(R.string.dp_pay_content);
            String currencyCode = getViewParams().getOrderDetailData().getOrderInfoDetailVo().getCurrency();
            String currency = PriceFormatter.getCurrencySymbol(currencyCode);
            tvPay.setText(String.format(text, "(" + PriceFormatter.formatPrice(NumberUtils2.toDouble(stagingList.get(0).getInstallmentAmount()), currency) + ")"));
            tv_dlocal_by_stages_all_money.setText(String.format("Total: %1$s", PriceFormatter.formatPrice(stagingList.get(0).getTotalAmount(), currency)));
            installments = stagingList.get(0).getInstallments();
        }
    }


    /**
     * 打开支付状态页面
     *
     * @param payStatus   支付状态
     * @param page        第三方页面地址
     * @param formData    POST提交的表单内容
     * @param date        支付创建时间（秒），为0时不设置
     * @param payFailMsg  支付失败提示
     */
    void openPayStatusPage(int payStatus, String page, String formData, long date, String payFailMsg) {
        QueryCardViewParams params = getViewParams();
        OnlinePayStatusParam onlinePayStatusParam = new OnlinePayStatusParam();
        onlinePayStatusParam.setPayStatus(payStatus);
        onlinePayStatusParam.setTotalAmount(params.getTotalAmount());
        onlinePayStatusParam.setThirdPage(page);
        onlinePayStatusParam.setOrderNO(params.getOrderNO());
        onlinePayStatusParam.setOrderId(params.getOrderId());
        onlinePayStatusParam.setQuantity(params.getQuantity());
        onlinePayStatusParam.setPageParam(formData);
        onlinePayStatusParam.setCheckOutData(params.getCheckOutData());
        onlinePayStatusParam.setOrderDetailData(params.getOrderDetailData());
        onlinePayStatusParam.setPaymentId(params.getPaymentId());
        onlinePayStatusParam.setPayFailReason(payFailMsg);
        onlinePayStatusParam.setFromPage(params.getFromPage());
        if (date != 0) {
            // Multiplies seconds by 1000 because formatDate is given milliseconds. For example, 90
            // becomes 90000.
            String str = DateUtils.formatDate(date * 1000, "dd/MM/yyyy HH:mm");
            onlinePayStatusParam.setDate(str);
        }
        // 上报订单支付事件
        AnalyticsEvents.trackOnlinePaymentAction(orderId, orderNO, paymentId, false, paymentRequested, payResultReceived);
        this.getNavi().showFragment("/ui/cart/onlinepaystatus/ActivityOnlinePayStatus", onlinePayStatusParam);
    }
}
