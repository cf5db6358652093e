/*
 * Shows one refund or return order. onResume puts the screen into a loading state and asks the
 * presenter's sub to load the detail. showOrder then hides the spinner, keeps the bean in
 * refundOrder, and fills in the status, goods strip, amounts, logistics rows, dates and action
 * buttons. The click handlers in onViewClick read that stored bean, and those needing order data
 * do nothing while it is still null. Cancelling goes through a confirmation dialog before the
 * presenter's sub is asked to cancel by the returned order number. The annotated view fields are
 * bound to ids in the layout returned by getContentViewResId.
 */
package com.dalnovel.point.ui.account.order.refund.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.BasePresenter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.data.account.entity.LogisticsBean;
import com.dalnovel.point.data.account.entity.OrderGoodsBean;
import com.dalnovel.point.data.account.entity.RefundOrderBean;
import com.dalnovel.point.data.other.entity.CurrencyBean;
import com.dalnovel.point.ui.account.order.detail.model.OrderGoodsViewParamModel;
import com.dalnovel.point.ui.account.order.fragment.adapter.OrderGoodsSimpleAdapter;
import com.dalnovel.point.ui.account.order.refund.apply.bean.OrderReturnViewParamModel;
import com.dalnovel.point.ui.account.order.refund.detail.model.RefundOrderDetailsViewParams;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import com.dalnovel.point.R;

/**
 * Registers this screen with the router under this path, the same path-based mechanism this class
 * uses through getNavi() to open other screens.
 */
@Route(path = "/ui/account/order/refund/detail/ActivityRefundOrderDetails", extras = 3)
public class ActivityRefundOrderDetails extends ActivityAnalyticsBase<RefundOrderDetailsViewParams, RefundDetailView, RefundDetailSub> implements RefundDetailSub {


