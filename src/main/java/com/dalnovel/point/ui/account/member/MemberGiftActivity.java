/*
 * Shows the member gift goods in a two-column staggered grid and opens a goods SKU dialog when a
 * row is tapped. bindData shows the spinner and asks the presenter for page 1, and the presenter
 * answers through showGifts, which hides the spinner, ends the refresh and load-more indicators
 * and replaces the whole list. Pull-to-refresh and each cart-count event reset pageIndex to 1 and
 * load again, so every response replaces the list instead of appending to it. Tap, exposure and
 * cart handlers attach spm nodes to the touched view and send Sensors events.
 */
package com.dalnovel.point.ui.account.member;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.GoodsAdapter3;
import com.dalnovel.point.ui.account.member.bean.MemberGiftViewParamModel;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.alibaba.android.arouter.facade.annotation.Route;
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

@Route(path = "/ui/account/member/MemberGiftActivity", extras = 2)
public class MemberGiftActivity extends ActivityAnalyticsBase<MemberGiftViewParamModel, MemberGiftPresenterContract, MemberGiftView> implements MemberGiftView {

    /**
     * Created in initAdapter; trackGoodsExposure and the click handlers read its data list by
     * position, so they depend on that having run first.
     */
    private GoodsAdapter3 adapter;
    /**
     * Every load in this class passes 1: the field is reset to 1 before each reload and nothing
     * here increments it.
     */
    private int pageIndex = 1;

