/*
 * Shows one tab of the home feed as a Tangram-driven RecyclerView. The presenter fetches the
 * module list for selectCode, and parseHomeModules turns it into card JSON for the engine. The
 * engine's CardLoadSupport then calls loadCardData and loadCardPage for flash-sale, shelf and
 * paged recommendation content, whose results come back through onCardsLoaded, onCardDataLoaded
 * and onRecommendResult. initVariable must build the engine before initView binds it and
 * initListener attaches scroll and click handling to it. Scrolling drives a MotionLayout header
 * toggle, a scroll-state value posted on LiveEventBus, and a running offset reported to an
 * optional ScrollCallback.
 */
package com.dalnovel.point.ui.home.main.tangram;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.fragment.FragmentLazyBase;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.AppInfoHolder;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.HomeItemClickListener;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.NotificationHelper;
import com.dalnovel.point.NumberUtils;
import com.dalnovel.point.R;
import com.dalnovel.point.R2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.data.home.entity.HotSearchBean;
import com.dalnovel.point.data.message.entity.MessageListBean;
import com.dalnovel.point.data.other.entity.HomeCatBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.home.coupon.SkyCouponBean;
import com.dalnovel.point.ui.home.main.HomePresenter;
import com.dalnovel.point.ui.home.main.HomeView;
import com.dalnovel.point.ui.home.main.HomeActions;
import com.dalnovel.point.ui.home.main.activity.HomeViewParams;
import com.dalnovel.point.ui.home.main.model.AppUpDataBean;
import com.dalnovel.point.ui.home.main.model.HomeModuleModel;
import com.dalnovel.point.ui.home.main.model.NewcomerListDialogBean;
import com.dalnovel.point.ui.home.main.tangram.view.CommonRecommendAdsView;
import com.dalnovel.point.ui.home.main.tangram.view.CouponTimeListRecycler;
import com.dalnovel.point.ui.home.main.tangram.view.FlashSaleGoodsView;
import com.dalnovel.point.ui.home.main.tangram.view.FlashSaleMoreView;
import com.dalnovel.point.ui.home.main.tangram.view.FlashSaleTitleView;
import com.dalnovel.point.ui.home.main.tangram.view.HomeCategoryListView;
import com.dalnovel.point.ui.home.main.tangram.view.ImageTextView;
import com.dalnovel.point.ui.home.main.tangram.view.RecommendGoodsView;
import com.dalnovel.point.ui.home.main.tangram.view.RecommendTitleView;
import com.dalnovel.point.ui.home.main.tangram.view.ShelfGoodsView;
import com.dalnovel.point.ui.home.main.tangram.view.ShelfImageView;
import com.dalnovel.point.ui.home.main.tangram.view.ShelfMoreView;
import com.dalnovel.point.ui.home.main.tangram.view.SimpleImageThreeView;
import com.dalnovel.point.ui.home.main.tangram.view.SimpleImageView;
import com.dalnovel.point.ui.home.main.tangram.view.SlideImageCell;
import com.dalnovel.point.ui.home.main.tangram.view.ThreeImageCard;
import com.dalnovel.point.ui.home.main.tangram.view.TopicGoodsView;
import com.dalnovel.point.ui.home.main.tangram.view.UnEqualModuleView;
import com.tmall.wireless.tangram.structure.card.BannerCard;
import com.tmall.wireless.tangram.view.BannerView;
import com.dalnovel.point.ui.home.main.tangram.view.halves.SlideView;
import com.dalnovel.point.ui.home.main.tangram.view.halves.SlideViewCard;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.card.FourColumnCard;
import com.tmall.wireless.tangram.structure.card.LinearScrollCard;
import com.tmall.wireless.tangram.structure.card.SingleColumnCard;
import com.tmall.wireless.tangram.structure.card.StaggeredCard;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/ui/home/main/tangram/FragmentHomeChild")
public class FragmentHomeChild extends FragmentLazyBase<HomeViewParams, HomeActions, HomeView> implements HomeView {

