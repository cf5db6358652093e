/*
 * Shows the top-level category screen as a tab strip over a pager, with one child fragment per
 * category. bindData and the refresh event both ask the presenter to load categories, and the
 * presenter answers through showCategories. showCategories rebuilds the tabs, the pages and the id
 * list, then moves to the category named in the view params. The lists tabNames, childFragments
 * and categoryRecIds share one index per position. The switching and initialLoad flags work
 * together so a tab click is tracked as "Click" and a swipe as "Scroll", each reported once.
 * selectCategory stores the chosen category id in AppConfig2, and onResume stores it again.
 */
package com.dalnovel.point.ui.category.main;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.R;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.Logger;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.category.main.entity.CategoryCatBean;
import com.dalnovel.point.ui.category.main.model.CategoryChildViewParams;
import com.dalnovel.point.ui.home.search.hot.HotSearchViewParamModel;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.viewpager.AdapterViewPagerDefault;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import java.util.stream.IntStream;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Route(path = "/ui/category/main/FragmentCategory")
public class FragmentCategory extends FragmentAnalyticsBase<MainTabViewParams, CategoryCatPresenter, CategoryCatView> implements CategoryCatView {
    /**
     * Rebuilt together on each non-empty showCategories. The same index addresses a tab, its page
     * and its id.
     */
    private List<String> tabNames;
    private List<FragmentCategoryChild> childFragments;
    /**
     * 栏目id集合
     */
    private List<String> categoryRecIds;
    /**
     * Last selected category id. onResume writes it back to AppConfig2, and it stays null until
     * the first selection.
     */
    private String currentCategoryId;
    /**
     * Stays true until the first onPageSelected, so the selection made while setting up the pager
     * is not tracked as a swipe.
     */
    private boolean initialLoad = true;
    /**
     * Set by onTabClick before the pager moves, so the following onPageSelected skips the "Scroll"
     * event. onPageSelected then clears it.
     */
    private boolean switching;

    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.rl_search_title_container)
    ConstraintLayout rlSearchTitleContainer;
    @BindView(R.id.vp_category)
    RtlViewPager vpCategory;
    @BindView(R.id.tl_category_label)
    TabLayout tlCategoryLabel;

    private AdapterViewPagerDefault<FragmentCategoryChild> pagerAdapter;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_category;
    }

    @Override
    public BasePresenter<MainTabViewParams, CategoryCatPresenter, CategoryCatView> createPresenter() {
        return new CategoryCatPresenterImpl(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public String getSpmPage() {
        return "CAT";
    }

    @Override
    public int getViewCode() {
        return ViewCodes.CATEGORY_MAIN;
    }

    @Override
    public CategoryCatView getSub() {
        return this;
    }

    @Override
    public void showTitle(Bundle bundle) {
        // Shows the back-capable title bar only when the params ask for it. Otherwise the title
        // container is hidden.
        if (getViewParams() != null && getViewParams() instanceof MainTabViewParams && getViewParams().isHasBack()) {
            TitleBarHelper.initTitleBar(this);
        } else {
            TitleBarHelper.setViewVisibility(this, R.id.bf_clTitle, View.GONE);
        }
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
    }

    @Override
    public void initAdapter(Bundle bundle) {
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.applyStatusBarPadding(this, rlSearchTitleContainer);
        // The refresh event reloads categories, which rebuilds all tabs and pages through
        // showCategories.
        LiveEventBus.get("key_live_refresh_category")
                .observe(this, this::onRefreshEvent);
        vpCategory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 由于这里进来跟初始化都会走一遍，所以初始化的时候跳过一遍，但是需要标记下是否点击切换的，点击的时候不上报
                if (!switching && !initialLoad && categoryRecIds != null && categoryRecIds.size() > position) {
                    // For example, swiping to page 2 after setup, with no click pending, tracks
                    // "Scroll" with categoryRecIds.get(2).
                    trackModuleSwitch("Scroll", categoryRecIds.get(position));
                }
                switching = false;
                initialLoad = false;
                selectCategory(categoryRecIds.get(position));
                // Keeps the tab strip in step when the page changed by swipe rather than by tab.
                tlCategoryLabel.selectTab(tlCategoryLabel.getTabAt(position));
            }
        });
    }

    private void onRefreshEvent(Object obj) {
        getPre().getSub().loadCategories();
    }

    private void hideLoading() {
        // Acts only while the bar is visible, so repeated calls from the first page's loaded
        // callback do nothing.
        if (mBasePbLoading != null && mBasePbLoading.getVisibility() == View.VISIBLE) {
            ViewUtils.setGone(mBasePbLoading);
        }
    }

    /**
     * Detached while showCategories rebuilds the tabs, so removeAllTabs and addTab don't run it
     * against a half-built id list.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        @SensorsDataInstrumented
        public void onTabSelected(TabLayout.Tab tab) {
            Logger.d("onTabSelected: " + tab.getPosition());
            selectCategory(categoryRecIds.get(tab.getPosition()));
            // Jumps without animation. This call can also trigger onPageSelected, which selects
            // the same category again.
            vpCategory.setCurrentItem(tab.getPosition(), false);
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @SensorsDataInstrumented
    private void onTabClick(TabLayout.Tab tab, View view) {
        switching = true;
        trackModuleSwitch("Click", (String) tab.getTag());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private boolean isCurrentCategory(int index) {
        // Compares strings. For example, a params recId of 12 becomes "12" and matches the tab
        // whose stored id is "12".
        return getViewParams() != null && categoryRecIds.get(index).equals(getViewParams().getCategoryRecId() + "");
    }

    private void scrollToTab(int index) {
        vpCategory.setCurrentItem(index, true);
    }

    /**
     * Any exception while building or sending the event is swallowed, so tracking never interrupts
     * the screen.
     */
    private void trackModuleSwitch(String switchType, String moduleName) {
        JSONObject pro = new JSONObject();
        try {
            pro.put("current_page", "FragmentCategory")
                    .put("switch_type", switchType) // Scroll、Click
                    .put("module_name", moduleName);
            SensorsDataAPI.sharedInstance()
                    .track("ModuleSwitch", pro);
        } catch (Exception ignored) {
        }
    }

    /**
     * apply() writes the stored category asynchronously.
     */
    private void selectCategory(String categoryId) {
        currentCategoryId = categoryId;
        // 记录选中的栏目
        AppConfig2.getInstance().setCategoryCatCode(categoryId)
                .apply();
    }

    @Override
    public void showCategories(List<CategoryCatBean> categoryCatBeans) {
        // Hides the loader even for an empty list. In that case the existing tabs and pages are
        // left as they are.
        ViewUtils.setGone(mBasePbLoading);
        if (ListUtils.isNotEmpty(categoryCatBeans)) {
            tlCategoryLabel.removeOnTabSelectedListener(tabSelectedListener);
            tlCategoryLabel.removeAllTabs();
            tabNames = new ArrayList<>();
            categoryRecIds = new ArrayList<>();
            childFragments = new ArrayList<>();
            // More than four categories scroll. For example, five scroll, while four share the
            // strip's width.
            if (categoryCatBeans.size() > 4) {
                tlCategoryLabel.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tlCategoryLabel.setTabMode(TabLayout.MODE_FIXED);
            }
            for (int index = 0; index < categoryCatBeans.size(); index++) {
                CategoryCatBean categoryCatBean = categoryCatBeans.get(index);
                tabNames.add(categoryCatBean.getTabName());
                categoryRecIds.add(categoryCatBean.getRecId() + "");
                CategoryChildViewParams categoryChildViewParams = new CategoryChildViewParams();
                categoryChildViewParams.setRecId(categoryCatBean.getRecId());
                categoryChildViewParams.setCurrentPosition(index);
                FragmentCategoryChild page = (FragmentCategoryChild) getNavi().createFragment("/ui/category/main/FragmentCategoryChild", categoryChildViewParams);
                // Only the first page gets the loaded callback that hides the loading bar.
                if (index == 0 && page != null) {
                    page.setLoadedListener(this::hideLoading);
                }
                childFragments.add(page);
                TabLayout.Tab tab = tlCategoryLabel.newTab()
                        .setText(categoryCatBean.getTabName());
                tab.setTag(categoryCatBean.getRecId() + "");
                tab.view.setOnClickListener(it -> {
                    onTabClick(tab, it);
                });
                tlCategoryLabel.addTab(tab);
            }
            // A nonzero recId in the params is recorded even if no tab carries it. Otherwise the
            // first tab's id is used.
            if (getViewParams().getCategoryRecId() != 0) {
                selectCategory(getViewParams().getCategoryRecId() + "");
            } else if (categoryRecIds.size() != 0) {
                selectCategory(categoryRecIds.get(0));
            }
            // Reattached only after every tab exists, so later selections can index categoryRecIds
            // safely.
            tlCategoryLabel.addOnTabSelectedListener(tabSelectedListener);
            pagerAdapter = new AdapterViewPagerDefault<>(getChildFragmentManager(), childFragments, tabNames);
            vpCategory.setAdapter(pagerAdapter);
            // A limit equal to the page count keeps every category page alive while switching.
            vpCategory.setOffscreenPageLimit(categoryCatBeans.size());
            // 切换到参数指定的栏目
            IntStream.range(0, categoryRecIds.size())
                    .filter(this::isCurrentCategory)
                    .findFirst()
                    .ifPresent(this::scrollToTab);
        }
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Starts the first load. The presenter answers through showCategories.
        getPre().getSub().loadCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新记录当前选中的栏目
        if (currentCategoryId != null) {
            selectCategory(currentCategoryId);
        }
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_search) {
            // The spm node must be added before getSpm is read, because both the navigation and
            // the tracking call use it.
            ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm("MSRCH"));
            getNavi().showFragment("/ui/home/search/hot/ActivityHotSearch", new HotSearchViewParamModel().setSpm(ViewTrackUtils.getSpm(v)));
            // Joins this page's spm with the search view's spm into one path for the click event.
            AnalyticsEvents.trackSearchClick("FragmentCategory", SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(v)));
        }
    }
}
