/*
 * Shows the user's recharge orders. bindData loads page 1 through the presenter, and the presenter
 * hands each page back through showOrders. That method replaces the list for page 1, appends later
 * pages, and decides whether load-more stays on. The row button's Integer tag chooses an action.
 * Pay now and apply again rebuild a goods bean from the order and open the payment sheet, while
 * get code opens the status sheet. refreshRecords is public so the status sheet can reload from
 * page 1.
 */
package com.dalnovel.point.ui.recharge.home.records;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.dalnovel.point.RechargeRecordsAdapter;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.recharge.bean.PaymentStatueViewParamModel;
import com.dalnovel.point.ui.recharge.bean.PaymentViewParamModel;
import com.dalnovel.point.ui.recharge.bean.RechargeGoodsBean;
import com.dalnovel.point.ui.recharge.bean.RechargeOrderBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Recharge order records (route of the recharge home's title button, the status sheet and the
 * vrrecords deep link): pages of recharge/getRechargeOrders through RecordsPresenter, pulled to
 * refresh and loaded on at the end; a row's Pay now, Apply again and Get code open the payment and status sheets over
 * it, and the status sheet refreshes it through refreshRecords.
 */
@Route(path = "/ui/recharge/home/records/RechargeRecordsActivity")
public class RechargeRecordsActivity extends ActivityAnalyticsBase<ViewParamsModel, RecordsPresenterContract, RecordsView>
        implements RecordsView {

    SmartRefreshLayout refreshLayout;
    RecyclerView rvRecords;
    private RechargeRecordsAdapter adapter;
    /**
     * Last page that returned rows; load-more asks for page + 1. It moves only when a page has
     * rows. For example, after pages 1 and 2 loaded it is 2, and if page 3 comes back empty it
     * stays 2 and load-more is switched off.
     */
    private int page = 1;

    @Override
    public BasePresenter<ViewParamsModel, RecordsPresenterContract, RecordsView> createPresenter() {
        return new RecordsPresenter(this);
    }

    @Override
    public RecordsView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_recharge_records;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        refreshLayout = findViewById(R.id.sr_refresh);
        rvRecords = findViewById(R.id.rv_records);
        adapter = new RechargeRecordsAdapter(getActivityCtx());
        rvRecords.setLayoutManager(new LinearLayoutManager(getActivityCtx()));
        rvRecords.setAdapter(adapter);
        // Only registered child ids reach the child click listener. The listener reads the
        // button's tag as the action code, so the adapter must tag btn_order with an Integer.
        adapter.addChildClickViewIds(R.id.btn_order);
        adapter.setOnItemChildClickListener((a, view, position) -> onOrderAction(adapter.getItem(position), (Integer) view.getTag()));
        // Pull-to-refresh always restarts at page 1, so the next showOrders replaces the list
        // rather than appending to it.
        refreshLayout.setOnRefreshListener(layout -> refreshRecords());
        refreshLayout.setOnLoadMoreListener(layout -> getPre().getSub().loadOrders(page + 1));
    }

    /**
     * The row button's action by its tag: 2 pays the order through the top-up's payment sheet, 1 (apply again) opens
     * that sheet for the order's goods with no order id, which places a new order for them, 3 shows its code on the
     * status sheet.
     */
    private void onOrderAction(RechargeOrderBean.OrderBean order, Integer tag) {
        // Comparing through Integer.valueOf(...).equals means a null or unknown tag matches
        // neither branch and the tap does nothing.
        if (Integer.valueOf(2).equals(tag) || Integer.valueOf(1).equals(tag)) {
            RechargeGoodsBean.GoodsBean goods = new RechargeGoodsBean.GoodsBean();
            // The goods bean is rebuilt from the order, so the sheet shows the ordered goods. The
            // order's id is narrowed to the int that GoodsBean stores, and the order amount serves
            // as the sell price.
            goods.setGoodsId((int) order.getGoodsId());
            goods.setCatName(order.getCatName());
            goods.setDenomination(order.getDenomination());
            goods.setSellPrice(order.getOrderAmount());
            PaymentViewParamModel params = new PaymentViewParamModel();
            params.setGoodsBean(goods);
            params.setOrderId(Integer.valueOf(2).equals(tag) ? order.getOrderId() : null);
            // Currency and icon also come from the order, because the sheet has no category page
            // to take them from.
            params.setCurrency(order.getCurrency());
            params.setIconUrl(order.getCatIcon());
            getNavi().showSheetDialog("/ui/recharge/pay/payment/RechargePaymentFragmentDialog", params, null);
        } else if (Integer.valueOf(3).equals(tag)) {
            PaymentStatueViewParamModel params = new PaymentStatueViewParamModel();
            // The status sheet gets payType 3 and the order's redeem code; no order id is passed.
            params.setPayType(3);
            params.setRedeemCode(order.getRedeemCode());
            getNavi().showSheetDialog("/ui/recharge/pay/statue/PaymentStatueFragmentDialog", params, null);
        }
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // The first page loads once the views from initAdapter exist, since showOrders touches
        // refreshLayout and the adapter.
        refreshRecords();
    }

    /** Reloads from the first page. */
    public void refreshRecords() {
        getPre().getSub().loadOrders(1);
    }

    /** Page 1 replaces the list (an empty one shows the empty note), later pages are appended; an empty or failed page ends loading more. */
    @Override
    public void showOrders(List<RechargeOrderBean.OrderBean> orders, int page) {
        // Both spinners are stopped on every reply, because the reply does not say whether a
        // refresh or a load-more asked for it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null list counts as a failed load: the rows, the page counter and the empty note stay
        // as they were.
        if (orders != null && !orders.isEmpty()) {
            this.page = page;
            if (page == 1) {
                adapter.setNewInstance(orders);
            } else {
                adapter.addData(orders);
            }
        } else if (page == 1 && orders != null) {
            adapter.setNewInstance(orders);
        }
        // Load-more stays enabled after any non-empty page. Even a full last page allows one more
        // request, whose empty reply then turns load-more off.
        refreshLayout.setEnableLoadMore(orders != null && !orders.isEmpty());
        // Only a non-null page 1 reply changes the empty note. Appended pages never show or hide
        // it.
        if (page == 1 && orders != null) {
            findViewById(R.id.tv_records_empty).setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        super.showTitle(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, getString(R.string.recharge_records));
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        // Records share the recharge home's view code.
        return ViewCodes.RECHARGE_HOME;
    }
}
