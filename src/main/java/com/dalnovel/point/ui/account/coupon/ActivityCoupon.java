/*
 * Shows a two-tab coupon screen with a field for redeeming a coupon code. initView builds one list
 * fragment per tab, passing page type "0" to the first and "1" to the second, and connects them to
 * the tab strip through a pager. Tapping the redeem button sends the typed code to this screen's
 * own presenter, which calls onRedeemSucceeded back on success; that callback then moves to the
 * first tab and tells its fragment to reload. Each fragment creates its own presenter, so list
 * paging state is kept apart from the redeem request.
 */
package com.dalnovel.point.ui.account.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.cart.entity.CouponBean;
import com.dalnovel.point.ui.account.coupon.bean.CouponViewParamModel;
import com.dalnovel.point.widget.viewpager.AdapterViewPagerDefault;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

@Route(extras = 1, path = "/ui/account/coupon/ActivityCoupon")
public class ActivityCoupon extends ActivityAnalyticsBase<CouponViewParamModel, CouponPresenterContract, CouponView>
        implements CouponView {
    @BindView(R.id.tl_coupon)
    TabLayout tlCoupon;
    @BindView(R.id.view_pager)
    RtlViewPager viewPager;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_redeem)
    TextView tvRedeem;

    /**
     * Order matters: index 0 is the first tab and matches the first title added in initView.
     */
    private List<CouponListFragment> fragments;
    private String firstPageType = "0";
    private String secondPageType = "1";

    /**
     * Kept separately so a successful redeem can reload the first tab's list without looking it up
     * in the pager.
     */
    private CouponListFragment firstFragment;

    @Override
    public void onRedeemSucceeded() {
        // The update is skipped when the views are unbound or the screen is no longer active,
        // since the redeem reply arrives asynchronously.
        if (firstFragment != null && viewPager != null && isActive()) {
            viewPager.setCurrentItem(0);
            firstFragment.reloadList();
            ViewUtils.setText(etCode, "");
        }
    }

    @Override
    public BasePresenter<CouponViewParamModel, CouponPresenterContract, CouponView> createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.COUPON_ACTIVITY;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        // Titles are added in the same order as the fragments, so the first title labels the type
        // "0" list and the second the type "1" list.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.coupon_active));
        titles.add(getString(R.string.coupon_expired));
        fragments = new ArrayList<>();
        firstFragment = (CouponListFragment) getNavi().createFragment(
                "/ui/account/coupon/CouponListFragment",
                new CouponViewParamModel(firstPageType)
        );
        fragments.add(firstFragment);
        fragments.add((CouponListFragment) getNavi().createFragment(
                "/ui/account/coupon/CouponListFragment",
                new CouponViewParamModel(secondPageType)
        ));
        AdapterViewPagerDefault adapter = new AdapterViewPagerDefault<>(
                getSupportFragmentManager(), fragments, titles
        );
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tab strip can read the page titles from the adapter.
        tlCoupon.setupWithViewPager(viewPager);
        ViewUtils.setOnClick(this, tvRedeem);
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel activityResultModel) {
        super.onActivityResultInner(activityResultModel);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == R.id.tv_redeem) {
            // Nothing is sent when the field is empty, so no redeem request goes out without a
            // code.
            if (etCode.getText() != null && StringUtils.isNotEmpty(etCode.getText().toString())) {
                getPre().getSub().redeemCoupon(etCode.getText().toString());
            }
        }
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, R.color.bg_F6F8F9);
        TitleBarHelper.setTitle(this, getString(R.string.coupon));
        TitleBarHelper.initTitleBar(this);
        TitleBarHelper.setBackgroundColor(this, R.color.bg_F6F8F9);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_coupon;
    }

    @Override
    public String getScreenName() {
        return "ActivityCoupon";
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public CouponView getSub() {
        return this;
    }

    @Override
    public void showCoupons(List<CouponBean> coupons, boolean persistPage) {

    }
}
