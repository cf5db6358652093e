/*
 * Shows the user's browsing history as a one-column product list, grouped under date headers and
 * paged through HistoryPresenter. bindData and pull-to-refresh ask the presenter for a fresh page,
 * and scrolling to the end asks for the next one. Each page comes back through showGoods, which
 * maps the beans and appends them to HistoryAdapter. Item exposures, item clicks and cart-button
 * clicks are reported to SensorsData with an spm path built from the view tree. A MotionLayout
 * reveals a jump-to-top button after enough downward scrolling, and a LiveEventBus event keeps the
 * cart badge current.
 */
package com.dalnovel.point.ui.account.history;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.CartBadgeHelper;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.account.history.adapter.HistoryAdapter;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.decoration.RecommendItemDecoration;
import com.dalnovel.point.widget.decoration.SectionDecoration;
import com.dalnovel.point.widget.utlis.SmartRefreshUtils;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.DateUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so other screens can open the activity by its route
 * string.
 */
@Route(path = "/ui/account/history/ActivityHistory", extras = 2)
public class ActivityHistory extends ActivityAnalyticsBase<ViewParamsModel, HistoryListControl, HistoryView> implements HistoryView {

    @BindView(R.id.rv_history)
    RecyclerViewLoadMoreWithBottomView rvHistory;
    @BindView(R.id.srl_history)
    SmartRefreshLayout srlHistory;

    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;
    private HistoryAdapter adapter;
    @BindView(R.id.motion_layout)
    MotionLayout motionLayout;
    @BindView(R.id.fl_jump_top)
    FrameLayout flJumpTop;

    /**
     * Twelve localized month labels, indexed by month number minus one. onResume builds them, and
     * the date-header decoration reads them.
     */
    private String[] monthNames;
    /**
     * Running sum of vertical scroll deltas, used to decide when the jump-to-top button is shown.
     * It is reset to 0 when the user jumps to the top.
     */
    private int scrollDistance = 0;

    private void updateCartCount(Integer value) {
        CartBadgeHelper.refreshCartBadge(this, value);
    }

