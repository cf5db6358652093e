/*
 * Screen for the points ledger: a header with the user's balance above a swipe-to-refresh,
 * load-more list of ledger entries. bindData and pull-to-refresh ask the presenter for the balance
 * and the first page; reaching the list bottom asks for the next page. The presenter calls back
 * into showIntegralAmount and showBillList, which clear or append rows, stop the spinners and
 * switch to the empty view when no rows remain.
 */
package com.dalnovel.point.ui.account.integral.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.dalnovel.point.R2;
import com.dalnovel.point.data.account.entity.IntegralAmountData;
import com.dalnovel.point.data.account.entity.IntegralBillData;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.ui.account.integral.adapter.AdapterIntegralBill;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: Integral details
 */
@Route(path = "/app/ui/integral/bill/ActivityIntegralBill", extras = 3)
public class ActivityIntegralBill extends ActivityAnalyticsBase<ViewParamsModel, IntegralBillPresenter, IntegralBillView> implements IntegralBillView {
    @BindView(R2.id.iv_empty)
    ImageView iv_empty;
    @BindView(R2.id.tv_empty)
    TextView tv_empty;
    @BindView(R2.id.clRecycleEmpty)
    ConstraintLayout clRecycleEmpty;
    @BindView(R2.id.tv_integral_bill_amount)
    TextView tv_integral_bill_amount;
    @BindView(R2.id.srl_integral_bill)
    SwipeRefreshLayout srl_integral_bill;
    @BindView(R2.id.rv_integral_bill)
    RecyclerViewLoadMoreWithBottomView rv_integral_bill;
    @BindView(R2.id.base_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R2.id.cl_integral_bill_head)
    ConstraintLayout cl_integral_bill_head;


    private AdapterIntegralBill mAdapter;

    private void checkBillItem(View view, int position) {
        IntegralBillData data = null;
        // Looks up the tapped item in the adapter's shared list; only IntegralBillData rows pass
        // the check.
        Object item = mAdapter.getList().get(position);
        if (item instanceof IntegralBillData) {
            data = (IntegralBillData) item;
        }
        if (data == null) {
            return;
        }
    }

    private void requestMore() {
        getPre().getSub().onLoadMore();
    }

    private void requestRefresh() {
        // Refreshing reloads the balance as well as restarting the list at page one.
        getPre().getSub().loadUserAmount();
        getPre().getSub().refresh();
    }


    @Override
    public void showIntegralAmount(IntegralAmountData data) {
        if (data != null) {
            // The empty-string concatenation turns the coin value into text; a null response
            // leaves the old balance on screen.
            tv_integral_bill_amount.setText(data.getUserCoin() + "");
        }
    }

    @Override
    public void showBillList(List<IntegralBillData> data, boolean refresh) {
        // Called on success and on failure, so the first-load spinner and the refresh indicator
        // are always stopped here.
        ViewUtils.setGone(mBasePbLoading);

        srl_integral_bill.setRefreshing(false);
        // Passes whether this page brought any rows, so a null or empty page tells the list that
        // loading more has ended.
        rv_integral_bill.loadMoreFinish(ListUtils.isNotEmpty(data));

        // The list is cleared before adding, so a first-page result replaces everything while
        // later pages append.
        if (refresh) {
            mAdapter.clear();
        }

        if (ListUtils.isNotEmpty(data)) {
            mAdapter.getList().addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        // With no rows at all, the empty view is shown and the balance header is hidden; any rows
        // bring the header back.
        if (mAdapter.getList().size() <= 0) {
            rv_integral_bill.setEmptyView(clRecycleEmpty);
            ViewUtils.setGone(cl_integral_bill_head);
        } else {
            ViewUtils.setVisible(cl_integral_bill_head);
        }
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Same pair of requests as pull-to-refresh, issued once when the screen binds its data.
        getPre().getSub().loadUserAmount();
        getPre().getSub().refresh();
    }

    @Override
    public BasePresenter<ViewParamsModel, IntegralBillPresenter, IntegralBillView> createPresenter() {
        return new PresenterIntegralBill(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.INTEGRAL_BILL;
    }


    @Override
    public void initVariable(Bundle savedInstanceState) {

    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        rv_integral_bill.setLayoutManager(new LinearLayoutManager(getActivityCtx()));
        // The adapter starts with an empty list that showBillList fills; the RecyclerView, the
        // click listener and load-more all use this same instance.
        mAdapter = new AdapterIntegralBill(getActivityCtx(), new ArrayList<>());
        mAdapter.setOnItemClickListener((view, position) -> {
            checkBillItem(view, position);
        });

        rv_integral_bill.setAdapter(mAdapter);
        // Layout shown at the list bottom while the next page loads.
        rv_integral_bill.setBomttomViewResId(R.layout.p_base_more_progress_view);
        rv_integral_bill.setOnLoadMoreListener(() -> {
            requestMore();
        });

        srl_integral_bill.setOnRefreshListener(() -> {
            requestRefresh();
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        iv_empty.setImageResource(R.drawable.empty);
        tv_empty.setText(getString(R.string.p_base_no_show_data));
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel result) {
        super.onActivityResultInner(result);
        int requestCode = result.getRequestCode();
        switch (requestCode) {
            case 2001:
                int resultCode = result.getResultCode();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.color_bg);
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, getString(R.string.point_usage_details));
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.p_ac_integral_bill;
    }

    @Override
    public IntegralBillView getSub() {
        // The activity is its own IntegralBillView, which the presenter reaches through
        // getView().getSub().
        return this;
    }
}
