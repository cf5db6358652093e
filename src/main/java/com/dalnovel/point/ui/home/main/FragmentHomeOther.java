/*
 * Shows a secondary home page that hosts one tangram child page in a pager, with the category tab
 * strip hidden and a title picked from app config or view parameters. The base fragment drives it
 * through hooks: initListener builds the single page and its adapter, and initView sets the title.
 * showTitle adds back navigation only when the host is not ActivityMain. HomePresenter is created
 * with this fragment as its view, but every HomeView data callback here is empty, so results
 * delivered through them leave the screen unchanged.
 */
package com.dalnovel.point.ui.home.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.home.entity.HotSearchBean;
import com.dalnovel.point.data.message.entity.MessageListBean;
import com.dalnovel.point.data.other.entity.HomeCatBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.home.coupon.SkyCouponBean;
import com.dalnovel.point.ui.home.main.activity.HomeViewParams;
import com.dalnovel.point.ui.home.main.model.AppUpDataBean;
import com.dalnovel.point.ui.home.main.model.NewcomerListDialogBean;
import com.dalnovel.point.ui.home.main.tangram.FragmentHomeChild;
import com.dalnovel.point.ui.home.main.tangram.FragmentHomeChildOther;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.widget.viewpager.AdapterViewPagerDefault;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The route path lets the navigator build this fragment from a string, the same way initListener
 * builds its child page.
 */
@Route(path = "/ui/home/main/FragmentHomeOther")
public class FragmentHomeOther extends FragmentAnalyticsBase<HomeViewParams, HomeActions, HomeView> implements HomeView, FragmentHomeChild.ScrollCallback {

    public FragmentHomeOther() {
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_home_category)
    TabLayout tlHomeCategory;
    @BindView(R.id.vp_category_home)
    RtlViewPager vpCategoryHome;
    @BindView(R.id.tv_home_other_title)
    TextView tv_home_other_title;
    @BindView(R.id.tv_fragment_home_other_end)
    TextView tv_fragment_home_other_end;
    /**
     * childFragments and pageTitles are parallel lists given to the pager adapter: entry i of each
     * describes the same page, so both must grow together.
     */
    private List<FragmentHomeChildOther> childFragments;
    private List<String> pageTitles;
    private AdapterViewPagerDefault<FragmentHomeChildOther> pagerAdapter;
    private String defaultTitle;

    @Override
    public String getScreenName() {
        // Name under which the analytics base reports this screen.
        return "HomePageOther";
    }

    @Override
    public BasePresenter<HomeViewParams, HomeActions, HomeView> createPresenter() {
        // The presenter receives this fragment as its view, so its results arrive through the
        // HomeView methods below.
        return new HomePresenter(this);
    }

    @Override
    public HomeView getSub() {
        return this;
    }

    @Override
    public int getViewCode() {
        return ViewCodes.HOME_OTHER;
    }

