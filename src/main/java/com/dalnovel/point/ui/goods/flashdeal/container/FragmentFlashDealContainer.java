/*
 * Shows flash sale time slots as two matching tab strips, a full one with status and a compact
 * folded one, over a pager that holds one goods page per slot. bindData asks the presenter to load
 * the slots. showFlashSaleTimes then rebuilds both strips, the pages and the adapter from the
 * result. A shared tab listener, a page-change listener and a bus observer registered in
 * initListener keep the tabs, the pager and the header motion progress in step.
 */
package com.dalnovel.point.ui.goods.flashdeal.container;

import com.dalnovel.point.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NumberUtils2;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.data.goods.entity.FlashSaleTimeBean;
import com.dalnovel.point.data.goods.params.FlashDealViewParams;
import com.dalnovel.point.ui.goods.flashdeal.fragment.FragmentFlashDealGoods;
import com.dalnovel.point.ui.goods.flashdeal.fragment.model.FlashDealGoodsViewParams;
import com.dalnovel.point.ui.goods.flashdeal.fragment.model.FlashSaleScrollOffsetBean;
import com.dalnovel.point.widget.viewpager.AdapterViewPagerDefault;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/goods/flashdeal/container/FragmentFlashDealContainer", extras = 2)
public class FragmentFlashDealContainer
        extends FragmentAnalyticsBase<FlashDealViewParams, FlashDealContainerPresenter, FlashDealContainerView>
        implements FlashDealContainerView {

    @BindView(R.id.tl_flash_deal)
    TabLayout tlFlashDeal;
    @BindView(R.id.vp_flash_deal)
    RtlViewPager vpFlashDeal;

    @BindView(R.id.tl_flash_deal_fold)
    TabLayout tlFlashDealFold;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.motion_base)
    MotionLayout motionLayout;


    /**
     * Holds one goods fragment per time slot, in the same order as the tabs of both strips and the
     * pager positions. syncScrollOffset and the adapter rely on that shared index.
     */
    private List<FragmentFlashDealGoods> goodsFragments = new ArrayList<>();

    /**
     * Builds a full tab for one slot that shows the start time, the start date and a status line.
     * Status 1 reads as ongoing and any other value as coming. Start times are in seconds and are
     * multiplied by 1000 to give the milliseconds that DateUtils.formatDate receives.
     */
    private void addTimeTab(FlashSaleTimeBean flashSaleTimeBean) {
        TabLayout.Tab tab = tlFlashDeal.newTab();
        @SuppressLint("InflateParams")
        View customView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_flash_deal_tab, null);
        TextView tv = customView.findViewById(R.id.tv_title_time);
        TextView dateTv = customView.findViewById(R.id.tv_title_date);
        TextView stage = customView.findViewById(R.id.tv_sub);
        stage.setText(flashSaleTimeBean.getFlashsaleStatus() == 1 ? R.string.flash_deal_ongoing : R.string.flash_deal_coming);
        tv.setText(DateUtils.formatDate(1000L * flashSaleTimeBean.getStartTime(), "HH:mm"));
        dateTv.setText(DateUtils.formatDate(1000L * flashSaleTimeBean.getStartTime(), "MM/dd"));
        tab.setCustomView(customView);
        tlFlashDeal.addTab(tab);
    }

    /**
     * Compact counterpart of addTimeTab for the folded strip, with the time and date but no status
     * line.
     */
    private void addFoldTimeTab(FlashSaleTimeBean flashSaleTimeBean) {
        TabLayout.Tab tab = tlFlashDealFold.newTab();
        @SuppressLint("InflateParams")
        View customView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_flash_deal_tab_plain, null);
        TextView tv = customView.findViewById(R.id.tv_title_time);
        TextView dateTv = customView.findViewById(R.id.tv_title_date);
        tv.setText(DateUtils.formatDate(1000L * flashSaleTimeBean.getStartTime(), "HH:mm"));
        dateTv.setText(DateUtils.formatDate(1000L * flashSaleTimeBean.getStartTime(), "MM/dd"));
        tab.setCustomView(customView);
        tlFlashDealFold.addTab(tab);
    }

    /**
     * Shared by both tab strips. Selecting a tab moves the pager, whose page listener then selects
     * the same position in the other strip, and the position checks on both sides stop this from
     * looping. Example: tapping folded tab 2 while on page 0 sets page 2. The page listener then
     * selects full tab 2, this listener runs again, and it finds the pager already on 2.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        @SensorsDataInstrumented
        public void onTabSelected(TabLayout.Tab tab) {
            if (vpFlashDeal.getCurrentItem() != tab.getPosition()) {
                vpFlashDeal.setCurrentItem(tab.getPosition());
            }
            // The casts assume the custom view's root is a ConstraintLayout whose children are all
            // TextViews. Each child is recolored to the sale color.
            ConstraintLayout layout = (ConstraintLayout) tab.getCustomView();
            if (null != layout) {
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View view1 = layout.getChildAt(i);
                    TextView textView = (TextView) view1;
                    textView.setTextColor(ContextCompat.getColor(getActivityCtx(), R.color.price_sale));
                }
            }
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Restores the normal text color on the tab that loses selection, with the same layout
            // assumptions as onTabSelected.
            ConstraintLayout layout = (ConstraintLayout) tab.getCustomView();
            if (null != layout) {
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View view1 = layout.getChildAt(i);
                    TextView textView = (TextView) view1;
                    textView.setTextColor(ContextCompat.getColor(getActivityCtx(), R.color.text_active));
                }
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    // Drives the header motion progress from the scroll offset of the page currently shown.
    private void syncScrollOffset(FlashSaleScrollOffsetBean bean) {
        // Acts only when pages exist, the current page has a positive scroll range and the event
        // came from the page now shown. Events posted by off-screen pages are therefore ignored.
        if (CollectionUtils.isNotEmpty(goodsFragments)
                && goodsFragments.get(vpFlashDeal.getCurrentItem()).getTotalScrollRange() > 0
                && vpFlashDeal.getCurrentItem() == bean.getIndex()) {
            // Progress is the negated offset divided by the current page's scroll range. The range
            // is already known to be positive here, and NumberUtils2.nonZero wraps it as a further
            // guard on the divisor.
            motionLayout.setProgress(-bean.getOffset() / NumberUtils2.nonZero(goodsFragments.get(vpFlashDeal.getCurrentItem()).getTotalScrollRange()));
        }
    }

    @Override
    public void showFlashSaleTimes(List<FlashSaleTimeBean> flashSaleTimeBeans) {
        // Clearing the tabs and fragments first makes a repeated delivery replace the slots
        // instead of appending to them. An empty list leaves both strips and the pager with no
        // entries.
        tlFlashDeal.removeAllTabs();
        tlFlashDealFold.removeAllTabs();
        goodsFragments.clear();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < ListUtils.size(flashSaleTimeBeans); i++) {
            // Pager titles use only the HH:mm start time.
            titles.add(DateUtils.formatDate(1000L * flashSaleTimeBeans.get(i).getStartTime(), "HH:mm"));
            FlashDealGoodsViewParams viewParams = new FlashDealGoodsViewParams();
            viewParams.setFlashDealInfoBean(flashSaleTimeBeans.get(i));
            // Each slot gets its own goods fragment, created by route with params that carry the
            // slot bean and its position i, the same index syncScrollOffset compares against.
            goodsFragments.add((FragmentFlashDealGoods) getNavi().createFragment("/ui/goods/flashdeal/fragment/FragmentFlashDealGoods", viewParams));
            viewParams.setIndex(i);
            addTimeTab(flashSaleTimeBeans.get(i));
            addFoldTimeTab(flashSaleTimeBeans.get(i));
        }
        AdapterViewPagerDefault<FragmentFlashDealGoods> adapter = new AdapterViewPagerDefault<>(getChildFragmentManager(),
                goodsFragments, titles);
        vpFlashDeal.setAdapter(adapter);
        // The offscreen limit equals the page count, so the pager keeps every slot's page alive
        // instead of recreating it when it scrolls out of view.
        vpFlashDeal.setOffscreenPageLimit(ListUtils.size(goodsFragments));
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Starts the load. The result comes back asynchronously through showFlashSaleTimes.
        getPre().getSub().loadFlashSaleTimes();
    }

    @Override
    public BasePresenter<FlashDealViewParams, FlashDealContainerPresenter, FlashDealContainerView> createPresenter() {
        // Passes this fragment in as the view the presenter reports to.
        return new FlashDealContainerPresenterImpl(this);
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public String getSpmPage() {
        return "AFLS";
    }

    @Override
    public int getViewCode() {
        return ViewCodes.FLASH_DEAL_CONTAINER;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_flash_deal_container;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        tlFlashDeal.addOnTabSelectedListener(tabSelectedListener);
        tlFlashDealFold.addOnTabSelectedListener(tabSelectedListener);
        // Keeps both strips on the pager's position after swipes or programmatic page changes. The
        // checks skip reselecting a tab that is already selected.
        vpFlashDeal.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (tlFlashDeal.getSelectedTabPosition() != position) {
                    tlFlashDeal.getTabAt(position).select();
                }

                if (tlFlashDealFold.getSelectedTabPosition() != position) {
                    tlFlashDealFold.getTabAt(position).select();
                }
            }
        });
        // Scroll offsets posted under this key drive the header motion. Observing with this
        // fragment as owner ties delivery to its lifecycle.
        LiveEventBus.get("key_flash_sale_scroll_offset", FlashSaleScrollOffsetBean.class).observe(this, this::syncScrollOffset);
    }

    @Override
    public FlashDealContainerView getSub() {
        // Returning this lets the presenter reach showFlashSaleTimes through getView().getSub().
        return this;
    }
}
