/*
 * Shows the goods of one collection as a list and handles refresh, paging, video autoplay and
 * click and exposure tracking for it. The layout is a two-column staggered grid, or a
 * single-column list when the view type is 3. onLazyLoad and onRefresh ask the presenter for the
 * first page, and loadMore asks it for the next one. The presenter answers through
 * showEditionGoods, which fills the adapter's list and, for a fresh grid load, schedules
 * reportVisibleRange. reportVisibleRange writes the visible range into firstVisiblePosition and
 * lastVisiblePosition, and playVisibleVideo reads that range to choose which video to start.
 * scrollY is summed from scroll deltas and decides whether the header collapses and whether
 * pull-to-refresh is enabled.
 */
package com.dalnovel.point.ui.goods.edition;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.fragment.FragmentLazyBase;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.EditionLabelBean;
import com.dalnovel.point.data.goods.entity.EditionLabelResponse;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.ActivityUtils;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.goods.edition.adapter.MixedEditionGoodsAdapter;
import com.dalnovel.point.ui.goods.edition.model.EditionViewParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ui.others.exposure.RecyclerViewExposureHelper;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;
import com.dalnovel.point.widget.utlis.AutoPlayUtils;
import com.dalnovel.point.widget.view.MyJzvdvideoPlay;
import com.dalnovel.point.widget.view.WrapContentStaggeredGridLayoutManager;
import com.dalnovel.point.FavoriteHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter talks back to this class through the EditionView methods it implements, such as
 * showEditionGoods.
 */
