/*
 * Shows the flash sale screen, with one goods page per sale time slot in a pager and two tab
 * strips, a detailed one and a compact fold one, that mirror the pager's position. bindData asks
 * the presenter for the time slots, and showFlashSaleTimes rebuilds the fragments and both strips
 * in the same index order. One shared tab listener and one page listener keep the pager and both
 * strips on the same position. Event-bus observers update the cart badge and turn the visible
 * page's scroll offset into MotionLayout progress. A task timer is created in initView and its
 * countdown is cancelled in onPause.
 */
package com.dalnovel.point.ui.goods.flashdeal.container;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.R;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.data.goods.entity.FlashSaleTimeBean;
import com.dalnovel.point.data.goods.params.FlashDealViewParams;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.goods.flashdeal.fragment.FragmentFlashDealGoods;
import com.dalnovel.point.ui.goods.flashdeal.fragment.model.FlashDealGoodsViewParams;
import com.dalnovel.point.ui.goods.flashdeal.fragment.model.FlashSaleScrollOffsetBean;
import com.dalnovel.point.ui.others.task.TaskTimerFactory;
import com.dalnovel.point.ui.others.task.TaskTimerView;
import com.dalnovel.point.widget.viewpager.AdapterViewPagerDefault;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Route(extras = 2, path = "/ui/goods/flashdeal/container/ActivityFlashDealContainer")
public class ActivityFlashDealContainer extends ActivityAnalyticsBase<FlashDealViewParams, FlashDealContainerPresenter, FlashDealContainerView> implements FlashDealContainerView {