    @BindView(R.id.tv_order_status_des)
    TextView tvOrderStatusDes;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time_bottom)
    TextView tvOrderTimeBottom;
    @BindView(R.id.ll_order_details_container)
    LinearLayout llOrderDetailsContainer;
    @BindView(R.id.m_base_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.rl_refund_balance_amout)
    RelativeLayout rl_refund_balance_amout;
    @BindView(R.id.tv_refund_balance_amount)
    TextView tvProductAmount;
    @BindView(R.id.rl_refund_pick_up_amount)
    RelativeLayout rlRefundPickUpAmount;
    @BindView(R.id.tv_refund_pick_up_amount)
    TextView tvRefundPickUpAmount;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_items)
    TextView tvItems;
    @BindView(R.id.iv_copy_action)
    ImageView ivCopyAction;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_return_statue)
    TextView tvReturnStatue;
    @BindView(R.id.tv_return_des)
    TextView tvReturnDes;
    @BindView(R.id.tv_track_num)
    TextView tvTrackNum;
    @BindView(R.id.tv_view_logistics)
    TextView tvViewLogistics;
    @BindView(R.id.ll_return_statue)
    LinearLayout llReturnStatue;
    @BindView(R.id.ll_return_des)
    LinearLayout llReturnDes;
    @BindView(R.id.ll_return_track)
    RelativeLayout llReturnTrack;
    @BindView(R.id.tv_return_statue_des)
    TextView tvReturnStatueDes;
    @BindView(R.id.tv_apply_again)
    TextView tvApplyAgain;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.tv_return_statue_title)
    TextView tvReturnStatueTitle;
    @BindView(R.id.tv_return_des_title)
    TextView tvOrderStatusDesTitle;
    @BindView(R.id.tv_refund_amount_title)
    TextView tvRefundAmountTitle;
    @BindView(R.id.tv_refund_balance_amount_title)
    TextView tvRefundBalanceTitle;
    @BindView(R.id.tv_refund_pick_up_amount_title)
    TextView tvRefundPickUpTitle;
    @BindView(R.id.tv_apply_cancel)
    TextView tvApplyCancel;

    /**
     * Holds the last bean passed to showOrder and stays null until the first load finishes, so the
     * goods sheet, copy, tracking, apply-again and cancel paths all check it first.
     */
    private RefundOrderBean refundOrder;


    /**
     * Created in initAdapter and given the new goods list on every showOrder, which skips that
     * refresh while this is still null.
     */
    private OrderGoodsSimpleAdapter goodsAdapter;

    @Override
    public RefundDetailSub getSub() {
        return this;
    }


    @Override
    public int getViewCode() {
        return ViewCodes.REFUND_ORDER_DETAILS;
    }


    /**
     * Opens the goods bottom sheet with the returned goods list, using the same type value 2 that
     * initAdapter passes to the strip adapter; it does nothing before an order has loaded.
     */
    private void showGoodsDialog() {
        if (refundOrder != null) {
            OrderGoodsViewParamModel paramModel = new OrderGoodsViewParamModel();
            paramModel.setGoodsBeanList(refundOrder.getReturnedOrderGoodsVos());
            paramModel.setType(2);
            getNavi().showSheetDialog("/ui/account/order/detail/dialog/OrderGoodsDialogFragment", paramModel, null);
        }
    }

    /**
     * Maps returnedOrderStatus 0 to 5 to a label and a start icon, with each label formatted as
     * the text, a space, then a colon. Any other value leaves the previous text and icon in place.
     * The cancel button is hidden first and only status 0 shows it again, but showOrder calls
     * updateActionButtons afterwards, and that call sets the button's final visibility.
     */
    private void showOrderStatus(RefundOrderBean orderBean) {
        ViewUtils.setGone(tvApplyCancel);
        switch (orderBean.getReturnedOrderStatus()) {
            case 0:
                tvOrderStatusDes.setText(String.format("%s %s", getString(R.string.refund_status_processing), ":"));
                setStatusIcon(R.drawable.ic_retrun_audite);
                ViewUtils.setVisible(tvApplyCancel);
                break;
            case 1:
                tvOrderStatusDes.setText(String.format("%s %s", getString(R.string.refund_status_approved), ":"));
                setStatusIcon(R.drawable.ic_refund_approved);
                break;
            case 2:
                tvOrderStatusDes.setText(String.format("%s %s", getString(R.string.refund_status_refunded), ":"));
                setStatusIcon(R.drawable.ic_refund_success);
                break;
            case 3:
                tvOrderStatusDes.setText(String.format("%s %s", getString(R.string.refund_status_closed), ":"));
                setStatusIcon(R.drawable.ic_refund_closed);
                break;
            case 4:
                tvOrderStatusDes.setText(String.format("%s %s", getString(R.string.refund_status_rejected), ":"));
                setStatusIcon(R.drawable.ic_refund_reject);
                break;
            case 5:
                tvOrderStatusDes.setText(String.format("%s %s", getString(R.string.refund_status_cancelled), ":"));
                setStatusIcon(R.drawable.ic_refund_closed);
                break;
        }
    }

    /**
     * The negative button only dismisses, and the positive button goes to onCancelConfirmed; both
     * paths report the click with trackDialog after dismissing.
     */
    private void showCancelDialog() {
        FragmentDialogV2Custom.newInstance().setMessage(getString(R.string.refund_cancel_message))
                .setNegativeButtonText(getString(R.string.cancel))
                .setPositiveButtonText(getString(R.string.button_ok))
                .setNegativeButtonListener((dialog, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setPositiveButtonListener((dialog, which) -> {
                    onCancelConfirmed(dialog,which);
                }).show(getSupportFragmentManager());
    }
    @SensorsDataInstrumented
    private void onCancelConfirmed(DialogInterface dialog,int which) {
        // Dismisses the dialog before any work, then asks for cancellation only if an order is
        // loaded; trackDialog runs on both the early return and the normal path, so each confirm
        // click is reported exactly once.
        dialog.dismiss();
        RefundOrderBean orderBean = this.refundOrder;
        if (orderBean == null) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;

        }
        getPre().getSub().cancelRefund(orderBean.getReturnedOrderSn());
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);

    }

    /**
     * Starts with the bottom bar and both buttons hidden. If canApply is true, the bar and
     * apply-again are shown, plus cancel when the order is cancellable. If only cancel applies,
     * the bar and cancel are shown and cancel is re-centred. If neither applies, the bar stays
     * hidden. For example, canApply false with returnCancelable true gives a visible bar with a
     * centred cancel button and no apply-again.
     */
    private void updateActionButtons(RefundOrderBean orderBean) {
        ViewUtils.setGone(clBottom,tvApplyAgain,tvApplyCancel);
        if (orderBean.getCanApply()) {
            ViewUtils.setVisible(clBottom,tvApplyAgain);
            if (orderBean.isReturnCancelable()) {

                ViewUtils.setVisible(tvApplyCancel);

            }else{
                ViewUtils.setGone(tvApplyCancel);
            }

        }else if (orderBean.isReturnCancelable()) {
            ViewUtils.setVisible(
                    clBottom,
                    tvApplyCancel);
            ViewUtils.setGone(
                    tvApplyAgain);
           // Only the cancel-only case changes the bar's constraints.
           adjustBottomConstraints();
        }


    }
    // Centers the cancel button horizontally when it is the only action shown
    private void adjustBottomConstraints() {
        // Cloning the bar's current constraints means that applying the set changes only the two
        // connections added below.
        ConstraintSet cs = new ConstraintSet();
        cs.clone(clBottom);
        // Ties tvApplyCancel's start and end to the same sides of v_right.
        cs.connect(R.id.tv_apply_cancel, ConstraintSet.START,
                R.id.v_right, ConstraintSet.START);
        cs.connect(R.id.tv_apply_cancel, ConstraintSet.END,
                R.id.v_right, ConstraintSet.END);
        // The layout does not move until applyTo writes the edited set back to clBottom.
        cs.applyTo(clBottom);
    }

    /**
     * A null logistics bean leaves this section untouched. Each of the three rows is made visible
     * only when its string is non-empty, and this method never hides a row.
     */
    private void showLogistics(LogisticsBean logistics) {
        if (logistics != null) {
            tvReturnStatueTitle.setText(String.format("%s %s", getString(R.string.refund_return_status), ":"));
            tvOrderStatusDesTitle.setText(String.format("%s %s", getString(R.string.refund_status_title), ":"));
            if (StringUtils.isNotEmpty(logistics.getStatusString())) {
                ViewUtils.setVisible(llReturnStatue);
                tvReturnStatue.setText(logistics.getStatusString());
            }
            if (StringUtils.isNotEmpty(logistics.getInstructions())) {
                ViewUtils.setVisible(llReturnDes);
                tvReturnDes.setText(logistics.getInstructions());
            }
            if (StringUtils.isNotEmpty(logistics.getLogisticNo())) {
                ViewUtils.setVisible(llReturnTrack);
                tvTrackNum.setText(logistics.getLogisticNo());
            }
        }
    }

    @Override
    public void showOrder(RefundOrderBean orderBean) {
        // Swaps the spinner, shown by onResume, for the content container, which onResume hid.
        ViewUtils.setGone(mBasePbLoading);
        ViewUtils.setVisible(llOrderDetailsContainer);
        refundOrder = orderBean;
        // The currency text stays null unless the configured list has an entry that matches both
        // the order's currency code and the current language id, and the first such entry wins.
        // This value is passed only to the refund total formatter.
        String currency = null;
        String currencyJson = AppConfig2.getInstance().getCurrencyList();
        List<CurrencyBean> list = JsonUtils.parseList(currencyJson, CurrencyBean.class);
        for (int j = 0; j < ListUtils.size(list); j++) {
            CurrencyBean bean = list.get(j);
            if (StringUtils.equals(bean.getCurrency(), orderBean.getCurrency()) &&
                    bean.getLanguageId() == LanguageManager.getInstance().getLanguageId()) {
                currency = bean.getTranResult();
                break;
            }
        }
        showOrderStatus(orderBean);
        if (goodsAdapter != null) {
            goodsAdapter.setNewInstance(orderBean.getReturnedOrderGoodsVos());
        }
        // The count is the sum of returnedNum across the returned goods, not the number of
        // entries; for example, two lines with 1 and 3 returned show 4.
        tvItems.setText(String.format(getString(R.string.order_items_count), String.valueOf(ListStream.of(orderBean.getReturnedOrderGoodsVos())
                .sumOf(OrderGoodsBean::getReturnedNum))));

        // The extra status text is made visible only when present and is not hidden here when
        // empty.
        if (StringUtils.isNotEmpty(orderBean.getReturnedOrderString())) {
            ViewUtils.setVisible(tvReturnStatueDes);
            tvReturnStatueDes.setText(orderBean.getReturnedOrderString());
        }
        updateActionButtons(orderBean);
        // The amount block is filled only when the amount object exists. The pick-up and balance
        // rows appear together only when pickAmount is above 0.0. Otherwise both are hidden and
        // only the refund total is shown.
        if (orderBean.getAmount() != null) {
            tvRefundAmountTitle.setText(String.format("%s %s", getString(R.string.refund_return_status), ":"));
            tvRefundPickUpTitle.setText(String.format("%s %s", getString(R.string.refund_pick_up), ":"));
            tvRefundBalanceTitle.setText(String.format("%s %s", getString(R.string.refund_balance), ":"));
            tvRefundAmount.setText(PriceFormatter.formatPrice(orderBean.getAmount().getRefundAmount(), currency));
            if (orderBean.getAmount().getPickAmount() > 0.0) {
                tvRefundPickUpAmount.setText(PriceFormatter.formatPrice(orderBean.getRefundPickUpAmount()));
                tvProductAmount.setText(PriceFormatter.formatPrice(orderBean.getAmount().getProductAmount()));
                ViewUtils.setVisible(rl_refund_balance_amout,
                        rlRefundPickUpAmount);
            } else {
                ViewUtils.setGone(rl_refund_balance_amout,
                        rlRefundPickUpAmount);

            }
        }
        showLogistics(orderBean.getLogistics());
        tvOrderNumber.setText(String.format(getString(R.string.refund_number), orderBean.getReturnedOrderSn()));
        // applyTime is treated as seconds and multiplied by 1000L, which keeps the product in long
        // arithmetic; for example, 90 becomes 90000 ms before it is formatted with day, month,
        // year and 24-hour time.
        tvOrderTimeBottom.setText(String.format(getString(R.string.refund_apply_time), DateUtils.formatDate(orderBean.getApplyTime() * 1000L, "dd/MM/yyyy HH:mm:ss")));
        // The rejection line is written only for a non-empty reason.
        if (StringUtils.isNotEmpty(orderBean.getRejectedReason())) {
            tvRefundReason.setText(String.format(getString(R.string.refund_rejected_reason), orderBean.getRejectedReason()));
        }
    }

    @Override
    public BasePresenter<RefundOrderDetailsViewParams, RefundDetailView, RefundDetailSub> createPresenter() {
        // The presenter receives this activity and is reached later through getPre().
        return new RefundDetailPresenter(this);
    }


    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        // Mode 2 matches the type that showGoodsDialog passes to the goods sheet.
        goodsAdapter = new OrderGoodsSimpleAdapter(this, 2);
        rvGoods.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Ignores a position past the end of the data or a null entry before the cast
                // below.
                if (position >= adapter.getData().size() || adapter.getData().get(position) == null) {
                    return;
                }
                OrderGoodsBean goodsBean = (OrderGoodsBean) adapter.getData().get(position);
                // Tags the clicked view with a 1-based position node plus productId, so position 0
                // becomes L1; the spm read from the view on the next line includes this tag.
                ViewTrackUtils.setSpmNode(view, builder -> {
                    builder.addSpm("L" + (position + 1))
                            .put("productId", goodsBean.getProductId());
                });
                NavigationHelper.openGoodsDetailsDefault(getNavi(), goodsBean.getProductId(), "ActivityRefundOrderDetails", "", 0, "", null, ViewTrackUtils.getSpm(view), null);
                // Reports the click with the page spm taken from the view params.
                ViewTrackUtils.trackEvent(view, "click-other", getViewParams().getSpm());
            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sends clicks on these five views to onViewClick.
        ViewUtils.setOnClick(this, tvItems, ivCopyAction, tvViewLogistics, tvApplyAgain, tvApplyCancel);


    }

    @Override
    protected void onResume() {
        // Every resume resets to the loading state and reloads, so the screen is refilled after
        // returning from another screen. The content and bottom bar stay hidden until showOrder
        // runs.
        super.onResume();
        ViewUtils.setVisible(mBasePbLoading);
        ViewUtils.setGone(llOrderDetailsContainer,
        clBottom);

        // Loads only when the view params have the expected type.
        if (getViewParams() instanceof RefundOrderDetailsViewParams) {
            getPre().getSub().loadDetail();
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_items:
                showGoodsDialog();
                break;
            case R.id.iv_copy_action:
                copyOrderNumber();
                break;
            case R.id.tv_view_logistics:
                if (refundOrder == null) {
                    return;
                }
                // The tracking page is addressed by appending the returned order number as a query
                // parameter.
                String url =
                        "https://app.shop.example/app-api//shipping/refund.html?returnedOrderSn=" + refundOrder.getReturnedOrderSn();
                NavigationHelper.openWebView(getNavi(), url, getString(R.string.order_track_title));
                break;
            case R.id.tv_apply_again:
                 if (refundOrder == null) {
                    return;
                }
                // Records the click under this screen's name, then opens the return form for the
                // original order number rather than the refund number.
                AnalyticsEvents.trackOrderPageClick(getScreenName(), refundOrder.getOrderId(), refundOrder.getOrderSn(), "Return");
                getNavi().showFragment("/ui/account/order/refund/apply/OrderReturnActivity", new OrderReturnViewParamModel(refundOrder.getOrderSn()));
                break;
            case R.id.tv_apply_cancel:
                showCancelDialog();
                break;

        }
    }

    @Override
    public void bindData(Bundle savedInstanceState) {

    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_refund_order_details;
    }


    @Override
    public void showTitle(Bundle savedInstanceState) {
        // Sets the light status bar and the title bar before the title text.
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.initTitleBar(this);
        TitleBarHelper.setTitle(this,
                R.string.refund_details_title);
    }

    /**
     * 复制单号
     */
    public void copyOrderNumber() {
        ClipboardManager clipboardManager = (ClipboardManager) getActivityCtx().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies only when the clipboard service exists and an order has loaded, and does nothing
        // otherwise; the copied text is the returned order number.
        if (clipboardManager != null && refundOrder != null) {
            ClipData clipData = ClipData.newPlainText("copy_order_number", refundOrder.getReturnedOrderSn());
            clipboardManager.setPrimaryClip(clipData);
            getMsgBox().showMsg(getActivityCtx().getString(R.string.copied));
        }
    }

    public void setStatusIcon(int resId) {
        // Places the icon on the start side of the status label at its own size and clears the
        // other three drawables.
        tvOrderStatusDes.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
    }

    @Override
    public String getScreenName() {
        return "RefundOrderDetailPage";
    }

    @Override
    public String getSpmPage() {
        return "ODE";
    }

}