@Route(path = "/ui/goods/edition/FragmentEdition")
public class FragmentEdition extends FragmentLazyBase<EditionViewParams, EditionPresenterContract, EditionView> implements
        EditionView {
    /**
     * Its list is changed directly by showEditionGoods and then announced with notify calls, so
     * the list and those notifications must stay in step.
     */
    private MixedEditionGoodsAdapter adapter;
    @BindView(R.id.mtl_layout)
    MotionLayout motionLayout;
    @BindView(R.id.srl_edition)
    SmartRefreshLayout srlEdition;
    @BindView(R.id.rv_edition)
    RecyclerViewLoadMoreWithBottomView rvEdition;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.clRecycleEmpty)
    ConstraintLayout clRecycleEmpty;
    @BindView(R.id.fl_jump_top)
    FrameLayout flJumpTop;



    /**
     * Adds up every dy from the list's scroll callback as a rough vertical offset, and jumping to
     * the top resets it to 0. The header transition and the enabling of pull-to-refresh both
     * compare against it.
     */
    private int scrollY = 0;
    /**
     * Stays null when the type is 3, so reportVisibleRange and video autoplay do nothing for the
     * linear layout.
     */
    private WrapContentStaggeredGridLayoutManager staggeredLayoutManager;

    /**
     * Releases all video players so playback stops while the fragment is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

     @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void getShareStateSuccess(String s) {

    }


     /**
      * Waits 500 ms before picking a video, so the list has time to lay out and visible positions
      * and bounds match the screen when the user returns.
      */
     @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                 reportVisibleRange();
            }
        }, 500);
    }

    /**
     * Called only for the grid layout, because both listeners rely on staggeredLayoutManager.
     */
    private void setupListeners() {
        // 监听子项移出窗口和滚动事件
        rvEdition.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            // When a cell that holds the currently playing source scrolls out, playback is
            // released unless it is in the fullscreen mode checked below.
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // 1 = 全屏播放
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });




        rvEdition.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement can change which cells are visible, so callbacks with no
                // vertical change are ignored.
                if (dy != 0) {
                    // Get the positions of the first and last visible children
                    try {
                        // Two-element arrays match the two spans. The range passed on runs from
                        // the first span's first visible item to the second span's last visible
                        // item.
                        int[] firstVisibleItemPositions = new int[2];
                        staggeredLayoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions);
                        int[] lastVisibleItemPositions = new int[2];
                        staggeredLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
                        AutoPlayUtils.onScrollReleaseAllVideos(firstVisibleItemPositions[0], lastVisibleItemPositions[1],0.2f);


                    } catch (Exception e) {

                    }
                }


            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the visible range is measured again and the first fully
                // shown video starts.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleRange();

                }
            }


        });
    }


    /**
     * Scan range for playVisibleVideo, both ends inclusive adapter positions. reportVisibleRange
     * sets both values, and playVisibleVideo moves the start forward.
     */
    private int firstVisiblePosition = 0;
    private int lastVisiblePosition = 0;

    /**
     * Walks from firstVisiblePosition to lastVisiblePosition and acts only on the first player
     * that passes isViewVisible while the activity is alive. For example, with a range of 2..5 and
     * a qualifying player at 3, the start becomes 4 and that video plays. When it finishes, the
     * listener scans 4..5 for the next one. If no player qualifies, nothing changes.
     */
    private void playVisibleVideo() {
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            MyJzvdvideoPlay videoPlayer = adapter.getVideoPlayer(i);
            if (videoPlayer != null && isViewVisible(videoPlayer) && ActivityUtils.isAlive(getActivityCtx())) {


                // The start moves forward before playback begins, so the completion callback
                // resumes after this item instead of finding and restarting the same video.
                firstVisiblePosition = i + 1;
                // 5 = 正在播放
                if (videoPlayer.state != 5) {
                    videoPlayer.startVideo();
                    videoPlayer.setOnCompletionListener(
                            () -> {
                                playVisibleVideo();
                            });
                }

                break;  // 只自动播放第一個可見的影片
            }
        }
    }



    /**
     * A view counts as visible only when its full width is on screen and at least 60% of its
     * height shows. For a player 400 px tall, 250 visible px passes because 250 ≥ 240, while 230
     * px fails. getGlobalVisibleRect returns false when the view is entirely off screen.
     */
    private boolean isViewVisible(View view) {
        Rect visibleBounds = new Rect();
        boolean flag = view.getGlobalVisibleRect(visibleBounds) &&
                visibleBounds.width() == view.getWidth() &&
                visibleBounds.height() >= view.getHeight() * 0.6;
        return flag;

    }


    @Override
    public int getViewCode() {
        return ViewCodes.FRAGMENT_EDITION;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_edition;
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Requests the first page and shows the loading overlay. showEditionGoods hides the overlay
     * when the data arrives.
     */
    @Override
    protected void onLazyLoad() {

        getPre().getSub().loadGoodsList(getViewParams().getCollectionId());
        getPre().getView().getMsgBox().showLoading();
    }

    /**
     * The page's tracking id is "Y" followed by the collection id, so collection 42 gives "Y42".
     */
    @Override
    public String getSpmPage() {
        return "Y" + getViewParams().getCollectionId();
    }

    /**
     * Type 3 gets a plain linear list with no spacing decoration and no video listeners. Every
     * other type gets the two-column grid with the autoplay listeners.
     */
    @Override
    public void initAdapter(@Nullable Bundle savedInstanceState) {
        adapter = new MixedEditionGoodsAdapter(getActivityCtx(), new ArrayList<>(), this
                , getViewParams().getType());
        adapter.
                updateAttributes(getViewParams().getEditionId() + "", getViewParams().getCollectionId()
                        + "");
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setItemListener(this::onItemChildClick);
        if (getViewParams().getType() != 3) {
            staggeredLayoutManager = new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rvEdition.setLayoutManager(staggeredLayoutManager);
            // Adds 16 dp above positions 0 and 1, the top row of the two columns, but only when
            // the page has no top tab.
            rvEdition.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    if (getViewParams() instanceof EditionViewParams) {
                        if (!getViewParams().isHasTopTab() && (position == 0 || position == 1)) {
                            outRect.top = SizeUtils.dp2px(16.0F);
                        }

                    }

                }
            });
            setupListeners();
        } else {
            rvEdition.setLayoutManager(new LinearLayoutManager(getActivityCtx()));
        }
        rvEdition.setAdapter(adapter);
        //设置空布局
        rvEdition.setEmptyView(clRecycleEmpty);
        ViewUtils.setGone(clRecycleEmpty);

        // This listener is attached for both layouts, separately from the grid-only listeners in
        // setupListeners.
        rvEdition.setRecycleViewScrollListener(new RecyclerViewLoadMoreWithBottomView.OnRecycleViewScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Scroll state is passed to the host's task timer only when the fragment sits
                // inside ActivityEdition.
                if (getActivity() != null && getActivity() instanceof ActivityEdition) {
                    ActivityEdition activityEdition = (ActivityEdition) getActivity();
                    activityEdition.updateTaskTime(newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scrollY += dy;

                // The header collapses once the list has scrolled 1000 px and expands again below
                // that. Checking the progress first keeps each transition from being triggered
                // again on every scroll frame.
                if (scrollY > 0 && scrollY >= 1000 && motionLayout.getProgress() == 0) {

                    motionLayout.transitionToEnd();
                } else if (motionLayout.getProgress() == 1 && scrollY < 1000) {
                    motionLayout.transitionToStart();
                }


                // Pull-to-refresh is turned off once the scroll passes one screen height and
                // turned back on below it. The isEnabled checks avoid toggling it on every frame.
                if (scrollY >= ScreenUtils.getAppScreenHeight() && srlEdition.isEnabled()) { //滑动距离超过阈值时禁用下拉刷新
                    srlEdition.setEnabled(false);
                } else if (scrollY < ScreenUtils.getAppScreenHeight() && !srlEdition.isEnabled()) {
                    srlEdition.setEnabled(true);
                }
            }

        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Jzvd.setVideoImageDisplayType(2);

    }

    @Override
    public void initListener(@Nullable Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        // A tap on the jump-to-top button is handled in onViewClick.
        ViewUtils.setOnClick(this, flJumpTop);
        //下拉刷新监听
        srlEdition.setOnRefreshListener(this::onRefresh);
        rvEdition.setOnLoadMoreListener(this::loadMore);
        // The exposure helper calls onItemExposure with each item's view, visibility and position.
        new RecyclerViewExposureHelper().attach(rvEdition, this::onItemExposure);

    }

    /**
     * Measures the visible range and then tries autoplay. For example, first positions {3, 4} and
     * last positions {6, 7} give a scan range of 3..7. It does nothing when there is no grid
     * manager.
     */
    private void reportVisibleRange() {
        if (staggeredLayoutManager != null && rvEdition != null) {
            try {
                // Get the first visible item position


                int[] firstVisibleItemPositions = new int[2];
                staggeredLayoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions);
                firstVisiblePosition = firstVisibleItemPositions[0];




                // Get the last visible item position
                int[] lastVisibleItemPositions = new int[2];
                staggeredLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
                lastVisiblePosition = lastVisibleItemPositions[1];



                playVisibleVideo();
            } catch (Exception e) {
            }

        }
    }


    @Override
    public BasePresenter<EditionViewParams, EditionPresenterContract, EditionView> createPresenter() {
        return new EditionPresenter(this);
    }

    @Override
    public EditionView getSub() {
        return this;
    }

    /**
     * position indexes the adapter list directly, and the only guard is that the list is not
     * empty. Both branches first tag the view with its slot, for example "L1" for position 0, so
     * the spm read back from the view includes it.
     */
    private void onItemChildClick(View view, View v, int position) {
        if (CollectionUtils.isNotEmpty(adapter.getList())) {
            GoodsBean goods = adapter.getList().get(position);
            switch (v.getId()) {
                case R.id.iv_goods_like:
                    ViewTrackUtils.setSpmNode(view,
                            (builder) -> builder
                                    .addSpm("L" + (position + 1))
                                    .put("scm", goods.getScm())
                                    .put("productId", goods.getProductId())
                                    .put("reqId", goods.getReqId())
                    );
                    // The behavior record's spm joins the page spm with the spm just tagged on the
                    // tapped view.
                    FavoriteHelper.toggleFavorite(goods, v, this, "FragmentEdition", getViewParams()
                            .getCollectionId() + "", goods.getProductName()
                            , new UserBehaviorBean.Builder(
                                    "favorite",
                                    SpmUtils.joinSpm(getViewParams().getSpm()
                                            , ViewTrackUtils.getSpm(v))
                            ).scm(goods.getScm()).productId(goods.getProductId()
                            ).reqId(goods.getReqId()).build()
                    );
                    break;
                case R.id.goods_cart:
                    ViewTrackUtils.setSpmNode(view,
                            (builder) -> builder
                                    .addSpm("L" + (position + 1))
                                    .put("scm", goods.getScm())
                                    .put("productId", goods.getProductId())
                                    .put("reqId", goods.getReqId())
                    );
                    NavigationHelper.openGoodsDetails(getNavi(), goods.getProductId(),
                            "ActivityEdition",
                            getViewParams().getEditionId() + "", 0, goods.getReqId(), null
                            , ViewTrackUtils.getSpm(v), goods.getScm(),
                            getViewParams().getTypeTask()

                    );
                    // A tap on the cart button opens the goods details and is tracked as an item
                    // click, just like a tap on the whole item.
                    trackClick(position, goods, SpmUtils.joinSpm(getViewParams().getSpm(),
                            ViewTrackUtils.getSpm(v)));

                    ViewTrackUtils.trackEvent(v, "click", getViewParams().getSpm());
                    break;
            }
        }
    }


    /**
     * Reloads the first page with the same request used by the lazy load, and the result comes
     * back through showEditionGoods with isClean.
     */
    private void onRefresh(RefreshLayout refreshEvent) {
        getPre().getSub().loadGoodsList(getViewParams().getCollectionId());
    }

    /**
     * The presenter keeps the paging state, so this call only asks it for the next page.
     */
    private void loadMore() {
        getPre().getSub().onLoadMore();
    }

    /**
     * start is read before any clearing, so it holds the old size and decides how the adapter is
     * notified. loadMoreFinish is told whether the page returned any items.
     */
    @Override
    public void showEditionGoods(List<GoodsBean> goodsBeanList, boolean isClean) {
        int start = CollectionUtils.size(adapter.getList());
        srlEdition.finishRefresh(); //结束刷新动画
        getPre().getView().getMsgBox().hideLoading();
        rvEdition.loadMoreFinish(ListUtils.isNotEmpty(goodsBeanList));//结束加载更多状态
        if (isClean) {
            adapter.getList().clear();
        }
        if (ListUtils.isNotEmpty(goodsBeanList)) {
            // The beans are changed in place before they are added, so the reqId also stays on any
            // other reference to them.
            String idPrefix = IdGenerator.generateId();
            // 没有 reqId 的商品补上本批次生成的 reqId
            adapter.getList().addAll(ListStream.of(goodsBeanList).map(goods -> {
                if (StringUtils.isEmpty(goods.getReqId())) {
                    goods.setReqId(idPrefix);
                }
                return goods;
            }).toList());
        }

        int end = CollectionUtils.size(adapter.getList());
        // For example, with 20 items already shown and 10 new ones appended without a clean, this
        // calls notifyItemRangeInserted(20, 10). A clean load, or a list that was empty before,
        // redraws everything.
        if (isClean || start == 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(start, end - start);
        }
        // After a fresh, non-empty grid load, autoplay waits 500 ms so the new cells are laid out
        // before they are measured.
        if (isClean && ListUtils.isNotEmpty(goodsBeanList) && staggeredLayoutManager != null)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Code to be executed after a delay
                    reportVisibleRange();


                }
            }, 500); // delay in milliseconds

    }


    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);

        switch (v.getId()) {
            // scrollY goes back to 0 together with the scroll position, so the header and refresh
            // thresholds count again from the top.
            case R.id.fl_jump_top:
                rvEdition.scrollToPosition(0);
                motionLayout.transitionToStart();
                scrollY = 0;
                break;
            case R.id.goods_item_root:
                // The item's root view carries its GoodsBean as its tag, and that bean feeds the
                // SKU dialog and its tracking map.
                GoodsBean goods = (GoodsBean) v.getTag();
                if (CollectionUtils.isNotEmpty(adapter.getList())) {
                    Map<String, String> customInfo = new HashMap<>();
                    customInfo.put("scm", goods.getScm());
                    customInfo.put("reqId", goods.getReqId());
                    customInfo.put("spm", ViewTrackUtils.getSpm(v));
                    customInfo.put("typeTask", String.valueOf(getViewParams().getTypeTask()));
                    NavigationHelper.openSkuDialogDefaultSource(getNavi(), goods.getProductId(), 1, 0L, 0L, goods.getProductName(),

                            "EditListPage3", getViewTraceModel().getPreviousViewName(), "", customInfo, null
                    );
                }
                break;

        }


    }


    /**
     * Reports an item only when its position is inside the list and the bean is not null. The flag
     * is stored on the bean, so while that bean stays in the list it is reported once, even if it
     * scrolls out and back in.
     */
    private void onItemExposure(View view, boolean visible, int position) {
        if (adapter.getList() != null && position < (ListUtils.size(adapter.getList())) && adapter.getList()
                .get(position) != null) {
            GoodsBean goods = adapter.getList().get(
                    position);
            if (goods.getExposureFlag() == 0 && visible) {
                goods.setExposureFlag(1);
                ViewTrackUtils.setSpmNode(view, (builder) -> builder.addSpm("L" + (position + 1))
                        .put("scm", goods.getScm()).put("productId", goods.getProductId()
                        ).put("reqId", goods.getReqId()));
                trackExpose(position, goods, SpmUtils.joinSpm(getViewParams().getSpm(),
                        ViewTrackUtils.getSpm(view)));
                ViewTrackUtils.trackEvent(view, "exposure");
            }
        }
    }


    @Override
    public void showEditionLabels(EditionLabelResponse editionLabelResponse) {

    }

    @Override
    public void showCollectionGoods(@NonNull EditionLabelBean collectionLabelBean, List<GoodsBean> goodsBeanList, boolean isClean) {
    }

    @Override
    public void showShareData(ShareMainViewParams viewParams) {
    }



    /**
     * The same bounds check as for exposure guards the click. The source page name sent to the
     * details screen depends on the view type.
     */
    private void onItemClick(View v, int position) {
        if (adapter.getList() != null && position < (ListUtils.size(adapter.getList())) && adapter.getList()
                .get(position) != null) {
            GoodsBean goods = adapter.getList().get(position);
            ViewTrackUtils.setSpmNode(v, (builder) -> builder.addSpm("L" + (position + 1))
                    .put("scm", goods.getScm()).put("productId", goods.getProductId()
                    ).put("reqId", goods.getReqId()));
            String s = getViewParams().getType() == 3 ? "EditListPage3" : "EditListPage";
            NavigationHelper.openGoodsDetails(getNavi(), goods.getProductId(), s,
                    getViewParams().getEditionId() + "", 0, goods.getReqId(), null, ViewTrackUtils.getSpm(v)
                    , goods.getScm(), getViewParams().getTypeTask()
            );
            trackClick(position, goods, SpmUtils.joinSpm(getViewParams().getSpm(),
                    ViewTrackUtils.getSpm(v)));
            ViewTrackUtils.trackEvent(v, "click", getViewParams().getSpm());
        }
    }

    private void trackClick(int position, GoodsBean product, String spm) {

        trackItemClick(product, position, spm);
    }

    /**
     * Builds the ItemClick event properties. discount_percent is 1 − discount/100, so a discount
     * of 80 gives 0.2. The spm is added, shortened, only when it is not empty. A JSON error is
     * printed and the event is not sent.
     */
    private void trackItemClick(GoodsBean product, int position, String spm) {
        try {
            JSONObject properties = new JSONObject();
            String s = getViewParams().getType() == 3 ? "EditListPage3" : "EditListPage";
            properties.put("current_page", s)
                    .put("item_list_title", getViewParams().getEditionId() + "")
                    .put("head_category", getViewParams().getCollectionId())
                    .put("is_maybeyoulike", 0)
                    .put("position_number", position + 1)
                    .put("item_id", product.getProductId() + "")
                    .put("item_name", product.getProductName())
                    .put("original_price", product.getShopPrice())
                    .put("now_price", product.getPromotePrice())
                    .put("discount_percent", (double) (1 - product.getDiscount() / 100.0))
                    .put("page_source", getViewTraceModel().getPreviousViewName());
            properties.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());

            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm))
                properties.put("spm", SpmUtils.truncateSpm(spm));
            SensorsDataAPI.sharedInstance().track("ItemClick", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void trackExpose(int position, GoodsBean product, String spm) {

        trackItemExpose(position, product, spm);

    }

    /**
     * Builds the ItemExpose event. Unlike the click event, it names the type-3 page
     * "ActivityEdition" and sends no page_source.
     */
    private void trackItemExpose(int position, GoodsBean product, String spm) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("current_page", getViewParams().getType() == 3 ? "ActivityEdition" : "EditListPage"
                    ).put("item_list_title", getViewParams().getEditionId() + "")
                    .put("head_category", getViewParams().getCollectionId())
                    .put("is_maybeyoulike", 0)
                    .put("position_number", position + 1)
                    .put("item_id", product.getProductId() + "")
                    .put("item_name", product.getProductName())
                    .put("original_price", product.getShopPrice())
                    .put("now_price", product.getPromotePrice())
                    .put("discount_percent", (double) (1 - product.getDiscount() / 100.0));
            properties.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm))
                properties.put("spm", SpmUtils.truncateSpm(spm));
            SensorsDataAPI.sharedInstance().track("ItemExpose", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
