/*
 * Drives an order-details screen. It fetches one order by the id in the view's parameters, caches
 * it in orderBean, and hands it to the view. Copying the order number and both cancel actions read
 * that cached order, so they have nothing to act on until loadOrderDetail has succeeded. A
 * successful cancel reloads the order, posts a key_order_canceled event and reports analytics: one
 * CancelOrder event plus one CancelOrderDetail event per goods line. Each request passes through
 * RxTransformers.bindToView and hides the loading indicator when it ends.
 */
package com.dalnovel.point.ui.account.order.detail;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.R;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.data.account.entity.OrderBean;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.account.entity.OrderGoodsBean;
import com.dalnovel.point.data.account.params.CancelOrderParams;
import com.dalnovel.point.data.account.params.CancelPaidOrderParams;
import com.dalnovel.point.data.account.params.GetOrderDetailParams;
import com.dalnovel.point.OrderGoodsUtils;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.ui.account.order.detail.model.OrderDetailsViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Serves as its own contract: getSub returns this, so the view calls these methods on the
 * presenter directly.
 */
public class OrderDetailsPresenter extends BasePresenter2<OrderDetailsViewParams, OrderDetailsPresenterContract, OrderDetailsView>
        implements OrderDetailsPresenterContract {
    /**
     * Created once per presenter from the shared OkHttpManager instance; every request in this
     * class goes through it.
     */
    private final ShopApi orderService;
    /**
     * Null until the first successful load. It is replaced on every later load, including the
     * reload after a cancel.
     */
    private OrderBean orderBean;

    public OrderDetailsPresenter(MvpView<OrderDetailsViewParams,
            OrderDetailsPresenterContract,
            OrderDetailsView> mView) {
        super(mView);
        orderService = OkHttpManager.getInstance().create(ShopApi.class);
    }

    @Override
    public OrderDetailsPresenterContract getSub() {
        return this;
    }

    @Override
    public void loadOrderDetail() {
        // Reads the order id from the view params at call time, so the params must be set before
        // loading. doFinally hides the loading indicator on success, error or disposal alike.
        orderService.getOrderDetail(RequestBuilder
                .build(new GetOrderDetailParams(getView().getViewParams().getOrderId())))
                .compose(RxTransformers.bindToView(getView()))
                .doFinally(this::hideLoadingDialog)
                .subscribe(new BaseObserver<NetResponseWithData<OrderDetailsResponse>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<OrderDetailsResponse> t) {
                        // The view is updated only on success; on failure orderBean keeps whatever
                        // value it had before.
                        orderBean = t.getData().getOrderInfoDetailVo();
                        getView().getSub().showOrderDetail(orderBean);
                    }
                });
    }

    @Override
    public void copyOrderNumber() {
        ClipboardManager cm = (ClipboardManager) getView().getActivityCtx().getSystemService(Context.CLIPBOARD_SERVICE);
        // Does nothing, not even a message, when the clipboard service is unavailable or no order
        // has loaded yet.
        if (cm != null && orderBean != null) {
            cm.setPrimaryClip(ClipData
                    .newPlainText("copy_order_number", orderBean.getOrderSn()));
            getView().getMsgBox().showMsg(getView().getActivityCtx().getString(R.string.order_copy_success));
        }
    }

    @Override
    public void cancelPaidOrder(long reasonId) {
        getView().getMsgBox().showLoading();
        if (orderBean == null) {
            return;
        }
        // reasonId is handed to the observer as its local parameter, so both callbacks can read it
        // back with getLocalParam for tracking.
        orderService.cancelPaidOrder(RequestBuilder.build(new CancelPaidOrderParams(orderBean.getOrderId(), reasonId)))
                .compose(RxTransformers.bindToView(getView()))
                .doFinally(this::hideLoadingAfterPayCancel)
                .subscribe(new LocalParamObserver<NetResponse, Long>(reasonId) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure is reported with the exception message, which becomes
                        // fail_reason in the CancelOrder event.
                        trackCancelOrderEvents(orderBean, e.getMessage(), getLocalParam());
                    }

                    @Override
                    protected void onSucceed(NetResponse t) {
                        ToastUtils.showText(t.getMessage());
                        // Reloads so the view shows the order's new state, then notifies other
                        // listeners through key_order_canceled with a null payload.
                        loadOrderDetail();
                        LiveEventBus.get("key_order_canceled")
                                .post(null);
                        // The empty string marks the event as a success and lets the per-item
                        // events be sent.
                        trackCancelOrderEvents(orderBean, "", getLocalParam());
                    }
                });
    }

    @Override
    public void cancelOrder() {
        getView().getMsgBox().showLoading();
        if (orderBean == null) {
            return;
        }
        // Follows the same flow as cancelPaidOrder but carries no reason. Tracking therefore
        // passes -1, which yields show_type 1 and no reason_id.
        orderService.cancelOrder(RequestBuilder.build(new CancelOrderParams(orderBean.getOrderId())))
                .compose(RxTransformers.bindToView(getView()))
                .doFinally(this::hideLoadingAfterCancel)
                .subscribe(new BaseObserver<NetResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        trackCancelOrder(orderBean, e.getMessage());
                    }

                    @Override
                    protected void onSucceed(NetResponse t) {
                        ToastUtils.showText(t.getMessage());
                        loadOrderDetail();
                        LiveEventBus.get("key_order_canceled")
                                .post(null);
                        trackCancelOrder(orderBean, "");
                    }
                });
    }

    /**
     * The three hide helpers are identical. Each is used as a doFinally action, whose Action type
     * allows the throws clause.
     */
    private void hideLoadingDialog() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterPayCancel() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterCancel() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * -1 is the "no reason" sentinel that trackCancelOrderEvents and trackCancelOrderItem check
     * for.
     */
    private void trackCancelOrder(OrderBean orderBean, String errorMessage) {
        trackCancelOrderEvents(orderBean, errorMessage, -1);
    }

    /**
     * Reports one CancelOrder event; an empty errorMessage counts as success, and item events
     * follow only when the StringUtils check on errorMessage passes.
     */
    private void trackCancelOrderEvents(OrderBean orderBean, String errorMessage, long reasonId) {
        // Skips all tracking, including the per-item events, when no order is cached.
        if (orderBean == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            // item_count is the number of goods lines and item_total_count the sum of their
            // quantities. For example, two lines with quantities 1 and 3 give 2 and 4.
            jsonObject.put("order_id", orderBean.getOrderId() + "")
                    .put("order_sn", orderBean.getOrderSn())
                    .put("item_count", orderBean.getOrderGoodsList().size())//商品种数
                    .put("item_total_count", countItems(orderBean))//商品件数
                    .put("shipping_method", "EXPRESS SHIPPING")
                    .put("payment_method", PriceFormatter.getPaymentMethodName((int) orderBean.getPayId()))
                    .put("item_total_amount", sumItemAmount(orderBean))//商品总金额
                    .put("cod_service_fee", orderBean.getCodShippingFee())//cod手续费
                    .put("shipping_fee", orderBean.getShippingFee())//邮费
                    .put("payable_amount", orderBean.getSumOrderAmount())//实付总金额
                    .put("currency", orderBean.getCurrency());

            String orderBalanceUsed = orderBean.getOrderBalanceUsed();
            String orderCoinUsed = orderBean.getOrderCoinUsed();
            // Balance or coins count as used only when the string is non-empty and not exactly
            // "0", so a value such as "0.00" still counts as used.
            jsonObject.put("is_use_balance",
                    StringUtils.isNotEmpty(orderBalanceUsed) && !"0".equals(orderBalanceUsed));
            jsonObject.put("is_use_coins",
                    StringUtils.isNotEmpty(orderCoinUsed) && !"0".equals(orderCoinUsed));

            if (StringUtils.isNotEmpty(errorMessage)) {
                jsonObject.put("is_success", false)
                        .put("fail_reason", errorMessage);
            } else {
                jsonObject.put("is_success", true);
            }

            // show_type 2 marks the paid-cancel path that carries a reason; show_type 1 marks the
            // path without a reason.
            if (reasonId != -1) {
                jsonObject.put("reason_id", reasonId);
                jsonObject.put("show_type", 2);
            } else {
                jsonObject.put("show_type", 1);
            }

            SensorsDataAPI.sharedInstance().track("CancelOrder", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The goods list comes from the field this.orderBean, while the other values come from the
        // parameter; at both call sites these are the same object.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(errorMessage)) {
            for (OrderGoodsBean good : this.orderBean.getOrderGoodsList()) {
                trackCancelOrderItem(good, orderBean, reasonId);
            }
        }
    }

    private void trackCancelOrderItem(OrderGoodsBean good, OrderBean orderBean, long reasonId) {
        JSONObject jsonObject = new JSONObject();
        if (orderBean == null) return;
        try {
            jsonObject.put("order_id", orderBean.getOrderId() + "")
                    .put("order_sn", orderBean.getOrderSn())
                    .put("item_id", good.getProductId() + "")
                    .put("sku_id", good.getSkuId() + "")
                    .put("item_name", good.getProductName())
                    .put("original_price", good.getShopPrice())//商品原价
                    .put("now_price", good.getSellPrice())//商品现价
                    .put("item_amount", good.getNum())//数量
                    .put("item_total_amount", OrderGoodsUtils.getItemTotalAmount(good))//该商品*件数总金额
                    .put("payable_amount", orderBean.getSumOrderAmount())//实付总金额(整个订单支付的金额)
                    .put("currency", orderBean.getCurrency());


            String orderBalanceUsed = orderBean.getOrderBalanceUsed();
            String orderCoinUsed = orderBean.getOrderCoinUsed();
            jsonObject.put("is_use_balance",
                    StringUtils.isNotEmpty(orderBalanceUsed) && !"0".equals(orderBalanceUsed));
            jsonObject.put("is_use_coins",
                    StringUtils.isNotEmpty(orderCoinUsed) && !"0".equals(orderCoinUsed));

            // Omitted when the shop price is 0, so the sell-to-shop ratio never divides by zero.
            if (good.getShopPrice() != 0) {
                jsonObject.put("discount_percent", good.getSellPrice() / good.getShopPrice());
            }
            if (reasonId != -1) {
                jsonObject.put("reason_id", reasonId);
                jsonObject.put("show_type", 2);
            } else {
                jsonObject.put("show_type", 1);
            }
            SensorsDataAPI.sharedInstance().track("CancelOrderDetail", jsonObject);
        } catch (Exception e) {

        }
    }

    /**
     * Sums quantities across goods lines; an empty list gives 0.
     */
    private int countItems(OrderBean orderBean) {
        int count = 0;
        for (OrderGoodsBean good : orderBean.getOrderGoodsList()) {
            count += good.getNum();
        }
        return count;
    }

    /**
     * Sums quantity times sell price over all lines, so 2 × 10 plus 1 × 4 gives 24. Shipping, fees
     * and discounts are not included.
     */
    private double sumItemAmount(OrderBean orderBean) {
        double amount = 0;
        for (OrderGoodsBean good : orderBean.getOrderGoodsList()) {
            amount += good.getNum() * good.getSellPrice();
        }
        return amount;
    }
}
