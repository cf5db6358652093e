/*
 * Shows a home tab as a Tangram page: the presenter's module JSON is rewritten in parseHomeModules
 * into Tangram cards and handed to the engine, whose card and cell types are registered in
 * registerComponents. Cards with an async load or paging are routed through cardLoadSupport to
 * presenter calls, whose results come back through onCardDataLoaded, onCardsLoaded and
 * onRecommendResult. initVariable must build tangramEngine before initListener and initView use
 * it, and onDestroyView destroys it. Pull-to-refresh, a LiveEventBus event, bindData and
 * onLazyLoad each request the main data again, and showHomeData ends the refresh and rebuilds the
 * page.
 */
package com.dalnovel.point.ui.home.main.tangram;

import android.text.TextUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.fragment.FragmentLazyBase;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.R;
import com.dalnovel.point.data.home.entity.HotSearchBean;
import com.dalnovel.point.data.message.entity.MessageListBean;
import com.dalnovel.point.data.other.entity.HomeCatBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NumberUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TrackParamsBuilder;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.HomeItemClickListener;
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
import com.dalnovel.point.ui.home.mainactivity.ActivityDayMainActivity;
import com.dalnovel.point.ui.home.search.hot.HotSearchViewParamModel;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.card.FourColumnCard;
import com.tmall.wireless.tangram.structure.card.LinearScrollCard;
import com.tmall.wireless.tangram.structure.card.SingleColumnCard;
import com.tmall.wireless.tangram.structure.card.StaggeredCard;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/ui/home/main/tangram/FragmentHomeChildOther")
public class FragmentHomeChildOther extends FragmentLazyBase<HomeViewParams, HomeActions, HomeView> implements HomeView {

    public int tabIndex = 0;

    private TangramEngine tangramEngine;
    private TangramBuilder.InnerBuilder tangramBuilder;
    private CardLoadSupport cardLoadSupport;


    /**
     * Stays 0 until showHomeData first receives non-empty JSON, then is set to 1, so only the
     * first load gets the delayed onScrolled call.
     */
    private int firstLoadDone;

    @BindView(R.id.srl_home)
    SmartRefreshLayout srlHome;
    @BindView(R.id.rv_home)
    RecyclerViewLoadMoreWithBottomView rvHome;
    @BindView(R.id.fl_jump_top)
    FrameLayout flJumpTop;


    public FragmentHomeChildOther() {
        // Both loaders only forward to private methods, so card loading is decided in loadCardData
        // and loadCardPage; this object takes effect once initVariable adds it to the engine.
        cardLoadSupport = new CardLoadSupport(new AsyncLoader() {
            @Override
            public void loadData(Card card, LoadedCallback cb) {
                loadCardData(card, cb);
            }
        }, new AsyncPageLoader() {
            @Override
            public void loadData(int page, Card card, LoadedCallback cb) {
                loadCardPage(page, card, cb);
            }
        });
    }

    /**
     * Pull-to-refresh reloads the main data through the presenter; the refresh indicator is
     * stopped in showHomeData.
     */
    private void onRefresh(RefreshLayout event) {
        getPre().getSub().loadMainData();
    }

    private void onLiveRefresh(Object event) {
        // Turns pull-to-refresh on again before reloading, so a live refresh event also restores
        // the gesture.
        srlHome.setEnabled(true);
        getPre().getSub().loadMainData();
    }

    /**
     * Chooses the presenter request by the card's load key; for any other key no request is made
     * and cb is never finished.
     */
    private void loadCardData(Card card, AsyncLoader.LoadedCallback cb) {
        if (card.load.equals("flashProductList")) {
            getPre().getSub().loadFlashSaleCard(card, cb);
        } else if (card.load.equals("shelfProductList")) {
            getPre().getSub().loadEditionCard(card, cb);
        }
    }

    private void loadCardPage(int page, Card card, AsyncPageLoader.LoadedCallback cb) {
        // All paged loads ask for the "HOMCAT0" category with fixed arguments, whatever card
        // asked; results return through onRecommendResult.
        getPre().getSub().loadRecommendPage(card, cb, page, "HOMCAT0", 60);
    }

