/*
 * Shows a paged, two-column staggered list of limited-sale goods and tracks how the user interacts
 * with it. bindData and pull-to-refresh ask the presenter for a fresh first page with
 * loadData(true), and load-more asks for the next page with loadData(false); the presenter answers
 * through showGoods, which ends both indicators, appends or replaces items in the adapter's single
 * backing list and notifies the adapter. Exposure, item click, cart menu and quick-buy handlers
 * each tag the view with an spm node and send a SensorsData event whose spm joins the page spm
 * with the item spm. A scroll offset accumulated across scroll callbacks drives the MotionLayout
 * between its start and end states.
 */
package com.dalnovel.point.ui.goods.limited;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.CartBadgeHelper;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.goods.limited.adapter.LimitedSaleListAdapter;
import com.dalnovel.point.ui.goods.limited.bean.LimitedSaleViewParamModel;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.dalnovel.point.widget.view.WrapContentStaggeredGridLayoutManager;
import com.dalnovel.point.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 限时促销商品列表页
 */
@Route(path = "/ui/goods/limited/LimitedSaleListActivity")
public class LimitedSaleListActivity
        extends ActivityAnalyticsBase<LimitedSaleViewParamModel, LimitedSalePresenterApi, LimitedSaleListView>
        implements LimitedSaleListView {
    /**
     * Bound by the generated binding before use; its refresh listener is set in initListener and
     * finished in every showGoods call.
     */
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;
    /**
     * Carries the load-more callback, exposure binding and scroll listener, and uses
     * clRecycleEmpty as its empty view.
     */
    @BindView(R.id.rv_limited)
    RecyclerViewLoadMoreWithBottomView rvLimited;

    /**
     * Hidden on the first showGoods call; nothing in this class shows it again.
     */
    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.cl_recycle_empty)
    ConstraintLayout clRecycleEmpty;

    /**
     * Its progress is compared against exactly 0 and 1 in the scroll listener, so only its fully
     * settled states trigger a transition.
     */
    @BindView(R.id.ml_content)
    MotionLayout mlContent;
    @BindView(R.id.fl_jump_top)
    FrameLayout flJumpTop;

    /**
     * Created in initAdapter; its list is the one backing list that showGoods mutates and the
     * tracking methods index by position.
     */
    private LimitedSaleListAdapter adapter;

    @Override
    public LimitedSaleListView getSub() {
        // The activity itself is the view the presenter reports back to.
        return this;
    }

    @Override
    public String getScreenName() {
        // Used as current_page in every analytics event and as the source screen when opening
        // details or the SKU dialog.
        return getClass().getSimpleName();
    }

    /**
     * 获取页面viewCode
     */
    @Override
    public int getViewCode() {
        return ViewCodes.LIMITED_SALE_LIST;
    }

    @Override
    public String getSpmPage() {
        // Page spm segment; the cart action joins it with "MCART".
        return "LIMIT";
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        // Starts from an empty mutable list so showGoods can clear and addAll on it; onViewClick
        // receives child clicks such as the quick-buy button.
        adapter = new LimitedSaleListAdapter(this, new ArrayList<>(), this::onViewClick);
        // 指定商品item点击事件
        adapter.setOnItemClickListener(this::trackItemClick);
        // 设置瀑布流布局
        WrapContentStaggeredGridLayoutManager layout = new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvLimited.setEmptyView(clRecycleEmpty);
        // 设置适配器
        rvLimited.setAdapter(adapter);
        // Two columns in vertical orientation.
        rvLimited.setLayoutManager(layout);
        // The empty placeholder starts hidden while the first page is loading.
        ViewUtils.setGone(clRecycleEmpty);
    }

    /**
     * 初始化监听
     **/
    @Override
    public void initListener(Bundle savedInstanceState) {
        // 购物车徽标更新
        LiveEventBus.get("key_live_cart_count_changed", Integer.class)
                .observe(this, this::onCartCountChanged);

        ViewUtils.setOnClick(this::onJumpTopClick, flJumpTop);
        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this::refreshList);
        // 上拉加载
        rvLimited.setOnLoadMoreListener(this::loadMoreList);

        // spm曝光
        new ExposureManager().bind(rvLimited, (view, b, position) -> {
            // Receives the item view, whether it counts as visible, and its adapter position.
            trackExposure(view, b, position);
        });
        // 工具栏与底部隐藏/现显
        rvLimited.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset sums every dy since the activity started and is never reset here, so
                // it approximates the distance from the top. Example: with a screen height of 2000
                // the threshold is 1000, and scrolling down to an offset of 1001 while progress is
                // 0 starts transitionToEnd.
                scrollOffset += dy;
                // The MotionLayout collapses only when scrolling down past half of the value
                // returned by ScreenUtils.getAppScreenHeight() while fully at its start
                // state (progress 0). The progress check stops a running transition from being
                // restarted on every scroll frame.
                if (dy > 0 && scrollOffset > ScreenUtils.getAppScreenHeight() * 0.5 && mlContent.getProgress() == 0) {
                    mlContent.transitionToEnd();
                } else if (dy < 0 && scrollOffset < ScreenUtils.getAppScreenHeight() * 0.5 && mlContent.getProgress() == 1) {
                    // Expands again only when scrolling up back under the same half-height
                    // threshold while the layout is fully at its end state (progress 1).
                    mlContent.transitionToStart();
                }
            }
        });

    }

    /**
     * Read and written only by the scroll listener above.
     */
    private int scrollOffset = 0;

    /**
     * spm曝光
     */
    private void trackExposure(View view, boolean b, int position) {
        // Positions at or beyond the list size are ignored, as are null list entries on the next
        // line.
        if (adapter.getList() != null && position < ListUtils.size(adapter.getList())) {
            if (adapter.getList().get(position) == null) {
                return;
            }

            // Assumes every non-null entry in the adapter list is a GoodsBean.
            GoodsBean goodsBean = (GoodsBean) adapter.getList().get(position);

            // The flag lives on the bean, so each bean object reports exposure at most once, and
            // only on a visible callback; beans added later start unflagged unless their own flag
            // says otherwise.
            if (goodsBean.getExposureFlag() == 0 && b) {
                goodsBean.setExposureFlag(1);
                // Item spm is one-based, so position 0 becomes "L1"; the same node is built for
                // clicks.
                ViewTrackUtils.setSpmNode(view, builder ->
                        builder.addSpm("L" + (position + 1))
                                .put("scm", goodsBean.getScm())
                                .put("productId", goodsBean.getProductId())
                                .put("reqId", goodsBean.getReqId())
                );
                // 数据埋点
                trackItemExposure(position, goodsBean, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));

                // Sent after the node is set so the event carries the item's spm.
                ViewTrackUtils.trackEvent(view, "exposure");
            }
        }
    }

    /**
     * 初始化标题栏
     */
    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, R.string.txt_limit_sell);
        TitleBarHelper.initTitleBar(this);
        // menuItemClickListener is a field initializer, so it is already assigned when showTitle
        // passes it.
        TitleBarHelper.setMenu(this, R.menu.menu_common_item, menuItemClickListener);
    }

    /**
     * 工具条菜单点击
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = this::handleMenuItem;

    /**
     * 处理工具条菜单点击
     */
    @SensorsDataInstrumented
    private boolean handleMenuItem(MenuItem item) {

        // 小车
        if (item.getItemId() == R.id.action_cart) {
            // 启动小车
            ViewParamsModel params = new MainTabViewParams();
            params.setSpm(SpmUtils.joinSpm(getSpmPage(), "MCART"));
            // The cart opens through the navigator with spm "LIMIT" joined with "MCART".
            getNavi().showFragment("/ui/cart/main/activity/ActivityCart", params);
            // 埋点
            trackCartButtonClick(SpmUtils.joinSpm(getViewParams().getSpm(), SpmUtils.joinSpm(getSpmPage(), "MCART")));
        }

        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        // Returning false reports the menu event as not consumed, including for the cart item.
        return false;
    }


    /**
     * 显示请求对话框
     */
    private void showDialogForResult(FragmentDialogMvpBase base) {
        // The dialog is shown with request code 1022 and a callback that does nothing, so its
        // result is not used here.
        base.showForResult(
                getSupportFragmentManager(),
                new IDialogCallback() {
                    @Override
                    public void onDialogCallback(int requestCode, int resultCode, Intent data) {

                    }
                },
                (short) 1022);
    }

    /**
     * 商品item点击事件
     */
    private void trackItemClick(View view, int position) {
        // The position comes from the adapter's item click listener; non-GoodsBean or null entries
        // do nothing.
        Object o = adapter.getList().get(position);
        if (o != null && o instanceof GoodsBean) {
            GoodsBean goodsBean = (GoodsBean) o;

            ViewTrackUtils.setSpmNode(view, builder ->
                    builder.addSpm("L" + (position + 1))
                            .put("scm", goodsBean.getScm())
                            .put("productId", goodsBean.getProductId())
                            .put("reqId", goodsBean.getReqId()));

            NavigationHelper.openGoodsDetailsDefault(
                    getNavi(),
                    goodsBean.getProductId(),
                    getScreenName(),
                    "",
                    0,
                    goodsBean.getReqId(),
                    null, ViewTrackUtils.getSpm(view),
                    goodsBean.getScm());

            // The event spm is the page's own spm joined with the item spm set just above.
            trackItemClickEvent(goodsBean, position, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));

            ViewTrackUtils.trackEvent(view,
                    "click",
                    getViewParams().getSpm());
        }
    }

    /**
     * 购物车按钮的埋点
     */
    private void trackCartButtonClick(String spm) {
        // Every exception is swallowed, so an analytics failure never interrupts the menu handler.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current_page", getScreenName());
            // 如果为空，字段不上传
            if (!StringUtils.isEmpty(spm)) {
                // Only a non-empty spm is sent, after truncateSpm shortens it.
                jsonObject.put("spm", SpmUtils.truncateSpm(spm));
            }

            SensorsDataAPI.sharedInstance().track("CartButtonClick", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * 商品item点击事件
     */
    private void trackItemClickEvent(GoodsBean goodsBean, int position, String spm) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Click events send is_maybeyoulike 1 while exposure events send 0; discount_percent
            // is 1 minus discount/100, so a discount of 80 gives 0.2.
            jsonObject.put("current_page", getScreenName())// 当前页面
                    .put("is_maybeyoulike", 1)// 是否为猜你喜欢
                    .put("position_number", position + 1)// 位置标识（第x个item）
                    .put("item_id", "" + goodsBean.getProductId())// 商品id
                    .put("item_name", goodsBean.getProductName())// 商品名称
                    .put("original_price", goodsBean.getShopPrice())// 原价
                    .put("now_price", goodsBean.getPromotePrice())// 现价
                    .put("discount_percent", 1.0 - goodsBean.getDiscount() / 100.0)// 折扣比例
                    .put("page_source", getViewTraceModel().getPreviousViewName())// 来源页面
            ;

            // A/B parameters read from the AppConfig singleton at send time.
            jsonObject.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());

            // 如果为空，字段不上传
            if (!StringUtils.isEmpty(spm)) {
                jsonObject.put("spm", SpmUtils.truncateSpm(spm));
            }

            SensorsDataAPI.sharedInstance().track("ItemClick", jsonObject);
        } catch (JSONException e) {
            // Only JSONException is caught here; other exceptions from the tracking calls
            // propagate.
            e.printStackTrace();
        }
    }

    /**
     * 商品item曝光
     */
    private void trackItemExposure(int position, GoodsBean goodsBean, String spm) {
        // Thin wrapper kept separate from the event builder below.
        sendItemExposeEvent(position, goodsBean, spm);
    }

    /**
     * 商品item曝光
     */
    private void sendItemExposeEvent(int position, GoodsBean goodsBean, String spm) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page", getScreenName())// 当前页面
                    .put("is_maybeyoulike", 0)// 是否为猜你喜欢
                    .put("position_number", position + 1)// 位置标识（第x个item）
                    .put("item_id", "" + goodsBean.getProductId())// 商品id
                    .put("item_name", goodsBean.getProductName())// 商品名称
                    .put("original_price", goodsBean.getShopPrice())// 原价
                    .put("now_price", goodsBean.getPromotePrice())// 现价
                    .put("discount_percent", 1.0 - goodsBean.getDiscount() / 100.0);// 折扣比例

            jsonObject.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());

            // 如果为空，字段不上传
            if (!StringUtils.isEmpty(spm)) {
                jsonObject.put("spm", SpmUtils.truncateSpm(spm));
            }

            // Unlike ItemClick, this event carries no page_source.
            SensorsDataAPI.sharedInstance().track("ItemExpose", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 购物车更新
     */
    private void onCartCountChanged(Integer cartCount) {
        // Called through LiveEventBus with this activity as lifecycle owner, so updates only
        // arrive while it is active.
        CartBadgeHelper.refreshCartBadge(this, cartCount);
    }

    /**
     * 跳转顶部
     */
    @SensorsDataInstrumented
    private void onJumpTopClick(View view) {
        if (view.getId() == R.id.fl_jump_top) {
            // Smooth-scrolls to position 0; scrollOffset then decreases through the normal scroll
            // callbacks.
            rvLimited.smoothScrollToPosition(0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 上拉加载
     */
    private void loadMoreList() {
        // false means append the next page; the presenter answers through showGoods.
        getPre().getSub().loadData(false);
    }

    /**
     * 下拉刷新
     */
    private void refreshList(RefreshLayout refreshLayout) {
        // true means reload from the first page; showGoods then clears the list.
        getPre().getSub().loadData(true);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // The initial load uses the refresh path so the first page replaces any content.
        getPre().getSub().loadData(true);
    }

    /**
     * 显示限时促销商品列表
     *
     * @param isRefresh 是否下拉刷新
     */
    @Override
    public void showGoods(boolean isRefresh, List<GoodsBean> goodsList) {
        // Size taken before any clearing so the appended range can be computed afterwards.
        int oldListCount = CollectionUtils.size(adapter.getList());
        // 隐藏加载动画
        ViewUtils.setGone(mBasePbLoading);
        // 结束下拉刷新
        swipeRefreshLayout.finishRefresh();
        // 结束加载更多
        rvLimited.loadMoreFinish(ListUtils.isNotEmpty(goodsList));
        // 刷新时清空列表
        if (isRefresh) {
            // The backing list is cleared in place; the adapter is notified once at the end.
            adapter.getList().clear();
        }

        // A null or empty page adds nothing; loadMoreFinish already received false for it.
        if (ListUtils.isNotEmpty(goodsList)) {
            // 本次请求id
            final String viewId = IdGenerator.generateId();
            // 缺少reqId的商品填入本次请求id
            adapter.getList().addAll(ListStream.of(goodsList).map(goodsBean -> {
                // Beans are mutated in place; every bean in one page that lacks a reqId shares the
                // same generated id.
                if (StringUtils.isEmpty(goodsBean.getReqId())) {
                    goodsBean.setReqId(viewId);
                }
                return goodsBean;
            }).toList());
        }


        // 指定刷新范围可以添加动画
        int newListCount = CollectionUtils.size(adapter.getList());
        // Appending to a non-empty list notifies only the new range: old 20 and new 30 gives
        // notifyItemRangeInserted(20, 10), and an empty page gives a count of 0. A refresh or a
        // first page (old count 0) falls through to a full notifyDataSetChanged.
        if (!isRefresh && oldListCount != 0) {
            adapter.notifyItemRangeInserted(oldListCount, newListCount - oldListCount);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentViewResId() {
        // Layout that holds the views bound by the generated binding.
        return R.layout.activity_limited_list;
    }

    /**
     * 实例化P层
     */
    @Override
    public BasePresenter<LimitedSaleViewParamModel, LimitedSalePresenterApi, LimitedSaleListView> createPresenter() {
        // The presenter receives this activity and calls showGoods back on it.
        return new LimitedSalePresenter(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Only the quick-buy button is handled here; other ids just reach the base class and
        // tracking.
        if (view.getId() == R.id.tv_like) {
            handleItemQuickBuyClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 处理购买点击事件
     */
    private void handleItemQuickBuyClick(View view) {
        // The bean comes from the view's tag, which the adapter is expected to set to a GoodsBean.
        GoodsBean goodsBean = (GoodsBean) view.getTag();
        // Skipped when the adapter list is empty.
        if (CollectionUtils.isNotEmpty(adapter.getList())) {
            // 准备参数
            Map<String, String> params = new HashMap<>();
            params.put("scm", goodsBean.getScm());
            params.put("reqId", goodsBean.getReqId());
            // The tracking parameters for the dialog: the bean's scm and reqId plus the clicked
            // view's spm.
            params.put("spm", ViewTrackUtils.getSpm(view));

            // 启动参数
            NavigationHelper.openSkuDialogDefaultSource(
                    getNavi(),
                    goodsBean.getProductId(),
                    1,
                    0L,
                    0L,
                    goodsBean.getProductName(),
                    getScreenName(),
                    getViewTraceModel().getPreviousViewName()
                    , "",
                    params,
                    this::showDialogForResult);
        }
    }


}
