/*
 * Shows a three-column grid of home categories as a Tangram card. When the bound cell has the
 * refresh flag set, cellInited requests the list using the cell's row count and category code,
 * then clears the flag. Response items are tagged with the cell's tracking fields and cached in
 * cell.extras. They are shown only if that cell is still the one bound to this view. Without the
 * flag, the cached list is restored instead, and postUnBindView writes the adapter's data back to
 * the cell. Tapping an item sends an analytics event and opens the category leaderboard for that
 * item's group id.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.activity.ActivityMvpBase;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.NetObserver;
import com.dalnovel.base.net.retrofit.RetrofitClient;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ListUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.R;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.MainThreadScheduler;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.IoScheduler;
import com.dalnovel.point.ApiService;
import com.dalnovel.point.data.home.params.HomeCategoryListParams;
import com.dalnovel.point.ui.goods.leaderboard.model.CategoryLeaderBoardViewParamModel;
import com.dalnovel.point.ui.home.main.model.HomeCategoryListBean;
import com.dalnovel.point.ui.home.main.tangram.view.adapter.HomeCategoryListAdapter;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeCategoryListView extends ConstraintLayout implements ITangramViewLifeCycle {

    /**
     * Created in the constructor by initAdapter and holds the list currently on screen;
     * cellInited, the network callback and postUnBindView all read or replace its data.
     */
    HomeCategoryListAdapter homeCategoryListAdapter;
    /**
     * Set in postBindView and compared by identity in the network callback, so a late response for
     * a cell this recycled view no longer shows only updates that cell's cache.
     */
    private BaseCell currentCell;
    /**
     * Both views are assigned by ButterKnife.bind in the constructor through the generated binding
     * class.
     */
    @BindView(R.id.cl_category_list)
    ConstraintLayout clCategoryList;
    @BindView(R.id.rv_category_list)
    RecyclerView rvCategoryList;

    public HomeCategoryListView(Context context) {
        this(context, null);
    }

    public HomeCategoryListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before bind, and bind must come before initAdapter, because
     * initAdapter uses rvCategoryList.
     */
    public HomeCategoryListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.adapter_home_category_tab_list, this);
        ButterKnife.bind(this);
        initAdapter();
    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread. This
     * lets onSucceed touch the adapter directly. On error, the stack trace is printed and
     * disposed() is called, leaving the grid and cache as they were.
     */
    private void getCategoryList(BaseCell cell) {
        // The row count and category code both come from the cell's params.
        HomeCategoryListParams params = new HomeCategoryListParams(Integer.valueOf(cell.optIntParam("categoryListRows")), cell.optStringParam("homeCatCode"));
        RetrofitClient.getInstance().create(ApiService.class).getHomeCatRecommend(RequestBuilder.buildRequest(params)).subscribeOn(IoScheduler.io()).observeOn(MainThreadScheduler.mainThread()).subscribe(new NetObserver<NetResponseWithData<List<HomeCategoryListBean>>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                disposed();
            }

            @Override
            protected void onSucceed(NetResponseWithData<List<HomeCategoryListBean>> data) {
                // A null or empty response changes neither the cache nor the adapter.
                if (ListUtils.isNotEmpty(data.getData())) {
                    // Tag each item with the cell's tracking fields and its position in the list
                    List<HomeCategoryListBean> list = ListStream.of(data.getData()).withoutNulls().mapIndexed((index, bean) -> buildCategoryItem(cell, index, bean)).toList();
                    try {
                        // Cache on the requesting cell so it restores the list even if this view was recycled
                        cell.extras.putOpt("key_category_list_data", list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Here currentCell is the cell set by the latest postBindView, which may
                    // differ from the cell that started the request.
                    if (currentCell == cell) {
                        homeCategoryListAdapter.setNewInstance(list);
                    }
                }
            }
        });
    }

    static HomeCategoryListBean buildCategoryItem(BaseCell currentCell, int position, HomeCategoryListBean bean) {
        bean.setType("category_list_view");
        bean.setRecId(currentCell.optLongParam("recId"));
        bean.setFlowID_var(position + 1);
        bean.setTabCate_var(currentCell.optStringParam("homeCatCode"));
        bean.setHomeModuleName(currentCell.optStringParam("homeModuleName"));
        bean.setCode(currentCell.optStringParam("code"));
        bean.setHomePosition(currentCell.optIntParam("homePosition"));
        bean.setLink(new Uri.Builder().authority("catrank").scheme("chicpoint").appendQueryParameter("rankId", bean.getGroupCatId()).build().toString());
        return bean;
    }

    /**
     * Returns an empty string when the context is not an ActivityMvpBase or any step of the chain
     * throws, so a failed lookup only drops the page prefix from the spm.
     */
    private String getPreviousSpm() {
        try {
            return ((ActivityMvpBase) getContext()).getViewParams().getSpm();
        } catch (Exception e) {
            return "";
        }
    }

    private void initAdapter() {
        this.homeCategoryListAdapter = new HomeCategoryListAdapter();
        this.rvCategoryList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.rvCategoryList.setAdapter(this.homeCategoryListAdapter);
        this.homeCategoryListAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryItemClick(adapter, view, position));
    }

    /**
     * Reads the tapped bean from the adapter's data by position and acts only with a bound cell
     * and an ActivityMvpBase context; otherwise the tap is ignored.
     */
    private void onCategoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeCategoryListBean data = (HomeCategoryListBean) adapter.getData().get(position);
        if (this.currentCell != null && data != null && (getContext() instanceof ActivityMvpBase)) {
            // The tracked spm joins the host page's spm with the clicked view's spm, while the
            // leaderboard receives only the view's own spm.
            trackOperatingEvent("OperatingClick", data, SpmUtils.joinSpm(getPreviousSpm(), ViewTrackUtils.getSpm(view)));
            CategoryLeaderBoardViewParamModel viewParamModel = new CategoryLeaderBoardViewParamModel();
            viewParamModel.setGroupCatId(data.getGroupCatId());
            viewParamModel.setSpm(ViewTrackUtils.getSpm(view));
            ((ActivityMvpBase) getContext()).getNavi().showFragment("/ui/goods/leaderboard/CategoryLeaderBoardActivity", viewParamModel);
        }
    }

    /**
     * Builds one analytics event from the fields buildCategoryItem copied onto the bean. A
     * JSONException drops the whole event, because track is inside the same try.
     */
    private void trackOperatingEvent(String eventName, HomeCategoryListBean itemModel, String spm) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("current_page", "FragmentHome").put("current_module", itemModel.getTabCate_var()).put("operating_num", itemModel.getHomePosition()).put("operating_inner_num", itemModel.getFlowID_var()).put("operating_id", itemModel.getRecId().toString()).put("operating_name", itemModel.getHomeModuleName()).put("operating_type", itemModel.getCode());
            if (StringUtils.isNotEmpty(itemModel.getLink())) {
                // For chicpoint links, the authority becomes the inner type. The inner id is
                // edtionId if present; otherwise it is rankId, or categoryId when rankId is
                // absent. Because rankId is written last, it wins when both are set. For links
                // built by buildCategoryItem, this gives type catrank and the group cat id.
                if (itemModel.getLink().contains("chicpoint://")) {
                    Uri uri = Uri.parse(itemModel.getLink());
                    properties.put("operating_inner_type", uri.getAuthority());
                    String operatingInnerId = BusinessDeepLinkUri.queryValueFromDeepLink(uri, "edtionId");
                    if (StringUtils.isNotEmpty(operatingInnerId)) {
                        properties.put("operating_inner_id", operatingInnerId);
                    } else {
                        String categoryId = BusinessDeepLinkUri.queryValueFromDeepLink(uri, "categoryId");
                        if (StringUtils.isNotEmpty(categoryId)) {
                            properties.put("operating_inner_id", categoryId);
                        }
                        String rankId = BusinessDeepLinkUri.queryValueFromDeepLink(uri, "rankId");
                        if (StringUtils.isNotEmpty(rankId)) {
                            properties.put("operating_inner_id", rankId);
                        }
                    }
                } else if (itemModel.getLink().contains("http://") || itemModel.getLink().contains("https://")) {
                    properties.put("operating_inner_type", "webview");
                    properties.put("operating_inner_id", itemModel.getLink());
                }
            }
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                properties.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: a 1080px-wide screen at 3px per dp gives (1080 - 144) / 3 + 132 = 444px per item.
     * Two rows then give 888 + 48 * 3 = 1032px. It needs non-null layout params, so the view must
     * already have been laid into a parent.
     */
    private void updateCardHeight(int row) {
        // Three columns across the screen width, plus 16dp spacing above, between and below the rows
        int itemHeight = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48.0f)) / 3) + SizeUtils.dp2px(44.0f);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = (itemHeight * row) + (SizeUtils.dp2px(16.0f) * (row + 1));
        setLayoutParams(params);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Tags this view with an spm node built from "M" plus the cell's recId, which later
        // becomes the second half of the click spm.
        ViewTrackUtils.setSpmNode(this, builder -> builder.addSpm(SpmUtils.truncateSpm("M" + cell.optStringParam("recId"))));
        // Load from the network once per refresh flag, otherwise restore the list cached on the cell
        if (cell.optBoolParam("key_category_list_refresh_flag")) {
            getCategoryList(cell);
            try {
                // Clearing the flag makes later rebinds of the same cell restore the cached list
                // instead of requesting again.
                cell.extras.put("key_category_list_refresh_flag", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Restores whatever list this cell cached, either from onSucceed or from an earlier
            // postUnBindView.
            this.homeCategoryListAdapter.setNewInstance((List) cell.optParam("key_category_list_data"));
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        this.currentCell = cell;
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        HomeCategoryListAdapter adapter = this.homeCategoryListAdapter;
        if (adapter != null) {
            try {
                // Saves what this view shows back onto the unbinding cell, so the list reappears
                // when the cell is bound again without the refresh flag.
                cell.extras.putOpt("key_category_list_data", adapter.getData());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