    /**
     * Turns the module list into the JSON array the engine takes: each kept module's content gets
     * recId, name, 1-based position and its code as "type", and some codes get extra shaping. On a
     * JSONException the modules built so far are still set.
     */
    private void parseHomeModules(String json) {
        JSONArray jArray = new JSONArray();
        try {
            List<HomeModuleModel> list = JsonUtils.parseList(json, HomeModuleModel.class);
            boolean isUnequalDone = false;
            boolean hadAddCategoryListModule=false;
            for (int i = 0; i < ListUtils.size(list); i++) {
                // Modules with empty content are dropped unless they are RECOMMEND, FLASH or
                // SHELF, which go on with "{}" so their cards can load cells asynchronously.
                if (StringUtils.isEmpty(list.get(i).getModuleContent())
                        && !TextUtils.equals(list.get(i).getCode(), "RECOMMEND")
                        && !TextUtils.equals(list.get(i).getCode(), "FLASH")
                        && !TextUtils.equals(list.get(i).getCode(), "SHELF")) {
                    continue;
                }
                String json1 = "{}";
                if (StringUtils.isNotEmpty(list.get(i).getModuleContent()))
                    json1 = list.get(i).getModuleContent();
                JSONObject o1 = new JSONObject(json1);
                o1.put("recId", list.get(i).getRecId());
                o1.put("homeModuleName", list.get(i).getHomeModuleName());
                // Uses the index in the full list, so skipped modules leave gaps: a module after
                // one skipped module at index 0 gets position 2.
                o1.put("homePosition", i + 1);
                JSONArray items = o1.optJSONArray("items");
                if (items != null && items.length() > 1) {
                    sortItemsByOrder(items);
                }
                JSONObject o = o1.optJSONObject("style");
                // Ensures a style object exists so the aspect ratio and other later writes to o
                // have somewhere to go.
                if (o == null) {
                    o = new JSONObject();
                    o1.put("style", o);
                }
                if (list.get(i).getHeight() != 0) {
                    if ("BANNER".equalsIgnoreCase(list.get(i).getCode()) || "IMAGE".equalsIgnoreCase(list.get(i).getCode())) {
                        // Sets the width-to-height ratio against a 750-unit width; a height of 300
                        // gives 750 / 300 = 2.5.
                        o.put("aspectRatio", NumberUtils.divide(750, list.get(i).getHeight(), 2));
                    }
                }
                o1.put("type", list.get(i).getCode());
                // The title object goes into the array just before the RECOMMEND card, giving it
                // its own header cell.
                if ("RECOMMEND".equalsIgnoreCase(list.get(i).getCode())) {
                    //推荐商品时，增加一个title
                    JSONObject jTitle = new JSONObject();
                    jTitle.put("type", "goodsRecommendTitle");
                    jArray.put(jTitle);
                }
                if ("UNEQUAL_DIVISION".equalsIgnoreCase(list.get(i).getCode())) {
                    // Integer arithmetic: for a 1080 px screen where 32 dp is 96 px and 51 dp is
                    // 153 px, (540 - 96) / 2 + 153 = 375 px.
                    double moduleH = (ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(32)) / 2 +
                            SizeUtils.dp2px(51);
                    // Expresses moduleH in 750-unit width: 375 / 1080 is about 0.35, so the
                    // threshold is about 262 units.
                    double aspectRatio = NumberUtils.divide(moduleH, ScreenUtils.getScreenWidth(), 2) * 750;
                    //如果是自定义高度,需重新计算
                    if (list.get(i).getHeight() > aspectRatio) {
                        o.put("aspectRatio", NumberUtils.divide(750, list.get(i).getHeight(), 2));
                    } else {
                        o.put("aspectRatio", NumberUtils.divide(ScreenUtils.getScreenWidth(), moduleH, 2));
                    }
                }
                if ("SLIDE".equalsIgnoreCase(list.get(i).getCode())) {
                    // A slide without a height gets an empty type, yet is still put into the array
                    // below.
                    if (list.get(i).getHeight() == 0) {
                        o1.put("type", "");
                    } else {
                        String json2 = "{}";
                        if (StringUtils.isNotEmpty(list.get(i).getModuleContent()))
                            json2 = list.get(i).getModuleContent();
                        JSONObject o2 = new JSONObject(json2);
                        o1.put("type", "SLIDE");
                        // Wraps the whole items array as the single item of a one-element array,
                        // the shape set under "items" for SLIDE cards.
                        JSONArray jsonArray = new JSONArray();
                        JSONObject jsonItems = new JSONObject();
                        jsonItems.put("items", items);
                        jsonArray.put(0, jsonItems);
                        o1.put("items", jsonArray);
                        // The style is rebuilt from the raw content's "style", replacing o, and
                        // the configured height is added to it.
                        String slideStyle = "{}";
                        if (StringUtils.isNotEmpty(o2.optString("style"))) {
                            slideStyle = o2.optString("style");
                        }
                        JSONObject o_slide = new JSONObject(slideStyle);
                        o_slide.put("height", (double) list.get(i).getHeight());
                        o1.put("style", o_slide);
                        // If either setting is missing or zero the slide also gets an empty type.
                        if (o_slide.optInt("singlePageRow") == 0 || o_slide.optInt("equallyDivided") == 0) {
                            o1.put("type", "");
                        }
                    }
                }
                if ("GOODS_IMG".equalsIgnoreCase(list.get(i).getCode())) {
                    String json2 = "{}";
                    if (StringUtils.isNotEmpty(list.get(i).getModuleContent()))
                        json2 = list.get(i).getModuleContent();
                    JSONObject o2 = new JSONObject(json2);
                    o1.put("type", "GOODS_IMG");
                    // Wraps items in the same one-element array as SLIDE so the card holds one
                    // entry carrying all the images.
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonItems = new JSONObject();
                    jsonItems.put("items",items);
                    jsonArray.put(0, jsonItems);
                    o1.put("items", jsonArray);

                }
                if ("CATEGORY_LIST".equalsIgnoreCase(list.get(i).getCode())) {
                    // Only the first CATEGORY_LIST module is kept; later ones are skipped and
                    // never reach the array.
                    if(hadAddCategoryListModule)
                        continue;
                    o1.put("homeCatCode", "HOMCAT0");
                    hadAddCategoryListModule=true;
                }

                if ("UNEQUAL_DIVISION".equalsIgnoreCase(list.get(i).getCode())) {
                    // Likewise only the first UNEQUAL_DIVISION module is added, though later ones
                    // were still shaped above.
                    if (!isUnequalDone) {
                        isUnequalDone = true;
                        jArray.put(o1);
                    }
                } else {
                    jArray.put(o1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Replaces the whole page with the new cards, so every load rebuilds the page.
        tangramEngine.setData(jArray);
    }

    /**
     * Bubble sort into descending "sort" order; items without "sort" count as 0, and equal values
     * keep their order because only a strictly smaller value swaps, e.g. sorts 1, 3, 2 become 3,
     * 2, 1.
     */
    private void sortItemsByOrder(JSONArray items) throws JSONException {
        for (int i = 0; i < items.length() - 1; i++) {
            for (int j = 0; j < items.length() - 1 - i; j++) {
                JSONObject jsonObj1 = items.optJSONObject(j);
                JSONObject jsonObj2 = items.optJSONObject(j + 1);
                int sort1 = jsonObj1.optInt("sort");
                int sort2 = jsonObj2.optInt("sort");
                if (sort1 < sort2) {
                    items.put(j, jsonObj2);
                    items.put(j + 1, jsonObj1);
                }
            }
        }
    }


    /**
     * Card types match the module codes written as "type" in parseHomeModules, and cell types
     * match item types in module content; this must run before tangramBuilder.build() in
     * initVariable.
     */
    private void registerComponents() {
        //由后台配置不同模块CODE 更换不同的组件
        tangramBuilder.registerCard("BANNER", BannerCard.class);  //轮播图
        tangramBuilder.registerCard("IMAGE_TEXT_FOUR", FourColumnCard.class);  //4个分类坑位
        tangramBuilder.registerCard("FLASH", LinearScrollCard.class);  //闪购
        tangramBuilder.registerCard("SHELF", LinearScrollCard.class);  // 货架商品
        tangramBuilder.registerCard("COUPON", SingleColumnCard.class);  //优惠券
        tangramBuilder.registerCard("RECOMMEND", StaggeredCard.class);  //推荐
        tangramBuilder.registerCard("SLIDE", SlideViewCard.class);
        tangramBuilder.registerCard("IMAGE", SingleColumnCard.class);  //一张图片
        tangramBuilder.registerCard("GOODS_IMG", ThreeImageCard.class);  //goods_img
        tangramBuilder.registerCard("CATEGORY_LIST", SingleColumnCard.class);  //category_list


        //注册自定义组件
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
        // Used by the title object that parseHomeModules places before RECOMMEND cards.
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

    @Override
    public int getViewCode() {
        return ViewCodes.HOME_OTHER;
    }

    @Override
    public void initListener(Bundle bundle) {
        Log.d("HomeTrace", "Fragment initListener deepLink");
        // The jump-to-top button sends clicks to onViewClick.
        ViewUtils.setOnClick(this, flJumpTop);
        // The pull gesture does not reload data; it only scrolls to top, and refresh state is
        // ended in showHomeData.
        srlHome.setOnRefreshListener((RefreshLayout refreshEvent) -> {
            onRefresh(refreshEvent);
        });
        // Observed with this fragment as lifecycle owner, so events are delivered only while it is
        // active.
        LiveEventBus.get("key_live_refresh_home")
                .observe(this, (Object event) -> {
                    onLiveRefresh(event);
                });

        // Two listeners: scrollListener handles the activity timer and the jump-to-top button, the
        // other passes every scroll to the engine.
        rvHome.addOnScrollListener(scrollListener);
        rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Lets the engine react to cards scrolled into view, such as async cards that
                // still need loading.
                tangramEngine.onScrolled();
            }
        });

        tangramEngine.addSimpleClickSupport(new HomeItemClickListener(this));
    }

    @Override
    public void initVariable(Bundle bundle) {
        // The parser is set and components are registered before build, since the engine is built
        // from this builder; cardLoadSupport is attached afterwards.
        tangramBuilder = TangramBuilder.newInnerBuilder(getActivityCtx());
        //自定义数据解析器
        tangramBuilder.setDataParser(new CardDataParser(getContext()));
        registerComponents();
        tangramEngine = tangramBuilder.build();
        tangramEngine.addCardLoadSupport(cardLoadSupport);
        tangramEngine.enableAutoLoadMore(true);
    }

    @Override
    public void initView(Bundle bundle) {
        tangramEngine.bindView(rvHome);
        // The view's own load-more is turned off while the engine's auto load-more is on, so
        // paging comes through loadCardPage and onRecommendResult.
        rvHome.setLoadMoreEnable(false);
        Log.d("HomeTrace", " deepLink FragmentHome setCatalogUI");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (tangramEngine != null) {
            // Null check covers a view destroyed before initVariable built the engine.
            tangramEngine.destroy();
        }
    }


    @Override
    public int getContentViewResId() {
        return R.layout.fragment_home_child_other;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // The SPM is set on the view first so getSpm can read it when the hot-search
                // screen is opened.
                ViewTrackUtils.setSpmNode(v, (TrackParamsBuilder trackParamsBuilder) -> {
                    trackParamsBuilder.addSpm("MSRCH");
                });
                getNavi().showFragment(
                        "/ui/home/search/hot/ActivityHotSearch", new HotSearchViewParamModel()
                                .setSpm(ViewTrackUtils.getSpm(v)));
                break;
            case R.id.fl_jump_top:
                rvHome.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    /**
     * A null or empty array finishes with no more pages, ending paging for that card; any
     * non-empty result allows another page.
     */
    @Override
    public void onRecommendResult(AsyncPageLoader.LoadedCallback cb, JSONArray array) {
        List<BaseCell> cells = tangramEngine.parseComponent(array);
        cb.finish(cells, array != null && array.length() > 0);
        rvHome.loadMoreFinish(array != null && array.length() > 0);
    }

    @Override
    public void showCoupon(SkyCouponBean bean) {
    }

    @Override
    public void showMessages(MessageListBean bean) {
    }

    @Override
    public void showBadgeCount(int c) {
    }

    @Override
    public void showCategories(List<HomeCatBean> list) {
    }

    @Override
    public void showHotSearch(List<HotSearchBean> list) {
    }

    @Override
    public void showHomeData(String json) {
        // Ends the refresh indicator even when json is empty, in which case the page is left
        // unchanged.
        srlHome.finishRefresh();
        if (StringUtils.isNotEmpty(json)) {
            parseHomeModules(json);
            if (firstLoadDone == 0) {
                // On the first load the scroll notice waits 100 ms, giving the view time to lay
                // out the new cards; later loads notify at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tangramEngine.onScrolled();
                    }
                }, 100);
                firstLoadDone = 1;
            } else {
                tangramEngine.onScrolled();
            }
        }
    }

