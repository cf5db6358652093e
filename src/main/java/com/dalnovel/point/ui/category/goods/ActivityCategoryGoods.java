/*
 * Shows a category's goods in a two-column staggered list with paging, pull-to-refresh, a
 * horizontal filter row, a hot-word chip row and an ad banner. bindData asks the presenter for
 * specifications, filters, hot words and ads. The presenter answers through the show* callbacks,
 * and showFilters sends a goods request once the filters are in. Filter, sort, price and hot-word
 * choices live in fields that buildProductListParams reads on each refresh and load-more, so a
 * change only takes effect when a refresh follows it. The filter, sort and top-filter sheets all
 * report back through showFilterDialog, and video cards auto-play when mostly visible and are
 * released on pause, destroy, scroll or detach.
 */
package com.dalnovel.point.ui.category.goods;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.fragment.bottomsheet.FragmentSheetDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.CartBadgeHelper;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.ExposureListener;
import com.dalnovel.point.FavoriteHelper;
import com.dalnovel.point.FilterAdapter;
import com.dalnovel.point.CommonRecommendGoodsAdapter;
import com.dalnovel.point.HotWordAdapter;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.ImageLoader;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ScreenUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.category.param.CategoryProductListParams;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterBean;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterChildBean;
import com.dalnovel.point.ui.category.goods.entity.CategoryHotWordBean;
import com.dalnovel.point.ui.category.goods.entity.CategorySpecificationBean;
import com.dalnovel.point.ui.category.goods.model.CategoryGoodsContainerViewParams;
import com.dalnovel.point.ui.goods.flashdeal.fragment.adapter.CenterLayoutManager;
import com.dalnovel.point.ui.home.search.filter.dialog.CategoryTopFilterDialogFragment;
import com.dalnovel.point.ui.home.search.filter.dialog.SortSelectDialogFragment;
import com.dalnovel.point.ui.home.search.filter.model.SearchFilterViewParams;
import com.dalnovel.point.ui.home.search.filter.model.SortParams;
import com.dalnovel.point.ui.home.search.hot.HotSearchViewParamModel;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.exposure.ExposureImageView;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.dalnovel.point.widget.dialog.share.DialogShareMain;
import com.dalnovel.point.widget.utlis.AutoPlayUtils;
import com.dalnovel.point.widget.view.MyJzvdvideoPlay;
import com.dalnovel.point.widget.view.WrapContentStaggeredGridLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类详情页
 */
@Route(path = "/ui/category/goods/ActivityCategoryGoods")
public class ActivityCategoryGoods extends ActivityAnalyticsBase<CategoryGoodsContainerViewParams, CategoryGoodsPresenter, CategoryGoodsView> implements CategoryGoodsView, ScreenAutoTracker {

    /**
     * The goods list. Besides the scroll listeners added in this class, it hands load-more
     * requests to onLoadMore and passes scroll deltas to the callback set in initScrollListener.
     */
    @BindView(R.id.rv_category_goods)
    RecyclerViewLoadMoreWithBottomView rvGategoryGoods;

    /**
     * Pull-to-refresh wrapper. initListener disables it whenever the app bar is offset at all, so
     * a pull only refreshes while the header is fully expanded.
     */
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlCategoryGoods;

    /**
     * Jump-to-top button. onViewClick scrolls the list to position 0, expands the motion layout
     * and zeroes scrollOffset when it is tapped.
     */
    @BindView(R.id.fl_jump_top)
    FrameLayout flJumpTop;

    /**
     * Header that initScrollListener collapses (progress 1) or expands (progress 0) depending on
     * scrollOffset.
     */
    @BindView(R.id.ml_category_goods)
    MotionLayout motionLayout;

    /**
     * Running sum of vertical scroll deltas in pixels since the page opened or since the last jump
     * to top. It is compared with 1000 to pick the collapsed or expanded header. It is not
     * recomputed from the layout, and showGoods leaves it unchanged on a refresh.
     */
    private int scrollOffset = 0;

    private DialogShareMain shareDialog;


    /**
     * Horizontal filter row driven by filterAdapter, with a header view at its front that
     * setupFilterRow adds by hand and that opens the sort sheet.
     */
    @BindView(R.id.rv_property_category_goods)
    RecyclerView rvFilter;

    @BindView(R.id.v_line)
    View vLine;

    @BindView(R.id.abl_category_goods)
    AppBarLayout abl_category_goods;

    /**
     * 商品筛选适配器
     */
    private FilterAdapter filterAdapter;
    /**
     * Working list of filter groups. Spec groups built from specificationBeans go at the front and
     * server filters follow. The isSelect flags of the children are read for the colour, size and
     * pattern IDs of each goods request. applyFilterJson replaces the whole list with the filter
     * sheet's result.
     */
    private List<CategoryFilterBean> filterBeans = new ArrayList<>();
    /**
     * Specification groups from loadSpecifications, held here until mergeSpecFilters turns them
     * into filter groups at the front of filterBeans.
     */
    private List<CategorySpecificationBean> specificationBeans = new ArrayList<>();
    /**
     * Set once the spec groups are in filterBeans. Both showSpecifications and showFilters call
     * mergeSpecFilters, and this flag stops the second call from inserting the groups again.
     */
    private boolean specsAttached = false;
    /**
     * Text view inside the header of the filter row. onFilterClick selects it while the sort sheet
     * is open, and resetFilterSelection clears it.
     */
    private TextView filterTextView;

    /**
     * 商品适配器
     */
    private CommonRecommendGoodsAdapter goodsAdapter;

    /**
     * Two-span vertical layout manager. The video and span code passes it int[2] arrays, one slot
     * per span, which matches the span count of 2 set in initView.
     */
    private WrapContentStaggeredGridLayoutManager staggeredLayoutManager;
    /**
     * Start of the window that playFirstVisibleVideo scans. It is also moved past each video
     * started, so the completion callback picks up after that item instead of starting over.
     */
    private int firstVisiblePosition = 0;
    /**
     * End of the scan window, taken from the last visible item of the second span.
     */
    private int lastVisiblePosition = 0;

    @BindView(R.id.rv_hot_word_category_goods)
    RecyclerView rvHotWord;

    @BindView(R.id.cl_empty_list)
    ConstraintLayout clRecycleEmpty;

    @BindView(R.id.v_bg_filter)
    View vFilterBg;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    /**
     * Copy of the hot words backing hotWordAdapter. showHotWords clears and refills it and keeps
     * the same list object.
     */
    private List<CategoryHotWordBean> hotWords = new ArrayList<>();
    private HotWordAdapter hotWordAdapter;
    private CenterLayoutManager centerLayoutManager;

    private int filterPosition = -1;
    /**
     * Index of the last sort option chosen. It is handed back to the sort sheet so the sheet can
     * show the current choice, and it stays -1 until a sort comes back with code 2038.
     */
    private int sortPosition = -1;

    /**
     * 筛选项中的目录
     */
    @BindView(R.id.tv_filter_category_goods)
    TextView tvFilter;

    @BindView(R.id.banner_category)
    Banner banner_category;

    /**
     * 进入加载动画
     */
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;


