/*
 * Shows one page type's list of coupons with pull-to-refresh, load-more paging and an empty state.
 * The page type comes from the view parameters in initView, and bindData shows a loading indicator
 * and requests the first page for that type. The presenter returns each page through showCoupons,
 * whose flag tells whether it is the first page; a first page replaces the list, later pages are
 * appended. reloadList lets the hosting screen restart the list from page one.
 */
package com.dalnovel.point.ui.account.coupon;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.data.cart.entity.CouponBean;
import com.dalnovel.point.ui.account.coupon.adapter.MyCouponAdapter;
import com.dalnovel.point.ui.account.coupon.bean.CouponViewParamModel;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/account/coupon/CouponListFragment")
public class CouponListFragment extends FragmentAnalyticsBase<CouponViewParamModel, CouponPresenterContract, CouponView>
        implements CouponView {
    @BindView(R.id.rv_coupon)
    RecyclerViewLoadMoreWithBottomView rvCoupon;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    /**
     * Passed to every presenter call; stays null if the view parameters are not a
     * CouponViewParamModel.
     */
    private String pageType;
    private MyCouponAdapter adapter;

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        getPre().getView().getMsgBox().showLoading();
        getPre().getSub().refreshCoupons(pageType);
    }

    @Override
    public BasePresenter<CouponViewParamModel, CouponPresenterContract, CouponView> createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_coupon_dict;
    }

    @Override
    public int getViewCode() {
        return ViewCodes.COUPON_LIST;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        // The adapter starts with an empty list that showCoupons later clears and fills in place
        // rather than replacing.
        adapter = new MyCouponAdapter(requireContext(), new ArrayList<>(), this);
        rvCoupon.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvCoupon.setAdapter(adapter);
        // Scrolling to the end asks for the next page and pulling down restarts from page one,
        // both for this fragment's page type.
        rvCoupon.setOnLoadMoreListener(() -> loadNextPage());
        srRefresh.setOnRefreshListener(refreshlayout -> onRefresh(refreshlayout));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getViewParams() instanceof CouponViewParamModel) {
            pageType = getViewParams().getPageType();
        }
        showEmptyState();
    }

    @Override
    public CouponView getSub() {
        return this;
    }

    @Override
    public void showCoupons(List<CouponBean> couponBeans, boolean filterPage) {
        // Passing false when the page is null or empty tells the list there is nothing more to
        // load; a failed later page arrives here as null.
        rvCoupon.loadMoreFinish(ListUtils.isNotEmpty(couponBeans));
        // On a first page the old rows are dropped before appending, so a refresh replaces rather
        // than extends the list; for example a failed refresh arrives with null and true, leaving
        // an empty list with the empty state shown.
        if (filterPage) {
            srRefresh.finishRefresh();
            if (adapter != null && adapter.getList() != null) {
                adapter.getList().clear();
                adapter.notifyDataSetChanged();
            }
        }
        if (adapter == null || adapter.getList() == null) {
            return;
        }
        if (ListUtils.isNotEmpty(couponBeans)) {
            adapter.getList().addAll(couponBeans);
            adapter.notifyDataSetChanged();
        }

        // Checked after every call, so the empty state follows the whole list, not just the page
        // that arrived.
        clEmpty.setVisibility(ListUtils.isNotEmpty(adapter.getList()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRedeemSucceeded() {

    }

    private void showCartDialog() {
        FragmentDialogV2Custom.newInstance()
                .setMessage(getString(R.string.coupon_tips))
                .setNegativeButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Read more closes the dialog and leaves the hosting screen.
                        dialog.dismiss();
                        getNavi().finishActivity();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButtonText(getString(R.string.read_more))
                .setPositiveButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Shop now opens the cart screen and marks the source as this coupon page.
                        MainTabViewParams homeViewParams = new MainTabViewParams();
                        homeViewParams.setFromPage("MyCoupon");
                        homeViewParams.setFromPageType("OTHER");
                        getNavi().showFragment("/ui/cart/main/activity/ActivityCart", homeViewParams);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButtonText(getString(R.string.shop_now))
                .show(getParentFragmentManager());
    }

    @Override
    public void onViewClick(View view) {
        // The dialog opens only when the tapped close view carries a Boolean true tag.
        if (view.getId() == R.id.iv_close) {
            if (view.getTag() != null && (boolean) view.getTag()) {
                showCartDialog();
            }
        }
    }

    /**
     * Only sets the text and image; whether the empty view shows is decided in showCoupons.
     */
    private void showEmptyState() {
        tvEmpty.setText(requireContext().getString(R.string.coupon_empty));
        ivEmpty.setImageResource(R.drawable.ic_comment_empty);
    }


    private void loadNextPage() {
        getPre().getSub().loadMore(pageType);
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        getPre().getSub().refreshCoupons(pageType);
    }

    /**
     * Called by the hosting screen after a successful redeem; restarts from page one just like a
     * pull-to-refresh.
     */
    public void reloadList() {
        getPre().getSub().refreshCoupons(pageType);
    }
}