    @Override
    public void showOnlinePayBanners(List<OnlinePayAdBean> list) {

    }

    @Override
    public void showPayStatusAds(List<OnlinePayAdBean> list) {

    }

    @Override
    public void showFloatingPayAds(List<OnlinePayAdBean> list) {

    }

    @Override
    public void showPayAds(List<OnlinePayAdBean> list) {

    }

    @Override
    public void showNewcomerDialog(NewcomerListDialogBean data) {
    }

    @Override
    public void showAppUpdate(AppUpDataBean data) {
    }

    @Override
    public void showTitle(Bundle bundle) {
    }


    @Override
    public HomeView getSub() {
        return this;
    }

    @Override
    public void onCardDataLoaded(JSONArray data, Card card, AsyncLoader.LoadedCallback cb) {
        // Cells are cleared first, so a repeated load replaces the card's cells instead of
        // appending to them.
        card.removeAllCells();
        List<BaseCell> cells = tangramEngine.parseComponent(data);
        cb.finish(cells);
    }

    @Override
    public void onCardsLoaded(JSONArray data, Card card, AsyncLoader.LoadedCallback cb) {
        // Same replace-then-finish as onCardDataLoaded.
        card.removeAllCells();
        List<BaseCell> cells = tangramEngine.parseComponent(data);
        cb.finish(cells);
    }

