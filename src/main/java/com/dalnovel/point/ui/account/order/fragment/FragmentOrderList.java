/*
 * Shows one order-status tab of the user's orders as a lazily loaded list with pull-to-refresh and
 * load-more, and routes each order's buttons to cancel, pay, tracking, review or check-info
 * screens. Loading, refreshing and cancelling are handed to the presenter's sub-contract, and
 * results come back through the OrderListView methods this fragment implements. The order status
 * in the view params sets the page tracking code and decides whether cancel and pay bus events
 * refresh the list. Cancel outcomes, and on success each cancelled goods line, are sent to Sensors
 * as tracking events.
 */
package com.dalnovel.point.ui.account.order.fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.FragmentLazyBase;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.OrderBean;
import com.dalnovel.point.data.account.entity.OrderGoodsBean;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.OrderGoodsUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.account.comment.model.ReviewViewParams;
import com.dalnovel.point.ui.account.order.checkinfo.model.OrderCheckInfoViewParams;
import com.dalnovel.point.ui.account.order.detail.model.OrderDetailsViewParams;
import com.dalnovel.point.ui.account.order.fragment.adapter.AdapterOrderList;
import com.dalnovel.point.ui.account.order.fragment.model.OrderListViewParams;
import com.dalnovel.point.ui.cart.payment.model.SelectPaymentViewParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Route(path = "/ui/account/order/fragment/FragmentOrderList")
public class FragmentOrderList extends FragmentLazyBase<OrderListViewParams, OrderListPresenterContract, OrderListView> implements OrderListView {
    @BindView(R.id.btn_action)
    TextView btnAction;
    @BindView(R.id.cl_recycle_empty_with_action)
    ConstraintLayout clRecycleEmptyWithAction;
    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.rv_order)
    RecyclerViewLoadMoreWithBottomView rvOrder;
    @BindView(R.id.srl_order)
    SmartRefreshLayout srlOrder;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Created in initAdapter. openOrderDetail looks up orders by position in its list, so it must
     * exist before any click arrives.
     */
    private AdapterOrderList adapter;

    private void onItemClick(View view, int position) {
        openOrderDetail(view, position);
    }

    /**
     * Pull-to-refresh handler; showOrders later ends the refresh animation.
     */
    private void onRefresh(RefreshLayout refreshEvent) {
        getPre().getSub().refresh();
    }

    /**
     * Load-more fetches the next page through the same loadOrders call used for the first lazy
     * load.
     */
    private void onLoadMore() {
        getPre().getSub().loadOrders();
    }

    /**
     * Handles the order-canceled bus event. While isLazyLoaded() is false no request is made, and
     * the first fetch is left to onLazyLoad.
     */
    private void onOrderCanceled(Object ignore) {
        boolean needRequest = isLazyLoaded();
        if (needRequest) {
            getPre().getSub().refresh();
        }
    }

    /**
     * Same guard as onOrderCanceled, for the order-paid event.
     */
    private void onOrderPaid(Object ignore) {
        boolean needRequest = isLazyLoaded();
        if (needRequest) {
            getPre().getSub().refresh();
        }
    }

    /**
     * Same guard again, for the COD info confirmation event, which every status tab observes.
     */
    private void onCodInfoConfirmed(Object ignore) {
        boolean needRequest = isLazyLoaded();
        if (needRequest) {
            getPre().getSub().refresh();
        }
    }

    /**
     * Runs when the cancel dialog's positive button is pressed. The order comes from the clicked
     * button's tag, and the dialog click is reported to Sensors after the cancel request is
     * issued.
     */
    @SensorsDataInstrumented
    private void onCancelOrderConfirmed(View view, DialogInterface dialog, int which) {
        getPre().getSub().cancelOrder((OrderBean) view.getTag());
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * 跳转到订单详情页
     */
    private void openOrderDetail(View view, int position) {
        // Tags the clicked row with a one-based position code, so position 0 becomes L1. The
        // resulting spm string is passed on with the detail params.
        ViewTrackUtils.setSpmNode(view, trackParams -> {
            trackParams.addSpm("L" + (position + 1));
        });
        getNavi().showFragment(
                "/ui/account/order/detail/ActivityOrderDetails",
                new OrderDetailsViewParams(adapter.getList().get(position).getOrderId())
                        .setSpm(ViewTrackUtils.getSpm(view)));
    }

    /**
     * Reports the cancel result to Sensors; on success each item of the order is reported as well.
     */
    private void trackCancelOrderResult(OrderBean order, String errorMsg) {
        // Without an order nothing is tracked, neither the order nor its items.
        if (order == null) {
            return;
        }
        JSONObject sensor = new JSONObject();
        try {
            // item_count is the number of goods lines, while item_total_count sums their
            // quantities: lines of 2 and 3 units give 2 and 5.
            sensor.put("order_id", order.getOrderId() + "")
                    .put("order_sn", order.getOrderSn())
                    .put("item_count", order.getOrderGoodsList().size())
                    .put("item_total_count", getTotalItemCount(order))
                    .put("shipping_method", "EXPRESS SHIPPING")
                    .put("payment_method", PriceFormatter.getPaymentMethodName((int) (order.getPayId())))
                    .put("item_total_amount", getTotalItemAmount(order))
                    .put("cod_service_fee", order.getCodShippingFee())
                    .put("shipping_fee", order.getShippingFee())
                    .put("payable_amount", order.getSumOrderAmount())
                    .put("currency", order.getCurrency());

            // A flag is true only for a non-empty value other than exactly "0"; for example "5"
            // gives true, while "0" or "" give false.
            final String balanceUsed = order.getOrderBalanceUsed();
            final String balanceCoin = order.getOrderCoinUsed();
            sensor.put("is_use_balance", StringUtils.isNotEmpty(balanceUsed)
                    && !"0".equals(balanceUsed));
            sensor.put("is_use_coins", StringUtils.isNotEmpty(balanceCoin)
                    && !"0".equals(balanceCoin));
            // An empty error message marks the cancel as successful.
            if (StringUtils.isNotEmpty(errorMsg)){
                sensor.put("is_success", false);
                sensor.put("fail_reason", errorMsg);
            } else {
                sensor.put("is_success", true);
            }
            sensor.put("show_type", 1);

            SensorsDataAPI.sharedInstance().track("CancelOrder", sensor);
        } catch (Exception ignore) {
            // A failure while building the JSON drops only this event; the per-item events below
            // still run on success.
            ignore.printStackTrace();
        }

        // Item-level events are sent only on success, one for each goods line.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(errorMsg)) {
            for (OrderGoodsBean item : order.getOrderGoodsList()) {
                trackCancelOrderItem(item, order);
            }
        }
    }

    /**
     * Sends one CancelOrderDetail event per cancelled goods line and repeats the order-level
     * fields so that each event stands alone. Any exception while building it silently drops that
     * event.
     */
    private void trackCancelOrderItem(OrderGoodsBean item, OrderBean order) {
        JSONObject sensor = new JSONObject();
        if (order == null) {
            return;
        }
        try {
            sensor.put("order_id", order.getOrderId() + "")
                    .put("order_sn", order.getOrderSn())
                    .put("item_id", item.getProductId() + "")
                    .put("sku_id", item.getSkuId() + "")
                    .put("item_name", item.getProductName())
                    .put("original_price", item.getShopPrice())
                    .put("now_price", item.getSellPrice())
                    .put("item_total_amount", OrderGoodsUtils.getItemTotalAmount(item))
                    .put("payable_amount", order.getSumOrderAmount())
                    .put("item_amount", item.getNum())
                    .put("currency", order.getCurrency());
            final String balanceUsed = order.getOrderBalanceUsed();
            final String coinUsed = order.getOrderCoinUsed();
            sensor.put("is_use_balance", StringUtils.isNotEmpty(balanceUsed)
                    && !"0".equals(balanceUsed));
            sensor.put("is_use_coins", StringUtils.isNotEmpty(coinUsed)
                    && !"0".equals(coinUsed));
            // The ratio is left out when the shop price is zero, so no value is computed from a
            // zero divisor.
            if (item.getShopPrice() != 0) {
                sensor.put("discount_percent", item.getSellPrice() / item.getShopPrice());
            }
            sensor.put("show_type", 1);

            SensorsDataAPI.sharedInstance().track("CancelOrderDetail", sensor);
        } catch (Exception ignore) {
        }
    }

    private int getTotalItemCount(OrderBean order) {
        int result = 0;
        for (OrderGoodsBean item : order.getOrderGoodsList()) {
            result += item.getNum();
        }
        return result;
    }

    /**
     * Sums quantity times sell price over all lines; for example 2 at 3.5 plus 1 at 10 gives 17.0.
     * Shipping and fees are not included.
     */
    private double getTotalItemAmount(OrderBean order) {
        double result = 0;
        for (OrderGoodsBean item : order.getOrderGoodsList()) {
            result += item.getNum() * item.getSellPrice();
        }
        return result;
    }

    // ------------- View -------------

    @Override
    public void showOrders(List<OrderBean> orders, boolean isInitData) {
        // Stops both the initial spinner and the pull-to-refresh indicator, whichever request this
        // page answers.
        ViewUtils.setGone(mBasePbLoading);
        srlOrder.finishRefresh();
        // Passes whether this page had any orders, so an empty page reports false to the load-more
        // list.
        rvOrder.loadMoreFinish(ListUtils.isNotEmpty(orders));
        // A first-page result replaces the current rows and later pages append. An empty later
        // page leaves the list unchanged.
        if (isInitData) {
            adapter.clear();
        }
        if (ListUtils.isNotEmpty(orders)) {
            adapter.addAll(orders);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCancelResult(OrderBean order, String errorMsg) {
        // Only tracks the result; the list is refreshed separately through onCancelSucceeded.
        trackCancelOrderResult(order, errorMsg);
    }

    @Override
    public void onCancelSucceeded() {
        // Reloads the list from the first page after a successful cancel.
        getPre().getSub().refresh();
    }

    @Override
    public BasePresenter<OrderListViewParams, OrderListPresenterContract, OrderListView> createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public String getSpmPage() {
        // The page code is Y followed by the tab's order status; status 1 gives Y1.
        return "Y" + getViewParams().getOrderStatus();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.ORDER_LIST;
    }

    @Override
    public OrderListView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // Buttons inside rows are routed to onViewClick, which reads the order from each button's
        // tag.
        adapter = new AdapterOrderList(getActivityCtx(), new ArrayList<>(), this::onViewClick);
        rvOrder.setAdapter(adapter);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivityCtx(), LinearLayoutManager.VERTICAL, false));
        // The empty view is registered with the list and then hidden at start.
        rvOrder.setEmptyView(clRecycleEmptyWithAction);
        ViewUtils.setGone(clRecycleEmptyWithAction);
        // Both a row click and its action click open the order detail.
        adapter.setOnItemClickListener((v, position) -> openOrderDetail(v, position));
        adapter.setOnActionClickListener(this::onItemClick);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, btnAction);
        srlOrder.setOnRefreshListener(this::onRefresh);
        rvOrder.setOnLoadMoreListener(this::onLoadMore);

        // Cancel and pay events refresh only the tabs whose status is 0, 1 or 6; other tabs never
        // subscribe to them.
        if (getViewParams().getOrderStatus() == 0
                || getViewParams().getOrderStatus() == 1
                || getViewParams().getOrderStatus() == 6) {
            LiveEventBus.get("key_order_canceled")
                    .observe(this, this::onOrderCanceled);
            LiveEventBus.get("key_order_paid")
                    .observe(this, this::onOrderPaid);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvEmpty.setText(R.string.order_list_empty);
        btnAction.setText(R.string.order_list_shop_now);
        ivEmpty.setImageResource(R.drawable.ic_emotion_order);
        // Unlike the cancel and pay events, this subscription is made for every status tab.
        LiveEventBus.get("key_confirm_cod_info")
                .observe(this, this::onCodInfoConfirmed);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewClick(View view) {
        // The tag is cast to OrderBean before the switch; the btn_action case does not use it.
        OrderBean order = (OrderBean) view.getTag();
        switch (view.getId()) {
            case R.id.btn_action:
                NavigationHelper.openHome(getNavi());
                break;
            case R.id.tv_tracking_info:
                // Opens the web tracking page only when the order has a latest tracking node.
                if (order != null && order.getLatestTrackingNode() != null) {
                    final String url = "https://api.shop.example/mall-app-api//shipping/shipping.html?orderId=" + order.getOrderId();
                    NavigationHelper.openWebView(getNavi(), url, getString(R.string.order_track_title));
                }
                break;
            case R.id.btn_1:
                // Cancel is offered when the pay status is 0, or 4 on a non-COD order. Confirming
                // goes through onCancelOrderConfirmed, and declining only dismisses the dialog.
                if (order.getPayStatus() == 0 || (order.getPayStatus() == 4 && !order.isIsCodOrder())) {
                    AnalyticsEvents.trackOrderPageClick(getScreenName(), order.getOrderId(), order.getOrderSn(), "Cancel");
                    FragmentDialogV2Custom.newInstance()
                            .setMessage(getString(R.string.order_cancel_message))
                            .setPositiveButtonText(getString(R.string.dialog_sure))
                            .setPositiveButtonListener((dialog, which) -> onCancelOrderConfirmed(view, dialog, which))
                            .setNegativeButtonText(getString(R.string.dialog_no))
                            .setNegativeButtonListener((dialog, which) -> {
                                dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            })
                            .show(getChildFragmentManager());
                }
                break;
            case R.id.btn_2:
                // Branches are tried in order and only the first match runs: check info, then
                // payment for pay status 0 or 4, then the OXXO terms page for status 3, then
                // review for shipping status 2 with comment status 0.
                if (order.getPayStatus() == 1 && order.getCodIssueStatus() == 1
                        && order.getShippingStatus() == 0) {
                    OrderCheckInfoViewParams param = new OrderCheckInfoViewParams();
                    param.setOrderId(order.getOrderId());
                    param.setOrderSn(order.getOrderSn());
                    getNavi().showFragment("/ui/account/order/checkinfo/ActivityOrderCheckInfo", param);
                } else if (order.getPayStatus() == 0 || order.getPayStatus() == 4) {
                    AnalyticsEvents.trackOrderPageClick(getScreenName(), order.getOrderId(), order.getOrderSn(), "Pay");
                    SelectPaymentViewParams vp = new SelectPaymentViewParams();
                    vp.setOrderId(order.getOrderId());
                    getNavi().showFragment("/ui/cart/payment/ActivitySelectPayment", vp);
                } else if (order.getPayStatus() == 3 && order.getOxxoPayUrl() != null) {
                    OnlinePayResponse oxxoPayInfo = order.getOxxoPayUrl();
                    if (oxxoPayInfo != null && StringUtils.isNotEmpty(oxxoPayInfo.getTermUrl())) {
                        NavigationHelper.openWebView(getNavi(), oxxoPayInfo.getTermUrl(), getString(R.string.order_payment_info));
                    }
                } else if (order.getShippingStatus() == 2 && order.getCommentStatus() == 0) {
                    getNavi().showFragment("/ui/account/comment/ActivityReview", new ReviewViewParams(order.getOrderId()));
                }
                break;
        }
        // Reported for every click, including clicks whose conditions matched no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onLazyLoad() {
        getPre().getSub().loadOrders();
    }
}
