/*
 * Shows gift goods in a two-column staggered grid with pull-to-refresh, click tracking and
 * one-time exposure reporting. bindData shows the spinner and asks the presenter for currentPage.
 * Loaded goods arrive in showGoods, which hides the spinner, ends any refresh, stamps missing
 * request ids and hands goodsList to the adapter. Pull-to-refresh goes through onRefreshRequested
 * to the same load call. Item clicks open the SKU dialog, and ExposureManager calls onItemExposed,
 * which flags each bean so its ItemExpose event is sent only once.
 */
package com.dalnovel.point.ui.goods.gift.full;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.IdGenerator;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.goods.gift.adapter.GiftGoodsGridAdapter;
import com.dalnovel.point.ui.goods.sku.model.SkuViewParams;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.dalnovel.point.data.goods.entity.GoodsBean;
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

@Route(
        path = "/ui/goods/gift/full/FullGiftActivity",
        extras = 2
)
public class FullGiftActivity extends ActivityAnalyticsBase<ViewParamsModel, FullGiftPresenter, FullGiftView> implements FullGiftView {

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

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

    /**
     * Page requested from the presenter. Nothing in this class changes it from 1, so each
     * showGoods call replaces the list instead of appending to it.
     */
    private int currentPage = 1;
    private GiftGoodsGridAdapter goodsAdapter;
    private List<GoodsBean> goodsList = new ArrayList<>();

    @Override
    public int getViewCode() {
        return ViewCodes.FULL_GIFT;
    }

    @Override
    public BasePresenter<ViewParamsModel, FullGiftPresenter, FullGiftView> createPresenter() {
        return new FullGiftPresenterImpl(this);
    }

    @Override
    public FullGiftView getSub() {
        return this;
    }