    /**
     * Lower price bound from the filter sheet. A value of 0 means no bound, and
     * buildProductListParams sends null for any value not above 0.
     */
    private double minPrice;
    /**
     * Upper price bound, read with the same rule as minPrice.
     */
    private double maxPrice;
    /**
     * Hot word picked in the chip row. While it is null or empty, no hot word is sent.
     */
    private String hotWord;
    /**
     * Sort field and order from the sort sheet. While it is null, the request carries no sort.
     */
    private SortParams sortParams;

    /**
     * Banner adapter whose pages are full-size exposure-aware image views. An ad's exposure is
     * reported only while its bean's flag is 0, and the flag is then set on the bean itself.
     */
    public class CategoryBannerAdapter extends BannerAdapter<OnlinePayAdBean, CategoryBannerAdapter.BannerViewHolder> {
        private ExposureListener<OnlinePayAdBean> exposureListener;

        public CategoryBannerAdapter(List<OnlinePayAdBean> dataList) {
            super(dataList);
        }

        public CategoryBannerAdapter setExposureListener(ExposureListener<OnlinePayAdBean> listener) {
            this.exposureListener = listener;
            return this;
        }

        @Override
        public CategoryBannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // The image fills the banner, and showBanner sets the banner's own height from the
            // first ad image's aspect ratio.
            ExposureImageView imageView = new ExposureImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(CategoryBannerAdapter.BannerViewHolder holder, OnlinePayAdBean data, int position, int size) {
            // Tags the page view with a one-based location segment, so position 0 becomes L1 and
            // position 2 becomes L3.
            ViewTrackUtils.setSpmNode(holder.itemView, builder -> builder
                    .addSpm("L" + (position + 1)));
            ImageLoader.getInstance()
                    .load(PriceFormatter.imageUrl(data.getAdImgUrl()))
                    .context(getActivityCtx())
                    .into(holder.imageView);


            // 设置暴露监听
            if (getExposureListener() != null) {
                // The callback is only installed when a listener is present, and the lambda
                // captures this page's bean and position.
                holder.imageView.setExposureCallback(() -> this.reportExposure(data, position));
            }
        }

        private void reportExposure(OnlinePayAdBean data, int position) {
            // The flag is kept on the bean, so an ad is reported once however often the banner
            // loops back to it.
            if (data.getExposureFlag() == 0) {
                getExposureListener().onExposure(position, data);
                data.setExposureFlag(1);
            }
        }

        public ExposureListener<OnlinePayAdBean> getExposureListener() {
            return exposureListener;
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            ExposureImageView imageView;

            public BannerViewHolder(ExposureImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }

    /**
     * Collapses the header once the list has scrolled 1000 px down and expands it again when it
     * comes back above that mark. A transition only starts from a resting state, with progress
     * exactly 0 or 1, so nothing new starts while a transition is running. Example: scrolling 600
     * then 500 gives 1100 and collapses the header; scrolling back 200 gives 900 and expands it.
     */
    private void initScrollListener() {
        rvGategoryGoods.setRecycleViewScrollListener(new RecyclerViewLoadMoreWithBottomView.OnRecycleViewScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollOffset += dy;
                if (scrollOffset > 0 && scrollOffset >= 1000 && motionLayout.getProgress() == 0) {
                    motionLayout.transitionToEnd();//切换为折叠状态
                } else if (motionLayout.getProgress() == 1 && scrollOffset < 1000) {
                    motionLayout.transitionToStart();//切换为展开状态
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }

    /**
     * 重置筛选状态
     */
    private void resetFilterSelection() {
        // Clears both the header highlight and the item check. setChecked(-1) is the "nothing
        // checked" value, while item clicks pass their data index plus one.
        if (filterTextView != null) {
            filterTextView.setSelected(false);
        }
        filterAdapter.setChecked(-1);
    }

    /**
     * 显示销售推广的ad
     */
    @Override
    public void showOnlinePayAds(List<OnlinePayAdBean> data) {

        // A null or empty ad list leaves the banner as it is.
        if (data != null && data.size() > 0) {
            showBanner(data);
        }
    }

    /**
     * 展示banner数据
     */
    private void showBanner(List<OnlinePayAdBean> data) {
        List<OnlinePayAdBean> datas = data;
        // Only the first ad's image is loaded here, and only to size the banner: the height is the
        // screen width scaled by that image's aspect ratio. Example: a 750x300 image on a screen
        // 1080 px wide gives 1080*300/750 = 432 px. The banner is made visible only once this
        // image is ready.
        String imageUrl = datas.get(0).getAdImgUrl();
        ImageLoader.getInstance()
                .load(PriceFormatter.imageUrl(imageUrl))
                .context(getActivityCtx())
                .placeholder(R.drawable.loading_spinner)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        ViewGroup.LayoutParams lp = banner_category.getLayoutParams();
                        int pixelW = ScreenUtils.getScreenWidth(getActivityCtx());
                        lp.height = pixelW * height / width;
                        banner_category.setLayoutParams(lp);
                        banner_category.setVisibility(View.VISIBLE);
                    }
                });
        // The first exposure of each ad is tracked with its page name, position, location ID, code
        // and title.
        CategoryBannerAdapter bannerAdapter = new CategoryBannerAdapter(datas).setExposureListener((position, data1) -> {
            AnalyticsEvents.trackCpadExpose(
                    "ActivityCategoryGoods",
                    position,
                    data1.getAdLocId(),
                    data1.getCode(),
                    data1.getDisplayTitle()
            );
        });
        // Attaches the adapter, ties the banner to this activity's lifecycle and adds a circle
        // indicator, in one chained call.
        banner_category.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));


