/*
 * Shows one category's ranking of top products in a two-column staggered grid, then appends
 * recommended goods below it, with cart, share and back-to-top controls. bindData asks the
 * presenter for an ad and the first ranking page, and the presenter answers through
 * showOnlinePayAds, showCategoryLeaderBoard, showRecommendList, showShareId and onShareDataLoaded.
 * The adapter list mixes PlaceViewBean, TopRankingGoodsBean, ViewAllBean, CartRecommendTitleBean
 * and GoodsBean rows, and the click and exposure handlers branch on each row's type. The fields
 * pageNum, topGoods, viewAllBean and firstLoad are shared between those callbacks to decide when
 * ranking pages stop and recommendations start, while scrollOffset drives the MotionLayout.
 */
package com.dalnovel.point.ui.goods.leaderboard;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.data.goods.entity.CategoryLeaderBoardBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.entity.TopRankingGoodsBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dalnovel.point.CartBadgeHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.GoodsAdapter2;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.cart.main.model.CartRecommendTitleBean;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.goods.leaderboard.model.CategoryLeaderBoardViewParamModel;
import com.dalnovel.point.ui.goods.leaderboard.model.PlaceViewBean;
import com.dalnovel.point.ui.goods.leaderboard.model.ViewAllBean;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import kotlin.collections.IndexedValue;
import com.dalnovel.point.widget.dialog.share.DialogShareMain;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;
import com.dalnovel.point.widget.view.CustomLoadMoreView;
import com.dalnovel.point.widget.view.WrapContentStaggeredGridLayoutManager;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.FavoriteHelper;
import com.dalnovel.point.GoodsItemProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.dalnovel.point.R;

/**
 * Routed screen that serves as both the activity and the view interface its presenter calls back
 * into, so each show* method below runs when a presenter request completes.
 */
@Route(path = "/ui/goods/leaderboard/CategoryLeaderBoardActivity", extras = 2)
public class CategoryLeaderBoardActivity extends ActivityAnalyticsBase<CategoryLeaderBoardViewParamModel, CategoryLeaderBoardPresenterContract, CategoryLeaderBoardView> implements CategoryLeaderBoardView {

    @BindView(R.id.m_base_fl_title_right)
    RelativeLayout clContainer;

    @BindView(R.id.iv_add)
    FrameLayout flJumpTop;

    @BindView(R.id.til_zip_code)
    FrameLayout mBasePbLoading;

    @BindView(R.id.text_otp_phone_number_drop_down)
    FrameLayout mBaseTitleRightFl;

    @BindView(R.id.tv_empty_tips)
    TextView m_base_tv_title_right;

    /**
     * Its progress is compared to exactly 0 and 1 in the scroll listener, so it is moved only by
     * transitionToStart and transitionToEnd.
     */
    @BindView(R.id.payPal_shipping_method_header_container)
    MotionLayout motionLayout;