    @Override
    public String getSpmPage() {
        return "DONATE";
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        ViewUtils.setVisible(mBasePbLoading);
        getPre().getSub().loadGifts(currentPage);
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        goodsAdapter = new GiftGoodsGridAdapter(this);

        // 设置瀑布流布局
        WrapContentStaggeredGridLayoutManager layoutManager = new WrapContentStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        //设置间距策略
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // With gap handling turned off, the manager keeps its earlier column choices. Invalidating
        // span assignments on each scroll-state change makes the next layout recompute which
        // column each item goes into.
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });
        rvGoods.setAdapter(goodsAdapter);
        rvGoods.setLayoutManager(layoutManager);

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Items that are not GoodsBean are ignored, so only goods rows open the dialog.
                if (adapter.getItem(position) instanceof GoodsBean) {
                    GoodsBean item = (GoodsBean) adapter.getItem(position);
                    // 詳情頁點擊追踪
                    ViewTrackUtils.setSpmNode(view, builder -> builder
                            .addSpm("L" + (position + 1))
                            .put("scm", item.getScm())
                            .put("productId", item.getProductId())
                            .put("reqId", item.getReqId())
                    );
                    // The SPM node must already be set on the view, because getSpm(view) below
                    // reads it into the dialog parameters. The segment is 1-based, so position 0
                    // becomes L1.
                    SkuViewParams params = new SkuViewParams();
                    params.setProductId(item.getProductId());
                    params.setSource(2);
                    params.setProductName(item.getProductName());
                    params.setFromPage("FullGiftActivity");
                    // scm and reqId travel both in the tracking node and in this map, so the SKU
                    // dialog receives them. The reqId may be the one stamped by fillReqId.
                    Map<String, String> map = new HashMap<>();
                    map.put("scm", item.getScm());
                    map.put("reqId", item.getReqId());
                    params.setParamsMap(map);
                    params.setSpm(ViewTrackUtils.getSpm(view));
                    FullGiftActivity.this.getNavi().showDialog("/ui/goods/sku/FragmentDialogSku", params, null);
                }
            }
        });
    }


    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        tvCartNum.setVisibility(View.GONE);

        // 刷新
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        // 曝光
        new ExposureManager()
                .bind(rvGoods, this::onItemExposed);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }


    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.initActionView(this, this::styleActionText);
        ivCart.setVisibility(View.GONE);
        tintIcon(ivCart, R.drawable.icon_cart_id_selecter);
        ivBack.setOnClickListener(this::onBackClicked);
        ivCart.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // 购物车点击追踪
                ViewTrackUtils.setSpmNode(v, builder -> builder
                        .addSpm("MCART")
                );

                // The tracked spm joins the page-level spm from the view params with the button's
                // own spm, which now includes the MCART segment added just above.
                trackCartClick(SpmUtils.joinSpm(
                        getViewParams().getSpm(),
                        ViewTrackUtils.getSpm(v)
                ));

                // The cart opens with this page named as the source in both fromPage and
                // fromPageType.
                MainTabViewParams params = new MainTabViewParams();
                params.setFromPage("Full Gift");
                params.setFromPageType("Full Gift");
                params.setSpm(ViewTrackUtils.getSpm(v));
                FullGiftActivity.this.getNavi().showFragment("/ui/cart/main/activity/ActivityCart", params);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Sends CartButtonClick with the current page and, when present, a truncated spm. Any
     * exception while building or sending the event is swallowed, so the cart still opens.
     */
    private void trackCartClick(String spm) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page", "FullGiftActivity");
            if (!StringUtils.isEmpty(spm)) {
                jsonObject.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("CartButtonClick", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * Called by ExposureManager as items change visibility. A bean is reported only the first time
     * it is seen visible, because its exposure flag is then set to 1 and checked on later calls.
     */
    private void onItemExposed(View view, boolean visible, int position) {
        // Both guards return early before the cast below, which expects a GoodsBean at this
        // position.
        if (ListUtils.isEmpty(goodsAdapter.getData())) {
            return;
        }
        if (goodsAdapter.getData().get(position) == null) {
            return;
        }
        GoodsBean bean = (GoodsBean) goodsAdapter.getData().get(position);
        // Example: a bean at position 2 with flag 0 becomes visible. It gets flag 1, the SPM
        // segment L3 and one ItemExpose event. Scrolling it away and back sends nothing more.
        if ((bean.getExposureFlag() == 0) && visible) {
            bean.setExposureFlag(1);
            // 更新View的追踪信息
            ViewTrackUtils.setSpmNode(view, builder -> builder
                    .addSpm("L" + (position + 1))
                    .put("scm", bean.getScm())
                    .put("productId", bean.getProductId())
                    .put("reqId", bean.getReqId())
            );
            // 商品曝光追踪
            trackItemExposureAt(position, bean);
            // 设置追踪类型
            ViewTrackUtils.trackEvent(view, "exposure");
        }
    }

    @Override
    public void showGoods(List<GoodsBean> list) {
        // The loading and refresh indicators are cleared first, so they stop even when the list
        // comes back empty.
        ViewUtils.setGone(mBasePbLoading);
        SmartRefreshUtils.INSTANCE
                .finishRefresh(
                        refreshLayout
                );

        if (currentPage == 1) {
            goodsList.clear();
        }

        // One id is generated per response and shared by every bean that arrived without a reqId,
        // tying those items to this load. Null beans are dropped before the ids are stamped.
        String ids = IdGenerator.generateId();
        // 初始化追踪信息
        goodsList.addAll(
                ListStream.of(list)
                        .withoutNulls()
                        .map(bean -> fillReqId(ids, bean))
                        .toList()
        );
        goodsAdapter.setList(goodsList);
    }

    // 没有 reqId 的商品补上本次请求的 id
    static GoodsBean fillReqId(String reqId, GoodsBean bean) {
        // StringUtils.isEmpty treats both null and an empty string as missing, and an existing
        // reqId is kept. The bean is changed in place and returned, so the method can be used
        // inside map.
        if (StringUtils.isEmpty(bean.getReqId())) {
            bean.setReqId(reqId);
        }
        return bean;
    }

    private void trackItemExposureAt(int position, GoodsBean bean) {
        trackItemExpose(position, bean);
    }

    private void trackItemExpose(int position, GoodsBean bean) {
        try {
            JSONObject jsonObject = new JSONObject();
            // position_number is 1-based, and item_id is turned into a string. discount_percent is
            // 1 minus the discount over 100 in double arithmetic, so a discount of 30 gives 0.7.
            jsonObject
                    .put("current_page", "FullGiftActivity")
                    .put("is_maybeyoulike", 0)
                    .put("position_number", position + 1)
                    .put("item_id", "" + bean.getProductId())
                    .put("item_name", bean.getProductName())
                    .put("original_price", bean.getShopPrice())
                    .put("now_price", bean.getPromotePrice())
                    .put("discount_percent", 1 - bean.getDiscount() / 100d);
            // 埋点全局变量
            jsonObject.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());

            // A JSONException while building the payload skips the event and prints the stack
            // trace. Only that exception type is caught here.
            SensorsDataAPI.sharedInstance().track("ItemExpose", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onRefreshRequested(RefreshLayout refreshEvent) {
        // Pull-to-refresh reloads the current page through the same presenter call as bindData,
        // and showGoods later ends the refresh.
        getPre().getSub().loadGifts(currentPage);
    }

    /**
     * Styles the action text view that TitleBarHelper sets up: the congratulations string, no
     * forced upper case, and the text_w color.
     */
    private void styleActionText(TextView textView) {
        textView.setText(R.string.action_message_congrats);
        textView.setAllCaps(false);
        textView.setTextColor(ContextCompat.getColor(this, R.color.text_w));
    }

    /**
     * The drawable is wrapped and mutated before tinting, so the white tint applies to this copy
     * only and not to other uses of the same resource.
     */
    private void tintIcon(ImageView view, int resId) {
        Drawable drawable = DrawableCompat.wrap(
                ContextCompat.getDrawable(this, resId)
        ).mutate();
        DrawableCompat.setTint(drawable, Color.WHITE);
        view.setImageDrawable(drawable);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_full_gift_layout;
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        getNavi().finishActivity();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
