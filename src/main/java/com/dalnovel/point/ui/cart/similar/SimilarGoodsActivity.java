/*
 * Shows a two-column staggered grid of goods recommended as similar to one product, loaded page by
 * page through the presenter. bindData and pull-to-refresh ask for a fresh first page, and
 * reaching the list end asks for the next one. The presenter hands each page back to showGoods,
 * which merges it into the adapter's list and notifies the adapter. Item taps open the goods
 * detail page, the like button opens a SKU dialog, and each item's first visible exposure and each
 * click are sent to analytics with an spm path made of the page spm plus a per-position "L<n>"
 * node. The adapter is created in initAdapter, and exposeItem, onItemClick, showGoods and
 * onViewClick all dereference it, so they depend on that setup having run first.
 */
package com.dalnovel.point.ui.cart.similar;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.cart.shipping.adapter.AdapterShipping;
import com.dalnovel.point.ui.cart.similar.model.SimilarGoodsViewParams;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.dalnovel.point.widget.utlis.SmartRefreshUtils;
import com.dalnovel.point.widget.view.WrapContentStaggeredGridLayoutManager;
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

@Route(path = "/ui/cart/similar/SimilarGoodsActivity")
public class SimilarGoodsActivity extends ActivityAnalyticsBase<SimilarGoodsViewParams, SimilarGoodsLoader, SimilarGoodsView> implements SimilarGoodsView {

    /**
     * Holds the displayed goods list, which showGoods mutates and the click and exposure handlers
     * read by adapter position.
     */
    private AdapterShipping adapter;

    /**
     * Running sum of every vertical scroll delta since the scroll listener was added, used as an
     * estimate of the distance from the list top.
     */
    private int scrollY = 0;