        // 设置点击事件
        banner_category.setOnBannerListener((data1, position) -> onBannerClick(data1, position));
    }


    /**
     * 处理 Banner 点击事件
     */
    private void onBannerClick(Object data, int position) {
        // The click SPM joins the page SPM, a module segment "MAD" plus the ad code, and a
        // one-based location such as L1, through SpmUtils.joinSpm. The deep link is opened first.
        // The click is then tracked with the page's incoming SPM put in front of that click SPM.
        if (data instanceof OnlinePayAdBean) {
            OnlinePayAdBean adData = (OnlinePayAdBean) data;
            String spmClick = SpmUtils.joinSpm(
                    getSpmPage(),  // 当前页面基础SPM
                    "MAD" + adData.getCode(),  // 模块代码
                    "L" + (position + 1)  // 位置编号
            );

            // 处理跳转逻辑
            DeepLinkManager.getInstance().processDeepLink4AppInner(
                    getPre().getView(),
                    adData.getPageUrl(),
                    adData.getDisplayTitle(),
                    spmClick
            );

            // 埋点
            AnalyticsEvents.trackCpadClick(
                    "ActivityCategoryGoods",
                    position,
                    "Click",  // actionId
                    adData.getAdLocId(),
                    adData.getCode(),
                    adData.getDisplayTitle(),
                    adData.getPageUrl(),
                    SpmUtils.joinSpm(getViewParams().getSpm(), spmClick)
            );
        }
    }


    /**
     * 无限滚动，Activity销毁时，回收视频资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // All players are released so that no video keeps playing once the page is destroyed.
        Jzvd.releaseAllVideos();
    }

    /**
     * 恢复后延迟刷新视频播放
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onPause released every player, so playback is started again 500 ms after resume by a
        // Runnable posted to the main thread's handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshVideoPlayback();
            }
        }, 500);
    }

    /**
     * 无限滚动，Activity暂停时，回收视频资源
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * 重新设置视频的播放
     */
    private void refreshVideoPlayback() {
        // Uses the first visible position of span 0 and the last visible position of span 1 as the
        // scan window, then starts the first qualifying video. Any exception thrown while reading
        // positions is swallowed, so a failed read just means no video starts this time.
        if (staggeredLayoutManager != null) {
            if (rvGategoryGoods != null) {
                try {
                    int[] f = new int[2];
                    staggeredLayoutManager.findFirstVisibleItemPositions(f);
                    firstVisiblePosition = f[0];
                    int[] l = new int[2];
                    staggeredLayoutManager.findLastVisibleItemPositions(l);
                    lastVisiblePosition = l[1];
                    playFirstVisibleVideo();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 播放第一个可见的视频，播放完毕后继续播放下一条
     */
    private void playFirstVisibleVideo() {
        // 遍历所有可见项，找到第一个是 MyJzvdvideoPlay 类型的项
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            MyJzvdvideoPlay holder = goodsAdapter.getVideoPlayer(i);
            // A position qualifies only when it has a player, the player is mostly visible and the
            // activity is still alive. The alive check also ends the chain of completion callbacks
            // once the page is gone.
            if (holder != null && isMostlyVisible(holder) && ActivityUtils.isAlive(getActivityCtx())) {
                // firstVisiblePosition moves on before the video starts, so the completion
                // listener's call scans from the next item. Example: with a window of 2..7 and a
                // video at 3, item 3 plays and its completion scans 4..7. Once the window is used
                // up, the chain stops until the next refresh.
                firstVisiblePosition = i + 1;
                // A player already in state 5 is not restarted, but the loop still breaks on it,
                // so no later video in the window starts in that pass.
                if (holder.state != 5) {
                    holder.startVideo();
                    // 设置播放完成的监听器
                    holder.setOnCompletionListener(() -> {
                        playFirstVisibleVideo(); // 播放下一个视频
                    });
                }
                break; // 找到第一个可见的视频项后，退出循环
            }
        }
    }

    /**
     * 判断View是否宽度完整可见且高度至少可见60%
     *
     * @param view 指定View
     * @return 是否可见
     */
    private boolean isMostlyVisible(View view) {
        // Works from the view's on-screen clip rectangle. Any horizontal clipping fails the test,
        // and vertically at least 60% of the height must show. Example: a card 500 px tall needs a
        // visible rectangle at least 300 px high. A view with no visible part at all returns
        // false.
        Rect rect = new Rect();
        if (view.getGlobalVisibleRect(rect)) {
            if (rect.width() == view.getWidth() && (rect.height() >= view.getHeight() * 0.6)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 初始化筛选区
     */
    private void setupFilterRow() {
        filterAdapter = new FilterAdapter();
        rvFilter.setLayoutManager(new LinearLayoutManager(getActivityCtx(), LinearLayoutManager.HORIZONTAL, false));
        rvFilter.setAdapter(filterAdapter);

        // 硬编码添加第一个位置的视图
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_filter_item, null);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                DensityUtils.dp2px(this, 32)
        );
        headerView.setLayoutParams(layoutParams);
        filterTextView = headerView.findViewById(R.id.tv_sort_menu_filter);
        filterTextView.setText(getString(R.string.tv_filter));
        filterAdapter.addHeaderView(headerView, -1, LinearLayoutManager.HORIZONTAL);
        // Tapping the header opens the sort sheet through onFilterClick; the filter items open the
        // top-filter sheet instead.
        headerView.setOnClickListener(this::onFilterClick);

        // 筛选项点击
        filterAdapter.setOnItemClickListener((adapter1, view, position) -> onFilterItemClick(adapter1, view, position));
    }

    // 点击排序
    @SensorsDataInstrumented
    private void onFilterClick(View view) {
        // Opens the sort sheet, highlights the header until a sheet result calls
        // resetFilterSelection, tracks a "Sort" click and then reports the view click to the
        // analytics auto-tracker.
        navigateToFilterSelect();
        filterTextView.setSelected(true);
        trackSortClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 构造加商品的参数
     */
    private CategoryProductListParams buildProductListParams() {
        // Built fresh from the current field state on every refresh and load-more, so later pages
        // keep the filters, sort, hot word and price of the first page.
        CategoryProductListParams params = new CategoryProductListParams();
        params.setCategoryId(getViewParams().getCategoryId());
        // The label ID falls back to "0" when the child category ID is empty.
        params.setLabelId(StringUtils.isEmpty(getViewParams().getChildCategoryId())? "0" : getViewParams().getChildCategoryId());

        // add sort params
        if (sortParams != null) {
            params.setSort(sortParams.getSort());
            params.setOrderBy(sortParams.getOrderBy());
        }
        // add hot word params
        if (StringUtils.isNotEmpty(hotWord)) {
            params.setHotWord(hotWord);
        }
        // A bound of 0 or less is sent as null, meaning not set. Example: min 0 and max 50 send
        // only an end price of 50.
        params.setStartPrice(minPrice > 0 ? minPrice : null);
        params.setEndPrice(maxPrice > 0 ? maxPrice : null);
        // collectFilterIds runs once for each index. Both runs read the same filterBeans, so they
        // give matching lists.
        params.setPatternKeyIdList(collectFilterIds().get(0));
        List<Long> list = collectFilterIds().get(1);
        // When no non-spec filter child is selected, the pattern value IDs passed in with the
        // page's view params are sent instead.
        if (list.size() <= 0) {
            params.setPatternValueIdList(getViewParams().getPatternValueIds());
        } else {
            params.setPatternValueIdList(list);
        }

        // 颜色：规格ID=1  填充从 filterBeans 中选中的颜色 ID
        List<Long> colorList = getSelectedIds("1");
        params.setColorList(colorList);

        // 尺码：规格ID=2  填充从 filterBeans 中选中的尺码 ID
        List<Long> sizeList = getSelectedIds("2");
        params.setSizeList(sizeList);
        // 其他参数...
        params.setTopProductIds(getViewParams().getTopProductIds());
        // Each request asks for 60 items per page.
        params.setPageSize(60);
        params.setNetwork(ActivityUtils.getNetworkType());
        // The SPM is only sent when the page was opened with one, and SpmUtils.truncateSpm
        // shortens it first.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(getViewParams().getSpm())) {
            params.setSpm(SpmUtils.truncateSpm(getViewParams().getSpm()));
        }
        return params;
    }

    /**
     * 收集选中的筛选项
     */
    private SparseArray<List<Long>> collectFilterIds() {
        // Index 0 gets the IDs of groups that have at least one selected child, and index 1 gets
        // all the selected child IDs across those groups. Groups "1" and "2", colour and size, are
        // skipped. Example: group 5 with child 51 selected and 52 not, plus group 8 with nothing
        // selected, gives [5] and [51]. IDs are parsed with Long.valueOf, which throws
        // NumberFormatException on an ID that is not numeric.
        List<Long> leftFilterId = new ArrayList<>();
        List<Long> rightFilterId = new ArrayList<>();

        // 遍历所有筛选项（排除尺码和颜色，它们单独处理）
        for (CategoryFilterBean filter : filterBeans) {
            // 跳过尺码和颜色规格
            if ("1".equals(filter.getCatPatternId()) || "2".equals(filter.getCatPatternId())) {
                continue;
            }

            List<Long> selectedChildrenId = new ArrayList<>();
            for (CategoryFilterChildBean childBean : filter.getChildren()) {
                if (childBean.isSelect() && StringUtils.isNotEmpty(childBean.getCatPatternId())) {
                    selectedChildrenId.add(Long.valueOf(childBean.getCatPatternId()));
                }
            }

            // 如果有选中项，则添加到参数中
            if (ListUtils.isNotEmpty(selectedChildrenId)) {
                rightFilterId.addAll(selectedChildrenId);
                // A group whose own ID is empty still adds its selected children to index 1 but
                // adds nothing to index 0.
                if (StringUtils.isNotEmpty(filter.getCatPatternId())) {
                    leftFilterId.add(Long.valueOf(filter.getCatPatternId()));
                }
            }
        }
        SparseArray<List<Long>> array = new SparseArray<>();
        array.put(0, leftFilterId);
        array.put(1, rightFilterId);
        return array;
    }



    /**
     * 尺码：规格ID=2     颜色：规格ID=1
     */
    private List<Long> getSelectedIds(String value) {
        // Finds every group whose ID equals value, flattens their children, keeps the selected
        // ones and turns their IDs into longs with NumberUtils2.toLong. Null groups and null child
        // lists are dropped first. Example: value "2" with two of three size children selected
        // gives those two IDs, and a value that matches no group gives an empty list.
        return ListStream.of(ListStream.of(filterBeans)
                        .withoutNulls()
                        .filter(data -> value.equals(data.getCatPatternId()))
                        .map(CategoryFilterBean::getChildren)
                        .toList())
                .withoutNulls()
                .flatMap(ListStream::of)
                .filter(CategoryFilterChildBean::isSelect)
                .map( map -> NumberUtils2.toLong(map.getCatPatternId()))
                .toList();
    }



    /**
     * 填充商品列表
     */
    @Override
    public void showGoods(List<GoodsBean> list, boolean isRefresh) {
        // Capture the size before a refresh clears the adapter. In the append case this marks
        // where the new page begins; for example, 60 old items plus 60 new gives a range of
        // 60..119 inserted.
        final int positionStart = CollectionUtils.size(goodsAdapter.getList());
        boolean refresh = isRefresh;
        if (refresh) {
            srlCategoryGoods.finishRefresh();
            goodsAdapter.clear();
        }

        // The load-more state is closed with whether this page brought any items, so an empty page
        // passes false.
        rvGategoryGoods.loadMoreFinish(ListUtils.isNotEmpty(list));

        if (ListUtils.isNotEmpty(list)) {
            // One request ID is made per page of results. isSpace is true for null, empty or
            // whitespace-only IDs, so only those beans get it, and IDs the server already set are
            // kept.
            String reqId = IdGenerator.generateId();
            // 构建填充商品列表，补充缺失的请求ID
            goodsAdapter.getList().addAll(ListStream.of(list)
                    .map(bean -> {
                        if (com.blankj.utilcode.util.StringUtils.isSpace(bean.getReqId())) {
                            bean.setReqId(reqId);
                        }
                        return bean;
                    }).toList());
        }

        // The empty view follows the adapter's whole list, not just this page, so an empty page on
        // load-more leaves earlier items showing.
        if (ListUtils.isEmpty(goodsAdapter.getList())) {
            ViewUtils.setVisible(clRecycleEmpty);
        } else {
            ViewUtils.setGone(clRecycleEmpty);
        }

        int newSize = CollectionUtils.size(goodsAdapter.getList());
        if (refresh || positionStart == 0) {
            goodsAdapter.notifyDataSetChanged();
        } else {
            goodsAdapter.notifyItemRangeInserted(positionStart, newSize - positionStart);
        }

        // After a refresh that brought items, autoplay runs again after 500 ms so a video on the
        // new first screen can start. Appended pages do not trigger this, but the list settling to
        // idle does.
        if (refresh && ListUtils.isNotEmpty(list) && staggeredLayoutManager != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshVideoPlayback();
                }
            }, 500);
        }
    }


    @Override
    public void showSpecifications(@NonNull List<CategorySpecificationBean> specs) {
        // The list is stored and the merge is tried at once. If the filters have not arrived, the
        // spec groups go into the still-empty filterBeans, and showFilters later appends the
        // server groups behind them.
        specificationBeans = specs;
        mergeSpecFilters();
    }

    @Override
    public void showFilters(@NonNull List<CategoryFilterBean> filters) {
        // Hides the spinner, unselects each incoming group and appends it to filterBeans rather
        // than replacing the list. It then merges any spec groups, gives the list to the adapter
        // and requests the goods with the loading box shown. A second call would append the same
        // groups again.
        ViewUtils.setGone(pbLoading);
        if (ListUtils.isNotEmpty(filters)) {
            for (CategoryFilterBean f : filters) {
                f.setSelect(false);
                filterBeans.add(f);
            }
        }
        mergeSpecFilters();
        filterAdapter.setNewInstance(filterBeans);
        getMsgBox().showLoading();
        getPre().getSub().refreshGoods(buildProductListParams());
    }

    //点击了商品筛选中的某一项
    private void onFilterItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Serialises the tapped group to JSON for the top-filter sheet, whose result comes back as
        // code 2039. The item is checked with its index plus one, so the first item is checked as
        // 1. A colour or size click and a sort setting keyed by the same one-based index are then
        // tracked.
        if (position < adapter.getData().size()) {
            if (adapter.getData().get(position) != null) {
                CategoryFilterBean categoryFilterBean = (CategoryFilterBean) adapter.getData().get(position);
                SearchFilterViewParams params = new SearchFilterViewParams();
                params.setJsonData(GsonUtils.toJson(categoryFilterBean));
                getNavi().showSheetDialog(
                        "/ui/home/search/filter/dialog/CategoryTopFilterDialogFragment", params,
                        this::showFilterDialog
                );
                // 使用Adapter的setChecked方法选中当前项
                filterAdapter.setChecked(position + 1);
                trackFilterClick(position, categoryFilterBean);
                // trackSortSetting gets position + 1 as a string. Only "1" to "4" map to a sorting
                // method, so from the fifth item on the event is sent without one.
                trackSortSetting(String.valueOf(position + 1));
            }
        }
    }

    //埋点-点击的是颜色筛选还是尺码筛选
    private void trackFilterClick(int position, CategoryFilterBean item) {
        // Only groups "1" (colour) and "2" (size) are tracked; taps on other groups send no click
        // event.
        if ("1".equals(item.getCatPatternId())) {
            AnalyticsEvents.trackFilterPageClick("ActivityCategoryGoods", "Color");
        } else if ("2".equals(item.getCatPatternId())) {
            AnalyticsEvents.trackFilterPageClick("ActivityCategoryGoods", "Size");
        }
    }

    //显示从后面传过来的结果
    private void showFilterDialog(FragmentSheetDialogMvpBase dialog) {
        // One result handler serves the filter, sort and top-filter sheets, which all open through
        // it, and tells them apart by result code. 2021 is a full filter result with prices, 2038
        // is a sort, 2039 is one group's children and 2040 only resets the row. The 2038, 2039 and
        // 2040 branches clear the header highlight and the item check, while 2021 leaves them. Any
        // other code does nothing.
        dialog.showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int requestCode, int resultCode, Intent data) {
                if (resultCode == 2021 && data != null) {
                    // 接收价格区间参数
                    maxPrice = data.getDoubleExtra("key_max_price", 0);
                    minPrice = data.getDoubleExtra("key_min_price", 0);
                    getMsgBox().showLoading();
                    applyFilterJson(data.getStringExtra("filter"));
                    trackFilterSelections();
                    // The price is tracked as a two-item list of min and max, with an empty string
                    // for an unset bound; min 0 and max 50.0 give "" and "50.0".
                    trackFilterSetting("Price", Arrays.asList(minPrice > 0 ? minPrice + "" : "", maxPrice > 0 ? maxPrice + "" : ""));
                } else if (resultCode == 2038) {
                    // 排序处理逻辑
                    if (data != null && StringUtils.isNotEmpty(data.getStringExtra(SortSelectDialogFragment.KEY_SORT))) {
                        // sortPosition falls back to 0 when its extra is missing. The list is only
                        // refreshed when a sort JSON came back, but the header highlight is
                        // cleared either way.
                        sortParams = GsonUtils.fromJson(data.getStringExtra(SortSelectDialogFragment.KEY_SORT), SortParams.class);
                        sortPosition = data.getIntExtra(SortSelectDialogFragment.KEY_SORT_POSITION, 0);
                        // 记录 Sort
                        getMsgBox().showLoading();
                        getPre().getSub().refreshGoods(buildProductListParams());
                    }
                    resetFilterSelection();
                } else if (resultCode == 2039) {
                    // 顶部筛选项弹窗回调
                    if (data != null && StringUtils.isNotEmpty(data.getStringExtra(CategoryTopFilterDialogFragment.KEY_FILTER_CHILD))) {
                        applyCategoryChildFilter(data.getStringExtra(CategoryTopFilterDialogFragment.KEY_FILTER_CHILD));
                    }
                    resetFilterSelection();
                } else if (resultCode == 2040) {
                    resetFilterSelection();
                }
            }
        }, (short) 1012);
    }

    // 二级筛选点击逻辑
    private void applyCategoryChildFilter(String filterJson) {
        // Swaps in the returned children on the group whose ID matches, keeps the rest of
        // filterBeans and then refreshes. A group that matches nothing changes no state but still
        // triggers a refresh. If the JSON parses to null, it returns before any refresh.
        if (StringUtils.isNotEmpty(filterJson)) {
            CategoryFilterBean filterBean = GsonUtils.fromJson(filterJson, CategoryFilterBean.class);
            if (filterBean == null) {
                return;
            }
            for (CategoryFilterBean item : filterBeans) {
                if (Objects.equals(item.getCatPatternId(), filterBean.getCatPatternId())) {
                    item.setChildren(filterBean.getChildren());
                    break;
                }
            }
            getMsgBox().showLoading();
            getPre().getSub().refreshGoods(buildProductListParams());
        }
    }

    //埋点
    private void trackFilterSelections() {
        // Sends one SettingFilter event per group whose chooseParam is non-empty. The loop starts
        // at index 1, so the group at index 0 is never reported here. Spec groups built in
        // buildFilterBeans start with an empty chooseParam.
        Log.e("sensorsFilter", "我走了1");
        for (int i = 1; i < filterBeans.size(); i++) {
            if (StringUtils.isNotEmpty(filterBeans.get(i).getChooseParam())) {
                trackFilterChildren(filterBeans.get(i).getCatPatternId(), i);
                Log.e("sensorsFilter", "我走了3");
            }
        }
    }

    /**
     * Collects the IDs of the selected children of the group at index and sends them with the
     * group's pattern ID as the filter category.
     */
    private void trackFilterChildren(String patternId, int index) {
        Log.e("sensorsFilter", "我走了2");
        List<String> items = new ArrayList<>();
        for (CategoryFilterChildBean child : filterBeans.get(index).getChildren()) {
            if (child.isSelect()) {
                items.add(child.getCatPatternId());
            }
        }
        trackFilterSetting(patternId, items);
    }

    // Track filter settings埋点
    private void trackFilterSetting(String category, List<String> items) {
        // Builds the SettingFilter event from the page name, the category ID, the filter category
        // and the item list. Any exception is swallowed, so a tracking failure does not stop the
        // filter flow.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page", "ActivityCategoryGoods")
                    .put("item_list_title", "" + getViewParams().getCategoryId());
            jsonObject.put("filter_category", category)
                    .put("filter_content", items);

            SensorsDataAPI.sharedInstance().track("SettingFilter", jsonObject);
            Log.e("sensorsFilter", "我走了4" + jsonObject.toString());
        } catch (Exception ignored) {
        }
    }

    //点击了排序选项
    private void navigateToFilterSelect() {
        // Opens the sort sheet with the last sort index so it can mark the current choice; its
        // result comes back as code 2038.
        SearchFilterViewParams params = new SearchFilterViewParams();
        params.setSortPosition(sortPosition);
        getNavi().showSheetDialog(
                "/ui/home/search/filter/dialog/SortSelectDialogFragment", params,
                this::showFilterDialog
        );

    }

    //埋点-点击排序选项
    private void trackSortClick() {
        AnalyticsEvents.trackFilterPageClick("ActivityCategoryGoods", "Sort");

    }

    private void trackSortSetting(String option) {
        // An option outside "1" to "4" leaves sorting_method out, but the SettingSort event is
        // still sent with the page and category.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current_page", "ActivityCategoryGoods")
                    .put("item_list_title", "" + getViewParams().getCategoryId());

            switch (option) {
                case "1":
                    jsonObject.put("sorting_method", "Popular");
                    break;
                case "2":
                    jsonObject.put("sorting_method", "Price low to high");
                    break;
                case "3":
                    jsonObject.put("sorting_method", "Price high to low");
                    break;
                case "4":
                    jsonObject.put("sorting_method", "New");
                    break;
            }

            SensorsDataAPI.sharedInstance().track("SettingSort", jsonObject);
        } catch (Exception ignored) {
        }
    }


    /**
     * 解析筛选结果并刷新商品列表
     */
    private void applyFilterJson(String json) {
        if (StringUtils.isNotEmpty(json)) {
            List<CategoryFilterBean> filter = GsonUtils.fromJson(json, GsonUtils.getListType(CategoryFilterBean.class));
            if (filter != null) {
                filterBeans = filter;
                filterAdapter.setList(filterBeans);
            }
        }
        getPre().getSub().refreshGoods(buildProductListParams());
    }

    /**
     * 合并
     */
    private void mergeSpecFilters() {
        // If the specifications have not arrived yet, nothing is merged. The later call to
        // showSpecifications merges them once they do, and the row is told of its new front.
        if (CollectionUtils.isEmpty(specificationBeans)) {
            return;
        }
        if (specsAttached) {
            return;
        }
        filterBeans.addAll(0, buildFilterBeans(specificationBeans));
        specsAttached = true;
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * build filter beans
     */
    private List<CategoryFilterBean> buildFilterBeans(@NonNull List<CategorySpecificationBean> specs) {
        return ListStream.of(specs)
                .map(spec -> {
                    CategoryFilterBean bc = new CategoryFilterBean();
                    bc.setSelect(false);
                    bc.setCatPatternId(spec.getSpecificationKeyId().toString());
                    bc.setCatPatternName(spec.getSpecificationKeyName());
                    bc.setChooseParam("");
                    bc.setChildren(ListStream.of(spec.getSpecificationValueVOList())
                            .map(c -> new CategoryFilterChildBean(c.getSpecificationValueId().toString(), c.getSpecificationValueName(), false)).toList());
                    return bc;
                }).toList();
    }


    /**
     * 商品点击监听
     */
    private BaseRecyclerAdapter.OnDialogSingleItemClickListener gridItemClickListener = this::onGoodsItemClick;

    /**
     * 埋点-商品曝光事件
     */
    private void trackGoodsExposeEvent(int position
            , @NonNull GoodsBean goodsBean
            , String spmClick) {
        try {
            // discount_percent is 1 minus the discount over 100, so a discount of 80 gives 0.2.
            // Here item_list_title is always the child category ID, while the click event sets it
            // only when that ID is non-empty. A JSONException is printed and the event is dropped.
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("current_page", "ActivityCategoryGoods")
                    .put("item_list_title", getViewParams().getChildCategoryId())
                    .put("is_maybeyoulike", 0)    // 当前不统计推荐
                    .put("position_number", position + 1)          // 当前位置
                    .put("item_id", goodsBean.getProductId() + "") // 商品ID
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price", goodsBean.getPromotePrice())
                    .put("discount_percent", 1 - goodsBean.getDiscount() / 100d);

            // Both A/B values from AppConfig go with each exposure, just as they do with each
            // click.
            jsonObject.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spmClick)) {
                jsonObject.put("spm", SpmUtils.truncateSpm(spmClick));
            }
            SensorsDataAPI.sharedInstance().track("ItemExpose", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 埋点-商品列表项曝光
     */
    private void trackGoodsExpose(int position, GoodsBean item, String spmClick) {
        trackGoodsExposeEvent(position, item, spmClick);
    }

    private void trackGoodsClickEvent(@NonNull GoodsBean goodsBean, int position, String spmClick) {
        try {
            JSONObject jsonObject = new JSONObject();

            // Carries the same fields as the exposure event, plus page_source, the previous view's
            // name from the trace model.
            jsonObject.put("current_page", "ActivityCategoryGoods")
                    .put("is_maybeyoulike", 0)    // 当前不统计推荐
                    .put("position_number", position + 1)          // 当前位置
                    .put("item_id", goodsBean.getProductId() + "") // 商品ID
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price", goodsBean.getPromotePrice())
                    .put("discount_percent", 1 - goodsBean.getDiscount() / 100d)
                    .put("page_source", getViewTraceModel().getPreviousViewName());

            // 子分类ID
            if (StringUtils.isNotEmpty(getViewParams().getChildCategoryId())) {
                jsonObject.put("item_list_title", String.format("%s",getViewParams().getChildCategoryId()));
            }
            jsonObject.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());

            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spmClick)) {
                jsonObject.put("spm", SpmUtils.truncateSpm(spmClick));
            }
            SensorsDataAPI.sharedInstance().track("ItemClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 埋点-商品列表项点击
     */
    private void trackGoodsClick(int position, GoodsBean item, String spmClick) {
        trackGoodsClickEvent(item, position, spmClick);
    }

    /**
     * 商品子控件点击：详情、收藏
     */
    private void onGoodsChildClick(View view, View childView, int position) {
        // Only a non-empty list is checked, and the position is used as given. tv_jzvd_click opens
        // the detail page just as a tap on the whole item does, and tv_like toggles the favourite
        // through FavoriteHelper. Unmatched child IDs do nothing.
        if (CollectionUtils.isNotEmpty(goodsAdapter.getList())) {
            GoodsBean goodsBean = (GoodsBean) goodsAdapter.getList().get(position);

            switch (childView.getId()) {
                case R.id.tv_jzvd_click:
                    // The SPM node is set on the item view before navigating, so the detail page
                    // and the click events read the same L<n> segment with the item's scm, product
                    // ID and request ID.
                    ViewTrackUtils.setSpmNode(view,builder -> builder
                            .addSpm("L"+(position+1))
                            .put("scm",goodsBean.getScm())
                            .put("productId",goodsBean.getProductId())
                            .put("reqId",goodsBean.getReqId())
                    );
                    NavigationHelper.openGoodsDetailsDefault(getNavi(), goodsBean.getProductId(), "ActivityCategoryGoods",
                            getViewParams().getCategoryId(), 0, goodsBean.getReqId(), null,
                            ViewTrackUtils.getSpm(view), goodsBean.getScm());
                    trackGoodsClick(position, goodsBean, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));
                    ViewTrackUtils.trackEvent(view, "click", getViewParams().getSpm());
                    break;
                case R.id.tv_like:
                    ViewTrackUtils.setSpmNode(view,builder -> builder
                            .addSpm("L"+(position+1))
                            .put("scm",goodsBean.getScm())
                            .put("productId",goodsBean.getProductId())
                            .put("reqId",goodsBean.getReqId())
                    );
                    // The favourite record carries the incoming page SPM joined with the child
                    // view's SPM, plus the item's scm, product ID and request ID.
                    FavoriteHelper.toggleFavorite(
                            goodsBean,
                            childView,
                            this,
                            "ActivityCategoryGoods",
                            getViewParams().getChildCategoryId(),
                            goodsBean.getProductName(),
                            new UserBehaviorBean
                                    .Builder(
                                    "favorite",
                                    SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(childView)))
                                    .scm(goodsBean.getScm())
                                    .productId(goodsBean.getProductId())
                                    .reqId(goodsBean.getReqId())
                                    .build()
                    );

                    break;
            }
        }
    }


    /**
     * 商品详情
     */
    private void onGoodsItemClick(View view, int position) {
        // Tags the item view with its location and IDs, opens the detail page with that SPM and
        // the item's scm, then tracks ItemClick and a generic click event.
        GoodsBean goodsBean = (GoodsBean) goodsAdapter.getList().get(position);
        ViewTrackUtils.setSpmNode(view,builder -> builder
                .addSpm("L"+(position+1))
                .put("scm",goodsBean.getScm())
                .put("productId",goodsBean.getProductId())
                .put("reqId",goodsBean.getReqId())
        );
        NavigationHelper.openGoodsDetailsDefault(getNavi(), goodsBean.getProductId(), "ActivityCategoryGoods",
                getViewParams().getCategoryId(), 0, goodsBean.getReqId(), null,
                ViewTrackUtils.getSpm(view), goodsBean.getScm());
        trackGoodsClick(position, goodsBean, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));
        ViewTrackUtils.trackEvent(view, "click", getViewParams().getSpm());
    }

    /**
     * 购物车菜单点击
     */
    @SensorsDataInstrumented
    private boolean onMenuItemSelected(MenuItem item) {
        // Only the cart item is handled: it opens the cart with an SPM made of the page SPM plus
        // "MCART". Auto-track is reported for every item, and returning false leaves the event not
        // consumed.
        int id = item.getItemId();
        if (id == R.id.action_cart) {
            MainTabViewParams params3 = new MainTabViewParams();
            params3.setFromPage("Wish List");
            params3.setFromPageType("OTHER");
            params3.setSpm(SpmUtils.joinSpm(getSpmPage(), "MCART"));
            getNavi().showFragment("/ui/cart/main/activity/ActivityCart", params3);

            // The tracked SPM puts the incoming page SPM in front of the same cart SPM.
            trackCartClick(SpmUtils.joinSpm(getViewParams().getSpm(), SpmUtils.joinSpm(getSpmPage(), "MCART")));
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return false;
    }

    /**
     * 埋点-购物车按钮点击
     */
    private void trackCartClick(String spmClick) {
        // item_list_title is only added when a child category ID is present, and any exception is
        // swallowed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current_page", "ActivityHistory");
            if (StringUtils.isNotEmpty(getViewParams().getChildCategoryId())){
                jsonObject.put("item_list_title", "" + getViewParams().getChildCategoryId());
            }
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spmClick)) {
                jsonObject.put("spm", SpmUtils.truncateSpm(spmClick));
            }

            SensorsDataAPI.sharedInstance().track("CartButtonClick", jsonObject);//购物车点击
        } catch (Exception ignored) {
        }
    }

    /**
     * 购物车角标刷新
     */
    private void onCartCountChanged(Integer count) {
        // Called by the cart-count event observed in initListener; the observer is tied to this
        // activity's lifecycle.
        CartBadgeHelper.refreshCartBadge(this, count);
    }

    /**
     * 页面按钮点击：搜索、筛选、返回顶部
     */
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right:
                // Search tap: the view is tagged MSRCH, the hot-search page opens with that SPM,
                // and the click is tracked with the incoming SPM put in front.
                ViewTrackUtils.setSpmNode(view,builder -> builder.addSpm("MSRCH"));
                getNavi().showFragment("/ui/home/search/hot/ActivityHotSearch", new HotSearchViewParamModel().setSpm(ViewTrackUtils.getSpm(view)));
                AnalyticsEvents.trackSearchClick(
                        "ActivityCategoryGoods"
                        , SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view))
                );
                break;
            case R.id.tv_filter_category_goods:
                AnalyticsEvents.trackFilterPageClick("ActivityCategoryGoods", "Filter");
                // The full filter sheet is seeded with the current price bounds and, when any
                // exist, every group as JSON. Its result comes back as code 2021.
                SearchFilterViewParams params = new SearchFilterViewParams();
                params.setMinPrice(minPrice);
                params.setMaxPrice(maxPrice);
                if (ListUtils.isNotEmpty(filterBeans)) {
                    params.setJsonData(GsonUtils.toJson(filterBeans));
                }
                getNavi().showSheetDialog("/ui/home/search/filter/dialog/FilterFragmentDialog", params, this::showFilterDialog);
                break;
            case R.id.fl_jump_top:
                // 跳转到顶部
                rvGategoryGoods.scrollToPosition(0);
                motionLayout.transitionToStart();//切换为展开状态
                scrollOffset = 0;
                break;
            default:
                break;
        }
    }

    /**
     * 下拉刷新
     */
    private void onRefreshList(@NonNull RefreshLayout event) {
        // Pull-to-refresh reuses the current state but shows no loading box; showGoods finishes
        // the refresh indicator when the page arrives.
        getPre().getSub().refreshGoods(buildProductListParams());
    }

    /**
     * 分页加载商品
     */
    private void onLoadMore() {
        // Load-more sends the same parameters as a refresh, with loadMoreGoods instead of
        // refreshGoods.
        getPre().getSub().loadMoreGoods(buildProductListParams());
    }


    /**
     * 标题栏初始化
     */
    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.initTitleBar(this);
        // A third-level category name wins as the title when present; otherwise the category name
        // is used.
        if (TextUtils.isEmpty(this.getViewParams().getThirdCateName())){
            TitleBarHelper.setTitle(this, this.getViewParams().getCategoryName());
        } else {
            TitleBarHelper.setTitle(this, this.getViewParams().getThirdCateName());
        }
        TitleBarHelper.setMenu(this, R.menu.menu_cat_goods_action, menuItemListener);

    }

    /**
     * Built when the activity is constructed, so it exists before showTitle hands it to the title
     * bar.
     */
    Toolbar.OnMenuItemClickListener menuItemListener = item -> onMenuItemSelected(item);

    @Override
    public String getSpmPage() {
        // Page SPM prefix, e.g. category 12 gives "C12"; banner, cart and click SPMs are built on
        // it.
        return "C" + getViewParams().getCategoryId();
    }

    /**
     * 商品曝光
     */
    private void onGoodsExposed(View view, boolean e, int position) {
        // Checks the position range and nulls, then reports each bean at most once, only when e is
        // true and its flag is 0. The flag is set before tracking, so a failing track call is not
        // retried. The exposure SPM is built the same way as the click SPM.
        if (goodsAdapter.getList() != null && position < ListUtils.size(goodsAdapter.getList())) {
            if (goodsAdapter.getList().get(position) != null) {
                GoodsBean item = (GoodsBean) goodsAdapter.getList().get(position);
                if (item.getExposureFlag() == 0) {
                    if (e) {
                        item.setExposureFlag(1);
                        ViewTrackUtils.setSpmNode(view, builder -> builder
                                .addSpm("L" + (position + 1))
                                .put("scm", item.getScm())
                                .put("productId", item.getProductId())
                                .put("reqId", item.getReqId())
                        );
                        trackGoodsExpose(position, item, SpmUtils.joinSpm(getViewParams().getSpm(),ViewTrackUtils.getSpm(view)));
                        ViewTrackUtils.trackEvent(view, "exposure");
                    }
                }
            }
        }
    }

    /**
     * 监听recyclerview的状态
     */
    private void setupRecyclerListeners() {
        rvGategoryGoods.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a card that holds the currently playing URL leaves the window, all videos
                // are released unless the current player's screen value is 1.
                Jzvd jzvd = view.findViewById(R.id.jzvd_item_good);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }

            }
        });

        // When the list settles to idle, autoplay is run again. During vertical scrolling, span
        // 0's first and span 1's last positions go with 0.2f to AutoPlayUtils to release players,
        // and any exception is swallowed.
        rvGategoryGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshVideoPlayback();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 监听您的列表数据
                if (dy != 0) {
                    // 获取目前最上面、下面内容的 position
                    try {
                        int[] f = new int[2];
                        staggeredLayoutManager.findFirstVisibleItemPositions(f);
                        int[] l = new int[2];
                        staggeredLayoutManager.findLastVisibleItemPositions(l);
                        // 全部释放
                        AutoPlayUtils.onScrollReleaseAllVideos(f[0], l[1], 0.2f);
                    } catch (Exception er) {
                    }
                }
            }
        });
    }

    /**
     * 初始化基础商品列表区
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters: the filter row, the hot-word row and the goods adapter are set up before
        // the layout manager, and setupRecyclerListeners runs last because its listeners read
        // staggeredLayoutManager.
        Jzvd.setVideoImageDisplayType(2);
        setupFilterRow();
        ViewUtils.setOnClick(this, flJumpTop);


        centerLayoutManager = new CenterLayoutManager(getActivityCtx(), LinearLayoutManager.HORIZONTAL, false);
        rvHotWord.setLayoutManager(centerLayoutManager);

        hotWordAdapter = new HotWordAdapter();
        hotWordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The index is checked against the data, and a null word skips the refresh while
                // the check still moves. The tapped chip is scrolled toward the centre in every
                // case.
                if (position < adapter.getData().size()) {
                    if (ListUtils.isNotEmpty(adapter.getData())) {
                        final CategoryHotWordBean data = (CategoryHotWordBean) adapter.getData().get(position);
                        hotWordAdapter.setChecked(position);
                        if (data != null) {
                            hotWord = data.getHotWord();
                            getMsgBox().showLoading();
                            getPre().getSub().refreshGoods(buildProductListParams());
                        }
                    }
                }
                centerLayoutManager.smoothScrollToPosition(rvHotWord, new RecyclerView.State(), position);
            }
        });
        rvHotWord.setAdapter(hotWordAdapter);


        goodsAdapter = new CommonRecommendGoodsAdapter(getActivityCtx(), new ArrayList<>(), this, "ActivityCategoryGoods");
        goodsAdapter.setTags(getViewParams().getSpmTabId(), getViewParams().getPriId(), getViewParams().getChildCategoryId(), getViewParams().getCategoryId());
        // The two registrations take different listener shapes: a (view, position) listener for
        // taps on the whole item and a (view, childView, position) one for its child views.
        goodsAdapter.setOnItemClickListener(gridItemClickListener);
        goodsAdapter.setOnItemClickListener(this::onGoodsChildClick);
        rvGategoryGoods.setAdapter(goodsAdapter);
        staggeredLayoutManager = new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Gaps are not handled automatically. Instead, when the list settles with item 1 as the
        // first fully visible item of either span, the span assignments are invalidated so the two
        // columns are laid out again from the top.
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvGategoryGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int[] f = new int[2];
                staggeredLayoutManager.findFirstCompletelyVisibleItemPositions(f);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (f[0] == 1 || f[1] == 1) {
                        staggeredLayoutManager.invalidateSpanAssignments();
                    }
                }

            }
        });
        rvGategoryGoods.setLayoutManager(staggeredLayoutManager);

        setupRecyclerListeners();
    }

    /**
     * 初始化事件
     *
     * @param savedInstanceState
     */
    @Override
    public void initListener(Bundle savedInstanceState) {
        // Pull-to-refresh and load-more both build fresh parameters from the current state through
        // onRefreshList and onLoadMore.
        srlCategoryGoods.setOnRefreshListener(dc -> onRefreshList(dc));
        rvGategoryGoods.setOnLoadMoreListener(() -> onLoadMore());
        ViewUtils.setOnClick(this, tvFilter, ivTitleRight);


        LiveEventBus.get("key_live_cart_count_changed", Integer.class)
                .observe(this, d -> onCartCountChanged(d));

        abl_category_goods.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Any negative offset, meaning the header is partly collapsed, disables
                // pull-to-refresh; only an offset of 0 enables it again.
                if (verticalOffset < 0) {
                    //AppBarLayout有偏移
                    srlCategoryGoods.setEnabled(false);//下拉刷新不可用
                } else {
                    //AppBarLayout完全展开
                    srlCategoryGoods.setEnabled(true);//下拉刷新可用
                }
            }
        });


        // The exposure manager is only held in this local variable and reports visibility changes
        // of list items to onGoodsExposed.
        ExposureManager exposureManager = new ExposureManager();
        exposureManager.bind(rvGategoryGoods, (view, exposed, position) -> onGoodsExposed(view, exposed, position));

        // Registers the callback that collapses and expands the header from scrollOffset.
        initScrollListener();
    }

    /**
     * 加载热门词
     */
    @Override
    public void showHotWords(@NonNull List<CategoryHotWordBean> hotWords) {
        // A non-empty list shows the chip row, hides the divider and tints the filter background.
        // An empty list hides the row, shows the divider and turns the background white at 63 dp
        // high. The cast requires the background view's layout params to be
        // ConstraintLayout.LayoutParams.
        this.hotWords.clear();
        if (ListUtils.isNotEmpty(hotWords)) {
            ViewUtils.setVisible(rvHotWord);
            ViewUtils.setGone(vLine);
            this.hotWords.addAll(hotWords);
            hotWordAdapter.setNewInstance(this.hotWords);
            vFilterBg.setBackgroundColor(ColorUtils.getColor(R.color.color_FFD1007E));
        } else {
            ViewUtils.setGone(rvHotWord);
            ViewUtils.setVisible(vLine);
            vFilterBg.setBackgroundColor(ColorUtils.getColor(R.color.white));
            ViewGroup.MarginLayoutParams vParams = (ConstraintLayout.LayoutParams) vFilterBg.getLayoutParams();
            vParams.height = SizeUtils.dp2px(63.0F);
            vFilterBg.setLayoutParams(vParams);
        }
    }

    @Override
    public BasePresenter<CategoryGoodsContainerViewParams, CategoryGoodsPresenter, CategoryGoodsView> createPresenter() {
        // The presenter gets this activity as its view; getSub returns this so presenter calls
        // land in the show* methods.
        return new CategoryGoodsPresenterImpl(this);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Specifications and filters are requested separately. mergeSpecFilters puts them together,
        // in the filter row too, whichever response comes back first.
        getPre().getSub().loadSpecifications(getViewParams().getCategoryId());
        getPre().getSub().loadFilters(getViewParams().getCategoryId(), getViewParams().getChildCategoryId());
        getPre().getSub().loadHotWords(getViewParams().getCategoryId());
        getPre().getSub().loadOnlinePayAd();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.CATEGORY_GOODS;
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel model) {
        super.onActivityResultInner(model);
        // Activity results are forwarded to the share dialog only while one is held.
        if(shareDialog!=null){
            shareDialog.onActivityResult4FB(model);
            Log.e("dialogShareMain", "我走了");
        }
    }

    @Override
    public CategoryGoodsView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_category_goods;
    }

    @Override
    public String getScreenName() {
        // Screen name that the analytics SDK's auto-tracker reports for this page.
        return "CategoryDetailPage";
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Sends the first, second and third category IDs from the view params. On an exception it
        // prints the stack trace and returns null.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("firstCat", getViewParams().getPriId());
            jsonObject.put("secondCat", getViewParams().getChildCategoryId());
            jsonObject.put("thirdCat", getViewParams().getCategoryId());
            return jsonObject;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }


    @Override
    public boolean isContainerView() {
        return true;
    }
}
