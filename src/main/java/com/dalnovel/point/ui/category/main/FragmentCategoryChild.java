/*
 * Shows a two-pane category screen, with a vertical list of primary categories on one side and a
 * three-column grid of child entries beside it, both loaded through the presenter. onResume
 * requests the primary list once, and only when this page's recId equals the configured category
 * code. showPrimaryCategories then selects the first item and requests its children, and clicking
 * another primary item requests that item's children instead. showChildCategories discards
 * responses for a primary item that is no longer selected. It turns each child group either into a
 * header row, its entries and padding cells, or into one ad item. Clicks and ad callbacks send
 * analytics events and open goods lists or deep links. selectedRecId is the shared state read by
 * refresh, child loading and ad tracking.
 */
package com.dalnovel.point.ui.category.main;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.fragment.FragmentLazyBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TrackParamsBuilder;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.OnAdItemListener;
import com.dalnovel.point.ViewCodes;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ui.category.main.adapter.AdapterPrimaryCategory;
import com.dalnovel.point.ui.category.main.adapter.CategoryAdapter;
import com.dalnovel.point.ui.category.main.entity.CategoryChildBean;
import com.dalnovel.point.ui.category.main.entity.CategoryResponse;
import com.dalnovel.point.ui.category.main.entity.CategoryThirdAdBean;
import com.dalnovel.point.ui.category.main.entity.CategoryThirdBean;
import com.dalnovel.point.ui.category.main.entity.CategoryThirdChildBean;
import com.dalnovel.point.ui.category.main.model.CategoryChildViewParams;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二级分类Fragment
 */

@Route(path = "/ui/category/main/FragmentCategoryChild")
public class FragmentCategoryChild extends FragmentLazyBase<CategoryChildViewParams, CategoryPresenter, CategoryChildView> implements CategoryChildView, OnAdItemListener<CategoryThirdChildBean> {

    /**
     * Column count of the child grid: CategoryThirdBean cells take DEFAULT_SPAN_SIZE / 3 = 1
     * column, and every other row type takes all 3.
     */
    private static final int DEFAULT_SPAN_SIZE = 3;

    @BindView(R.id.rv_primary_category)
    RecyclerView rvPrimaryCategory;
    @BindView(R.id.rv_secondary_category)
    RecyclerView rvSecondaryCategory;
    @BindView(R.id.srl_category)
    SmartRefreshLayout srlCategory;
    @BindView(R.id.fl_full_loading)
    FrameLayout mFullLoading;
    private AdapterPrimaryCategory primaryAdapter;
    private CategoryAdapter secondaryAdapter;

    /**
     * recId of the selected primary category, set on default selection and on click;
     * pull-to-refresh reloads it, and ad events report it as category_level_1.
     */
    private int selectedRecId;

    /**
     * Makes onResume request the primary categories at most once per fragment instance, even
     * though resume can happen many times.
     */
    boolean hasRequested = false;
    /**
     * Filled in initListener and dereferenced in onResume, so initListener must run before the
     * first onResume.
     */
    private String moduleId;

    /**
     * Page index taken from the view params; index 0 starts with the loading overlay hidden, and
     * any other index starts with it shown.
     */
    private int currentPosition = -1;