    @BindView(R2.id.flJumpTop)
    FrameLayout flJumpTop;
    @BindView(R2.id.rvHome)
    RecyclerViewLoadMoreWithBottomView rvHome;
    @BindView(R2.id.srlHome)
    SmartRefreshLayout srlHome;
    @BindView(R2.id.clHomePush)
    ConstraintLayout clHomePush;
    @BindView(R2.id.ivHomePushBg)
    ImageView ivHomePushBg;
    @BindView(R2.id.tvHomePush)
    TextView tvHomePush;
    @BindView(R2.id.tvHomePushOpen)
    TextView tvHomePushOpen;
    @BindView(R2.id.ivHomePushClose)
    ImageView ivHomePushClose;

    /**
     * Running sum of every vertical dy seen by the second scroll listener. It is only ever changed
     * by adding dy, so it tracks distance scrolled since the view was set up, not the adapter
     * position.
     */
    public int scrollOffset = 0;
    @BindView(R2.id.mlContent)
    MotionLayout mlContent;
    /**
     * Single optional receiver of scroll changes, set through setScrollCallback. A null value
     * means offsets are still accumulated but not reported.
     */
    private FragmentHomeChild.ScrollCallback scrollListener;
    /**
     * Pending one-second timer that posts the idle state. Any non-idle scroll state cancels it, so
     * a quick restart of scrolling suppresses the idle post.
     */
    private Timer scrollTimer;
    /**
     * Category code of this tab, copied from the view params in initListener. onResume compares it
     * with AppConfig2's category code, and it is passed to every home and recommend load.
     */
    public String selectCode;
    /**
     * 模板引擎
     */
    private TangramEngine tangramEngine;
    private TangramBuilder.InnerBuilder tangramBuilder;
    /**
     * Set after the first onResume that matches the current category, so the initial home and ads
     * load runs at most once per fragment instance.
     */
    boolean hasLoaded = false;
    private Map<String, Integer> cardPositions = new HashMap<>();
    /**
     * Bridges Tangram's async loading to this fragment: whole-card loads go to loadCardData and
     * paged loads go to loadCardPage, both with the engine's callback that must later be finished.
     */
    private CardLoadSupport cardLoadSupport = new CardLoadSupport((card, loadedAsyncCallback) -> {
        loadCardData(card, loadedAsyncCallback);
    }, (page, card, loadedAsyncCallback) ->
        loadCardPage(page, card, loadedAsyncCallback)
    );
    /**
     * lastLoadTime - flash 卡片上次加载数据的时间。
     * 在onResume方法中判断是否需要重新加载卡片数据
     */
    private long lastLoadTime;
    /**
     * Flash card and its callback captured by loadCardData, kept so refreshFlashIfStale can
     * reissue the same load on resume.
     */
    private Card flashCard;
    private AsyncLoader.LoadedCallback loadedCallback;