    @BindView(R.id.shipping_discount_amount_textview)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.skipCollapsed)
    RecyclerView rvGoods;

    /**
     * Created in initAdapter; several callbacks check it for null because presenter replies may
     * arrive before or without it.
     */
    private GoodsAdapter2 adapter;

    /**
     * Inflated once in initHeaderViews and added to the adapter only when an ad with an image URL
     * arrives.
     */
    private View headerView;

    private TextView headerSubtitle;

    private TextView headerTitle;

    private ImageView headerImage;

    /**
     * Ranking page last requested: reset to 1 on refresh and raised by one each time the ViewAll
     * row is clicked. showCategoryLeaderBoard compares it with 1 to decide whether to drop the
     * ViewAll row.
     */
    private int pageNum = 1;

    /**
     * Number of ranking items shown on page 1 before the ViewAll row; larger first pages are cut
     * to this size.
     */
    private int pageSize = 10;

    /**
     * Every ranking item received since the last page 1, including ones not yet shown; cleared
     * when page 1 arrives. While it is empty, the empty view and recommendations take over.
     */
    private List<TopRankingGoodsBean> topGoods = new ArrayList<>();

    /**
     * ViewAll row created when page 1 holds more than pageSize items; its adapter position is
     * where later ranking pages are inserted.
     */
    private ViewAllBean viewAllBean;

    /**
     * Kept so onActivityResultInner can forward activity results to the open share dialog.
     */
    private DialogShareMain shareDialog;

    /**
     * Sum of vertical scroll deltas in pixels since the last jump to top; compared with 1000 to
     * toggle the MotionLayout.
     */
    private int scrollOffset = 0;

    /**
     * Passed to the next recommend request and then set false, so only the first recommend call
     * after a refresh is marked as the first page.
     */
    private boolean firstLoad = true;

    @Override
    public BasePresenter<CategoryLeaderBoardViewParamModel, CategoryLeaderBoardPresenterContract, CategoryLeaderBoardView> createPresenter() {
        return new CategoryLeaderBoardPresenter(this);
    }

    @Override
    public CategoryLeaderBoardView getSub() {
        return this;
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.CATEGORY_LEADER_BOARD;
    }

    @Override
    public String getSpmPage() {
        // Page tracking code is "GOL" followed by the group category id, e.g. id 5 gives "GOL5";
        // other spm values are joined onto it.
        return "GOL" + getViewParams().getGroupCatId();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_category_leader_board;
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel model) {
        // Results are passed to the share dialog only after it has been shown once, because
        // shareDialog is set in onShareDialogReady.
        super.onActivityResultInner(model);
        DialogShareMain dialogShareMain = this.shareDialog;
        if (dialogShareMain != null)
            dialogShareMain.onActivityResult4FB(model);
    }

    @Override
    public void showTitle(Bundle bundle) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, getString(R.string.leader_board_title));
        // menuItemListener is a field initialised before any lifecycle callback, so it is already
        // set when the title bar is built here.
        TitleBarHelper.setMenu(this, R.menu.menu_cart_action, this.menuItemListener);
        TitleBarHelper.initTitleBar(this);
    }

    @SensorsDataInstrumented
    private boolean onCartMenuClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.m_base_menu_shopping_bag) {
            MainTabViewParams mainTabViewParams = new MainTabViewParams();
            mainTabViewParams.setSpm(SpmUtils.joinSpm(getSpmPage(), "MCART"));
            getNavi().showFragment("/ui/cart/main/activity/ActivityCart", mainTabViewParams);
            LeaderBoardTracker.Companion.trackCartButtonClick();
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, menuItem);
        return false;
    }

    Toolbar.OnMenuItemClickListener menuItemListener = ( menuItem -> onCartMenuClick(menuItem));

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        // Puts the default share icon at the end of the title text; showShareId may later swap it
        // for another drawable.
        this.m_base_tv_title_right.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_title_bar_share, 0);
        ((FrameLayout.LayoutParams)m_base_tv_title_right.getLayoutParams()).setMarginEnd(12);
        // Both views route their taps to onViewClick, which dispatches by view id.
        ViewUtils.setOnClick(this, this.mBaseTitleRightFl, this.flJumpTop);
        initHeaderViews();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        int i = view.getId();
        // Jump-to-top resets scrollOffset by hand, because scrollToPosition does not report the
        // distance it skipped through onScrolled, and collapses the MotionLayout back to its start
        // state.
        if (i == R.id.fl_jump_top) {
            this.rvGoods.scrollToPosition(0);
            this.motionLayout.transitionToStart();
            this.scrollOffset = 0;
        } else if (i == R.id.m_base_fl_title_right) {
            // Requests share data with type 10 for this category; the reply comes back through
            // onShareDataLoaded.
            getPre().getSub().getShareData(10, getViewParams().getGroupCatId());
            LeaderBoardTracker.Companion.trackShareClick(getViewParams().getGroupCatId());
        }
    }

    private void initHeaderViews() {
        // Inflated without a parent, so layout params come from the adapter when it is added as a
        // header.
        this.headerView = LayoutInflater.from(this).inflate(R.layout.layout_leader_board_header, null);
        this.headerSubtitle = this.headerView.findViewById(R.id.tv_cat_des);
        this.headerTitle = this.headerView.findViewById( R.id.tv_content);
        this.headerImage = this.headerView.findViewById( R.id.iv_ad);
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        // Pull-to-refresh restarts from page 1 and re-arms firstLoad so the recommend list also
        // starts over once ranking data runs out.
        this.pageNum = 1;
        this.firstLoad = true;
        requestList();
    }

    private void onLoadMore() {
        loadNextPage();
    }

    private void onCartCountChanged(Integer integer) {
        CartBadgeHelper.refreshCartBadge(this, integer);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        handleItemClick(view, position);
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        shareProduct(view, position);
    }

    @Override
    public void initAdapter(Bundle bundle) {
        // Configures auto load-more so that reaching the list end calls onLoadMore, even when the
        // first page does not fill the screen.
        this.adapter = new GoodsAdapter2(this);
        this.adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        this.adapter.getLoadMoreModule().setEnableLoadMore(true);
        this.adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage( true);
        this.adapter.getLoadMoreModule().setEnableLoadMoreEndClick( true);
        this.adapter.getLoadMoreModule().setAutoLoadMore( true);
        this.adapter.setUseEmpty(true);
        this.rvGoods.addItemDecoration(this.spacingDecoration);
        // The empty view has to be set before data arrives, since setUseEmpty(true) shows it
        // whenever the list is empty.
        showEmptyView();
        bindListeners();
        // Two columns; gap strategy 0 is StaggeredGridLayoutManager's GAP_HANDLING_NONE, so spans
        // are not rebalanced automatically.
        final WrapContentStaggeredGridLayoutManager staggeredLayoutManager = new WrapContentStaggeredGridLayoutManager(2, 1);
        staggeredLayoutManager.setGapStrategy(0);
        this.rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is SCROLL_STATE_IDLE: after scrolling stops, span assignments and
                // decorations are recomputed so the column-based padding below follows items that
                // changed columns.
                if (newState == 0) {
                    staggeredLayoutManager.invalidateSpanAssignments();
                    CategoryLeaderBoardActivity.this.rvGoods.invalidateItemDecorations();
                }
            }
        });
        this.rvGoods.setLayoutManager(staggeredLayoutManager);
        this.rvGoods.setAdapter(this.adapter);
    }

    /**
     * Adds 11.5 dp of outer padding, on the left for column 0 and on the right for column 1, only
     * to recommended GoodsBean rows; ranking rows keep zero offsets.
     */
    RecyclerView.ItemDecoration spacingDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect rect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(rect, view, parent, state);
            // Layout position is used directly as an index into adapter data, and the bounds check
            // keeps footer or extra rows from being read.
            int position = parent.getChildLayoutPosition(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int column = ((StaggeredGridLayoutManager.LayoutParams)layoutParams).getSpanIndex();
            if (position < (CategoryLeaderBoardActivity.this.adapter.getData()).size() &&
                    (CategoryLeaderBoardActivity.this.adapter.getData()).get(position) instanceof GoodsBean) {
                if (column == 0) {
                    rect.left = SizeUtils.dp2px(11.5F);
                } else if (column == 1) {
                    rect.right = SizeUtils.dp2px(11.5F);
                }
            }
        }
    };

    private void bindListeners() {
        // Every listener registration is made here, after the adapter exists, because several of
        // them call adapter methods.
        this.refreshLayout.setOnRefreshListener(refreshEvent -> onRefresh(refreshEvent));
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore());
        LiveEventBus
                .get("key_live_cart_count_changed", Integer.class)
                .observe(this,  integer -> onCartCountChanged(integer));
        this.adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Only taps on tv_shop_now reach onItemChildClick, which opens the SKU dialog.
        this.adapter.addChildClickViewIds(R.id.tv_shop_now);
        this.adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        addScrollTracking();
        setupExposureTracker();
        this.adapter.setRankingListener(new GoodsItemProvider.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View holder, View view, int position) {
                // Position here counts header rows, so the header count is subtracted before
                // indexing data; the row has to be a GoodsBean, or nothing happens.
                if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(CategoryLeaderBoardActivity.this.adapter.getData()) && position - CategoryLeaderBoardActivity.this.adapter
                        .getHeaderLayoutCount() < ListUtils.size(CategoryLeaderBoardActivity.this.adapter.getData()) &&
                        CategoryLeaderBoardActivity.this.adapter
                                .getData()
                                .get(position - CategoryLeaderBoardActivity.this.adapter
                                        .getHeaderLayoutCount()) instanceof GoodsBean) {
                    GoodsBean goodsBean = (GoodsBean) CategoryLeaderBoardActivity.this.adapter
                            .getData().get(position - CategoryLeaderBoardActivity.this.adapter
                                    .getHeaderLayoutCount());

                    // Index of the first recommended GoodsBean in the data list, used to number
                    // recommended rows from that point.
                    IndexedValue pictureItem = ListStream.of(CategoryLeaderBoardActivity.this.adapter.getData())
                            .filterIndexed((index,  obj) -> obj instanceof GoodsBean).first();


                    if (pictureItem == null) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_jzvd_click:
                            // Rank label is position minus that first index plus one, e.g. the
                            // first GoodsBean at index 12 and position 14 give "L3" joined under
                            // "MREC".
                            ViewTrackUtils.setSpmNode(holder, builder -> builder
                                    .addSpm(SpmUtils.joinSpm("MREC", "L" +(position - pictureItem.getIndex() + 1)))
                                    .put("scm", goodsBean.getScm())
                                    .put("productId", goodsBean.getProductId())
                                    .put("reqId", goodsBean.getReqId()));

                            NavigationHelper.openGoodsDetailsDefault(CategoryLeaderBoardActivity.this
                                    .getNavi(), goodsBean.getProductId(), "CategoryLeaderBoardActivity", "", 0, goodsBean
                                    .getReqId(), null, ViewTrackUtils.getSpm(holder), goodsBean.getScm());
                            // The detail page opens before click tracking, and tracking uses the
                            // spm node just set on the holder.
                            LeaderBoardTracker.Companion.trackGoodsClick(position, goodsBean, CategoryLeaderBoardActivity.this
                                            .getViewTraceModel().getPreviousViewName(), (CategoryLeaderBoardActivity.this
                                            .getViewParams() instanceof CategoryLeaderBoardViewParamModel) ?
                                            CategoryLeaderBoardActivity.this
                                                    .getViewParams().getGroupCatId() : null,
                                    SpmUtils.joinSpm(CategoryLeaderBoardActivity.this
                                            .getViewParams().getSpm(), ViewTrackUtils
                                            .getSpm(holder)));
                            ViewTrackUtils.trackEvent(holder, "click", CategoryLeaderBoardActivity.this
                                    .getViewParams().getSpm());
                            return;
                        case R.id.tv_like:
                            ViewTrackUtils.setSpmNode(holder, builder -> builder
                                    .addSpm(SpmUtils.joinSpm("MREC", "L" +(position - pictureItem.getIndex() + 1)))
                                    .put("scm", goodsBean.getScm())
                                    .put("productId", goodsBean.getProductId())
                                    .put("reqId", goodsBean.getReqId()));
                            // Like taps toggle favorite and pass a "favorite" behaviour record
                            // carrying the row's spm, scm, product id and request id.
                            FavoriteHelper.toggleFavorite(goodsBean, view, CategoryLeaderBoardActivity.this, "CategoryLeaderBoardActivity", "", goodsBean
                                    .getProductName(), (new UserBehaviorBean.Builder("favorite",
                                    SpmUtils.joinSpm(CategoryLeaderBoardActivity.this
                                            .getViewParams().getSpm(), ViewTrackUtils.getSpm(holder))))
                                    .scm(goodsBean.getScm())
                                    .productId(goodsBean.getProductId())
                                    .reqId(goodsBean.getReqId())
                                    .build());
                            return;
                    }
                    return;
                }
            }
        });
    }

    private void setupExposureTracker() {
        // Visibility changes of rows in rvGoods are reported to exposeItems with the adapter
        // position.
        ExposureManager exposureManager = new ExposureManager();
        exposureManager.bind(this.rvGoods, (view, visible, adapterPosition) -> exposeItems(view, visible, adapterPosition));
    }

    private void addScrollTracking() {
        this.rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Running sum of dy, so scrolling down adds and scrolling up subtracts.
                CategoryLeaderBoardActivity.this.scrollOffset += dy;
                // Collapses to the end state once at least 1000 px have been scrolled, but only
                // from a fully started state, e.g. offset 1020 with progress 0 triggers it.
                if (CategoryLeaderBoardActivity.this.scrollOffset > 0 && CategoryLeaderBoardActivity.this.scrollOffset >= 1000 && CategoryLeaderBoardActivity.this
                        .motionLayout.getProgress() == 0.0F) {
                    CategoryLeaderBoardActivity.this.motionLayout.transitionToEnd();
                } else if (CategoryLeaderBoardActivity.this.motionLayout.getProgress() == 1.0F && CategoryLeaderBoardActivity.this.scrollOffset < 1000) {
                    CategoryLeaderBoardActivity.this.motionLayout.transitionToStart();
                }
            }
        });
    }

    private void requestList() {
        // Asks for the ranking page held in pageNum; the reply arrives in showCategoryLeaderBoard
        // with that page number.
        getPre().getSub().loadLeaderBoardPage(this.pageNum);
    }

    private void loadNextPage() {
        // Recommendations load only when the remote config value equals "a" (case ignored);
        // otherwise load-more is closed at once.
        if ("a".equalsIgnoreCase(AppConfig.getInstance().getTopRankingRecommend())) {
            if (ListUtils.isNotEmpty(topGoods)) {
                // The first ranking product id is sent with the recommend request, or 0 when there
                // are no ranking items.
                getPre().getSub().loadRecommend(firstLoad, topGoods.get(0).getProductId());
            } else {
                getPre().getSub().loadRecommend(firstLoad, 0L);
            }
            firstLoad = false;
        } else {
            if (this.adapter != null) {
                this.adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    private void applyBgColor(String bgColor, String groupCatName) {
        // The clContainer tag is a one-time flag: once a non-empty colour has been applied it is
        // set and never cleared here, so later page 1 replies or refreshes do not apply a colour
        // again.
        if (StringUtils.isNotEmpty(bgColor) && clContainer.getTag() == null) {

            if (this.adapter != null && this.adapter.getTitleProvider() != null) {
                this.adapter.getTitleProvider().setBackgroundColor(bgColor);
            }

            clContainer.setTag(Boolean.TRUE);
            if (this.headerSubtitle != null && StringUtils.isNotEmpty(groupCatName)) {
                this.headerSubtitle.setText(groupCatName);
            }
        }
    }

    private void showEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.layout_leader_board_empty, null);
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        TextView textView = emptyView.findViewById( R.id.tv_empty);
        imageView.setImageResource(R.drawable.ic_ranking_empty);
        textView.setText(getString(R.string.leader_board_empty));
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)imageView.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(this, 135.0F);
        layoutParams.width = DensityUtils.dp2px(this, 135.0F);
        imageView.setLayoutParams(layoutParams);
        emptyView.setBackgroundColor(ColorUtils.getColor(
                R.color.white));
        this.adapter.setEmptyView(emptyView);
    }

    // Fills in the request id on items that have none
    static TopRankingGoodsBean fillTopRankingReqId(String reqId, TopRankingGoodsBean bean) {
        if (StringUtils.isEmpty(bean.getReqId())) {
            bean.setReqId(reqId);
        }
        return bean;
    }

    /**
     * Same rule for recommended goods: a request id already on an item is kept, and only blank
     * ones get the batch id.
     */
    static GoodsBean fillGoodsReqId(String reqId, GoodsBean bean) {
        if (StringUtils.isEmpty(bean.getReqId())) {
            bean.setReqId(reqId);
        }
        return bean;
    }

    @Override
    public void showCategoryLeaderBoard(CategoryLeaderBoardBean leaderBoard, int currentPage) {
        ViewUtils.setGone(this.mBasePbLoading);
        // Page 1 starts a new ranking, so earlier items must not remain in topGoods.
        if (currentPage == 1) {
            this.topGoods.clear();
        }

        // Ends the pull-to-refresh animation whether or not the reply holds data.
        this.refreshLayout.finishRefresh();
        if (leaderBoard != null && this.adapter != null) {
            if (currentPage == 1) {
                applyBgColor(leaderBoard.getBgColor(), leaderBoard.getGroupCatName());
            }

            if (ListUtils.isNotEmpty(leaderBoard.getProductList())) {
                // One id per reply, attached to every item that lacks one.
                final String reqId = IdGenerator.generateId();
                List<TopRankingGoodsBean> topList = (ListStream
                        .of(leaderBoard.getProductList())
                        .map(item -> fillTopRankingReqId(reqId, item)).toList());

                // Page 1 replaces the whole list with the coloured placeholder row plus at most
                // pageSize items, e.g. 25 items show the placeholder and items 0 to 9.
                if (currentPage == 1) {
                    List list = new ArrayList();
                    list.add(new PlaceViewBean(leaderBoard.getBgColor()));
                    list.addAll((ListUtils.size(topList) > this.pageSize) ? topList.subList(0, this.pageSize) : topList
                            .subList(0, ListUtils.size(topList)));
                    this.adapter.setList(list);
                } else if (this.viewAllBean != null && this.adapter.getItemPosition(this.viewAllBean) != -1) {
                    this.adapter.addData(this.adapter.getItemPosition(this.viewAllBean), topList);
                }

                // topGoods keeps every item, including those not shown, so ViewAll can later
                // insert the rest of page 1.
                this.topGoods.addAll(topList);
            }

            // For 25 items on page 1 the ViewAll row is appended after item 9, because 25 is
            // greater than 10.
            if (currentPage == 1 && ListUtils.size(this.topGoods) > this.pageSize) {
                this.viewAllBean = new ViewAllBean(leaderBoard.getBgColor());
                this.adapter.addData(this.viewAllBean);
            }
        }


        // No ranking data at all clears the list and moves straight on to recommendations through
        // loadNextPage.
        if (this.adapter != null && ListUtils.isEmpty(this.topGoods)) {
            this.adapter.setList(new ArrayList());
            loadNextPage();
        }

        // Once a page beyond 1 has been requested, the ViewAll row is removed after its data has
        // been inserted.
        if (this.viewAllBean != null && this.pageNum != 1 && this.adapter != null) {
            this.adapter.remove(this.viewAllBean);
        }
    }

    @Override
    public void showRecommendList(boolean isFirstPage, List<GoodsBean> list) {
        if (this.adapter == null) {
            return;
        }

        // The section title row is added only before the first non-empty recommend batch.
        if (isFirstPage && ListUtils.isNotEmpty(list)) {
            this.adapter.addData(new CartRecommendTitleBean());
        }

        // Marks the current load as finished before deciding whether more pages exist.
        this.adapter.getLoadMoreModule().loadMoreComplete();
        if (ListUtils.isNotEmpty(list)) {
            String reqId = IdGenerator.generateId();
            this.adapter.addData(ListStream
                    .of(list)
                    .map(item -> fillGoodsReqId(reqId, item)).toList());
        } else {
            // An empty batch stops further automatic load-more requests.
            this.adapter.getLoadMoreModule().loadMoreEnd();
        }

        // When there are no ranking items and the first recommend batch is also empty, the list is
        // cleared and the empty view is set again.
        if (ListUtils.isEmpty(this.topGoods) && isFirstPage && ListUtils.isEmpty(list)) {
            this.adapter.setList(new ArrayList());
            showEmptyView();
        }
    }

    @Override
    public void showShareId(String shareId) {
       if(m_base_tv_title_right!=null){
           // A share id of exactly "1" selects ic_title_bar_share_cion; any other value, null
           // included, keeps the plain share icon.
           m_base_tv_title_right.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, "1".equals(shareId) ? R.drawable.ic_title_bar_share_cion : R.drawable.ic_title_bar_share, 0);

       }
    }

    @Override
    public void onShareDataLoaded(ShareMainViewParams viewParams) {
        // A null reply from the share request is ignored, so no dialog opens.
        if (viewParams == null) {
            return;
        }

        showShareDialog(viewParams);
    }

    private void showAdHeader(OnlinePayAdBean data) {
        // Shows the header only when the header view exists, the ad has a non-empty image URL and
        // the adapter is ready.
        if (this.headerView == null || data == null || !StringUtils.isNotEmpty(data.getAdImgUrl()) || this.adapter == null) {
            return;
        }

        // Adds the header row; the ranking listener then subtracts getHeaderLayoutCount from
        // positions it receives.
        this.adapter.addHeaderView(this.headerView);
        this.headerTitle.setText(data.getTitle());
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(data.getAdImgUrl())).context(this).placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder).into(this.headerImage);
        // Scrolls to the top so the newly added header is visible even if data was already shown.
        this.rvGoods.scrollToPosition(0);
    }

     private void showShareDialog(ShareMainViewParams viewParams) {
        if (viewParams == null) {
            return;
        }

        // Type 10, this category's id and this screen's name overwrite whatever the reply held
        // before the dialog route opens.
        viewParams.setType(10);
        viewParams.setShareId(getViewParams().getGroupCatId());
        viewParams.setShareType("CategoryLeaderBoardActivity");

        // The dialog instance is delivered asynchronously to onShareDialogReady.
        getNavi().showDialog("/widget/dialog/share/DialogShareMain", viewParams, (FragmentDialogMvpBase base) -> onShareDialogReady(base));
    }

    private void onShareDialogReady(FragmentDialogMvpBase base) {
        // Stored so activity results can reach the dialog through onActivityResultInner.
        shareDialog = (DialogShareMain) base;
        ((FragmentDialogMvpBase) base).showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int requestCode, int resultCode, Intent data) {
                 // After the dialog reports back, the share id is reloaded so showShareId can
                 // update the title icon.
                 getPre().getSub().loadShareId();
            }
        }, (short) 1018);
    }

    @Override
    public void bindData(Bundle bundle) {
        super.bindData(bundle);
        // The loading indicator stays visible until the first showCategoryLeaderBoard call hides
        // it.
        ViewUtils.setVisible(this.mBasePbLoading);
        getPre().getSub().loadOnlinePayAd();
        requestList();
    }

    @Override
    public void showOnlinePayAds(List<OnlinePayAdBean> adList) {
        if (ListUtils.isNotEmpty(adList)) {
            // Only the first ad in the list is used as the header.
            showAdHeader(adList.get(0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The share id is fetched on each resume only for logged-in users, so the icon stays the
        // default for guests.
        if (UserManager.getInstance().isLoggedIn()) {
            getPre().getSub().loadShareId();
        }
    }

    private void shareProduct(View holder, int position) {
        // Reads the row at the given position as a TopRankingGoodsBean and opens the SKU dialog
        // with quantity 1 and its tracking fields.
        if (this.adapter != null && position < ListUtils.size(this.adapter.getData()) && this.adapter.getData().get(position) != null) {
            TopRankingGoodsBean top = (TopRankingGoodsBean)this.adapter.getData().get(position);
            Map<String, String> map = new HashMap<>();
            map.put("scm", top.getScm());
            map.put("reqId", top.getReqId());
            // The spm comes from the tapped view's tracking node, which the click and exposure
            // handlers set.
            map.put("spm", ViewTrackUtils.getSpm(holder));
            NavigationHelper.openSkuDialogDefaultSource(getNavi(), top.getProductId(), 1, 0L, 0L, top
                    .getProductName(), "CategoryLeaderBoardActivity", getViewTraceModel().getPreviousViewName(), "", map, null);
        }
    }

    private void handleItemClick(View view, int position) {
        // Ignores positions past the data end and null rows, then branches on the row type.
        if (this.adapter == null || position >= ListUtils.size(this.adapter.getData()) || this.adapter.getData().get(position) == null) {
            return;
        }

        if (this.adapter.getData().get(position) instanceof TopRankingGoodsBean) {
            TopRankingGoodsBean goodsBean = (TopRankingGoodsBean)this.adapter.getData().get(position);

            // Ranking rows are labelled by position plus one, e.g. position 3 gives "L4".
            ViewTrackUtils.setSpmNode(view, (builder) -> builder
                    .addSpm("L" + (position + 1))
                    .put("scm", goodsBean.getScm())
                    .put("productId", goodsBean.getProductId())
                    .put("reqId", goodsBean.getReqId()));

            NavigationHelper.openGoodsDetailsDefault(getNavi(), goodsBean.getProductId(), "CategoryLeaderBoardActivity", "", 0, goodsBean
                    .getReqId(), null, ViewTrackUtils.getSpm(view), goodsBean.getScm());
            LeaderBoardTracker.Companion.trackTopRankingClick(position,
                    goodsBean,
                    getViewTraceModel().getPreviousViewName(),
                    getViewParams() instanceof CategoryLeaderBoardViewParamModel ? getViewParams().getGroupCatId() : null,
                    SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));

            ViewTrackUtils.trackEvent(view, "click", getViewParams().getSpm());
        } else if (this.adapter.getData().get(position) instanceof GoodsBean) {
            // Recommended rows are numbered from the first GoodsBean in the list; if none is
            // found, the click does nothing.
            IndexedValue pictureItem = ListStream.of(this.adapter.getData()).filterIndexed((index, obj) -> obj instanceof GoodsBean).first();

            if (pictureItem == null) {
                return;
            }

            GoodsBean goodsBean = (GoodsBean)this.adapter.getData().get(position);

            ViewTrackUtils.setSpmNode(view, (builder) -> builder
                    .addSpm(SpmUtils.joinSpm("MREC", "L" +(position - pictureItem.getIndex() + 1)))
                    .put("scm", goodsBean.getScm())
                    .put("productId", goodsBean.getProductId())
                    .put("reqId", goodsBean.getReqId()));

            NavigationHelper.openGoodsDetailsDefault(getNavi(), goodsBean.getProductId(), "CategoryLeaderBoardActivity", "", 0, goodsBean
                    .getReqId(), null, ViewTrackUtils.getSpm(view), goodsBean.getScm());
            LeaderBoardTracker.Companion.trackGoodsClick(position, goodsBean,
                    getViewTraceModel().getPreviousViewName(),
                    getViewParams() instanceof CategoryLeaderBoardViewParamModel ? getViewParams().getGroupCatId() : null,
                    SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));

            ViewTrackUtils.trackEvent(view, "click", getViewParams().getSpm());
        } else if (this.adapter.getData().get(position) instanceof ViewAllBean) {
            // On the first ViewAll tap, the ranking items beyond pageSize held in topGoods are
            // inserted before the ViewAll row, e.g. items 10 to 24 of 25.
            if (this.viewAllBean != null &&
                    ListUtils.size(this.topGoods) > this.pageSize &&
                    this.adapter.getItemCount() - this.adapter.getHeaderLayoutCount() > this.pageSize &&
                    this.pageNum == 1) {
                this.adapter.addData(this.adapter
                        .getItemPosition(this.viewAllBean), this.topGoods.subList(this.pageSize, ListUtils.size(this.topGoods)));
            }

            // Each ViewAll tap then requests the next page; its reply removes the ViewAll row
            // because pageNum is no longer 1.
            this.pageNum++;
            requestList();
        }
    }

    private void exposeItems(View view, boolean visible, int adapterPosition) {
        // Positions outside the data list, such as header or footer rows, and null rows are
        // ignored.
        if (adapterPosition >= ListUtils.size(this.adapter.getData()) || this.adapter.getData().get(adapterPosition) == null) {
            return;
        }


        if (this.adapter.getData().get(adapterPosition) instanceof TopRankingGoodsBean) {
            IndexedValue pictureItem = ListStream.of(this.adapter.getData()).filterIndexed((index,obj) -> obj instanceof TopRankingGoodsBean).first();

            TopRankingGoodsBean top = (TopRankingGoodsBean)this.adapter.getData().get(adapterPosition);

            // The exposure flag on the bean itself makes each item report at most once while it
            // stays in the list, and only when visible.
            if (top.getExposureFlag() == 0 && visible && pictureItem != null) {
                top.setExposureFlag(1);

                // Ranking rows are numbered from the first TopRankingGoodsBean, e.g. at index 1 a
                // row at position 4 gives "L4" under "MREC".
                ViewTrackUtils.setSpmNode(view, builder -> builder
                        .addSpm(SpmUtils.joinSpm("MREC", "L" + (adapterPosition - pictureItem.getIndex() + 1)))
                        .put("scm", top.getScm())
                        .put("productId", top.getProductId())
                        .put("reqId", top.getReqId()));

                LeaderBoardTracker.Companion.trackTopRankingExpose(adapterPosition,
                        top,
                        getViewTraceModel().getPreviousViewName(),
                        getViewParams() instanceof CategoryLeaderBoardViewParamModel ? getViewParams().getGroupCatId() : null,
                        SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));
                ViewTrackUtils.trackEvent(view, "exposure");
            }
        } else if (this.adapter.getData().get(adapterPosition) instanceof GoodsBean) {
            IndexedValue pictureItem = ListStream.of(this.adapter.getData()).filterIndexed((index,obj) -> obj instanceof GoodsBean).first();

            GoodsBean goodsBean = (GoodsBean)this.adapter.getData().get(adapterPosition);

            // Recommended goods follow the same once-only rule, numbered from the first GoodsBean
            // in the list.
            if (goodsBean.getExposureFlag() == 0 && visible && pictureItem != null) {
                goodsBean.setExposureFlag(1);
                ViewTrackUtils.setSpmNode(view, builder -> builder
                        .addSpm(SpmUtils.joinSpm("MREC", "L" + (adapterPosition - pictureItem.getIndex() + 1)))
                        .put("scm", goodsBean.getScm())
                        .put("productId", goodsBean.getProductId())
                        .put("reqId", goodsBean.getReqId()));

                LeaderBoardTracker.Companion.trackGoodsExpose(adapterPosition,
                        goodsBean,
                        getViewTraceModel().getPreviousViewName(),
                        getViewParams() instanceof CategoryLeaderBoardViewParamModel ? getViewParams().getGroupCatId() : null,
                        SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));
                ViewTrackUtils.trackEvent(view, "exposure");
            }
        }
    }
}
