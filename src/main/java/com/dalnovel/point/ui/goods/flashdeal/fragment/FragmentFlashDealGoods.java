/*
 * Shows one flash-sale session: a paged vertical list of sale goods, a horizontal category filter
 * and a limited-sale product strip inside a collapsing app bar, plus a countdown to the session's
 * start or end. Setup runs through initVariable, initAdapter, initListener and initView.
 * onLazyLoad asks the presenter's sub-contract for goods, categories and limit products, and the
 * presenter answers through showGoods, showCategories and showLimitProducts. List scrolling
 * accumulates scrollDistance, which drives a MotionLayout transition that the jump-to-top click
 * reverses. Goods exposure and clicks are reported to SensorsDataAPI with an spm built from the
 * view params.
 */
package com.dalnovel.point.ui.goods.flashdeal.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.fragment.FragmentLazyBase;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.data.goods.entity.FlashSaleTimeBean;
import com.dalnovel.point.data.goods.entity.LimitProductBean;
import com.dalnovel.point.data.goods.entity.LimitProductListResponse;
import com.dalnovel.point.data.home.entity.FlashCategoryNavBean;
import com.dalnovel.point.data.home.entity.FlashSaleGoodsBean;
import com.dalnovel.point.AnalyticsEvents;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dalnovel.point.NumberUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.goods.flashdeal.container.ActivityFlashDealContainer;
import com.dalnovel.point.ui.goods.flashdeal.fragment.adapter.AdapterFlashDeal;
import com.dalnovel.point.ui.goods.flashdeal.fragment.adapter.CenterLayoutManager;
import com.dalnovel.point.ui.goods.flashdeal.fragment.adapter.LimitProductAdapter;
import com.dalnovel.point.ui.goods.flashdeal.fragment.adapter.FlashCategoryNavAdapter;
import com.dalnovel.point.ui.goods.flashdeal.fragment.model.FlashDealGoodsViewParams;
import com.dalnovel.point.ui.goods.flashdeal.fragment.model.FlashSaleScrollOffsetBean;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.countdown.CountDownTimer;
import com.dalnovel.point.widget.countdown.CountdownManager;
import com.dalnovel.point.widget.decoration.CommonDividerDecoration;
import com.dalnovel.point.DateUtils;
import java.util.Optional;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that is its own FlashDealGoodsView: getSub returns this, and the presenter built in
 * createPresenter calls the show methods below with loaded data.
 */