    @Override
    protected void onExtraInit() {

    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_home_other;
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // The lists are created anew on each call, so the pager starts with exactly one page.
        pageTitles = new ArrayList<>();
        childFragments = new ArrayList<>();
        // An empty title keeps pageTitles the same length as childFragments.
        pageTitles.add("");
        HomeViewParams params = new HomeViewParams("");
        // The child gets home type 0 and, as its selected code, the category code currently stored
        // in AppConfig2.
        params.setHomeType(0);
        params.setSelectCode(AppConfig2.getInstance().getCategoryCode());
        // The cast holds only while this route path resolves to a FragmentHomeChildOther; any
        // other fragment type fails here with ClassCastException.
        FragmentHomeChildOther tempchileFragment = (FragmentHomeChildOther) getNavi().createFragment("/ui/home/main/tangram/FragmentHomeChildOther", params);
        childFragments.add(tempchileFragment);
        // One empty tab matches the single page, even though initView hides the tab strip.
        tlHomeCategory.addTab(tlHomeCategory.newTab().setText(""));
        // The child fragment manager makes the pages children of this fragment, so they follow its
        // lifecycle.
        pagerAdapter = new AdapterViewPagerDefault<>(getChildFragmentManager(), childFragments, pageTitles);
        vpCategoryHome.setAdapter(pagerAdapter);
        vpCategoryHome.setCurrentItem(0, true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Hidden because there is only one page to choose from.
        ViewUtils.setGone(tlHomeCategory);
        // The flag picks a title for the values 2, 3, 5, 6 and 7; any other value, such as 4,
        // leaves the text from the layout in place.
        int skinFlag = AppConfig2.getInstance().getHomeBottomThree();
        switch (skinFlag) {
            case 2:
                tv_home_other_title.setText(getString(R.string.home_other_sale));
                break;
            case 3:
                tv_home_other_title.setText(getString(R.string.home_other_brands));
                break;
            case 5:
                tv_home_other_title.setText(getString(R.string.tab_new_in));
                break;
            case 6:
                tv_home_other_title.setText(getString(R.string.home_other_recommend));
                break;
            case 7:
                tv_home_other_title.setText(getString(R.string.tab_flash_deals));
                break;
        }
        // Precedence after the switch: a non-empty title from the view parameters overrides the
        // flag's title, and if the text is still empty the shop string is used. For example, flag
        // 4 with no parameter title and empty layout text ends up showing the shop string.
        if (tv_home_other_title != null) {
            if (getViewParams() != null && getViewParams() instanceof HomeViewParams && StringUtils.isNotEmpty(getViewParams().getTitle())) {
                tv_home_other_title.setText(getViewParams().getTitle());
            }
            //字符串是否为空
            if (StringUtils.isEmpty(tv_home_other_title.getText().toString())) {
                tv_home_other_title.setText(getString(R.string.shop));
            }
        }
    }

    @Override
    public void bindData(Bundle data) {
    }


    @Override
    public void showTitle(Bundle savedInstanceState) {
        // Inside ActivityMain the toolbar gets no navigation icon; hosted anywhere else, it shows
        // a back icon and reveals the end text view.
        if (!(getActivityCtx() instanceof ActivityMain)) {
            toolbar.setNavigationIcon(R.drawable.back_black);
            // Routing the click through onNavBackClick lets it be reported to analytics as well as
            // closing the screen.
            toolbar.setNavigationOnClickListener(view -> onNavBackClick(view));
            tv_fragment_home_other_end.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewClick(View v) {
        v.getId();
    }

    @Override
    public void bindData4NoNet(Bundle data) {

    }

    /**
     * From here to onScrollChanged each callback has an empty body, so calls from the presenter or
     * a child page's scroll change nothing in this fragment.
     */
    @Override
    public void showMessages(MessageListBean messages) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showCategories(List<HomeCatBean> categories) {

    }

    @Override
    public void onRecommendResult(AsyncPageLoader.LoadedCallback callback, JSONArray cards) {

    }

    @Override
    public void onCardDataLoaded(JSONArray cards, Card card, AsyncLoader.LoadedCallback callback) {

    }

    @Override
    public void onCardsLoaded(JSONArray cards, Card card, AsyncLoader.LoadedCallback callback) {

    }

    @Override
    public void showHomeData(String json) {

    }

    @Override
    public void showBadgeCount(int badgeCount) {

    }

    @Override
    public void showNewcomerDialog(NewcomerListDialogBean dialogBean) {

    }

    @Override
    public void showAppUpdate(AppUpDataBean appBean) {

    }

    @Override
    public void showCoupon(SkyCouponBean couponBean) {

    }

    @Override
    public void showFloatingPayAds(List<OnlinePayAdBean> list) {

    }

    @Override
    public void showOnlinePayBanners(List<OnlinePayAdBean> list) {

    }

    @Override
    public void showPayAds(List<OnlinePayAdBean> list) {

    }

    @Override
    public void showPayStatusAds(List<OnlinePayAdBean> list) {

    }

    @Override
    public void showHotSearch(List<HotSearchBean> list) {

    }

    @Override
    public void onScrollChanged(int distance, boolean bolJumpTop, String tabcode) {

    }

    /**
     * Finishes the hosting activity first, then reports the click to Sensors analytics.
     */
    @SensorsDataInstrumented
    private void onNavBackClick(View view) {
        getNavi().finishActivity();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
