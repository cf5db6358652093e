/*
 * Shows the user's returned orders in a paged list with pull-to-refresh, load-more and an empty
 * state, and opens a detail screen for a tapped order. Loading is lazy: onLazyLoad asks the
 * presenter for the first page, and later pages come from the list's load-more callback. The
 * presenter reports each page to showRefundList, which clears the adapter on a reload and appends
 * otherwise. An event on the "key_add_or_remove_refund" bus starts a reload, but only after the
 * first lazy load has happened.
 */
package com.dalnovel.point.ui.account.order.refund.list;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.FragmentLazyBase;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.RefundOrderBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.account.order.refund.detail.model.RefundOrderDetailsViewParams;
import com.dalnovel.point.ui.account.order.refund.list.adapter.AdapterRefundList;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货订单列表
 */
@Route(path = "/ui/account/order/refund/list/FragmentRefundList")
public class FragmentRefundList extends FragmentLazyBase<ViewParamsModel, RefundListSub, RefundListView> implements RefundListView {

    @BindView(R.id.rv_order)
    RecyclerViewLoadMoreWithBottomView rvOrder;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.frag_store_btn_empty)
    TextView btnAction;
    @BindView(R.id.store_cl_renew_empty_recycler)
    ConstraintLayout clRecycleEmptyWithAction;
    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.srl_my_order)
    SmartRefreshLayout srlOrder;
    private AdapterRefundList refundAdapter;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_my_refund_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Fills the empty-state views with the refund-list text, button label and image.
        tvEmpty.setText(R.string.refund_empty);
        btnAction.setText(R.string.refund_empty_btn);
        ivEmpty.setImageResource(R.drawable.ic_refund_default);
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // The adapter starts empty and gets onViewClick as its click callback; rows arrive only
        // through showRefundList.
        refundAdapter = new AdapterRefundList(getActivityCtx(), new ArrayList<>(), this::onViewClick);
        refundAdapter.setOnItemClickListener((view, position)-> openRefundDetail(view,position));
        rvOrder.setAdapter(refundAdapter);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivityCtx(), LinearLayoutManager.VERTICAL, false));
        // Registered as the recycler's empty view, and hidden before any data has loaded.
        rvOrder.setEmptyView(clRecycleEmptyWithAction);
        ViewUtils.setGone(clRecycleEmptyWithAction);
        // Both the item click listener and the item listener lead to openRefundDetail.
        refundAdapter.setItemListener((view, position) -> {
            onItemClick(view,position);
        });
    }

    private void onItemClick(View view, int position) {
        openRefundDetail(view,position);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, btnAction);
        srlOrder.setOnRefreshListener(dc1 -> onRefresh(dc1));
        rvOrder.setOnLoadMoreListener(new RecyclerViewLoadMoreWithBottomView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.d("TAG", "onLoadMore: ");
                // Requests the page at the presenter's current pageIndex; the presenter advances
                // it after each successful response.
                getPre().getSub().loadMoreRefunds();
            }
        });
        // Observing with this fragment as the lifecycle owner ties the subscription to the
        // fragment's lifecycle.
        LiveEventBus.get("key_add_or_remove_refund").observe(this, o -> onRefundChanged(o));
    }

    private void onRefundChanged(Object o) {
        // Before the first lazy load nothing has been shown, and onLazyLoad will fetch data
        // anyway, so the event is ignored until then.
        if (isLazyLoaded()) {
            // Plays the refresh animation only, without firing onRefresh, so reloadRefunds is
            // called just once below.
            srlOrder.autoRefreshAnimationOnly();
            getPre().getSub().reloadRefunds();
        }
    }

    private void onRefresh(RefreshLayout event) {
        getPre().getSub().reloadRefunds();
    }

    @Override
    public void showRefundList(List<RefundOrderBean> data, boolean isReload) {
        // Each response ends both the initial progress bar and the pull-to-refresh spinner,
        // whichever of them started the request.
        ViewUtils.setGone(mBasePbLoading);
        srlOrder.finishRefresh();
        // Passes whether the page had any items, so an empty or null page reports false to the
        // load-more list.
        rvOrder.loadMoreFinish(ListUtils.isNotEmpty(data));
        // On a reload the old rows are dropped first; after a pull to refresh, for example, page 1
        // replaces every row instead of being appended.
        if (isReload) {
            refundAdapter.clear();
        }
        if (ListUtils.isNotEmpty(data)) {
            refundAdapter.addAll(data);
        }
        refundAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onLazyLoad() {
        getPre().getSub().loadMoreRefunds();
    }

    @Override
    public BasePresenter<ViewParamsModel, RefundListSub, RefundListView> createPresenter() {
        return new RefundListPresenter(this);
    }

    @Override
    public RefundListView getSub() {
        return this;
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    private void openRefundDetail(View view,int position) {
        // Tags the tapped view with a one-based position node, so position 0 becomes "L1", before
        // its spm is read for the next screen.
        ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm("L"+(position+1)));
        // The detail screen receives the returned order id of the adapter row at this position,
        // wrapped in RefundOrderDetailsViewParams.
        getNavi().showFragment("/ui/account/order/refund/detail/ActivityRefundOrderDetails", new RefundOrderDetailsViewParams(refundAdapter.getList().get(position).getReturnedOrderId()).setSpm(ViewTrackUtils.getSpm(view)));
    }

    @Override
    @SensorsDataInstrumented
    public void onViewClick(View v) {
        int id = v.getId();
        // Only the empty-state button is handled, and it closes the activity.
        if (id == R.id.frag_store_btn_empty) {
            getNavi().finishActivity();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.REFUND_LIST;
    }

    @Override
    public String getSpmPage() {
        return "Y10";
    }
}