    /**
     * Cleared and refilled on every showGifts and then given to adapter.setList, so the adapter
     * holds only the latest response.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();

    /**
     * These fields are assigned by MemberGiftActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.rv_goods)
    RecyclerViewLoadMoreWithBottomView rvGoods;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;
    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        adapter = new GoodsAdapter3(this);


        // The scroll listener below captures this layoutManager, so it has to exist before the
        // listener is added.
        WrapContentStaggeredGridLayoutManager layoutManager = new WrapContentStaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //防止item位置互换
                layoutManager.invalidateSpanAssignments();
            }
        });
        rvGoods.setAdapter(adapter);
        rvGoods.setLayoutManager(layoutManager);

        // Both the whole-row and the child-view listeners lead to onGoodsClick with the tapped
        // view, which then carries the spm node.
        adapter.setOnItemClickListener((adapter1, view, position) -> MemberGiftActivity.this.onItemClick(adapter1, view, position));
        // Clicks on the row's claim button (itemRemindBtn, which GoodsAdapter3 makes clickable) go to
        // the same handler as whole-item clicks, so both open the goods detail.
        adapter.addChildClickViewIds(R.id.itemRemindBtn);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));
    }

    /**
     * Only a non-null GoodsBean at this position reaches onGoodsClick; any other item is ignored
     * without tracking.
     */
    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        if (adapter1.getItem(position) != null && adapter1.getItem(position) instanceof GoodsBean) {
            onGoodsClick((GoodsBean) adapter1.getItem(position), view, position);
        }
    }

    /**
     * Here view is the claim button, so the spm node from onGoodsClick is attached to the button
     * rather than to the row.
     */
    private void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        if (adapter1.getItem(position) != null && adapter1.getItem(position) instanceof GoodsBean) {
            onGoodsClick((GoodsBean) adapter1.getItem(position), view, position);
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);

        // Shows the stored count at once; the observer below updates it only when a later change
        // is posted.
        updateCartBadge(UserManager.getInstance().getCartCount());
        // The observer is bound to this activity's lifecycle; each posted count redraws the badge
        // and reloads page 1, which replaces the list through showGifts.
        LiveEventBus.get("key_live_cart_count_changed", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer result) {
                        updateCartBadge(result);

                        pageIndex = 1;
                        getPre().getSub().loadGifts(pageIndex);
                    }
                });


        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        // The callback's third argument is used as an index into the adapter data by
        // trackGoodsExposure.
        ExposureManager mExposureManager = new ExposureManager();
        mExposureManager.bind(rvGoods, (view, isExposed, exposeCount) -> trackGoodsExposure(view, isExposed, exposeCount));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.initTitleBar(this, view -> initTitle(view));

        ivCart.setVisibility(View.VISIBLE);
        ivCart.setImageResource(R.drawable.ic_goods_detail_cart);
        ivBack.setOnClickListener(view -> onBackClick(view));

        // Adds "MCART" to the cart button's spm node, joins it with the page spm for the
        // CartButtonClick event, then opens the cart with the button's own spm; the auto-track
        // call runs last.
        ivCart.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                ViewTrackUtils.setSpmNode(v, builder -> {
                    builder.addSpm("MCART");
                });

                trackCartClick(SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(v)));
                MainTabViewParams params = new MainTabViewParams();
                params.setFromPage("Member Gift");
                params.setFromPageType("Member Gift");
                params.setSpm(ViewTrackUtils.getSpm(v));
                getNavi().showFragment("/ui/cart/main/activity/ActivityCart", params);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_member_gift;
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // The spinner stays visible until showGifts hides it.
        ViewUtils.setVisible(mBasePbLoading);
        getPre().getSub().loadGifts(pageIndex);
    }

    @Override
    public BasePresenter<MemberGiftViewParamModel, MemberGiftPresenterContract, MemberGiftView> createPresenter() {
        return new MemberGiftPresenter(this);
    }

    @Override
    public MemberGiftView getSub() {
        return this;
    }

    private void initTitle(TextView view) {
        // The check is false when there are no view params, and the title text is then left as it
        // is; caps and colour are set either way.
        if (getViewParams() instanceof MemberGiftViewParamModel) {
            view.setText(getViewParams().getTitle());
        }
        view.setAllCaps(false);
        view.setTextColor(ContextCompat.getColor(this, R.color.text_normal));
    }

    @Override
    public int getViewCode() {
        return ViewCodes.MEMBER_GIFT;
    }

    @SensorsDataInstrumented
    //返回
    private void onBackClick(View view) {
        getNavi().finishActivity();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * The pull indicator is ended in showGifts, not here.
     */
    private void onRefresh(RefreshLayout event) {
        pageIndex = 1;
        getPre().getSub().loadGifts(pageIndex);
    }

    /**
     * Sends one ItemExpose per bean: the flag is set to 1 before tracking, so later callbacks for
     * the same bean are skipped. exposeCount is the adapter index, e.g. 0 gives spm node "L1" and
     * position_number 1.
     */
    private void trackGoodsExposure(View itemView, boolean isExposed, int exposeCount) {
        if (ListUtils.isEmpty(adapter.getData())) {
            return;
        }
        if (adapter.getData().get(exposeCount) == null) {
            return;
        }
        GoodsBean goodsBean = adapter.getData().get(exposeCount);

        if (goodsBean.getExposureFlag() == 0 && isExposed) {

            goodsBean.setExposureFlag(1);
            //神策
            ViewTrackUtils.setSpmNode(itemView, builder -> builder
                    .addSpm("L" + (exposeCount + 1))
                    .put("scm", goodsBean.getScm())
                    .put("productId", goodsBean.getProductId())
                    .put("reqId", goodsBean.getReqId()));
            trackExposure(exposeCount, goodsBean, SpmUtils.joinSpm(getViewParams().getSpm(),
                    ViewTrackUtils.getSpm(itemView)));
            ViewTrackUtils.trackEvent(itemView, "exposure");
        }
    }

    private void onGoodsClick(GoodsBean goodsBean, View v, int position) {
        // Beans with receive status 3 ignore taps entirely, with no spm node and no dialog.
        if (3 == goodsBean.getReceiveStatus()) {
            return;
        }
        // 神策
        ViewTrackUtils.setSpmNode(v, builder -> builder
                .addSpm("L" + (position + 1))
                .put("scm", goodsBean.getScm())
                .put("productId", goodsBean.getProductId())
                .put("reqId", goodsBean.getReqId()));

        // spm is read after setSpmNode above, so it already ends with the "L" node for this
        // position (position 2 gives "L3").
        Map<String, String> params = new HashMap<>();
        params.put("scm", goodsBean.getScm());
        params.put("reqId", goodsBean.getReqId());
        params.put("spm", ViewTrackUtils.getSpm(v));
        NavigationHelper.openSkuDialog(getNavi(), 4, goodsBean.getProductId(),
                1, 0L, 0L, goodsBean.getProductName(),
                getScreenName(), getViewTraceModel().getPreviousViewName(), null, params, null);
    }

    @Override
    public void showGifts(List<GoodsBean> pageData) {
        // Indicators are ended before the list changes, so a response that fails on the data still
        // leaves the spinner and refresh stopped.
        ViewUtils.setGone(mBasePbLoading);

        refreshLayout.finishRefresh();

        rvGoods.loadMoreFinish(false);

        // One new id per response: distinct drops repeated beans, and fillReqId gives that id only
        // to beans whose reqId is empty. For three beans where one has no reqId, that one gets
        // pageName and the other two keep theirs.
        String pageName = IdGenerator.generateId();
        goodsList.clear();
        goodsList.addAll(ListStream.of(pageData).distinct()
                .map(goodsBean -> fillReqId(pageName, goodsBean))
                .toList());
        adapter.setList(goodsList);
    }

    // Goods without a request id get the one generated for this page
    static GoodsBean fillReqId(String reqId, GoodsBean goodsBean) {
        if (StringUtils.isEmpty(goodsBean.getReqId())) {
            goodsBean.setReqId(reqId);
        }
        return goodsBean;
    }

    /**
     * Empty spm is left out of the event, and any exception is swallowed, so a tracking failure
     * never stops the cart navigation that follows.
     */
    private void trackCartClick(String spm) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("current_page", "MemberGiftActivity");
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                ext.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("CartButtonClick", ext);
        } catch (Exception e) {
        }
    }

    @Override
    public String getSpmPage() {
        return "MEMG";
    }

    /**
     * Zero or a negative count hides the badge; 5 shows "5"; 150 shows "99+" on the long
     * background.
     */
    private void updateCartBadge(int cartCount) {
        tvCartNum.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
        tvCartNum.setText(cartCount > 99 ? "99+" : String.valueOf(cartCount));
        tvCartNum.setBackgroundResource(cartCount > 99 ? R.drawable.bg_cart_long_num : R.drawable.bg_cart_num);
    }

    /**
     * Forwards to trackItemExpose with the same arguments.
     */
    private void trackExposure(int index, GoodsBean mGoodsBean, String spm) {
        trackItemExpose(index, mGoodsBean, spm);


    }

    /**
     * position_number is one-based, and discount_percent is 1 − discount/100, e.g. a discount of
     * 20 gives 0.8. A JSONException stops the event from being sent.
     */
    private void trackItemExpose(int index, GoodsBean mGoodsBean, String spm) {
        //神策商品曝光事件
        try {
            JSONObject object = new JSONObject();
            object.put("current_page", "MemberGiftActivity")
                    .put("is_maybeyoulike", 0)
                    .put("position_number", index + 1)
                    .put("item_id", "" + mGoodsBean.getProductId())
                    .put("item_name", mGoodsBean.getProductName())
                    .put("original_price", mGoodsBean.getShopPrice())
                    .put("now_price", mGoodsBean.getPromotePrice())
                    .put("discount_percent", 1.0d - mGoodsBean.getDiscount() / 100d);
            object.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                object.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ItemExpose", object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