    /**
     * The listener is called on every showPrimaryCategories call, before the list is checked, so
     * it also fires for an empty list.
     */
    public void setLoadedListener(OnCategoryLoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    public OnCategoryLoadedListener loadedListener;

    interface OnCategoryLoadedListener {
        public void onLoaded();
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public String getSpmPage() {
        // For a page recId of 12 the page SPM is "Y12".
        return "Y" + getViewParams().getRecId();
    }

    /**
     * 添加跟踪参数到view
     */
    private void addTrackParams(CategoryThirdBean bean, TrackParamsBuilder builder) {
        // Builds the node from "C" + first-level id, "C" + parent id and "C" + own recId plus "L"
        // + (index + 1); index 0 yields "L1". web_cate joins the page recId, first-level id,
        // parent id and own recId.
        builder.addSpm(SpmUtils.joinSpm(StringUtils.concat(
                "C", bean.getFirstCategoryId(), "C", bean.getParentId(), "C", "" + bean.getRecId()),
                "L" + (bean.getIndex() + 1)))
                .put("web_cate",
                        SpmUtils.joinDotted("" + getViewParams().getRecId(),
                                bean.getFirstCategoryId(), bean.getParentId(), "" + bean.getRecId()));
    }

    @Override
    public BasePresenter<CategoryChildViewParams, CategoryPresenter, CategoryChildView> createPresenter() {
        return new CategoryChildPresenter(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.CATEGORY_CHILD;
    }

    @Override
    public void initListener(final Bundle savedInstanceState) {
        // Refresh reloads only the children of the current selection; the primary list is not
        // requested again.
        srlCategory.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        moduleId = "" + getViewParams().getRecId();
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The instanceof test is also false for null params, in which case currentPosition stays
        // -1 and the overlay is left as laid out.
        if (getViewParams() instanceof CategoryChildViewParams) {
            currentPosition = getViewParams().getCurrentPosition();
            if (currentPosition == 0) {
                ViewUtils.setGone(mFullLoading);
            } else {
                // A zero start margin lets the initial overlay cover the whole width, including
                // the primary column.
                setLoadingMargin(true);
                ViewUtils.setVisible(mFullLoading);
            }
        }

    }


    @Override
    public void initAdapter(final Bundle savedInstanceState) {
        primaryAdapter = new AdapterPrimaryCategory(getActivityCtx(), new ArrayList<>());
        primaryAdapter.setOnItemClickListener((view, position) -> onPrimaryItemClick(view, position));
        rvPrimaryCategory.setLayoutManager(new LinearLayoutManager(getActivityCtx(), RecyclerView.VERTICAL, false));
        rvPrimaryCategory.setAdapter(primaryAdapter);

        secondaryAdapter = new CategoryAdapter(getActivityCtx(), new ArrayList<>(), this);
        secondaryAdapter.setOnItemClickListener((view, position) -> onSecondaryItemClick(view, position));
        rvSecondaryCategory.setAdapter(secondaryAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivityCtx(), DEFAULT_SPAN_SIZE);
        // Position is checked against the item count first, because the grid can ask for a span
        // while the list is being cleared and rebuilt.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < secondaryAdapter.getItemCount()
                        && secondaryAdapter.getList().get(position) instanceof CategoryThirdBean)
                    return DEFAULT_SPAN_SIZE / 3;
                else
                    return DEFAULT_SPAN_SIZE;
            }
        });
        rvSecondaryCategory.setLayoutManager(gridLayoutManager);
        rvSecondaryCategory.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The default offsets are computed first, then only the horizontal ones are
                // zeroed, so grid cells sit edge to edge.
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 0;
                outRect.right = 0;
            }
        });

    }

    private void onPrimaryItemClick(View v, int position) {
        CategoryResponse category = primaryAdapter.getList().get(position);

        // Clicking the already selected item does nothing, so it sends no reload and no duplicate
        // tracking event.
        if (!category.isSelect()) {
            selectedRecId = category.getRecId();
            category.setSelect(true);
            trackPrimaryClick(category, position);
            //更新选中
            ListStream.of(primaryAdapter.getList())
                    .filter(response -> !response.equals(category))
                    .forEach(response -> response.setSelect(false));
            primaryAdapter.notifyDataSetChanged();

            // The overlay is offset 108dp so the primary column stays visible and clickable while
            // the children load.
            setLoadingMargin(false);
            ViewUtils.setVisible(mFullLoading);

            // A response that arrives for an earlier selection is discarded later in
            // showChildCategories by comparing recIds.
            getPre().getSub().loadChildCategories("" + selectedRecId);
        }
    }

    private void onSecondaryItemClick(View v, int position) {
        // Guards against a click landing after the list was cleared or shortened by a reload.
        if (secondaryAdapter.getList() == null || secondaryAdapter.getList().size() <= position) {
            return;
        }
        Object model = secondaryAdapter.getList().get(position);
        String parentId = "";
        String firstCategoryName = "";
        //取选择的一级分类
        for (CategoryResponse response : primaryAdapter.getList()) {
            if (response.isSelect()) {
                parentId = "" + response.getRecId();
                firstCategoryName = response.getMenuName();
                break;
            }
        }

        if (StringUtils.isEmpty(firstCategoryName)) {
            return;
        }

        // Only grid entries react here; header and ad rows pass through without effect.
        if (model instanceof CategoryThirdBean) {
            CategoryThirdBean thirdBean = (CategoryThirdBean) model;
            // The SPM node is attached before trackEvent and getSpm, so both include this entry's
            // position and ids.
            ViewTrackUtils.setSpmNode(v, builder -> addTrackParams(thirdBean, builder));
            ViewTrackUtils.trackEvent(v, "channel_click");
            //二级分类
            if (thirdBean.getType() == 1) {
                if (StringUtils.isNotEmpty(thirdBean.getCategoryId())) {
                    String parentCategoryName = thirdBean.getParentCategoryName();
                    String subCategoryName = thirdBean.getCategoryName();
                    NavigationHelper.openCategoryGoods(getNavi(), parentId,
                            "" + thirdBean.getRecId(),
                            thirdBean.getCategoryId(),
                            firstCategoryName,
                            parentCategoryName, subCategoryName,
                            ViewTrackUtils.getSpm(v));
                    trackSecondaryClick(thirdBean, ViewTrackUtils.getSpm(v));
                }
            } else if (thirdBean.getType() == 2) {
                DeepLinkManager.getInstance().processDeepLink4AppInner(this, thirdBean.getPageUrl(),
                        thirdBean.getDisplayTitle(), ViewTrackUtils.getSpm(v));
            }

        }
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is driven from here instead of onLazyLoad, and only the page whose recId matches
        // the configured category code requests data.
        if (!hasRequested && moduleId.equals(AppConfig2.getInstance().getCategoryCatCode())) {
            getPre().getSub().loadPrimaryCategories();
            hasRequested = true;
        }
    }

    @Override
    public void showPrimaryCategories(List<CategoryResponse> list) {
        // Called first so the listener learns the request finished whether or not any categories
        // came back.
        if (loadedListener != null) {
            loadedListener.onLoaded();
        }
        ViewUtils.setGone(mFullLoading);
        // An empty or null list only hides the overlay; both adapters keep their previous
        // contents.
        if (ListUtils.isNotEmpty(list)) {
            //默认选中第一个
            list.get(0).setSelect(true);
            selectedRecId = list.get(0).getRecId();

            primaryAdapter.clear();
            primaryAdapter.addAll(list);
            primaryAdapter.notifyDataSetChanged();

            secondaryAdapter.clear();

            // The overlay is shown again with the 108dp margin because a child request starts
            // right away.
            ViewUtils.setVisible(mFullLoading);
            setLoadingMargin(false);
            getPre().getSub().loadChildCategories("" + selectedRecId);
            // The default selection is tracked like a click at rank 1.
            trackPrimaryClick(list.get(0), 0);
        }

    }


    @Override
    public void showChildCategories(String recId, List<CategoryChildBean> list) {
        // The overlay is hidden and any refresh spinner finished before the staleness check, so
        // stale responses still end the loading state.
        ViewUtils.setGone(mFullLoading);
        if (srlCategory != null && srlCategory.isRefreshing()) {
            srlCategory.finishRefresh();
        }
        // If the user selected item 5 and then item 7, a late response for "5" finds no selected
        // match and is dropped here.
        boolean anyMatch = ListStream.of(primaryAdapter.getList())
                .filter(CategoryResponse::isSelect)
                .anyMatch(response -> com.blankj.utilcode.util.StringUtils.equals("" + response.getRecId(), recId));
        if (!anyMatch) {
            return;
        }

        secondaryAdapter.clear();
        for (int i = 0; i < ListUtils.size(list); i++) {
            CategoryChildBean childBean = list.get(i);
            // menuStyle 1 becomes a header plus grid entries, and any other style becomes one ad
            // item built from the group's children.
            if (childBean.getMenuStyle() == 1) {
                List<CategoryThirdBean> thirdList = new ArrayList<>();
                if (ListUtils.isNotEmpty(childBean.getChildren())) {
                    // Each source item is tagged with its group's id and name, then copied into a
                    // CategoryThirdBean carrying its index within the group and the first-level
                    // recId.
                    ListStream.of(childBean.getChildren()).forEachIndexed((index, item) -> {
                        item.setParentId("" + childBean.getRecId());
                        item.setParentCategoryName(childBean.getMenuName());
                        CategoryThirdBean thirdBean = new CategoryThirdBean();
                        thirdBean.setIndex(index);
                        thirdBean.setFirstCategoryId(recId);
                        // Any type other than 2 is treated as 1, a goods-list entry.
                        thirdBean.setType(item.getType() != 2 ? 1 : 2);
                        thirdBean.setRecId(item.getNavigateId());
                        thirdBean.setCategoryId(item.getCategoryId());
                        thirdBean.setCategoryName(item.getTitle());
                        thirdBean.setSort(item.getSort());
                        thirdBean.setPageUrl(item.getPageUrl());
                        thirdBean.setImgUrl(item.getImgUrl());
                        thirdBean.setParentCategoryName(item.getParentCategoryName());
                        thirdBean.setParentId(item.getParentId());
                        thirdList.add(thirdBean);
                    });
                }
                // A group without children adds nothing, not even its header.
                if (ListUtils.isNotEmpty(thirdList)) {
                    secondaryAdapter.add(childBean);

                    // Entries are appended straight to the backing list; the notifyDataSetChanged
                    // call at the end makes them visible.
                    secondaryAdapter.getList().addAll(thirdList);
                    // Pads the last row to full width: 7 entries give 7 % 3 = 1, so 3 - 1 = 2
                    // padding cells are added, for 9 cells in 3 rows.
                    if (ListUtils.size(thirdList) % 3 != 0) {
                        for (int j = 0; j < (3 - ListUtils.size(thirdList) % 3); j++) {
                            secondaryAdapter.add(new CategoryThirdBean(3));
                        }
                    }
                }
            } else {
                if (ListUtils.isNotEmpty(list.get(i).getChildren())) {
                    CategoryThirdAdBean thirdAd = new CategoryThirdAdBean();
                    // Each rebuilt ad item starts at its first child.
                    thirdAd.setCurIndex(0);
                    thirdAd.setAdList(new ArrayList<>(ListStream.of(list.get(i).getChildren())
                            .map(child -> {
                                // The children are tagged with the first-level recId in place,
                                // then copied into a new list for the ad item.
                                child.setFirstCategoryId(recId);
                                return child;
                            })
                            .toList()));
                    secondaryAdapter.add(thirdAd);
                }
            }
        }
        // One full refresh after all rows are added, because entries were also appended outside
        // the adapter's add method.
        secondaryAdapter.notifyDataSetChanged();
    }


    @Override
    public void onAdExpose(int parentPosition, int itemPosition, CategoryThirdChildBean item) {
        // Exposure events carry no SPM; rank is the ad row's position in the grid.
        trackAdExpose("CategoryADExpose", parentPosition, item);
    }

    @Override
    public void onAdClick(View view, int parentPosition, int itemPosition, CategoryThirdChildBean item) {
        // The L node is attached before reading the view's SPM, so both the event and the deep
        // link include the ad row's rank.
        ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm("L" + (parentPosition + 1)));
        // The event gets the page SPM joined with the view SPM, while the deep link below gets
        // only the view SPM.
        trackAdEvent("CategoryADClick", parentPosition, item, SpmUtils.joinSpm(
                getViewParams().getSpm(),
                ViewTrackUtils.getSpm(view)));
        DeepLinkManager.getInstance().processDeepLink4AppInner(this, item.getPageUrl(), item.getDisplayTitle(), ViewTrackUtils.getSpm(view));
    }


    /**
     * Reports the three category levels, the entry's categoryId and its 1-based rank; any
     * exception while building or sending is swallowed, so no event is sent.
     */
    private void trackSecondaryClick(CategoryThirdBean bean, String spm) {
        JSONObject params = new JSONObject();
        try {
            params.put("category_level_1", bean.getFirstCategoryId())
                    .put("category_level_2", bean.getParentId())
                    .put("category_level_3", "" + bean.getRecId())
                    .put("category_level_4", bean.getCategoryId())
                    .put("current_module", getViewParams().getRecId())
                    .put("position_rank", bean.getIndex() + 1);
            // The SPM is added, truncated, only when it is non-empty.
            if (!StringUtils.isEmpty(spm)) {
                params.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("CategoryPageClick", params);
        } catch (Exception ignored) {
        }
    }

    private void trackAdExpose(String eventName, int rank, CategoryThirdChildBean item) {
        trackAdEvent(eventName, rank, item, null);
    }

    /**
     * A null item sends nothing. current_module comes from the configured category code, not the
     * page params, and level 1 is whatever selectedRecId holds at call time.
     */
    private void trackAdEvent(String eventName, int rank, CategoryThirdChildBean item, String spm) {
        if (item != null) {
            try {
                JSONObject params = new JSONObject();
                params.put("current_module", AppConfig2.getInstance().getCategoryCatCode());
                params.put("category_level_1", selectedRecId);
                params.put("category_level_2", item.getParentId());
                params.put("category_level_3", item.getNavigateId());
                params.put("position_rank", rank + 1);
                if (!StringUtils.isEmpty(spm)) {
                    params.put("spm", SpmUtils.truncateSpm(spm));
                }
                SensorsDataAPI.sharedInstance().track(eventName, params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the primary item's name, recId and 1-based rank; a null bean sends nothing.
     */
    private void trackPrimaryClick(CategoryResponse bean, int position) {
        if (bean != null) {
            try {
                JSONObject params = new JSONObject();
                params.put("icon_name", bean.getMenuName());
                params.put("category_level_1", bean.getRecId());
                params.put("position_rank", position + 1);
                SensorsDataAPI.sharedInstance().track("CategoryLeftClick", params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_category_child;
    }

    @Override
    public CategoryChildView getSub() {
        return this;
    }

    private void onRefresh(RefreshLayout event) {
        // Uses selectedRecId as it stands, so before any selection it requests "0".
        getPre().getSub().loadChildCategories("" + selectedRecId);
    }

    /**
     * true gives a 0dp start margin and false gives 108dp converted to pixels. The overlay's
     * layout params must be RelativeLayout.LayoutParams, or the cast throws.
     */
    private void setLoadingMargin(boolean isHide) {
        // mFullLoading is null once the views are unbound, so late calls are skipped.
        if (mFullLoading != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFullLoading.getLayoutParams();
            layoutParams.setMarginStart(SizeUtils.dp2px(isHide ? 0.0F : 108.0F));
            mFullLoading.setLayoutParams(layoutParams);
        }
    }

}
