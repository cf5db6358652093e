/*
 * Shows one labelled section of an edition page: a title, a "more" link that hands the label to a
 * listener, and a three-column grid of goods. The adapter starts empty and is filled by
 * updateGoods, which also hides the link when fewer than 60 goods arrive. Item clicks open the
 * goods detail page and send an ItemClick analytics event. ExposureManager callbacks send
 * ItemExpose, at most once per item, by setting the item's exposure flag. Both events add the page
 * spm joined with the clicked or exposed view's spm.
 */
package com.dalnovel.point.ui.goods.edition.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.TrackParamsBuilder;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.data.goods.entity.EditionLabelBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.goods.edition.adapter.EditionShelfGoodsAdapter;
import com.dalnovel.point.ui.goods.edition.model.EditionViewParams;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShelfSectionView extends LinearLayout {

    TextView titleText;
    TextView moreText;
    RecyclerView recyclerView;
    Context context;
    EditionShelfGoodsAdapter adapter;
    /**
     * labelBean supplies the title and the collection id given to the adapter; params supplies the
     * edition and collection ids used in tracking.
     */
    EditionLabelBean labelBean;
    EditionViewParams params;
    MvpView page;
    private ShelfSectionView.OnLabelClickListener listener;

    /**
     * Every field is assigned before initView, because initView reads labelBean and its click
     * handlers use listener and params.
     */
    public ShelfSectionView(MvpView page, Context context, ShelfSectionView.OnLabelClickListener listener, EditionLabelBean labelBean, EditionViewParams params) {
        super(context);
        this.page = page;
        setOrientation(LinearLayout.HORIZONTAL);
        this.listener = listener;

        this.labelBean = labelBean;
        this.params = params;
        initView(context);
    }

    /**
     * Builds the exposure payload; spm is added only when non-empty, and on a JSONException the
     * stack trace is printed and nothing is sent.
     */
    private void sendItemExposeEvent(int position, GoodsBean item, String spm) {
        JSONObject map = new JSONObject();

        try {
            // The discount is divided by 100; a discount of 80 gives 0.2. The position is
            // 1-based, so adapter position 0 is reported as 1.
            map.put("current_page", "EditListPage2").put("is_maybeyoulike", 0).put("position_number", position + 1).put("item_id", item.getProductId() + "").put("item_name", item.getProductName()).put("original_price", item.getShopPrice()).put("now_price", item.getPromotePrice()).put("discount_percent", 1.0d - (item.getDiscount() / 100.0));
            map.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb()).put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!StringUtils.isEmpty(spm)) {
                map.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ItemExpose", map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void trackItemExpose(int position, GoodsBean item, String spm) {
        sendItemExposeEvent(position, item, spm);
    }


    /**
     * Adds to the exposure fields the edition id as item_list_title and the collection id as
     * head_category, both sent as strings.
     */
    private void sendItemClickEvent(int position, GoodsBean item, String spm) {
        JSONObject map = new JSONObject();
        try {
            // As in the exposure event, the discount is divided by 100 here; a discount of 80
            // reports 1.0 - 0.8 = 0.2.
            map.put("current_page", "EditListPage2").put("item_list_title", params.getEditionId() + "").put("head_category", params.getCollectionId() + "").put("is_maybeyoulike", 0).put("position_number", position + 1).put("item_id", item.getProductId() + "").put("item_name", item.getProductName()).put("original_price", item.getShopPrice()).put("now_price", item.getPromotePrice()).put("discount_percent", 1.0d - (item.getDiscount() / 100.0));
            // The top activity decides whether page_source is added.
            Activity activity = (Activity) ActivityStack.getInstance().getTopActivity();
            // The previous page is only reported when not shown inside the main activity
            if (null != activity && !(activity instanceof ActivityMain)) {
                map.put("page_source", page.getViewTraceModel().getPreviousViewName());
            }
            map.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb()).put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!StringUtils.isEmpty(spm)) {
                map.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ItemClick", map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void trackItemClick(int index, GoodsBean item, String spm) {
        sendItemClickEvent(index, item, spm);
    }


    /**
     * Does nothing when the list is empty or the tapped entry is null; otherwise it opens the
     * detail page and then records the click, and position is used without a bounds check against
     * the list.
     */
    private void onItemClick(View view, int position) {
        if (CollectionUtils.isNotEmpty(adapter.getList())) {
            if (null == adapter.getList().get(position)) {
                return;
            }
            // The view's own spm goes to navigation, while the event uses it joined with the page
            // spm.
            NavigationHelper.openGoodsDetailsDefault(page.getNavi(), adapter.getList().get(position).getProductId(), "EditListPage2", params.getEditionId() + "", 0, adapter.getList().get(position).getReqId(), null, ViewTrackUtils.getSpm(view), adapter.getList().get(position).getScm());
            trackItemClick(position, adapter.getList().get(position), SpmUtils.joinSpm(page.getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));
            ViewTrackUtils.trackEvent(view, "click", page.getViewParams().getSpm());
        }
    }

    /**
     * Positions reported by the exposure callback can fall outside the current list, so they are
     * checked against its size first.
     */
    private void handleItemExposure(View view, boolean isInView, int position) {
        if (null != adapter.getList() && position < ListUtils.size(adapter.getList())) {
            if (null == adapter.getList().get(position)) {
                return;
            }
            GoodsBean item = adapter.getList().get(position);
            // Each item is reported as exposed only once
            if (item.getExposureFlag() == 0 && isInView) {
                item.setExposureFlag(1);
                trackItemExpose(position, item, SpmUtils.joinSpm(page.getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));
                ViewTrackUtils.trackEvent(view, "exposure");
            }
        }
    }

    /**
     * Adds the section's collection id as the "id" track parameter; a collection id of 42 gives
     * "42".
     */
    private void applyTrackParams(TrackParamsBuilder parmas) {
        parmas.put("id", params.getCollectionId() + "");
    }

    private void initView(final Context context) {
        // The layout is attached to this view, so the findViewById calls below resolve inside it.
        inflate(context, R.layout.layout_fragment_edition_shelf_section, this);
        this.context = context;
        ViewTrackUtils.setSpmNode(this, this::applyTrackParams);

        titleText = findViewById(R.id.title_text);
        titleText.setText(labelBean.getCollectionName());
        moreText = findViewById(R.id.more_text);
        moreText.setOnClickListener(v -> {
            if (null != listener) {
                listener.onLabelClick(labelBean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        recyclerView = findViewById(R.id.goods_list);

        // The exposure callback receives the item view, whether it is in view, and its adapter
        // position.
        new ExposureManager().bind(recyclerView, this::handleItemExposure);

        // Starts with an empty list; goods arrive later through updateGoods.
        adapter = new EditionShelfGoodsAdapter(context, labelBean.getCollectionId() + "", new ArrayList<GoodsBean>(), v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        adapter.setOnItemClickListener(this::onItemClick);
        GridLayoutManager manager = new GridLayoutManager(context, 3);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Adds 2dp on each side of every cell, so neighbouring cells are 4dp apart and the outer
        // edges get 2dp.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = DensityUtils.dp2px(context, 2f);
                outRect.right = DensityUtils.dp2px(context, 2f);
                outRect.top = DensityUtils.dp2px(context, 2f);
                outRect.bottom = DensityUtils.dp2px(context, 2f);
            }
        });
    }

    /**
     * Receives the section's label when "more" is tapped.
     */
    public interface OnLabelClickListener {
        void onLabelClick(EditionLabelBean bean);
    }

    /**
     * A null list is ignored and the current goods stay shown; otherwise the whole grid is
     * refreshed. The "more" link is hidden below 60 items: 59 hides it, 60 leaves it as it is.
     * This class never shows it again.
     */
    public void updateGoods(List<GoodsBean> list) {
        if (null == list) {
            return;
        }
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        if (list.size() < 60) {
            moreText.setVisibility(GONE);
        }
    }
}