    /**
     * Turns raw scroll events into a three-valued state on "key_home_fragment_scroll_state" and
     * toggles the MotionLayout header when the recommendation cells reach the top.
     */
    private RecyclerView.OnScrollListener headerScrollListener = new RecyclerView.OnScrollListener() {
        // Last dy seen by onScrolled. It is read on the next state change to pick the direction,
        // then cleared.
        private int scrollDy;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // On idle, posts 0 after a one-second delay. On dragging or settling, posts 1 if the
            // last movement was downward through the list (dy > 0) or 2 otherwise, and cancels any
            // pending idle post.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollTimer = new Timer();
                scrollTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        LiveEventBus.get("key_home_fragment_scroll_state").post(0);
                    }
                }, 1000);
            } else {
                if (scrollDy > 0) {
                    LiveEventBus.get("key_home_fragment_scroll_state").
                            post(1);
                    if (scrollTimer != null) {
                        scrollTimer.cancel();
                    }
                } else {
                    LiveEventBus.get("key_home_fragment_scroll_state").
                            post(2);
                    if (scrollTimer != null) {
                        scrollTimer.cancel();
                    }
                }
            }
            // Cleared so a state change with no scroll in between (dy still 0) reports 2 rather
            // than reusing an old direction.
            scrollDy = 0;
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);
            // Example: if the first "goodsRecommendGoods" cell is at position 12 and the first
            // fully visible item is 15, the header moves to its end state. Scrolling back until
            // item 5 is first returns it to the start state. p must be above 0, so a missing cell
            // or one at the very top never triggers the end state.
            int pos = tangramEngine.getLayoutManager().findFirstCompletelyVisibleItemPosition();
            int p = tangramEngine.findFirstPositionOfCell("goodsRecommendGoods");
            if (pos != RecyclerView.NO_POSITION) {
                if (p > 0 && p <= pos) {
                    // Transitions start only from an exact endpoint (progress 0 or 1), so a
                    // transition already under way is not restarted on every scroll frame.
                    if (mlContent.getProgress() == 0)
                        mlContent.transitionToEnd();
                } else {
                    if (mlContent.getProgress() == 1)
                        mlContent.transitionToStart();
                }
            }
            scrollDy = dy;
        }

    };

    /**
     * Bubble-sorts the array in place into descending "sort" order, because a swap happens when
     * the earlier item's value is smaller. A missing "sort" counts as 0 via optInt. Example: sorts
     * 1, 3, 2 become 3, 2, 1.
     */
    private void sortByOrder(JSONArray items) throws JSONException {
        for (int i = 0; i < items.length() - 1; i++) {
            for (int j = 0; j < items.length() - 1 - i; j++) {
                JSONObject first = items.optJSONObject(j);
                JSONObject second = items.optJSONObject(j + 1);
                if (first.optInt("sort") < second.optInt("sort")) {
                    items.put(j, second);
                    items.put(j + 1, first);
                }
            }

        }
    }


    /**
     * HomePresenter receives this fragment as its view. Its actions, reached through
     * getPre().getSub(), run the loads whose results arrive through the HomeView callbacks below.
     */
    @Override
    public BasePresenter<HomeViewParams, HomeActions, HomeView> createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public String getSpmPage() {
        // Page id is "Y" followed by the tab's select code, e.g. code "A1" gives "YA1".
        return "Y" + getViewParams().getSelectCode();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.HOME_CHILD;
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Delegates to bindData4NoNet, whose body is empty, so no data binding happens here.
        bindData4NoNet(savedInstanceState);
    }

    @Override
    public void bindData4NoNet(Bundle savedInstanceState) {
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // flJumpTop, ivHomePushClose and tvHomePushOpen route their clicks to onViewClick.
        ViewUtils.setOnClick(this, flJumpTop, ivHomePushClose, tvHomePushOpen);
        // Must be set before onResume and any refresh, since they call selectCode.equals and pass
        // it to the presenter.
        selectCode = getViewParams().getSelectCode();

        srlHome.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // Any post on this key hides the push prompt whatever its value, which is how the close
        // button in onViewClick hides it.
        LiveEventBus.get("key_home_push_dialog_visibility").
                observe(this, o -> onPushVisibilityChanged(o));
        LiveEventBus.get("key_home_push_dialog_ad_data", OnlinePayAdBean.class)
                .observe(this, ad -> showPushAd(ad));
        LiveEventBus.get("key_live_refresh_home").
                observe(this, o -> onLiveRefresh(o));

        rvHome.addOnScrollListener(headerScrollListener);

        // tangramEngine.onScrolled lets the engine react to the new visible range, which auto
        // load-more and async card loads depend on. The listener reports the cumulative offset and
        // whether this step moved down the list.
        rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tangramEngine.onScrolled();
                scrollOffset += dy;
                if (scrollListener != null) {
                    int top = scrollOffset;
                    scrollListener.onScrollChanged(top,
                            dy > 0, selectCode);
                }
            }

        });

        // Relies on initVariable having built tangramEngine already. Cell clicks are handled by
        // HomeItemClickListener.
        tangramEngine.addSimpleClickSupport(new HomeItemClickListener(this));
    }


    @Override
    public void initVariable(Bundle savedInstanceState) {
        // Components must be registered on the builder before build(), and the custom
        // CardDataParser is set first so the built engine parses JSON with it.
        tangramBuilder = TangramBuilder.newInnerBuilder(getActivityCtx());
        tangramBuilder.setDataParser(new CardDataParser(getContext()));
        registerTangramComponents();
        tangramEngine = tangramBuilder.build();
        tangramEngine.addCardLoadSupport(cardLoadSupport);

        // Auto load-more with a preload number of 8 lets the engine request the next recommend
        // page through loadCardPage before the user reaches the last item.
        tangramEngine.enableAutoLoadMore(true);
        tangramEngine.setPreLoadNumber(8);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The engine takes over rvHome's adapter and layout. The view's own load-more is turned
        // off because paging runs through the engine.
        tangramEngine.bindView(rvHome);
        rvHome.setLoadMoreEnable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null check covers a view destroyed before initVariable built the engine.
        if (null != tangramEngine) tangramEngine.destroy();
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_home_child;
    }

    @Override
    public String getScreenName() {
        return "HomePage";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume. The first-load block below runs only once, and only for the tab
        // whose code matches the configured category.
        refreshFlashIfStale();
        if (!hasLoaded && selectCode.equals(AppConfig2.getInstance().getCategoryCode())) {
            getPre().getSub().loadHomeData(selectCode);
            getPre().getSub().loadAuthorizeAds();
            hasLoaded = true;
        }
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        // Smoothly scrolls back to the first item.
        if (id == R.id.fl_jump_top)
            rvHome.smoothScrollToPosition(0);
        else if (id == R.id.iv_home_push_close) {
            // Posting null on the visibility key reuses onPushVisibilityChanged to hide the
            // prompt. The click is then tracked with the first-run flag.
            LiveEventBus.get("key_home_push_dialog_visibility").post(null);
            AnalyticsEvents.trackPushAlertClick(AppInfoHolder.getInstance().getAppInfo().isFirstRun(), "Home", "Close");
        } else if (id == R.id.tv_home_push_open) {
            // Opens the system notification settings and tracks an "Open" click.
            NotificationHelper.openNotificationSettings(getActivityCtx());
            AnalyticsEvents.trackPushAlertClick(AppInfoHolder.getInstance().getAppInfo().isFirstRun(), "Home", "Open");
        }
    }

    @Override
    public HomeView getSub() {
        return this;
    }

    /**
     * Keys here are the "type" strings the card JSON must carry. parseHomeModules writes module
     * codes (e.g. SLIDE, GOODS_IMG) and "goodsRecommendTitle" into "type", so renaming a key
     * requires matching data. FLASH, SHELF, COUPON and IMAGE_SLIDER share LinearScrollCard.
     */
    private void registerTangramComponents() {
        tangramBuilder.registerCard("BANNER", BannerCard.class);
        tangramBuilder.registerCard("IMAGE_TEXT_FOUR", FourColumnCard.class);
        tangramBuilder.registerCard("FLASH", LinearScrollCard.class);
        tangramBuilder.registerCard("SHELF", LinearScrollCard.class);
        tangramBuilder.registerCard("COUPON", LinearScrollCard.class);
        tangramBuilder.registerCard("RECOMMEND", StaggeredCard.class);
        tangramBuilder.registerCard("SLIDE", SlideViewCard.class);
        tangramBuilder.registerCard("IMAGE", SingleColumnCard.class);
        tangramBuilder.registerCard("GOODS_IMG", ThreeImageCard.class);
        tangramBuilder.registerCard("CATEGORY_LIST", SingleColumnCard.class);
        tangramBuilder.registerCell("singleImageThreeSpan", SimpleImageThreeView.class);
        tangramBuilder.registerCell("singleImageSpan", SimpleImageView.class);
        tangramBuilder.registerCell("imageText", ImageTextView.class);
        tangramBuilder.registerCell("flashDealHeader", FlashSaleTitleView.class);
        tangramBuilder.registerCell("goodsSpan", FlashSaleGoodsView.class);
        tangramBuilder.registerCell("flashSaleMore", FlashSaleMoreView.class);
        tangramBuilder.registerCell("shelfImage", ShelfImageView.class);
        tangramBuilder.registerCell("shelfGoodsSpan", ShelfGoodsView.class);
        tangramBuilder.registerCell("shelfMore", ShelfMoreView.class);
        tangramBuilder.registerCell("goodsRecommendGoods", RecommendGoodsView.class);
        tangramBuilder.registerCell("goodsRecommendTitle", RecommendTitleView.class);
        tangramBuilder.registerCell("bannerView", BannerView.class);
        tangramBuilder.registerCell("slideData", SlideView.class);
        tangramBuilder.registerCell("coupon_time", CouponTimeListRecycler.class);
        tangramBuilder.registerCell("category_list_view", HomeCategoryListView.class);
        tangramBuilder.registerCell("recommend_ads_view", CommonRecommendAdsView.class);
        tangramBuilder.registerCell("topic_goods_view", TopicGoodsView.class);
        tangramBuilder.registerCell("UNEQUAL_DIVISION", UnEqualModuleView.class);
        tangramBuilder.registerCard("IMAGE_SLIDER", LinearScrollCard.class);
        tangramBuilder.registerCell("SLIDE_CELL_IMAGE", SlideImageCell.class);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the whole module list for this tab. showHomeData ends the refresh indicator when
        // the result arrives.
        getPre().getSub().loadHomeData(selectCode);
    }

    private void onPushVisibilityChanged(Object o) {
        ViewUtils.setGone(clHomePush);
    }

    private void showPushAd(OnlinePayAdBean ad) {
        // White placeholder and error images keep the prompt background blank while loading or on
        // failure. The prompt becomes visible right after the load is started.
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(ad.getAdImgUrl())).
                context(getActivityCtx()).
                centerCrop().
                placeholder(R.color.white).
                error(R.color.white).
                into(ivHomePushBg);
        tvHomePush.setText(ad.getTitle());
        ViewUtils.setVisible(clHomePush);
    }

    /**
     * These HomeView callbacks have empty bodies here, so presenter calls to them leave this
     * fragment unchanged.
     */
    @Override
    public void showPayAds(List<OnlinePayAdBean> ads) {
    }

    @Override
    public void showPayStatusAds(List<OnlinePayAdBean> ads) {

    }

    @Override
    public void showAppUpdate(AppUpDataBean appUpdateInfoBean) {

    }

    @Override
    public void showOnlinePayBanners(List<OnlinePayAdBean> list) {

    }

    @Override
    public void showFloatingPayAds(List<OnlinePayAdBean> ads) {

    }

    @Override
    public void showCategories(List<HomeCatBean> categories) {
    }

    @Override
    public void showCoupon(SkyCouponBean skyCouponBean) {
    }

    @Override
    public void showBadgeCount(int count) {
    }

    @Override
    public void showHotSearch(List<HotSearchBean> hotSearchBeans) {
    }

    @Override
    public void showMessages(MessageListBean messages) {
    }

    @Override
    public void showNewcomerDialog(NewcomerListDialogBean newcomerListDialogBean) {

    }

    private void onLiveRefresh(Object o) {
        // Refresh is re-enabled before the animation-only auto refresh, so the spinner shows while
        // loadHomeData runs. showHomeData then finishes it.
        srlHome.setEnabled(true);
        srlHome.autoRefreshAnimationOnly();
        getPre().getSub().loadHomeData(selectCode);
    }

    /**
     * 加载卡片的异步数据（限时抢购、货架商品）。
     */
    private void loadCardData(Card card, AsyncLoader.LoadedCallback loadedCallback) {
        // Dispatches on the card's load key. Only "flashProductList" keeps the card and callback
        // for stale refreshes, and a key matching neither branch starts no request.
        if (card.load.equals("flashProductList")) {
            flashCard = card;
            this.loadedCallback = loadedCallback;
            getPre().getSub().loadFlashSaleCard(card, loadedCallback);
        } else if (card.load.equals("shelfProductList")) {
            getPre().getSub().loadEditionCard(card, loadedCallback);
        }
    }

    /**
     * 分页加载模板[内容]数据。
     */
    private void loadCardPage(int page, Card card, AsyncPageLoader.LoadedCallback loadedCallback) {
        // Requests page number page of recommendations for this tab, 20 items at a time. The
        // result is delivered to onRecommendResult with the same callback.
        getPre().getSub().loadRecommendPage(card, loadedCallback, page, selectCode, 20);
    }

    private void refreshFlashIfStale() {
        // Reloads the stored flash card on resume only after a first load has finished
        // (lastLoadTime > 0), more than 5 minutes have passed, and
        // loadCardData has captured the card and its callback. Before that the check does nothing.
        if (lastLoadTime > 0 && DateUtils.getMinutesAgo(lastLoadTime) > 5 && flashCard != null) {
            // Reuses the callback from the engine's earlier load. onCardsLoaded updates
            // lastLoadTime again after the reload finishes.
            getPre().getSub().loadFlashSaleCard(flashCard, loadedCallback);
        }
    }

    /**
     * 接口返回后组装json数据
     */
    private void parseHomeModules(String result) {
        // Collects card JSON in server order. It is handed to the engine even if a JSONException
        // stops the loop, so modules parsed before the failure still appear.
        JSONArray data = new JSONArray();
        try {
            // isOnlySingle and isOnlyTopicGoods make only the first CATEGORY_LIST and the first
            // UNEQUAL_DIVISION module survive.
            List<HomeModuleModel> datas = JsonUtils.parseList(result, HomeModuleModel.class);
            // 是否已有分类列表
            boolean isOnlySingle = false;
            boolean isOnlyTopicGoods = false;

            for (int position = 0; position < ListUtils.size(datas); position++) {
                HomeModuleModel homeModuleModel = datas.get(position);
                //内容为空时跳过，推荐、限时抢购、货架模块除外
                if (StringUtils.isEmpty(homeModuleModel.getModuleContent())) {
                    if (!com.blankj.utilcode.util.StringUtils.equals(homeModuleModel.getCode(), "RECOMMEND") &&
                            !com.blankj.utilcode.util.StringUtils.equals(homeModuleModel.getCode(), "FLASH") &&
                            !com.blankj.utilcode.util.StringUtils.equals(homeModuleModel.getCode(), "SHELF")
                    )
                        continue;
                }
                // The modules allowed through with empty content are built from "{}", so they
                // carry only the fields added below.
                String moduleContent = StringUtils.isNotEmpty(homeModuleModel.getModuleContent()) ? homeModuleModel.getModuleContent() : "{}";
                JSONObject module = new JSONObject(moduleContent);
                module.put("recId", homeModuleModel.getRecId());
                module.put("homeModuleName", homeModuleModel.getHomeModuleName());
                // 1-based index in the server list counted before any skip, so skipped modules
                // leave gaps. If module 2 is dropped, the next kept module still reports 3.
                module.put("homePosition", position + 1);
                module.put("homeCatCode", homeModuleModel.getHomeCatCode());
                JSONArray items = module.optJSONArray("items");
                if (items != null) {
                    if (items.length() > 1) {
                        sortByOrder(items);
                    }
                }
                // A style object is guaranteed here so later aspectRatio writes have somewhere to
                // go.
                JSONObject style = module.optJSONObject("style");
                if (style == null) {
                    style = new JSONObject();
                    module.put("style", style);
                }
                // Ratio is 750 divided by the configured height. Example: height 300 gives 2.5,
                // meaning the card is 2.5 times as wide as it is tall at any screen width.
                if (datas.get(position).getHeight() != 0) {//按750宽度计算宽高比
                    if ("BANNER".equalsIgnoreCase(homeModuleModel.getCode()) ||
                            "UNEQUAL_DIVISION".equalsIgnoreCase(homeModuleModel.getCode()) ||
                            "IMAGE".equalsIgnoreCase(homeModuleModel.getCode())
                    )
                        style.put("aspectRatio", NumberUtils.divide(750.0, datas.get(position).getHeight(), 2));
                }
                // Screen width and dp2px give int pixels, so the halvings truncate before the
                // result is widened to double. Example: 1080 px wide at density 3 gives (540 - 96)
                // / 2 + 153 = 375 px, a 750-width equivalent of roughly 260. A height of 300 then
                // keeps ratio 2.5, while a smaller height, including 0, is raised to 1080 / 375 =
                // 2.88.
                if ("UNEQUAL_DIVISION".equalsIgnoreCase(homeModuleModel.getCode())) {
                    /**
                     * 根据屏幕宽度计算不等分模块的最小宽高比。
                     */
                    double goodsItemHeight = (ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(32f)) / 2
                            + SizeUtils.dp2px(51);
                    double ratioHeight = NumberUtils.divide(goodsItemHeight, ScreenUtils.getScreenWidth(), 2) * 750.0;
                    if (datas.get(position).getHeight() > ratioHeight)
                        style.put("aspectRatio", NumberUtils.divide(750.0, datas.get(position).getHeight(), 2));
                    else
                        style.put("aspectRatio", NumberUtils.divide(ScreenUtils.getScreenWidth(), goodsItemHeight, 2));
                }
                // The code becomes the Tangram card type, and the SLIDE branch below may blank it.
                // An empty type matches no registered card.
                module.put("type", homeModuleModel.getCode());
                /**
                 * 推荐商品添加一个推荐标题的view
                 */
                if ("RECOMMEND".equalsIgnoreCase(homeModuleModel.getCode())) {
                    // A separate title entry is placed just before the recommend card, so the
                    // engine renders it as its own cell above the goods.
                    JSONObject productPartTitle = new JSONObject();
                    productPartTitle.put("type", "goodsRecommendTitle");
                    data.put(productPartTitle);
                }
                if ("SLIDE".equalsIgnoreCase(homeModuleModel.getCode())) {
                    /**
                     * 高度为0时不展示卡片
                     */
                    if (homeModuleModel.getHeight() == 0)
                        module.put("type", "");
                    else {
                        // Items are wrapped as [{"items": original}] so the SlideViewCard gets one
                        // cell holding the whole list. The style is rebuilt from the module's own
                        // style string plus the height, replacing the style object set up earlier.
                        String items2moduleContent = StringUtils.isNotEmpty(homeModuleModel.getModuleContent()) ? homeModuleModel.getModuleContent() : "{}";
                        JSONObject items2Module = new JSONObject(items2moduleContent);
                        module.put("type", "SLIDE");
                        JSONArray slidItems = new JSONArray();
                        JSONObject data0 = new JSONObject();
                        data0.put("items", items);
                        slidItems.put(0, data0);
                        module.put("items", slidItems);
                        String stylestr = StringUtils.isNotEmpty(items2Module.optString("style")) ? items2Module.optString("style") : "{}";
                        JSONObject style2 = new JSONObject(stylestr);
                        style2.put("height", (double) homeModuleModel.getHeight());
                        module.put("style", style2);
                        /**
                         * 未配置 singlePageRow 或 equallyDivided 时不展示卡片
                         */
                        if (style2.optInt("singlePageRow") == 0 || style2.optInt("equallyDivided") == 0)
                            module.put("type", "");
                    }
                }
                // Same single-cell wrapping as SLIDE, giving ThreeImageCard one entry that carries
                // all items.
                if ("GOODS_IMG".equalsIgnoreCase(homeModuleModel.getCode())) {
                    String itemsmoduleContent = StringUtils.isNotEmpty(homeModuleModel.getModuleContent()) ? homeModuleModel.getModuleContent() : "{}";
                    JSONObject itemsModule = new JSONObject(itemsmoduleContent);
                    module.put("type", "GOODS_IMG");
                    JSONArray imageTextItems = new JSONArray();
                    JSONObject data0 = new JSONObject();
                    data0.put("items", items);
                    imageTextItems.put(0, data0);
                    module.put("items", imageTextItems);
                }
                if ("CATEGORY_LIST".equalsIgnoreCase(homeModuleModel.getCode())) {
                    // Duplicates are dropped only here, after the JSON was built, so a skipped
                    // module leaves no trace in data.
                    if (isOnlySingle) {
                        continue;
                    }
                    isOnlySingle = true;
                }
                if ("UNEQUAL_DIVISION".equalsIgnoreCase(homeModuleModel.getCode())) {
                    if (isOnlyTopicGoods) {
                        continue;
                    }
                    isOnlyTopicGoods = true;
                }

                data.put(module);
            }
        } catch (JSONException e) {
            // Logs the error only. The data collected so far is still set on the engine below.
            e.printStackTrace();
        }
        tangramEngine.setData(data);
    }

    @Override
    public void onCardsLoaded(JSONArray cardJson, Card card, AsyncLoader.LoadedCallback loadedCallback) {
        // Existing cells are cleared first so reloads, such as stale flash refreshes, replace the
        // card content instead of appending to it. The timestamp starts the five-minute window
        // checked by refreshFlashIfStale.
        card.removeAllCells();
        loadedCallback.finish(tangramEngine.parseComponent(cardJson));
        lastLoadTime = System.currentTimeMillis();
    }

    @Override
    public void onCardDataLoaded(JSONArray data, Card card, AsyncLoader.LoadedCallback loadedCallback) {
        // Same replacement as onCardsLoaded but without updating lastLoadTime, so loads finished
        // here do not affect the stale check.
        card.removeAllCells();
        loadedCallback.finish(tangramEngine.parseComponent(data));
    }

    @Override
    public void onRecommendResult(AsyncPageLoader.LoadedCallback loadedCallback, JSONArray newData) {
        // hasMore is true only for a non-empty page, so a null or empty result ends paging in both
        // the engine and rvHome.
        loadedCallback.finish(tangramEngine.parseComponent(newData), newData != null && newData.length() > 0);
        rvHome.loadMoreFinish(newData != null && newData.length() > 0);
    }

    @Override
    public void showHomeData(String jsonData) {
        // The refresh indicator stops even when the result is empty. An empty result keeps the
        // current cards and cache.
        srlHome.finishRefresh();
        if (StringUtils.isNotEmpty(jsonData)) {
            parseHomeModules(jsonData);
            // 缓存首页数据
            AppConfig2.getInstance().setHomePageJson(jsonData).apply();
            // Nudges the engine to re-check visible cards, so async cards in the new layout can
            // begin loading without a user scroll.
            tangramEngine.onScrolled();
        }
    }

    public void setScrollCallback(FragmentHomeChild.ScrollCallback scrollCallback) {
        // Replaces any earlier callback. Passing null stops reporting.
        this.scrollListener = scrollCallback;
    }

    /**
     * Implemented by the host of this fragment to follow each tab's scrolling. It is called from
     * the second scroll listener on every scroll step.
     */
    public interface ScrollCallback {
        /**
         * 滑动位置的变化
         *
         * @param top    累计滑动距离
         * @param dy     本次是否向上滑动（dy > 0）
         * @param select 当前滑动的标签
         */
        void onScrollChanged(int top, boolean dy, String select);
    }

    @Override
    protected void onLazyLoad() {
    }
}