    @BindView(R.id.srl_similar)
    SmartRefreshLayout srlSimilar;
    @BindView(R.id.rv_similar)
    RecyclerViewLoadMoreWithBottomView rvSimilar;
    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.cl_recycle_empty)
    ConstraintLayout clRecycleEmpty;
    @BindView(R.id.ml_content)
    MotionLayout mlContent;
    @BindView(R.id.fl_jump_top)
    FrameLayout flJumpTop;

    /**
     * Reports an item at most once per bean, keyed on its exposure flag: a visible callback with
     * flag 0 sets the flag to 1, tags the view with node "L(position+1)" (position 0 gives "L1")
     * and sends the exposure events. Invisible callbacks change nothing, so a later visible one
     * can still report. The size check drops callbacks for positions past the end of the list.
     */
    private void exposeItem(View view, boolean visible, int position) {
        if (adapter.getList() != null && position < ListUtils.size(adapter.getList())) {
            if (adapter.getList().get(position) != null) {
                final GoodsBean goodsBean = (GoodsBean) adapter.getList().get(position);
                if (goodsBean.getExposureFlag() == 0 && visible) {
                    // The flag is set before tracking so that repeated visible callbacks for the
                    // same bean send no second exposure.
                    goodsBean.setExposureFlag(1);
                    ViewTrackUtils.setSpmNode(view, trackParamsBuilder ->
                            trackParamsBuilder.addSpm("L" + (position + 1))
                                    .put("scm", goodsBean.getScm())
                                    .put("productId", goodsBean.getProductId())
                                    .put("reqId", goodsBean.getReqId()));
                    // The analytics spm joins the page spm with the node just attached to the
                    // view, so the setSpmNode call must come first.
                    trackExposure(position, goodsBean, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));
                    ViewTrackUtils.trackEvent(view, "exposure");
                }
            }
        }
    }

    /**
     * Shows the dialog with request code 1022; the result callback is empty, so whatever the
     * dialog returns is ignored.
     */
    private void showDialog(FragmentDialogMvpBase dialog) {
        dialog.showForResult(getSupportFragmentManager(), (IDialogCallback) (requestCode, resultCode, intent) -> {

        }, (short) 1022);
    }

    /**
     * Unlike exposeItem there is no bounds check, so position must index the adapter list; entries
     * that are not GoodsBean are ignored.
     */
    private void onItemClick(View v, int position) {
        Object object = adapter.getList().get(position);
        if (object instanceof GoodsBean) {
            final GoodsBean goodsBean = (GoodsBean) object;
            ViewTrackUtils.setSpmNode(v, trackParamsBuilder ->
                    trackParamsBuilder.addSpm("L" + (position + 1))
                            .put("scm", goodsBean.getScm())
                            .put("productId", goodsBean.getProductId())
                            .put("reqId", goodsBean.getReqId()));
            // The view's spm, which now includes this item's "L<n>" node, and the bean's scm and
            // reqId go to the detail page for attribution.
            NavigationHelper.openGoodsDetailsDefault(getNavi(), goodsBean.getProductId(), getScreenName(), "", 0, goodsBean.getReqId(), null, ViewTrackUtils.getSpm(v), goodsBean.getScm());
            trackItemClick(goodsBean, position, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(v)));
            ViewTrackUtils.trackEvent(v, "click", getViewParams().getSpm());
        }
    }

    /**
     * Sends an "ItemClick" analytics event; discount_percent is 1 - discount/100.0, so a discount
     * of 80 gives about 0.2. If a JSONException is thrown, the event is not sent and only the
     * stack trace is printed.
     */
    private void trackItemClick(GoodsBean goodsBean, int position, String spm) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page", getScreenName())
                    .put("is_maybeyoulike", 1)
                    .put("position_number", position + 1)
                    .put("item_id", "" + goodsBean.getProductId())
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price", goodsBean.getPromotePrice())
                    .put("discount_percent", 1 - goodsBean.getDiscount() / 100.0)
                    .put("page_source", getViewTraceModel().getPreviousViewName());
            jsonObject.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            // spm is added, truncated, only when it is non-empty, so an item with no spm is still
            // reported without that key.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                jsonObject.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ItemClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void trackExposure(int position, GoodsBean goodsBean, String spm) {
        trackItemExpose(position, goodsBean, spm);
    }

    /**
     * Builds the same properties as trackItemClick except page_source, and sends them as
     * "ItemExpose".
     */
    private void trackItemExpose(int position, GoodsBean goodsBean, String spm) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("current_page", getScreenName())
                    .put("is_maybeyoulike", 1)
                    .put("position_number", position + 1)
                    .put("item_id", "" + goodsBean.getProductId())
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price", goodsBean.getPromotePrice())
                    .put("discount_percent", 1 - goodsBean.getDiscount() / 100.0);
            properties.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                properties.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ItemExpose", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any tap on the jump button smooth-scrolls to the first item; the click is reported to the
     * auto-track helper whatever the view id.
     */
    @SensorsDataInstrumented
    private void onJumpTopClick(View view) {
        switch (view.getId()) {
            case R.id.fl_jump_top:
                rvSimilar.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The refresh layout argument is not used; a refresh always restarts from the first page.
     */
    private void onRefresh(RefreshLayout dc) {
        getPre().getSub().loadGoods(true);
    }

    private void onLoadMore() {
        getPre().getSub().loadGoods(false);
    }

    /**
     * Called by the presenter with a page, or with null after a failed request. The spinner is
     * hidden, the refresh animation ends, and load-more is finished with a flag that is true only
     * when this page has items. On refresh the list is cleared first, so a failed refresh leaves
     * it empty.
     */
    @Override
    public void showGoods(boolean isRefresh, List<GoodsBean> goodsBeanList) {
        // Captured before the list changes so the insert range starts at the first appended item;
        // with 20 items shown and 10 appended the adapter gets notifyItemRangeInserted(20, 10).
        int lastIndex = CollectionUtils.size(adapter.getList());
        ViewUtils.setGone(mBasePbLoading);
        SmartRefreshUtils.INSTANCE.finishRefresh(srlSimilar);
        rvSimilar.loadMoreFinish(ListUtils.isNotEmpty(goodsBeanList));
        if (isRefresh) {
            adapter.getList().clear();
        }
        if (ListUtils.isNotEmpty(goodsBeanList)) {
            // One id is generated per delivered page and shared by every item in it that lacks its
            // own.
            String reqId = IdGenerator.generateId();
            // Items without their own request id share the one generated for this page
            adapter.getList().addAll(ListStream.of(goodsBeanList).map(goodsBean -> {
                if (StringUtils.isEmpty(goodsBean.getReqId())) {
                    goodsBean.setReqId(reqId);
                }
                return goodsBean;
            }).toList());
        }
        int i = CollectionUtils.size(adapter.getList());
        // A full rebind is used when the list was replaced or was empty before, because a range
        // insert cannot describe a cleared list.
        if (isRefresh || lastIndex == 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(lastIndex, i - lastIndex);
        }
    }

    /**
     * The first load uses refresh mode, so it starts at page one with an empty list.
     */
    @Override
    public void bindData(Bundle savedInstanceState) {
        getPre().getSub().loadGoods(true);
    }

    @Override
    public BasePresenter<SimilarGoodsViewParams, SimilarGoodsLoader, SimilarGoodsView> createPresenter() {
        return new SimilarGoodsPresenter(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.SIMILAR_GOODS;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // Clicks on views inside each item go to onViewClick, and whole-item clicks go to
        // onItemClick.
        adapter = new AdapterShipping(this, new ArrayList<>(), v -> onViewClick(v));
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
        WrapContentStaggeredGridLayoutManager layoutManager = new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The empty view is registered with the list and starts hidden.
        rvSimilar.setEmptyView(clRecycleEmpty);
        rvSimilar.setAdapter(adapter);
        rvSimilar.setLayoutManager(layoutManager);
        ViewUtils.setGone(clRecycleEmpty);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(view -> onJumpTopClick(view), flJumpTop);
        srlSimilar.setOnRefreshListener(dc -> onRefresh(dc));
        rvSimilar.setOnLoadMoreListener(() -> onLoadMore());
        // Visibility changes reported for list items go to exposeItem, which sends each item's
        // exposure only once.
        new ExposureManager().bind(rvSimilar, (view, visible, position) -> exposeItem(view, visible, position));
        rvSimilar.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // Run the content transition once the list has scrolled past half the screen height
                if (dy > 0 && scrollY > ScreenUtils.getAppScreenHeight() * 0.5 && mlContent.getProgress() == 0) {
                    mlContent.transitionToEnd();
                } else if (dy < 0 && scrollY < ScreenUtils.getAppScreenHeight() * 0.5 && mlContent.getProgress() == 1) {
                    mlContent.transitionToStart();
                }
            }
        });
    }

    /**
     * Only the like button is handled: its tag must hold the item's GoodsBean, whose scm, reqId
     * and the view's spm are passed as tracking data to the SKU dialog, and showDialog displays
     * the dialog that is returned.
     */
    @Override
    public void onViewClick(@NonNull View v) {
        super.onViewClick(v);
        final @IdRes int id = v.getId();
        if (id == R.id.tv_like) {
            final GoodsBean goodsBean = (GoodsBean) v.getTag();
            if (CollectionUtils.isNotEmpty(adapter.getList())) {
                Map<String, String> tracks = new HashMap<>();
                tracks.put("scm", goodsBean.getScm());
                tracks.put("reqId", goodsBean.getReqId());
                tracks.put("spm", ViewTrackUtils.getSpm(v));
                NavigationHelper.openSkuDialogDefaultSource(getNavi(), goodsBean.getProductId(), 1, 0L, 0L, goodsBean.getProductName(), "SimilarGoodsActivity", getViewTraceModel().getPreviousViewName(), "", tracks, dialog -> showDialog(dialog));
            }
        }
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, R.string.similar_goods_title);
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_similar_goods;
    }

    /**
     * The activity is its own view contract, so the presenter's getView().getSub() reaches
     * showGoods here.
     */
    @Override
    public SimilarGoodsView getSub() {
        return this;
    }

    @Override
    public String getSpmPage() {
        return "SIMIL";
    }
}
