/*
 * Builds the virtual recharge home screen: a two-column grid of recharge categories with an ad
 * banner header, pull-to-refresh, an empty state and a title bar that links to recharge records.
 * initAdapter creates the adapter and inflates the banner header, and bindData then asks the
 * presenter for ads and categories, which come back through showOnlinePayAds and showCategories.
 * Tapping a category with children opens a bottom sheet, any other category opens goods selection,
 * and tapping an ad passes its page URL to the deep link manager. showAdBanner and showCategories
 * need initAdapter to have run first, because banner and categoryAdapter are null until then.
 */
package com.dalnovel.point.ui.recharge.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.core.content.ContextCompat;
import com.dalnovel.point.ImageLoader;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.RechargeCategoryAdapter;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.common.adapter.AdImageAdapter;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.recharge.bean.RechargeCategoryBean;
import com.dalnovel.point.ui.recharge.bean.RechargeCategoryViewParamModel;
import com.dalnovel.point.widget.utlis.SmartRefreshUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;
import com.dalnovel.point.R;

/**
 * 虚拟充值--首页
 */
@Route(path = "/ui/recharge/home/VirtualRechargeActivity")
public class VirtualRechargeActivity extends ActivityAnalyticsBase<RechargeCategoryViewParamModel, RechargeCategoryContract, RechargeCategoryView> implements RechargeCategoryView {
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.m_base_tv_title_right)
    TextView mBaseTvTitleRight;
    @BindView(R.id.m_base_fl_title_left)
    FrameLayout mBack;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_content)
    TextView tvEmptyContent;
    @BindView(R.id.empty_view)
    ConstraintLayout emptyLayout;
    /**
     * Created in initAdapter and also holds the banner header view, so once addBannerHeader has
     * run the grid's first adapter position is that header.
     */
    private RechargeCategoryAdapter categoryAdapter;
    @BindView(R.id.fl_progress_bar)
    FrameLayout mLoading;
    /**
     * Not set by view binding; assigned in addBannerHeader from the inflated header layout, so it
     * stays null until initAdapter runs.
     */
    Banner<OnlinePayAdBean, AdImageAdapter> banner;

    @Override
    public int getViewCode() {
        return ViewCodes.RECHARGE_HOME;
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Ads and categories are requested independently, and each result arrives through its own
        // callback in whatever order the responses come.
        getPre().getSub().loadOnlinePayAds();
        requestCategories();
    }

    @Override
    public void showOnlinePayAds(List<OnlinePayAdBean> ads) {
        showAdBanner(ads);
    }

    /**
     * 显示广告页
     */
    private void showAdBanner(List<OnlinePayAdBean> ads) {
        // A null or empty list hides the banner rather than leaving an old or blank header at the
        // top of the grid.
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(ads)) {
            // When the first ad has a non-zero aspect ratio the height is set at once; otherwise
            // the first ad's image is downloaded and its own pixel size sets the height.
            if (ads.get(0) != null && ads.get(0).getAspectRatio() != null && NumberUtils2.toDouble(ads.get(0).getAspectRatio()) != 0) {
                ViewGroup.LayoutParams params = banner.getLayoutParams();
                // Banner width is the screen width less 32 dp of margin; on a 1080 px screen at
                // density 3 that is 1080 - 96 = 984 px, and a ratio of 0.5 gives a height of 492
                // px.
                params.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0F)) *
                        ads.get(0).getAspectRatio());
                banner.setLayoutParams(params);
            } else {
                ImageLoader.getInstance().load(PriceFormatter.imageUrl(ads.get(0).getAdImgUrl())).context(VirtualRechargeActivity.this).
                        placeholder(R.drawable.ic_image_placeholder).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                        // Pixel size of the loaded image; only the first ad's image decides the
                        // banner height for every slide.
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        ViewGroup.LayoutParams params = banner.getLayoutParams();
                        // Multiplying before dividing keeps integer precision: a 750 x 300 image
                        // on a 984 px wide banner gives 984 * 300 / 750 = 393 px.
                        params.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0F)) * height / width;
                        banner.setLayoutParams(params);
                    }
                });
            }
            AdImageAdapter adImageAdapter = new AdImageAdapter(ads);
            // Registering the activity as lifecycle observer lets the banner follow the activity's
            // lifecycle.
            banner.setAdapter(adImageAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
            banner.setOnBannerListener((bean, position) -> onAdClick(bean, position));
            ViewUtils.setVisible(banner);
        } else {
            ViewUtils.setGone(banner);
        }
    }

    /**
     * 动态加载 banner 头布局
     */
    private void addBannerHeader() {
        // Inflated with no parent because the adapter attaches it as its header; banner is looked
        // up in this view, not in the activity layout.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_recharge_header, null);
        banner = headerView.findViewById(R.id.banner_account_ad);
        categoryAdapter.addHeaderView(headerView);
    }

    @Override
    public RechargeCategoryView getSub() {
        return this;
    }

    @Override
    public BasePresenter<RechargeCategoryViewParamModel, RechargeCategoryContract, RechargeCategoryView> createPresenter() {
        return new RechargeCategoryPresenter(this);
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        categoryAdapter = new RechargeCategoryAdapter();
        rvCategory.setAdapter(categoryAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivityCtx(), 2);
        rvCategory.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only the header at position 0 spans both columns; each category cell takes one
                // of the two.
                if (categoryAdapter.getHeaderLayout() != null && position == 0) {
                    return 2;
                }
                return 1;
            }
        });

        // addBannerHeader has to follow the adapter creation above, since it adds the header to
        // categoryAdapter.
        initEmptyView();
        addBannerHeader();
        // Pull-to-refresh reloads categories only; the ads requested in bindData are not fetched
        // again.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });

        //item click
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));
    }

    /**
     * empty view
     */
    private void initEmptyView() {
        ivEmpty.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_category_recharge_empty));
        tvEmptyContent.setText(getString(R.string.recharge_empty));
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        super.showTitle(savedInstanceState);
        //透明状态栏
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, getString(R.string.recharge_title));
        // Both title bar clicks go to this activity as click listener and are routed by view id in
        // onViewClick.
        mBack.setOnClickListener(this);
        TitleBarHelper.initTitleBar(this);
        mBaseTvTitleRight.setText(getString(R.string.recharge_records));
        mBaseTvTitleRight.setOnClickListener(this);
    }

    @Override
    public int getContentViewResId() {
        return 0x7f0d0069;
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.m_base_fl_title_left:
                //back
                getNavi().finishActivity();
                break;
            case R.id.m_base_tv_title_right:
                //Records
                getNavi().showFragment("/ui/recharge/home/records/RechargeRecordsActivity", null);
                break;
        }
    }

    /**
     * Every category load, including a refresh, passes 0 to the presenter.
     */
    private void requestCategories() {
        getPre().getSub().loadCategories(0);
    }

    /**
     * refresh
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        requestCategories();
    }

    //load done
    @Override
    public void showCategories(List<RechargeCategoryBean.CategoryBean> categories) {
        // The refresh indicator and loading overlay are cleared on both branches, so an empty
        // result still stops the spinner.
        SmartRefreshUtils.INSTANCE.finishRefresh(refreshLayout);
        ViewUtils.setGone(mLoading);
        // A null or empty list only shows the empty view; the adapter's data is left as it was.
        if (ListUtils.isNotEmpty(categories)) {
            ViewUtils.setGone(emptyLayout);
            // setNewInstance replaces the whole category list, while the header view stays in
            // place.
            categoryAdapter.setNewInstance(categories);
        } else {
            ViewUtils.setVisible(emptyLayout);
        }
    }

    /**
     * item click
     */
    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes adapter.getData(); nothing happens when that list is empty or the
        // entry at the position is null.
        if (ListUtils.isNotEmpty(adapter.getData()) && adapter.getData().get(position) != null) {
            RechargeCategoryBean.CategoryBean item = (RechargeCategoryBean.CategoryBean) adapter.getData().get(position);
            // A category with children opens a bottom sheet for its id, titled with its name; any
            // other category goes straight to goods selection with its id and icon.
            if (item.getHasChild()) {
                //show child dialog
                RechargeCategoryViewParamModel model = new RechargeCategoryViewParamModel(item.getCatId());
                model.setTitle(item.getCatName());
                getNavi().showSheetDialog("/ui/recharge/home/VirtualCategoryFragmentDialog", model, null);
            } else {
                //Load recharge
                getNavi().showFragment("/ui/recharge/pay/SelectRechargeGoodsActivity", new RechargeCategoryViewParamModel(item.getCatId(), item.getCatIcon()));
            }
        }
    }

    /**
     * banner ad click
     */
    private void onAdClick(OnlinePayAdBean bean, int position) {
        // Ads without a page URL do nothing when tapped; otherwise the URL and display title go to
        // the deep link manager along with the presenter's view.
        if (!StringUtils.isEmpty(bean.getPageUrl()))
            DeepLinkManager.getInstance().processDeepLink4AppInner(getPre().getView(), bean.getPageUrl(), bean.getDisplayTitle());
    }
}