    /**
     * Called by ExposureManager for each item position. An item is reported only once it is fully
     * visible, and its exposure flag is then set to 1 on the bean itself, so later callbacks for
     * that bean are ignored.
     */
    private void onItemExposed(View v, boolean fullVisible, int pos) {
        if (adapter.getList() == null) return;
        if (pos < ListUtils.size(adapter.getList())) {
            if (adapter.getList().get(pos) == null) return;
            GoodsBean bean = (GoodsBean) adapter.getList().get(pos);
            if (bean.getExposureFlag() == 0 && fullVisible) {
                bean.setExposureFlag(1);
                // The spm node, carrying the 1-based position (for example "L3" for pos 2), is
                // attached before tracking so that getSpm(v) already includes it.
                ViewTrackUtils.setSpmNode(v, builder -> builder
                        .addSpm("L" + (pos + 1))
                        .put("scm", bean.getScm())
                        .put("productId", bean.getProductId())
                        .put("reqId", bean.getReqId()));
                trackItemExpose(pos, bean, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(v)));
                ViewTrackUtils.trackEvent(v, "exposure");
            }
        }
    }

    /**
     * Opens the cart fragment with History as its source and an spm of the page plus "MCART", then
     * logs the cart click. Returning false reports the menu event as not consumed.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = item -> {
        if (item.getItemId() == R.id.action_cart) {
            MainTabViewParams params = new MainTabViewParams();
            params.setFromPage("History");
            params.setFromPageType("OTHER");
            params.setSpm(SpmUtils.joinSpm(getSpmPage(), "MCART"));
            getNavi().showFragment("/ui/cart/main/activity/ActivityCart", params);
            trackCartButtonClick(SpmUtils.joinSpm(getViewParams().getSpm(), SpmUtils.joinSpm(getSpmPage(), "MCART")));
        }
        return false;
    };

    // reqId 为空时补上本次加载生成的 reqId
    static GoodsBean fillReqId(String reqId, GoodsBean bean) {
        if (StringUtils.isEmpty(bean.getReqId())) {
            bean.setReqId(reqId);
        }
        return bean;
    }

    /**
     * Opens product details only for GoodsBean rows, after tagging the view with the same
     * position-based spm used for exposure. The click is then logged both to SensorsData and
     * through ViewTrackUtils.
     */
    private void onItemClick(View v, int i) {
        Object obj = adapter.getList().get(i);
        if (obj instanceof GoodsBean) {
            GoodsBean bean = ((GoodsBean) obj);
            ViewTrackUtils.setSpmNode(v, builder -> builder
                    .addSpm("L" + (i + 1))
                    .put("scm", bean.getScm())
                    .put("productId", bean.getProductId())
                    .put("reqId", bean.getReqId())
            );
            NavigationHelper.openGoodsDetailsDefault(getNavi(), bean.getProductId(), "ActivityHistoty", "", 0, bean.getReqId(), null,
                    ViewTrackUtils.getSpm(v), bean.getScm());
            trackItemClick(i, bean, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(v)));
            ViewTrackUtils.trackEvent(v, "click-other", getViewParams().getSpm());
        }
    }

    private void loadMore() {
        getPre().getSub().onLoadMore();
    }

    private void refresh() {
        getPre().getSub().refresh();
    }

    private void setupScrollListener() {
        rvHistory.setRecycleViewScrollListener(new RecyclerViewLoadMoreWithBottomView.OnRecycleViewScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: scrolls of +600 and then +500 bring the sum to 1100. That is at least
                // 1000 while the progress is 0, so the button animates in. Scrolling back up by
                // 200 drops the sum to 900 while the progress is 1, so it animates out. The
                // progress checks stop a transition from restarting while one is already running.
                scrollDistance += dy;
                if (scrollDistance > 0 && scrollDistance >= 1000 && motionLayout.getProgress() == 0f) {
                    motionLayout.transitionToEnd();
                } else if (motionLayout.getProgress() == 1f && scrollDistance < 1000) {
                    motionLayout.transitionToStart();
                }
            }
        });
    }

    /**
     * Sends CartButtonClick with the shortened spm, and only when the spm is not empty. A JSON or
     * SDK exception is swallowed, so the cart navigation is not affected.
     */
    private void trackCartButtonClick(String spm) {
        JSONObject object = new JSONObject();
        try {
            object.put("current_page", "ActivityHistory");
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                object.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("CartButtonClick", object);
        } catch (Exception e) {
        }
    }

    /**
     * track商品点击事件埋点
     */
    private void trackItemClick(int position, GoodsBean bean, String spm) {
        sendItemClickEvent(position, bean, spm);


    }

    /**
     * Builds the ItemClick payload. discount_percent is computed as 1.0 minus discount over 100,
     * so a discount of 80 gives 0.2. position_number is 1-based, and the item id is sent as a
     * string.
     */
    private void sendItemClickEvent(int position, GoodsBean bean, String spm) {
        try {
            JSONObject object = new JSONObject();
            object.put("current_page", "ActivityHistory")
                    .put("is_maybeyoulike", 0)
                    .put("position_number", position + 1)
                    .put("item_id", bean.getProductId() + "")
                    .put("item_name", bean.getProductName())
                    .put("original_price", bean.getShopPrice())
                    .put("now_price", bean.getPromotePrice())
                    .put("discount_percent", 1.0 - bean.getDiscount() / 100.0)
                    .put("page_source", getViewTraceModel().getPreviousViewName());

            object.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                object.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ItemClick", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * track商品曝光事件埋点
     */
    private void trackItemExpose(int position, GoodsBean bean, String spm) {
        sendItemExposeEvent(position, bean, spm);
    }

    /**
     * Builds the same product fields as the click event but without page_source, then tracks
     * ItemExpose. A JSONException is only printed and drops the event.
     */
    private void sendItemExposeEvent(int position, GoodsBean bean, String spm) {
        try {
            JSONObject object = new JSONObject();
            object.put("current_page", "ActivityHistory")
                    .put("is_maybeyoulike", 0)
                    .put("position_number", position + 1)
                    .put("item_id", bean.getProductId() + "")
                    .put("item_name", bean.getProductName())
                    .put("original_price", bean.getShopPrice())
                    .put("now_price", bean.getPromotePrice())
                    .put("discount_percent", 1.0 - bean.getDiscount() / 100.0);

            object.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                object.put("spm", SpmUtils.truncateSpm(spm));
            }
            SpmUtils.class.getClass();
            SensorsDataAPI.sharedInstance().track("ItemExpose", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // 语言为 2 时根据日期返回英文序数后缀，否则返回空格
    private String getDaySuffix(String day) {
        if (LanguageManager.getInstance().getLanguageId() == 2) {
            // The teens are checked first so that 11, 12 and 13 get "th" rather than "st", "nd" or
            // "rd". For example, "21" gives "st " but "11" gives "th ".
            if (day.endsWith("11") || day.endsWith("12") || day.endsWith("13")) return "th ";
            if (day.endsWith("1")) return "st ";
            else if (day.endsWith("2")) return "nd ";
            else if (day.endsWith("3")) return "rd ";
            else return "th ";
        }
        return " ";
    }

    /**
     * Turns a zero-padded day and a 1-based month into a header label. For example, month "03" and
     * day "01" become "1", then the suffix, then monthLabels[2], which gives "1st " plus the March
     * label when the language id is 2.
     */
    private String formatDayLabel(String month, String day, String[] monthLabels) {
        if (day.length() > 1 && day.startsWith("0")) {
            day = day.substring(1);  // 移除前导零
        }
        return day + getDaySuffix(day) + monthLabels[NumberUtils2.toInt(month) - 1];
    }

    @Override
    public void bindData(@Nullable Bundle bundle) {
        // The first page is requested here, with the same refresh call that pull-to-refresh uses.
        getPre().getSub().refresh();
    }

    @Override
    public BasePresenter<ViewParamsModel, HistoryListControl, HistoryView> createPresenter() {
        return new HistoryPresenter(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.ACTIVITY_HISTORY;
    }

    @Override
    public void initAdapter(@Nullable Bundle bundle) {
        // The adapter starts with an empty list, and showGoods appends each page to it later.
        adapter = new HistoryAdapter(this, new ArrayList<>(), this);
        adapter.setOnItemClickListener((v, i) -> onItemClick(v, i));
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // Every position returns 2 of the 2 spans, so each row holds a single item, including
        // positions beyond the item count.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (adapter.getItemCount() <= i) return 2;
                Object obj = adapter.getList().get(i);
                if (obj instanceof GoodsBean) return 2;
                return 2;
            }
        });
        clEmpty.setBackgroundColor(ContextCompat.getColor(getActivityCtx(), R.color.white));
        rvHistory.setEmptyView(clEmpty);
        rvHistory.setLayoutManager(manager);
        // Items that share a getGroupId value share one header. getGroupFirstLine supplies the
        // text of that header, and a null from either method means the position has no date.
        rvHistory.addItemDecoration(new SectionDecoration(this, new SectionDecoration.DecorationCallback() {
            @Override
            public String getGroupFirstLine(int position) {
                if (position >= ListUtils.size(adapter.getList())) return null;
                Object obj = adapter.getList().get(position);
                if (obj instanceof GoodsBean) {
                    // createTime is taken as seconds. The 1000L factor makes the multiplication
                    // use long arithmetic, so a value such as 1,700,000,000 does not overflow
                    // while it is converted to milliseconds.
                    String date = DateUtils.formatDate(((GoodsBean) obj).getCreateTime() * 1000L, "dd/MM/yyyy");
                    String[] dates = date.split("/");
                    // The date string is split into parts at index 0 for the day, 1 for the month
                    // and 2 for the year, and only the day and month are passed on.
                    return formatDayLabel(dates[1], dates[0], monthNames);
                }
                return null;
            }

            @Override
            public String getGroupId(int position) {
                if (position >= ListUtils.size(adapter.getList())) return null;
                Object obj = adapter.getList().get(position);
                if (obj instanceof GoodsBean) {
                    String date = DateUtils.formatDate(((GoodsBean) obj).getCreateTime() * 1000L, "dd/MM/yyyy");
                    // The full dd/MM/yyyy string is the group key, so items created on the same
                    // calendar day fall under one header.
                    return date;
                }
                return null;
            }
        }));

        // Adds 10 dp of item spacing for a 2-column setting, alongside the date headers.
        rvHistory.addItemDecoration(new RecommendItemDecoration(DensityUtils.dp2px(this, 10.0F), 2));
        rvHistory.setAdapter(adapter);
    }

    @Override
    public void initListener(@Nullable Bundle bundle) {
        // tv_action and fl_jump_top are routed to onViewClick.
        ViewUtils.setOnClick(ActivityHistory.this, tvAction, flJumpTop);
        rvHistory.setOnLoadMoreListener(() -> loadMore());
        srlHistory.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        LiveEventBus.get("key_live_cart_count_changed", Integer.class)
                .observe(this, value -> updateCartCount(value));

        // ExposureManager watches the list and reports each view, its full-visibility state and
        // its position to onItemExposed.
        new ExposureManager().bind(rvHistory, (view, isFullVisible, pos) -> {
            onItemExposed(view, isFullVisible, pos);
        });
        setupScrollListener();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_history;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The labels are rebuilt on every resume, so the headers pick up the current language
        // strings when they are drawn next.
        monthNames = new String[12];
        monthNames[0] = getString(R.string.month_jan);
        monthNames[1] = getString(R.string.month_feb);
        monthNames[2] = getString(R.string.month_mar);
        monthNames[3] = getString(R.string.month_apr);
        monthNames[4] = getString(R.string.month_may);
        monthNames[5] = getString(R.string.month_jun);
        monthNames[6] = getString(R.string.month_jul);
        monthNames[7] = getString(R.string.month_aug);
        monthNames[8] = getString(R.string.month_sep);
        monthNames[9] = getString(R.string.month_oct);
        monthNames[10] = getString(R.string.month_nov);
        monthNames[11] = getString(R.string.month_dec);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_action:
                NavigationHelper.openCart(getNavi());
                break;
            case R.id.fl_jump_top:
                // Jumping to the top also reverses the button animation and resets the distance
                // counter, so the next scroll starts again from 0.
                rvHistory.scrollToPosition(0);
                motionLayout.transitionToStart();
                scrollDistance = 0;
                break;
            case R.id.tv_add_to_cart:
                // This view's tag must hold the GoodsBean of its row. The SKU dialog opens only
                // while the list has items, and it receives the bean's scm and reqId and the
                // view's spm.
                GoodsBean bean = ((GoodsBean) view.getTag());
                if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(adapter.getList())) {
                    Map<String, String> map = new HashMap<>();
                    map.put("scm", bean.getScm());
                    map.put("reqId", bean.getReqId());
                    map.put("spm", ViewTrackUtils.getSpm(view));
                    NavigationHelper.openSkuDialogDefaultSource(
                            getNavi(),
                            bean.getProductId(),
                            1,
                            0L,
                            0L,
                            bean.getProductName(),
                            "ActivityHistory",
                            getViewTraceModel().getPreviousViewName(),
                            "",
                            map,
                            null
                    );
                }
                break;
        }
    }

    @Override
    public void showTitle(@Nullable Bundle bundle) {
        StatusBarUtils.setLightStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        TitleBarHelper.setTitle(this, R.string.history_title);
        TitleBarHelper.initTitleBar(this);
        TitleBarHelper.setMenu(this, R.menu.menu_cart_action, menuItemClickListener);
        ivEmpty.setImageResource(R.drawable.ic_empty_cart);
        tvEmpty.setText(R.string.list_empty);
        tvAction.setText(R.string.history_go_to_cart);
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        refresh();
    }

    @Override
    public void showGoods(List<GoodsBean> goodsBeans, boolean isRefresh) {
        ViewUtils.setGone(mBasePbLoading);
        SmartRefreshUtils.INSTANCE.finishRefresh(srlHistory);
        rvHistory.loadMoreFinish(ListUtils.isNotEmpty(goodsBeans));
        if (isRefresh) {
            // A refresh clears the old rows first, so the new first page replaces the list instead
            // of being appended to it.
            adapter.clear();
        }

        if (ListUtils.isNotEmpty(goodsBeans)) {
            // Each non-empty page gets its own generated id, which HistoryRecordFunction receives
            // while every bean in that page is mapped.
            String groupId = IdGenerator.generateId();
            adapter.getList().addAll(ListStream.of(goodsBeans).map(new HistoryRecordFunction(groupId)).toList());
        }
        // The whole list is redrawn, which also recomputes the date headers for the merged pages.
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getScreenName() {
        return "HistoryPage";
    }

    @Override
    public HistoryView getSub() {
        return this;
    }

    @Override
    public String getSpmPage() {
        return "HIS";
    }
}
