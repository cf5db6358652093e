/*
 * Shows a promotion's goods in a two-column staggered grid with pull-to-refresh and load-more.
 * bindData and pull-to-refresh ask the presenter for the first page, and load-more asks it for the
 * next. Each result comes back through onPromotionGoodsChecked, which updates the tip bar, title,
 * adapter list and change notifications. Item clicks and child-view clicks set an spm node on the
 * view, open goods details or toggle a favorite, and send Sensors Data events. ExposureManager
 * visibility callbacks report each item's first exposure. The cart menu item opens the cart, and a
 * LiveEventBus key keeps the cart badge count current.
 */
package com.dalnovel.point.ui.goods.promotion;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.entity.PromotionGoodsBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.CartBadgeHelper;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.CommonRecommendGoodsAdapter;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.goods.promotion.model.PromotionViewParams;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import kotlin.collections.IndexedValue;
import com.dalnovel.point.widget.utlis.SmartRefreshUtils;
import com.dalnovel.point.widget.view.WrapContentStaggeredGridLayoutManager;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.FavoriteHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so the screen can be opened by route string.
 */
@Route(path = "/ui/goods/promotion/ActivityPromotion")
public class ActivityPromotion extends ActivityAnalyticsBase<PromotionViewParams, PromotionListView, PromotionPriceListener> implements PromotionPriceListener {
    /**
     * Bound fields are package-private so ActivityPromotion_ViewBinding can assign them and null
     * them on unbind.
     */
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_warm)
    TextView tvWarm;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.fl_title_right)
    FrameLayout flTitleRight;
    @BindView(R.id.srl_category_layout)
    SmartRefreshLayout srlCategoryLayout;
    @BindView(R.id.rv_category_goods)
    RecyclerViewLoadMoreWithBottomView rvCategoryGoods;
    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.cl_recycle_empty)
    ConstraintLayout clRecycleEmpty;
    @BindView(R.id.ll_warm)
    LinearLayout llWarm;

    /**
     * Created in initAdapter; its list is what the grid shows, and the click, exposure and result
     * handlers all index into it by position, so they rely on initAdapter having run.
     */
    private CommonRecommendGoodsAdapter adapter;


    @Override
    public int getContentViewResId() {
        // Each view id bound above must exist in this layout, because the binding class looks them
        // up as required views.
        return R.layout.activity_category_detail;
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.initTitleBar(this);
        TextView mTitle = (TextView) TitleBarHelper.findView(this, R.id.tv_title);
        // The title starts blank and is only replaced when a refreshed page supplies a non-empty
        // title.
        mTitle.setText("");
        TitleBarHelper.setMenu(this, R.menu.cart, menuItemClickListener);
    }

    /**
     * A field initializer, so the listener exists from construction, before showTitle passes it to
     * the title bar.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = item -> onMenuItemSelected(item);

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Receives the new count posted on the cart-count LiveEventBus key registered in initListener.
     */
    private void refreshCartCount(Integer integer) {
        CartBadgeHelper.refreshCartBadge(this, integer);
    }

    /**
     * Whole-item click handler, registered on the adapter in initAdapter.
     */
    private BaseRecyclerAdapter.OnDialogSingleItemClickListener itemClickListener = (view, position) -> onGoodsClick(view, position);

    /**
     * The spm node must be set before the spm is read back for navigation and reporting. The node
     * uses the absolute adapter index plus one, e.g. position 0 gives "L1", and the same index
     * goes to the click event.
     */
    private void onGoodsClick(View view, int position) {
        final GoodsBean bean = (GoodsBean) adapter.getList().get(position);
        ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm("L" + (position + 1))
                .put("scm", bean.getScm())
                .put("productId", bean.getProductId())
                .put("reqId", bean.getReqId()));
        NavigationHelper.openGoodsDetailsDefault(getNavi(), bean.getProductId(), "ActivityPromotion", "", 0, bean.getReqId(),
                null, ViewTrackUtils.getSpm(view), bean.getScm());
        reportItemClick(position, bean, SpmUtils.joinSpm(getViewParams().getSpm(),
                ViewTrackUtils.getSpm(view)));
        ViewTrackUtils.trackEvent(view, "click", getViewParams().getSpm());

    }

    /**
     * Returning false leaves the click unconsumed. The Sensors Data menu tracking runs for every
     * item, not only the cart.
     */
    @SensorsDataInstrumented
    private boolean onMenuItemSelected(MenuItem item) {
        if (R.id.menu_cart == item.getItemId()) {
            ViewParamsModel viewParams = new MainTabViewParams();
            // The cart page's spm is this page's "GS" segment joined with "MCART"; the click event
            // joins that again onto the incoming page spm.
            viewParams.setSpm(SpmUtils.joinSpm(getSpmPage(), "MCART"));
            getNavi().showFragment("/ui/cart/main/activity/ActivityCart", viewParams);
            trackCartButtonClick(SpmUtils.joinSpm(getViewParams().getSpm(),
                    SpmUtils.joinSpm(getSpmPage(), "MCART")));
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return false;
    }

    // Items without a request id get the id of this page load.
    static GoodsBean fillReqId(String reqId, GoodsBean bean) {
        // The bean is changed in place and returned as-is, so the method can serve as a mapping
        // step; an existing request id is kept.
        if (StringUtils.isEmpty(bean.getReqId())) {
            bean.setReqId(reqId);
        }
        return bean;
    }

    private void trackCartButtonClick(String spm) {
        JSONObject properties = new JSONObject();
        // Any exception while building or sending the event is swallowed, so tracking never
        // interrupts the cart navigation that precedes it.
        try {

            properties.put("current_page", "ActivityPromotion");

            // An empty spm leaves the property out; otherwise it is sent in its truncated form.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                properties.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("CartButtonClick", properties);
        } catch (Exception e) {
        }
    }

    /**
     * Sends the ItemClick event. position_number is one-based, and discount_percent is 1 minus
     * discount/100, e.g. a discount of 80 gives 0.2. page_source comes from the view trace's
     * previous view name.
     */
    private void trackItemClick(GoodsBean mBean, int position, String spm) {
        try {
            final JSONObject properties = new JSONObject();
            properties
                    .put("current_page", "ActivityPromotion")
                    .put("is_maybeyoulike", 0)
                    .put("position_number", position + 1)
                    .put("item_id", mBean.getProductId() + "")
                    .put("item_name", mBean.getProductName())
                    .put("original_price", mBean.getShopPrice())
                    .put("now_price", mBean.getPromotePrice())
                    .put("discount_percent", 1d - mBean.getDiscount() / 100d)
                    .put("page_source", getViewTraceModel().getPreviousViewName());
            properties.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());

            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                properties.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ItemClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only reorders the arguments for trackItemClick, which takes the bean before the position.
     */
    private void reportItemClick(int position, GoodsBean bean, String s) {

        trackItemClick(bean, position, s);
    }


    /**
     * 神策统计商品曝光
     */
    private void reportItemExpose(int position, GoodsBean bean, String s) {
        trackItemExpose(position, bean, s);
    }

    /**
     * Builds the same item fields as trackItemClick except page_source; a JSON error is printed
     * and the event is dropped.
     */
    private void trackItemExpose(int position, GoodsBean mBean, String spm) {
        try {
            final JSONObject properties = new JSONObject();
            properties.put("current_page", "ActivityPromotion").put("is_maybeyoulike", 0)
                    .put("position_number", position + 1)
                    .put("item_id", mBean.getProductId() + "")
                    .put("item_name", mBean.getProductName())
                    .put("original_price", mBean.getShopPrice())
                    .put("now_price", mBean.getPromotePrice())
                    .put("discount_percent",1d - mBean.getDiscount() / 100d);

            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                properties.put("spm", SpmUtils.truncateSpm(spm));
            }

            properties.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());

            SensorsDataAPI.sharedInstance().track("ItemExpose", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Positions here are counted from the first GoodsBean in the list, not from index 0. For
     * example, with the first GoodsBean at index 2, a click at position 5 gives spm "L4" and a
     * reported position of 3, which becomes position_number 4.
     */
    private void onChildClick(View view, View childView, int position) {
        final GoodsBean bean = (GoodsBean) adapter.getList().get(position);
        // The handler acts only when the list holds at least one GoodsBean; otherwise nothing
        // happens.
        IndexedValue _offset = ListStream.of(adapter.getList()).filterIndexed((offset, item) -> item instanceof GoodsBean).first();
        if (_offset != null) {
            switch (childView.getId()) {
                case R.id.tv_like:
                    // The spm node goes on the item view, while the favorite's behavior record
                    // reads its spm from the tapped child view.
                    ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm("L" + (position - _offset.getIndex() + 1))
                            .put("scm", bean.getScm())
                            .put("productId", bean.getProductId())
                            .put("reqId", bean.getReqId()));
                    FavoriteHelper.toggleFavorite(bean, childView, this, "ActivityPromotion", "",
                            bean.getProductName(), new UserBehaviorBean.Builder("favorite",
                                    SpmUtils.joinSpm(getViewParams().getSpm(),
                                            ViewTrackUtils.getSpm(childView))).scm(bean.getScm())
                                    .productId(bean.getProductId()).reqId(bean.getReqId()).build());
                    break;
                // This child view opens goods details, reports the click and tracks it, like a
                // whole-item click but with the offset position.
                case R.id.tv_jzvd_click:
                    ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm("L" + (position - _offset.getIndex() + 1))
                            .put("scm", bean.getScm())
                            .put("productId", bean.getProductId())
                            .put("reqId", bean.getReqId()));
                    NavigationHelper.openGoodsDetailsDefault(getNavi(), bean.getProductId(), "ActivityPromotion", "",
                            0, bean.getReqId(),
                            null, ViewTrackUtils.getSpm(childView), bean.getScm());
                    reportItemClick(position - _offset.getIndex(), bean, SpmUtils.joinSpm(getViewParams().getSpm(),
                            ViewTrackUtils.getSpm(childView)));
                    ViewTrackUtils.trackEvent(childView, "click", getViewParams().getSpm());
                    break;
                // Taps on any other child view are ignored.
                default:
                    break;
            }
        }
    }

    private void onRefresh(RefreshLayout event) {
        refreshData();
    }

    /**
     * Only the first visible report per bean is tracked. A null list, an index at or past the list
     * size, or a null element ends the call. Visible=false callbacks change nothing.
     */
    private void onItemVisible(View view, boolean visible, int dataPosition) {

        GoodsBean _child = (adapter.getList() == null || dataPosition >= ListUtils.size(adapter.getList()))
                ? null
                : ((adapter.getList().get(dataPosition) != null)
                ? (GoodsBean) adapter.getList().get(dataPosition)
                : null);

        if (_child == null)
            return;
        if (_child.getExposureFlag() == 0 && visible) {
            // The flag is set before reporting, so later visibility callbacks for the same bean
            // skip it. The flag lives on the bean, so only beans that arrive with flag 0 are
            // reported again.
            _child.setExposureFlag(1);
            ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm("L" + (dataPosition + 1))
                    .put("scm", _child.getScm())
                    .put("productId", _child.getProductId())
                    .put("reqId", _child.getReqId()));
            reportItemExpose(dataPosition, _child, SpmUtils.joinSpm(getViewParams().getSpm(),
                    ViewTrackUtils.getSpm(view)));
            ViewTrackUtils.trackEvent(view, "exposure");
        }

    }

    /**
     * The presenter advances its page number and requests it; the result arrives in
     * onPromotionGoodsChecked with refresh false.
     */
    void onLoadMore() {
        getPre().getSub().loadNextPage();
    }

    /**
     * Resets the presenter to page 1, so the next result replaces the list.
     */
    void refreshData() {
        getPre().getSub().loadFirstPage();
    }


    @Override
    public PromotionPriceListener getSub() {
        return this;
    }


    @Override
    public void onPromotionGoodsChecked(PromotionGoodsBean goodsBean, boolean refresh) {
        int beforeSize = CollectionUtils.size(adapter.getList());
        ViewUtils.setGone(mBasePbLoading);//隐藏基础加载页面
        SmartRefreshUtils.INSTANCE.finishRefresh(srlCategoryLayout);//关闭下拉加载动画
        // Load-more stays available only when this page returned items; an empty page, or the null
        // result of a failed request, marks the end of the list.
        rvCategoryGoods.loadMoreFinish(goodsBean != null && ListUtils.isNotEmpty(goodsBean.getProductLIst()));//关闭上拉加载动画
        // A null result, which follows a failed request, leaves the list unchanged.
        if (goodsBean != null) {
            // An empty tip hides the tip bar; otherwise the bar shows the tip text.
            if (com.blankj.utilcode.util.StringUtils.isEmpty(goodsBean.getTips()))
                llWarm.setVisibility(View.GONE);
            else {
                tvWarm.setText(goodsBean.getTips());
                llWarm.setVisibility(View.VISIBLE);
            }
            final List<GoodsBean> list = goodsBean.getProductLIst();
            // Only a first-page result clears the old rows. It sets the title only when one is
            // given, so an empty title keeps the previous one.
            if (refresh) {
                adapter.clear();
                if (StringUtils.isNotEmpty(goodsBean.getTitle())) {
                    TitleBarHelper.setTitle(this, goodsBean.getTitle());
                }
            }


            if (ListUtils.isNotEmpty(list)) {
                // One id is generated per received page and shared by every item on it that has no
                // request id of its own.
                String reqId = IdGenerator.generateId();
                adapter.getList().addAll(ListStream.of(list).map(item -> fillReqId(reqId, item)).toList());
            }

            PromotionViewParams viewParams = getViewParams();
            String promotionNo = viewParams.getPromotionName();

            // Tags are set on every result, with the promotion name from the launch parameters as
            // the second value.
            adapter.setTags("", promotionNo, "", "");


            int afterSize = CollectionUtils.size(adapter.getList());
            //刷新数据
            if (refresh || beforeSize == 0) {
                // A replaced or previously empty list is redrawn in full; this branch also covers
                // a refresh that cleared rows and added none.
                adapter.notifyDataSetChanged();
            } else {
                // Appended rows are announced as a range, e.g. 20 rows before and 10 added
                // notifies start 20, count 10; an empty page notifies count 0.
                adapter.notifyItemRangeInserted(beforeSize, afterSize - beforeSize);
            }


        }
    }


    @Override
    public String getScreenName() {
        return "CategoryDetailPage";
    }

    @Override
    public String getSpmPage() {
        return "GS";
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // First request on screen start; the loading bar stays visible until its result or failure
        // reaches onPromotionGoodsChecked.
        getPre().getSub().loadFirstPage();
    }

    @Override
    public BasePresenter<PromotionViewParams, PromotionListView, PromotionPriceListener> createPresenter() {
        // The presenter calls back into this activity through getSub, which is the activity
        // itself.
        return new PromotionPresenter(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.PROMOTION;
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {

        // The adapter starts with a mutable empty list, because results are later appended through
        // adapter.getList().addAll.
        adapter = new CommonRecommendGoodsAdapter(getActivityCtx(), new ArrayList<>(), this, "ActivityPromotion");

        adapter.setOnItemClickListener(itemClickListener);
        // A second listener, with a child-view parameter, routes child taps to onChildClick.
        adapter.setOnItemClickListener((view, childView, position) -> onChildClick(view, childView, position));
        rvCategoryGoods.setAdapter(adapter);
        // Two columns laid out vertically; item heights may differ.
        WrapContentStaggeredGridLayoutManager layoutManager = new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvCategoryGoods.setLayoutManager(layoutManager);
        rvCategoryGoods.setEmptyView(clRecycleEmpty);
        // The empty view starts hidden right after it is registered.
        ViewUtils.setGone(clRecycleEmpty);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, flTitleRight);
        srlCategoryLayout.setOnRefreshListener(event -> onRefresh(event));
        rvCategoryGoods.setOnLoadMoreListener(() -> onLoadMore());

        // Visibility callbacks pass an adapter position that onItemVisible uses as the list index.
        ExposureManager exposureManager = new ExposureManager();
        exposureManager.bind(rvCategoryGoods, (view, visible, position) -> onItemVisible(view, visible, position));
        // 购物车数刷新
        LiveEventBus.get("key_live_cart_count_changed", Integer.class)
                .observe(this, integer -> refreshCartCount(integer));
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.fl_title_right:
            default:
                break;
        }
    }
}