    @Override
    public String getSpmPage() {
        return "ACT";
    }

    @Override
    public String getScreenName() {
        return "HomePageOther";
    }

    @Override
    public BasePresenter<HomeViewParams, HomeActions, HomeView> createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void bindData(Bundle bundle) {
        // The first data request after binding; onLazyLoad and both refresh paths issue the same
        // call.
        getPre().getSub().loadMainData();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Scroll state reaches the host only when it is an ActivityDayMainActivity; other
            // hosts ignore it.
            if(getActivityCtx() instanceof ActivityDayMainActivity )
                ((ActivityDayMainActivity) getActivityCtx()).updateTaskTimer(newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The button shows once the first fully visible item is at or below the first
            // recommend goods cell, and only if that cell's position is above 0; at NO_POSITION
            // the button's visibility is left as it was.
            int firstPositionVisiable =
                    tangramEngine.getLayoutManager().findFirstCompletelyVisibleItemPosition();
            int firstPosition = tangramEngine.findFirstPositionOfCell("goodsRecommendGoods");
            if (firstPositionVisiable != RecyclerView.NO_POSITION) {
                flJumpTop.setVisibility(firstPosition > 0 && firstPositionVisiable >= firstPosition ? View.VISIBLE : View.GONE);
            }
        }
    };



    @Override
    protected void onLazyLoad() {
        // Repeats the bindData request when the lazy-loading base class calls for it.
        getPre().getSub().loadMainData();
    }
}