    @BindView(R.id.tl_flash_deal)
    TabLayout tlFlashDeal;
    @BindView(R.id.vp_flash_deal)
    RtlViewPager vpFlashDeal;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;
    @BindView(R.id.iv_end)
    ImageView ivCart;
    @BindView(R.id.tv_shopping_bag_count)
    TextView tvCartNum;
    @BindView(R.id.tl_flash_deal_fold)
    TabLayout tlFlashDealFold;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.motion_base)
    MotionLayout motionLayout;

    /**
     * One fragment per time slot, rebuilt by showFlashSaleTimes; position i here matches pager
     * page i and tab i in both strips, which onScrollOffset relies on when it looks up the current
     * item.
     */
    private List<FragmentFlashDealGoods> fragmentList = new ArrayList<>();

    /**
     * Shared by both tab strips; every direct child of a tab's custom view is cast to TextView, so
     * the tab layouts must keep only TextViews at their top level.
     */
    private TabLayout.OnTabSelectedListener tabSelectListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            ConstraintLayout container = (ConstraintLayout) tab.getCustomView();
            if (container != null) {
                for (int i = 0; i < container.getChildCount(); i++) {
                    ((TextView) container.getChildAt(i)).setTextColor(ContextCompat.getColor(ActivityFlashDealContainer.this, R.color.text_active));
                }
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onTabSelected(TabLayout.Tab tab) {
            // The guard breaks the selection loop. For example, tapping fold tab 2 moves the pager
            // to 2, onPageSelected(2) selects tab 2 in the other strip, and this listener fires
            // again but finds the pager already at 2, so it does not call setCurrentItem.
            if (vpFlashDeal.getCurrentItem() != tab.getPosition()) {
                vpFlashDeal.setCurrentItem(tab.getPosition());
            }
            ConstraintLayout container = (ConstraintLayout) tab.getCustomView();
            if (container != null) {
                for (int i = 0; i < container.getChildCount(); i++) {
                    ((TextView) container.getChildAt(i)).setTextColor(ContextCompat.getColor(ActivityFlashDealContainer.this, R.color.price_sale));
                }
            }
            // Selecting a tab in code also passes through here, so programmatic syncs are reported
            // too.
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public BasePresenter<FlashDealViewParams, FlashDealContainerPresenter, FlashDealContainerView> createPresenter() {
        return new FlashDealContainerPresenterImpl(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.FLASH_DEAL;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTaskTimer();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Seeds the badge with the stored count before observing, because only later changes
        // arrive through the event below.
        updateCartCount(UserManager.getInstance().getCartCount());
        // Observers are bound to this activity's lifecycle, so no manual removal is needed.
        LiveEventBus.get("key_live_cart_count_changed", Integer.class).observe(this, cartNum -> updateCartCount(cartNum));
        // Each page posts its own offset; onScrollOffset ignores events whose index is not the
        // current page.
        LiveEventBus.get("key_flash_sale_scroll_offset", FlashSaleScrollOffsetBean.class).observe(this, flashSaleScrollOffsetBean -> {
            onScrollOffset(flashSaleScrollOffsetBean);
        });

        tlFlashDeal.addOnTabSelectedListener(tabSelectListener);
        tlFlashDealFold.addOnTabSelectedListener(tabSelectListener);

        vpFlashDeal.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Both strips are checked separately because a change can start from either strip
                // or from a swipe; the position checks stop the resulting tab selections from
                // re-selecting pages.
                if (tlFlashDeal.getSelectedTabPosition() != position) {
                    tlFlashDeal.getTabAt(position).select();
                }
                if (tlFlashDealFold.getSelectedTabPosition() != position) {
                    tlFlashDealFold.getTabAt(position).select();
                }
            }

        });
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Starts loading the time slots through the presenter; showFlashSaleTimes is the view
        // method that turns such a list into pages and tabs.
        getPre().getSub().loadFlashSaleTimes();
    }

    private TaskTimerView taskTimerView;

    private void initTaskTimer() {
        // The instanceof test is false for null params, so no timer is created then and every
        // later timer call is skipped.
        if (getViewParams() instanceof FlashDealViewParams) {
            taskTimerView = TaskTimerFactory.Companion.createTaskTimerView(this, this,
                    getViewParams().getFromType(),
                    getViewParams().getVisitTime(),
                    getViewParams().getRecId());
        }
    }

    @Override
    public FlashDealContainerView getSub() {
        return this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown is stopped whenever the screen leaves the foreground.
        if (taskTimerView != null) {
            taskTimerView.cancelCountdown();
        }
    }

    /**
     * Passes an external state to the timer; it does nothing when no timer was created.
     */
    public void updateTimerState(int taskOfflineState) {
        if (taskTimerView != null) {
            taskTimerView.handleTimerState(taskOfflineState);
        }
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.initTitleBar(this, title -> {
            title.setText(R.string.promote_flash_sale);
            title.setAllCaps(false);
        });
        ivCart.setVisibility(View.VISIBLE);
        ivCart.setImageResource(R.drawable.ic_goods_detail_cart);
        ivBack.setOnClickListener(view -> onBackClick(view));
        ivCart.setOnClickListener(view -> onCartClick(view));
    }

    @Override
    public void showFlashSaleTimes(List<FlashSaleTimeBean> timeBeans) {
        tlFlashDeal.removeAllTabs();
        tlFlashDealFold.removeAllTabs();
        fragmentList.clear();
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < ListUtils.size(timeBeans); i++) {
            // startTime is in seconds, and multiplying by the long 1000L gives milliseconds
            // without int overflow; the same start time feeds the pager title and both tab views.
            titleList.add(DateUtils.formatDate(timeBeans.get(i).getStartTime() * 1000L, "HH:mm"));
            FlashDealGoodsViewParams viewParams = new FlashDealGoodsViewParams();
            viewParams.setFlashDealInfoBean(timeBeans.get(i));
            viewParams.setTopProductId(getViewParams().getProductId());
            // The index lets the fragment tag its scroll-offset events, which onScrollOffset
            // compares with the current pager item.
            viewParams.setIndex(i);
            viewParams.setViewTraceModel(getViewTraceModel());
            FragmentFlashDealGoods fragment = (FragmentFlashDealGoods) getNavi().createFragment("/ui/goods/flashdeal/fragment/FragmentFlashDealGoods", viewParams);
            fragmentList.add(fragment);
            // Tabs are added in loop order, so tab i in each strip lines up with fragment i.
            addDayTab(timeBeans.get(i));
            addFoldTab(timeBeans.get(i));
        }
        AdapterViewPagerDefault<FragmentFlashDealGoods> pagerDefault = new AdapterViewPagerDefault<>(getSupportFragmentManager(), fragmentList, titleList);
        vpFlashDeal.setAdapter(pagerDefault);
        // A limit equal to the page count keeps every page attached, so no page is recreated while
        // swiping between slots.
        vpFlashDeal.setOffscreenPageLimit(ListUtils.size(fragmentList));
    }

    private void addDayTab(FlashSaleTimeBean saleTimeBean) {
        TabLayout.Tab tab = tlFlashDeal.newTab();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_flash_deal_tab, null);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView timeStatus = view.findViewById(R.id.tv_time_status);
        TextView tvDate = view.findViewById(R.id.tv_date);
        // A status of 1 shows the ongoing label; any other value shows the coming label.
        timeStatus.setText(saleTimeBean.getFlashsaleStatus() == 1 ? R.string.flash_deal_ongoing : R.string.flash_deal_coming);
        tvTime.setText(DateUtils.formatDate(saleTimeBean.getStartTime() * 1000L, "HH:mm"));
        tvDate.setText(DateUtils.formatDate(saleTimeBean.getStartTime() * 1000L, "MM/dd"));
        tab.setCustomView(view);
        tlFlashDeal.addTab(tab);
    }

    private void addFoldTab(FlashSaleTimeBean saleTimeBean) {
        TabLayout.Tab tab = tlFlashDealFold.newTab();
        // Uses the plain layout, which has no status text, unlike the day tab.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_flash_deal_tab_plain, null);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvDate = view.findViewById(R.id.tv_date);
        tvTime.setText(DateUtils.formatDate(saleTimeBean.getStartTime() * 1000L, "HH:mm"));
        tvDate.setText(DateUtils.formatDate(saleTimeBean.getStartTime() * 1000L, "MM/dd"));
        tab.setCustomView(view);
        tlFlashDealFold.addTab(tab);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_flash_deal_container;
    }

    @Override
    public String getSpmPage() {
        return "FLS";
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        getNavi().finishActivity();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCartClick(View view) {
        // The MCART node must be added before getSpm reads the view's spm, because both the
        // tracking event and the cart params use that value.
        ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm("MCART"));
        trackCartClick(SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));
        MainTabViewParams params = new MainTabViewParams();
        params.setFromPage("Flash Sale");
        params.setFromPageType("Flash Sale");
        params.setSpm(ViewTrackUtils.getSpm(view));
        // Opens the cart with this page named as its source.
        getNavi().showFragment("/ui/cart/main/activity/ActivityCart", params);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void trackCartClick(String spm) {
        JSONObject extra = new JSONObject();
        // A failed JSON put or track call is swallowed, so the cart still opens after a tracking
        // error.
        try {
            extra.put("current_page", "ActivityFlashDealContainer");
            if (!StringUtils.isEmpty(spm)) {
                extra.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("CartButtonClick", extra);
        } catch (Exception e) {
            // no need to deal with
        }

    }

    /**
     * For example, 0 hides the badge, 5 shows "5" on the normal background, and 150 shows "99+" on
     * the wider background.
     */
    private void updateCartCount(int count) {
        tvCartNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvCartNum.setText(count > 99 ? "99+" : String.valueOf(count));
        tvCartNum.setBackgroundResource(count > 99 ? R.drawable.bg_cart_long_num : R.drawable.bg_cart_num);
    }

    // Drives the header motion from the scroll offset reported by the visible page
    private void onScrollOffset(FlashSaleScrollOffsetBean scrollOffsetBean) {
        // Progress is set only when there are pages, the current page can scroll, and the event
        // comes from that page. It equals the negated offset divided by that page's total scroll
        // range, so an offset of 0 gives 0 and an offset of minus the range gives 1.
        if (CollectionUtils.isNotEmpty(fragmentList) && fragmentList.get(vpFlashDeal.getCurrentItem()).getTotalScrollRange() > 0 && vpFlashDeal.getCurrentItem() == scrollOffsetBean.getIndex()) {
            motionLayout.setProgress(-scrollOffsetBean.getOffset() / NumberUtils2.nonZero(fragmentList.get(vpFlashDeal.getCurrentItem()).getTotalScrollRange()));
        }
    }
}