@Route(path = "/ui/goods/flashdeal/fragment/FragmentFlashDealGoods")
public class FragmentFlashDealGoods extends FragmentLazyBase<FlashDealGoodsViewParams, FlashDealGoodsContract,
        FlashDealGoodsView> implements FlashDealGoodsView {
    /**
     * Made visible when a category is picked and hidden again in showGoods once the reload lands.
     */
    @BindView(R.id.FragmentGoodsInfoBinding_mBasePbLoading)
    ProgressBar mBasePbLoading;
    /**
     * Goods list with built-in load-more. Its own scroll listener feeds scrollDistance, and an
     * ExposureManager reports which rows are on screen.
     */
    @BindView(R.id.f9)
    RecyclerViewLoadMoreWithBottomView rvFlashDealGoods;
    @BindView(R.id.cl_limited_sale)
    ConstraintLayout clLimitedSale;
    @BindView(R.id.ablLimitSale)
    AppBarLayout ablLimitSale;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.tv_flash_sale_hint)
    TextView tvFlashSaleHint;
    @BindView(R.id.tv_limited_sale_name)
    TextView tvLimitedSaleName;
    @BindView(R.id.tv_limited_sale_time)
    TextView tvLimitedSaleTime;
    @BindView(R.id.group_limited_sale_time)
    Group groupLimitedSaleTime;
    @BindView(R.id.rv_limited_sale_product)
    RecyclerView rvLimitedSaleProduct;
    @BindView(R.id.fl_jump_top)
    FrameLayout flJumpTop;
    @BindView(R.id.tv_remain_days)
    TextView tvRemainDays;
    @BindView(R.id.tv_remain_hours)
    TextView tvRemainHours;
    @BindView(R.id.tv_remain_minutes)
    TextView tvRemainMinutes;
    @BindView(R.id.tv_remain_seconds)
    TextView tvRemainSeconds;
    /**
     * Driven purely by scrollDistance in onScrolled and reset by the jump-to-top click.
     */
    @BindView(R.id.motion_layout)
    MotionLayout motionLayout;
    /**
     * Pull-to-refresh wrapper. It is enabled only while the app bar is fully expanded (see
     * offsetChangedListener).
     */
    @BindView(R.id.srl_flash_deal)
    SmartRefreshLayout srlFlashDeal;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Session bean from the view params. Its status picks the hint text and the adapter tab, and
     * its id keys the countdown.
     */
    private FlashSaleTimeBean flashSaleTimeBean;
    private AdapterFlashDeal goodsAdapter;
    private FlashCategoryNavAdapter categoryAdapter;
    /**
     * Kept in a field because onCategoryItemClick scrolls the tapped category through it.
     */
    private CenterLayoutManager categoryLayoutManager;
    private LimitProductAdapter limitedSaleAdapter;
    /**
     * 滚动的距离
     */
    private int scrollDistance = 0;
    /**
     * 最大可滚动范围
     */
    private int totalScrollRange = 0;

    @Override
    public BasePresenter<FlashDealGoodsViewParams, FlashDealGoodsContract, FlashDealGoodsView> createPresenter() {
        return new FlashDealGoodsPresenter(this);
    }

    @Override
    public FlashDealGoodsView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_flash_deal_info_goods;
    }

    @Override
    public int getViewCode() {
        return ViewCodes.FLASH_DEAL_GOODS;
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    /**
     * Page spm is "Y" followed by the session id, e.g. id 42 gives "Y42". It dereferences the
     * session bean, so the view params must carry one.
     */
    @Override
    public String getSpmPage() {
        return "Y" + getViewParams().getFlashDealInfoBean().getFlashsaleId();
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        // initAdapter, initView and onDestroyView all dereference this bean, so it has to be
        // assigned before any of them run.
        flashSaleTimeBean = getViewParams().getFlashDealInfoBean();
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        goodsAdapter = new AdapterFlashDeal(getActivityCtx(), new ArrayList<>());
        // A row tap opens goods details; a tap on a row's child view goes to trackGoodsClick,
        // which opens the SKU dialog.
        goodsAdapter.setOnItemClickListener((view, position) -> {
            onGoodsItemClick(view, position);
        });
        goodsAdapter.setOnItemChildClickListener((view, childView, position) -> {
            trackGoodsClick(view, childView, position);
        });
        goodsAdapter.setSelectedTab(flashSaleTimeBean.getFlashsaleStatus());
        rvFlashDealGoods.setAdapter(goodsAdapter);
        rvFlashDealGoods.addItemDecoration(new CommonDividerDecoration(SizeUtils.dp2px(0.5f), ColorUtils.getColor(R.color.color_EBF0F6), SizeUtils.dp2px(16f)));
        rvFlashDealGoods.setLayoutManager(new LinearLayoutManager(getActivityCtx(), LinearLayoutManager.VERTICAL, false));

        categoryAdapter = new FlashCategoryNavAdapter();
        rvCategory.setAdapter(categoryAdapter);
        categoryLayoutManager = new CenterLayoutManager(getActivityCtx(), RecyclerView.HORIZONTAL, false);
        // Adds an 8dp trailing gap after the last category only: on the right in left-to-right
        // layouts, on the left in RTL.
        rvCategory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The decoration can be asked for offsets while no adapter is attached, so the
                // null case is skipped.
                Optional.ofNullable(parent.getAdapter()).ifPresent(adapter -> {
                    if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                        if (LanguageManager.getInstance().isRtl()) {
                            outRect.left = SizeUtils.dp2px(8f);
                        } else {
                            outRect.right = SizeUtils.dp2px(8f);
                        }
                    }
                });
            }
        });
        rvCategory.setLayoutManager(categoryLayoutManager);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            onCategoryItemClick(adapter, view, position);
        });

        limitedSaleAdapter = new LimitProductAdapter(this);
        limitedSaleAdapter.setOnItemClickListener((adapter, view, position) -> onLimitProductItemClick(adapter, view, position));
        // Tags the strip with spm "MFLIMIT" so spm values read from its item views include this
        // segment.
        ViewTrackUtils.setSpmNode(rvLimitedSaleProduct, builder -> builder.addSpm("MFLIMIT"));
        rvLimitedSaleProduct.setLayoutManager(new LinearLayoutManager(getActivityCtx(), RecyclerView.HORIZONTAL, false));
        rvLimitedSaleProduct.setAdapter(limitedSaleAdapter);
        // Gives the strip 8dp of leading space before the first item and 8dp of trailing space
        // after the last, mirrored for RTL. With a single item, both checks match and it gets both
        // gaps.
        rvLimitedSaleProduct.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                Optional.ofNullable(parent.getAdapter()).ifPresent(adapter -> {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        if (LanguageManager.getInstance().isRtl()) {
                            outRect.right = SizeUtils.dp2px(8f);
                        } else {
                            outRect.left = SizeUtils.dp2px(8f);
                        }
                    }

                    if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                        if (LanguageManager.getInstance().isRtl()) {
                            outRect.left = SizeUtils.dp2px(8f);
                        } else {
                            outRect.right = SizeUtils.dp2px(8f);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Load-more fetches the next goods page; showGoods appends it because refresh is false.
        rvFlashDealGoods.setOnLoadMoreListener(() -> {
            loadMoreGoods();
        });
        srlFlashDeal.setOnRefreshListener(refreshEvent -> {
            refreshGoods(refreshEvent);
        });
        // Local only; the bind call is what keeps the exposure callbacks attached to the list.
        ExposureManager exposureManager = new ExposureManager();
        exposureManager.bind(rvFlashDealGoods, (view, isExpose, position) -> {
            onGoodsExpose(view, isExpose, position);
        });
        rvFlashDealGoods.setRecycleViewScrollListener(new RecyclerViewLoadMoreWithBottomView.OnRecycleViewScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Scroll state is forwarded only when the host activity is
                // ActivityFlashDealContainer; any other host ignores it.
                if (getActivityCtx() instanceof ActivityFlashDealContainer) {
                    ((ActivityFlashDealContainer) getActivityCtx()).updateTimerState(newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Accumulates signed dy, so the value tracks net scroll from the top. Example:
                // scrolling 600 then 500 gives 1100, which is at least 1000, so a transition
                // sitting at progress 0 runs to the end. Scrolling back 200 gives 900, and a
                // transition at progress 1 runs back to the start. While progress is between 0 and
                // 1, neither branch fires.
                scrollDistance += dy;
                if (scrollDistance > 0 && scrollDistance >= 1000) {
                    if (motionLayout.getProgress() == 0) {
                        motionLayout.transitionToEnd();
                    }
                } else if (motionLayout.getProgress() == 1 && scrollDistance < 1000) {
                    motionLayout.transitionToStart();
                }
            }
        });
        ablLimitSale.addOnOffsetChangedListener(offsetChangedListener);
    }

    /**
     * Shared across offset callbacks. lastOffset stops the same offset from being re-posted on
     * every callback.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        int lastOffset = 0;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Any negative offset means the app bar is at least partly collapsed. Refresh is
            // disabled there, so the pull gesture works only from the fully expanded position.
            if (verticalOffset < 0) {
                srlFlashDeal.setEnabled(false);
            } else {
                srlFlashDeal.setEnabled(true);
            }
            // The instanceof test also rejects null. A changed offset is posted on the live event
            // bus together with this fragment's index, so listeners can tell which page scrolled.
            if (getViewParams() != null && getViewParams() instanceof FlashDealGoodsViewParams) {
                if (lastOffset != verticalOffset) {
                    LiveEventBus.get("key_flash_sale_scroll_offset", FlashSaleScrollOffsetBean.class)
                            .post(new FlashSaleScrollOffsetBean(verticalOffset, getViewParams().getIndex()));
                }
            }
            // Updated on every callback, including ones that were not posted.
            lastOffset = verticalOffset;
        }
    };

    /**
     * Stores the tapped category id (narrowed to int) in the view params before calling refresh,
     * marks the item checked, and shows the spinner until showGoods hides it. Unlike
     * pull-to-refresh, the limit-product strip is not reloaded.
     */
    private void onCategoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        FlashCategoryNavBean categoryItem = (FlashCategoryNavBean) adapter.getData().get(position);
        getViewParams().setCategoryId((int) categoryItem.getCategoryId());
        categoryAdapter.setChecked(position);
        ViewUtils.setVisible(mBasePbLoading);
        getPre().getSub().refresh();
        // A fresh RecyclerView.State is passed only to satisfy the smoothScrollToPosition
        // signature.
        categoryLayoutManager.smoothScrollToPosition(rvCategory, new RecyclerView.State(), position);
    }

    private void onLimitProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        LimitProductBean bean = limitedSaleAdapter.getData().get(position);
        // Null entries are ignored. Otherwise the tap opens details with the bean's request id and
        // scm, then records a limit-product click and a view click event.
        if (bean != null) {
            NavigationHelper.openGoodsDetailsDefault(getNavi(), bean.getProductId(), "ActivityFlashDealContainer", "", 0, bean.getReqId(), null, ViewTrackUtils.getSpm(view), bean.getScm());
            AnalyticsEvents.trackLimitProductClick(position, bean, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)), getViewTraceModel().getPreviousViewName());
            ViewTrackUtils.trackEvent(view, "click", getViewParams().getSpm());
        }
    }

    /**
     * Despite the name, this opens the SKU dialog for the tapped row. It passes an extra map
     * holding the row's scm, its request id and the spm of the tapped child view.
     */
    private void trackGoodsClick(View view, View childView, int position) {
        if (goodsAdapter.getList() != null) {
            FlashSaleGoodsBean goodsBean = goodsAdapter.getList().get(position);
            Map<String, String> analyticsMap = new HashMap<>();
            analyticsMap.put("scm", goodsBean.getScm());
            analyticsMap.put("reqId", goodsBean.getReqId());
            analyticsMap.put("spm", ViewTrackUtils.getSpm(childView));
            NavigationHelper.openSkuDialogDefaultSource(getNavi(), goodsBean.getProductId(), 1, 0L, 0L, goodsBean.getProductName(), "ActivityFlashDealContainer", getViewTraceModel().getPreviousViewName(), "", analyticsMap, null);
        }
    }

    /**
     * 加载更多
     */
    private void loadMoreGoods() {
        getPre().getSub().loadGoods();
    }

    /**
     * 刷新
     */
    private void refreshGoods(RefreshLayout refreshEvent) {
        // A pull refresh reloads both the goods list and the limited-sale strip.
        getPre().getSub().refresh();
        getPre().getSub().loadLimitProducts();
    }

    private void onGoodsExpose(View view, boolean isExpose, int position) {
        // Guards against a missing list, an out-of-range position and a null row before reading
        // the bean.
        if (goodsAdapter.getList() != null && position < ListUtils.size(goodsAdapter.getList()) && goodsAdapter.getList().get(position) != null) {
            FlashSaleGoodsBean goodsBean = goodsAdapter.getList().get(position);
            // exposureFlag makes each bean report once. Rows scrolled back into view are not
            // reported again until a refresh replaces the beans.
            if (goodsBean.getExposureFlag() == 0 && isExpose) {
                goodsBean.setExposureFlag(1);
                // Position spm is one-based, e.g. position 0 becomes "L1". It is attached to the
                // view before reportItemExpose reads it back through ViewTrackUtils.getSpm.
                ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm("L" + (position + 1))
                        .put("scm", goodsBean.getScm())
                        .put("productId", goodsBean.getProductId())
                        .put("reqId", goodsBean.getReqId()));
                reportItemExpose(position, goodsBean, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));
                ViewTrackUtils.trackEvent(view, "exposure");
            }
        }
    }

    private void onGoodsItemClick(View view, int position) {
        if (goodsAdapter.getList() != null) {
            // Opens details with the row's request id and scm, then sends the Sensors ItemClick
            // event and the view-level click event.
            NavigationHelper.openGoodsDetailsDefault(getNavi(), goodsAdapter.getList().get(position).getProductId(), "ActivityFlashDealContainer", "", 0, goodsAdapter.getList().get(position).getReqId(), null, ViewTrackUtils.getSpm(view), goodsAdapter.getList().get(position).getScm());
            reportItemClick(position, goodsAdapter.getList().get(position), SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));
            ViewTrackUtils.trackEvent(view, "click", getViewParams().getSpm());
        }
    }

    /**
     * The first three parts are zero-padded to two digits, e.g. 7 gives "07" and 12 gives "12".
     * The fourth part is integer-divided by 100 and shown unpadded, e.g. 4500 gives "45".
     */
    private void updateCountdown(long time) {
        int[] timeArr = DateUtils.toTimeParts(time);
        tvRemainDays.setText(timeArr[0] < 10 ? "0" + timeArr[0] : timeArr[0] + "");
        tvRemainHours.setText(timeArr[1] < 10 ? "0" + timeArr[1] : timeArr[1] + "");
        tvRemainMinutes.setText(timeArr[2] < 10 ? "0" + timeArr[2] : timeArr[2] + "");
        tvRemainSeconds.setText(timeArr[3] / 100 + "");
    }


    /**
     * Returns 0 until the first layout after showLimitProducts records the app bar's collapsible
     * range.
     */
    public int getTotalScrollRange() {
        return totalScrollRange;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Status 0 shows the "starts in" hint; any other status shows "ends in".
        tvFlashSaleHint.setText(flashSaleTimeBean.getFlashsaleStatus() == 0 ? R.string.flash_sale_starts_in : R.string.flash_sale_ends_in);
        // The countdown key includes the session id so each session page has its own timer, and
        // onDestroyView destroys it with the same key. Seconds are turned into milliseconds as a
        // long.
        CountdownManager.getInstance().start("key_countdown_flash_sale_goods" + flashSaleTimeBean.getFlashsaleId(), flashSaleTimeBean.getTime() * 1000L, countdownListener);
        // Click routing for the jump-to-top button goes through onViewClick.
        ViewUtils.setOnClick(this, flJumpTop);
    }

    private void reportItemClick(int position, FlashSaleGoodsBean data, String spm) {
        sendItemClickEvent(position, data, spm);
    }

    /**
     * position_number is one-based, and discount_percent is 1 - discount/100, e.g. a discount of
     * 30 gives 0.7. The spm is truncated and added only when non-empty. A JSONException is printed
     * and the event is not sent.
     */
    private void sendItemClickEvent(int position, FlashSaleGoodsBean data, String spm) {
        try {
            JSONObject sensorsProperties = new JSONObject();
            sensorsProperties.put("current_page", "ActivityFlashDealContainer")
                    .put("is_maybeyoulike", 0)
                    .put("position_number", position + 1)
                    .put("item_id", data.getProductId() + "")
                    .put("item_name", data.getProductName())
                    .put("original_price", data.getShopPrice())
                    .put("now_price", data.getFlashsalePrice())
                    .put("discount_percent", 1 - (double) data.getDiscount() / 100)
                    .put("page_source", getViewTraceModel().getPreviousViewName());
            sensorsProperties
                    .put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!StringUtils.isEmpty(spm)) {
                sensorsProperties.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ItemClick", sensorsProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void reportItemExpose(int position, FlashSaleGoodsBean data, String spm) {
        sendItemExposeEvent(position, data, spm);
    }

    /**
     * Same properties as the click event except page_source, sent as "ItemExpose".
     */
    private void sendItemExposeEvent(int position, FlashSaleGoodsBean data, String spm) {
        try {
            JSONObject sensorsProperties = new JSONObject();
            sensorsProperties.put("current_page", "ActivityFlashDealContainer")
                    .put("is_maybeyoulike", 0)
                    .put("position_number", position + 1)
                    .put("item_id", data.getProductId() + "")
                    .put("item_name", data.getProductName())
                    .put("original_price", data.getShopPrice())
                    .put("now_price", data.getFlashsalePrice())
                    .put("discount_percent", 1 - (double) data.getDiscount() / 100);
            sensorsProperties
                    .put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance()
                            .getGoodsDetailRecommendAb());
            if (!StringUtils.isEmpty(spm)) {
                sensorsProperties.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ItemExpose", sensorsProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private final CountDownTimer.OnCountdownListener countdownListener = new CountDownTimer.OnCountdownListener() {
        @Override
        public void onTick(long millisUntilFinished) {
            updateCountdown(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // On finish the labels are rendered from 0, so the display does not stay on the last
            // tick.
            updateCountdown(0);
        }
    };

    @Override
    public void onDestroyView() {
        // Uses the same key as initView so this session's timer stops. Removing the listener keeps
        // the app bar from calling into a destroyed view.
        CountdownManager.getInstance().destroy("key_countdown_flash_sale_goods" + flashSaleTimeBean.getFlashsaleId());
        if (ablLimitSale != null) {
            ablLimitSale.removeOnOffsetChangedListener(offsetChangedListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Jumps straight to the top, reverses the motion transition and zeroes scrollDistance.
        // Without the reset, the 1000 threshold in onScrolled would still see the old accumulated
        // value.
        if (view.getId() == R.id.fl_jump_top) {
            rvFlashDealGoods.scrollToPosition(0);
            motionLayout.transitionToStart();
            scrollDistance = 0;
        }
    }

    @Override
    protected void onLazyLoad() {
        // The first visible load requests goods, categories and the limited-sale strip together.
        getPre().getSub().loadGoods();
        getPre().getSub().loadCategories();
        getPre().getSub().loadLimitProducts();
    }

    @Override
    public void showCategories(List<FlashCategoryNavBean> categoryNavBeans) {
        // An empty or null category list hides the row completely.
        rvCategory.setVisibility(ListUtils.isNotEmpty(categoryNavBeans) ? View.VISIBLE : View.GONE);
        categoryAdapter.setNewInstance(categoryNavBeans);
    }

    @Override
    public void showGoods(List<FlashSaleGoodsBean> goodsBeans, boolean refresh) {
        // Ends the refresh spinner and the loading bar. The load-more footer is told whether this
        // page had items.
        srlFlashDeal.finishRefresh();
        ViewUtils.setGone(mBasePbLoading);
        rvFlashDealGoods.loadMoreFinish(ListUtils.isNotEmpty(goodsBeans));
        if (refresh) {
            // On refresh the old rows are cleared before appending, so exposure flags start fresh
            // with the new beans.
            goodsAdapter.getList().clear();
        }
        if (ListUtils.isNotEmpty(goodsBeans)) {
            // Every bean in one batch gets the same newly generated request id, which later
            // travels with clicks and detail navigation.
            final String requestId = IdGenerator.generateId();
            goodsAdapter.getList().addAll(ListStream.of(goodsBeans).map(bean -> {
                bean.setReqId(requestId);
                return bean;
            }).toList());
        }
        // Notified even for an empty page so a cleared list is redrawn.
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLimitProducts(LimitProductListResponse data) {
        if (data != null) {
            // Limit status 0 shows the start time (seconds converted to ms, formatted "HH:mm
            // MM/dd") in place of the name. Any other status shows the limit name.
            if (NumberUtils2.toInt(data.getLimitStatus()) == 0) {
                tvLimitedSaleTime.setText(getString(R.string.LimitedSale,
                        DateUtils.formatDate(data.getStartTime() * 1000, "HH:mm MM/dd")));
                ViewUtils.setVisible(groupLimitedSaleTime);
                ViewUtils.setGone(tvLimitedSaleName);
            } else {
                tvLimitedSaleName.setText(data.getLimitName());
                ViewUtils.setVisible(tvLimitedSaleName);
                ViewUtils.setGone(groupLimitedSaleTime);
            }
            final String requestId = IdGenerator.generateId();
            // Null products are dropped, and the remaining ones share one new request id.
            limitedSaleAdapter.setList(ListStream.of(data.getProductList()).withoutNulls().map(bean -> {
                bean.setReqId(requestId);
                return bean;
            }).toList());
            ViewUtils.setVisible(clLimitedSale);
        } else {
            // A null response hides the whole limited-sale block.
            ViewUtils.setGone(clLimitedSale);
        }
        // Waits for the next layout pass so the app bar's scroll range reflects the block's new
        // visibility. The listener removes itself first, so it records the range only once.
        ablLimitSale.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ablLimitSale.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                totalScrollRange = ablLimitSale.getTotalScrollRange();
            }
        });
    }
}
