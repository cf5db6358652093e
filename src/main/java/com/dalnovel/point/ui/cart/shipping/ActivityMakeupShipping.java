/*
 * Screen that lists goods a shopper can add toward free shipping. It shows the cart's
 * free-shipping notice, an ad banner, a horizontal strip of categories and a two-column goods grid
 * with sort and filter sheets. The presenter does all loading: this activity asks for product
 * categories, makeup categories and ads when data is bound and for the cart on every resume, and
 * the presenter answers through the show methods. A category tap, a pull to refresh or the arrival
 * of the makeup category list each end in the presenter's refresh. Sort and filter sheets share
 * one result callback that hands sort keys, or a price range with selected category ids, to the
 * presenter, while goods rows carry a request id and an exposure flag for click and first-exposure
 * analytics.
 */
package com.dalnovel.point.ui.cart.shipping;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.fragment.bottomsheet.FragmentSheetDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ImageLoader;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ScreenUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.AnalyticsEvents;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.data.cart.entity.CartFreeShippingBean;
import com.dalnovel.point.data.cart.entity.CartListResponse;
import com.dalnovel.point.data.cart.entity.CartPopBean;
import com.dalnovel.point.data.cart.entity.CategoryByProductBean;
import com.dalnovel.point.data.cart.entity.MakeUpCategoryBean;
import com.dalnovel.point.data.cart.entity.SecondCategoryBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.shipping.adapter.AdapterShipping;
import com.dalnovel.point.ui.cart.shipping.adapter.MakeupEditionAdapter;
import com.dalnovel.point.ui.cart.shipping.model.MakeupShippingViewParams;
import com.dalnovel.point.ui.cart.shipping.model.SortByModel;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterBean;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterChildBean;
import com.dalnovel.point.ui.common.adapter.AdImageAdapter;
import com.dalnovel.point.ui.goods.flashdeal.fragment.adapter.CenterLayoutManager;
import com.dalnovel.point.ui.home.search.filter.dialog.SortSelectDialogFragment;
import com.dalnovel.point.ui.home.search.filter.model.SearchFilterViewParams;
import com.dalnovel.point.ui.home.search.filter.model.SortParams;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.dalnovel.point.widget.utlis.SmartRefreshUtils;
import com.dalnovel.point.widget.view.WrapContentStaggeredGridLayoutManager;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reachable through the router by this path; the base class generics tie the activity to its view
 * params, presenter API and view interface, and createPresenter supplies the matching presenter.
 */
@Route(path = "/ui/cart/shipping/ActivityMakeupShipping", extras = 2)
public class ActivityMakeupShipping extends ActivityAnalyticsBase<MakeupShippingViewParams, MakeupShippingPresenterApi, MakeupShippingView> implements MakeupShippingView {
    /**
     * Adapter for the goods grid; showGoods changes its backing list in place, and the click and
     * exposure handlers look rows up in that same list by adapter position.
     */
    private AdapterShipping shippingAdapter;
    private MakeupEditionAdapter categoryAdapter;
    /**
     * Kept so a category tap can smooth-scroll the tapped entry of the strip.
     */
    private CenterLayoutManager centerLayoutManager;
    /**
     * Last sort parsed from the sort sheet's JSON result; its sort and order-by values are what
     * reach the presenter's changeSort.
     */
    private SortParams sortParams;
    private List<SortByModel> sortByModels;
    /**
     * Starts at -1 and changes only when the sort sheet returns a choice; showSortDialog passes it
     * back into the sheet each time it is reopened.
     */
    private int sortPosition = -1;
    /**
     * Filter tree for the filter sheet: buildCategoryFilters appends entries to it, and a filter
     * result that parses to a non-null list replaces it whole, keeping the children's select
     * flags.
     */
    private List<CategoryFilterBean> categoryFilters;

    @BindView(R.id.g_notice)
    Group gNotice;
    @BindView(R.id.tv_cart_notice)
    TextView tvCartNotice;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.rv_makeup_shipping)
    RecyclerViewLoadMoreWithBottomView rvMakeupShipping;
    @BindView(R.id.srl_makeup_shipping)
    SmartRefreshLayout srlMakeupShipping;
    @BindView(R.id.cl_recycle_empty)
    ConstraintLayout clRecycleEmpty;
    @BindView(R.id.banner_account_ad)
    Banner<OnlinePayAdBean, AdImageAdapter> bannerAccountAd;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Price bounds last returned by the filter sheet, defaulting to 0 when an extra is missing;
     * applyFilter sends them with the selected category ids.
     */
    private double maxPrice;
    private double minPrice;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_makeup_shipping;
    }

    @Override
    public String getSpmPage() {
        return "CBY";
    }

    @Override
    public String getScreenName() {
        return "CartForFreeShippingPage";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public MakeupShippingView getSub() {
        return this;
    }

    @Override
    public void showCart(CartListResponse response) {
        // With no response or no pop data the notice group is hidden; an empty pop list passes
        // this check, finds no first element and leaves the notice as it was.
        if (response == null || response.getPopDatas() == null) {
            ViewUtils.setGone(gNotice);
            return;
        }
        // Only the first pop entry is used to build the free-shipping notice.
        ListStream.of(response.getPopDatas())
                .findFirst()
                .ifPresent(this::handlePopData);
    }

    @Override
    public void showGoods(List<GoodsBean> list, boolean isLoadMore) {
        // Measured before any change because the partial-insert branch below needs the size the
        // grid had before this batch.
        int oldSize = CollectionUtils.size(shippingAdapter.getList());
        getMsgBox().hideLoading();
        ViewUtils.setGone(mBasePbLoading);
        SmartRefreshUtils.INSTANCE.finishRefresh(srlMakeupShipping);
        // Tells the list whether this batch held any goods.
        rvMakeupShipping.loadMoreFinish(ListUtils.isNotEmpty(list));
        // With the flag set, the rows already shown are dropped, so the new batch replaces the
        // grid instead of extending it.
        if (isLoadMore) {
            shippingAdapter.getList().clear();
        }
        if (ListUtils.isNotEmpty(list)) {
            // One id is made per batch, so all rows added together share it unless they already
            // arrived with their own.
            String reqId = IdGenerator.generateId();
            shippingAdapter.getList()
                    .addAll(ListStream.of(list)
                            .map(goodsBean -> withReqId(reqId, goodsBean))
                            .toList());
        }
        int newSize = CollectionUtils.size(shippingAdapter.getList());
        // A full redraw is used when the old rows were dropped or there were none; otherwise only
        // the tail is announced as inserted.
        if (isLoadMore || oldSize == 0) {
            shippingAdapter.notifyDataSetChanged();
        } else {
            // Appends only the tail: rows from oldSize up to newSize are reported as inserted. For
            // example, 20 rows already shown plus 10 fetched gives oldSize 20, newSize 30, so the
            // range is (20, 10).
            shippingAdapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
        }
        // After a replacement the grid returns to its first row so the new content starts at the
        // top.
        if (isLoadMore) {
            rvMakeupShipping.scrollToPosition(0);
        }
    }

    // Fills in the request id for goods that came without one.
    static GoodsBean withReqId(String reqId, GoodsBean goodsBean) {
        if (StringUtils.isEmpty(goodsBean.getReqId())) {
            goodsBean.setReqId(reqId);
        }
        return goodsBean;
    }

    @Override
    public void showCategoryByProduct(List<CategoryByProductBean> categoryByProductList) {
        // An empty or null list leaves categoryFilters as it is, and showFilterDialog opens
        // nothing while that list stays empty.
        if (ListUtils.isEmpty(categoryByProductList)) return;
        buildCategoryFilters(categoryByProductList);
    }

    @Override
    public void showMakeUpCategories(List<MakeUpCategoryBean> makeUpCategories) {
        // The strip is hidden when there are no makeup categories, though the adapter still
        // receives the list.
        rvCategory.setVisibility(ListUtils.isEmpty(makeUpCategories) ? View.GONE : View.VISIBLE);
        categoryAdapter.setNewInstance(makeUpCategories);
        if (!ListUtils.isEmpty(makeUpCategories)) {
            // The first category's edition id becomes the current one before the first product
            // request; with an empty list the previously set id, if any, stays in use.
            getViewParams().setEdtionId(makeUpCategories.get(0).getEdtionId());
        }
        // The goods request runs even when the list is empty, so the grid still loads without an
        // edition chosen here.
        requestProducts();
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Three independent loads; their results arrive through showCategoryByProduct,
        // showMakeUpCategories and showAd.
        getPre().getSub().loadCategoryByProduct();
        getPre().getSub().loadMakeupCategories();
        getPre().getSub().loadAd();
    }

    @Override
    public BasePresenter<MakeupShippingViewParams, MakeupShippingPresenterApi, MakeupShippingView> createPresenter() {
        return new MakeupShippingPresenter(this);
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        shippingAdapter = new AdapterShipping(getActivityCtx(), new ArrayList<>(), this);
        shippingAdapter.setOnItemClickListener(this::onGoodsClick);
        rvMakeupShipping.setAdapter(shippingAdapter);
        // Two columns in a vertical staggered grid.
        WrapContentStaggeredGridLayoutManager layoutManager = new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvMakeupShipping.setLayoutManager(layoutManager);
        rvMakeupShipping.setEmptyView(clRecycleEmpty);
        // The empty view is registered with the list and then hidden right away, so it does not
        // appear before the first goods arrive.
        ViewUtils.setGone(clRecycleEmpty);
        initCategoryList();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Both views route their clicks to onViewClick.
        ViewUtils.setOnClick(this, tvSort, tvFilter);
        srlMakeupShipping.setOnRefreshListener(this::onRefresh);
        rvMakeupShipping.setOnLoadMoreListener(this::loadMore);
        // Each visibility change of a grid row reaches onGoodsExposure with the row's view and
        // position.
        new ExposureManager().bind(rvMakeupShipping, this::onGoodsExposure);
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        categoryFilters = new ArrayList<>();
        // categoryFilters must exist before buildCategoryFilters appends to it.
        initSortModels();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so the free-shipping notice reflects cart changes made on other
        // screens.
        getPre().getSub().loadCart();
    }

    @Override
    public void showAd(List<OnlinePayAdBean> list) {
        showBanner(list);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sort:
                showSortDialog();
                break;

            case R.id.tv_filter:
                showFilterDialog();
                break;
            case R.id.tv_like:
                // The row's goods bean is read from the view's tag; the cast assumes the adapter
                // stored a GoodsBean there.
                GoodsBean goodsBean = (GoodsBean) v.getTag();
                // Checks only that the grid has rows, not that the tapped bean is among them.
                if (CollectionUtils.isNotEmpty(shippingAdapter.getList())) {
                    Map<String,String> extra = new HashMap<>();
                    extra.put("reqId",goodsBean.getReqId());
                    extra.put("scm",goodsBean.getScm());
                    extra.put("spm",ViewTrackUtils.getSpm(v));
                    // Opens the SKU sheet for the tapped product with request id, scm and spm as
                    // extras; showFreeShippingDialog is handed in to display the resulting dialog.
                    NavigationHelper.openSkuDialogDefaultSource(
                            getNavi(),
                            goodsBean.getProductId(),
                            1,
                            0,
                            0,
                            goodsBean.getProductName(),
                            ActivityMakeupShipping.class.getSimpleName(),
                            getViewTraceModel().getPreviousViewName(),
                            "",
                            extra,
                            this::showFreeShippingDialog
                    );
                }
                break;
            default:
                break;
        }
    }

    private void initCategoryList() {
        categoryAdapter = new MakeupEditionAdapter();
        rvCategory.setAdapter(categoryAdapter);
        centerLayoutManager = new CenterLayoutManager(getActivityCtx(), RecyclerView.HORIZONTAL, false);
        rvCategory.setLayoutManager(centerLayoutManager);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View v, int position) {
                // The bounds check keeps a stale position from a changed list from reaching get().
                if (position < adapter.getData().size() && ListUtils.isNotEmpty(adapter.getData())) {
                    MakeUpCategoryBean makeUpCategory = (MakeUpCategoryBean) adapter.getData().get(position);
                    categoryAdapter.setChecked(position);
                    getViewParams().setEdtionId(makeUpCategory.getEdtionId());
                    getMsgBox().showLoading();
                    // The loading box shown here is hidden by showGoods when the products for the
                    // new edition arrive.
                    requestProducts();
                    // A fresh RecyclerView.State is built just to satisfy the smooth-scroll
                    // signature.
                    centerLayoutManager.smoothScrollToPosition(rvCategory, new RecyclerView.State(), position);
                }
            }
        });
    }


    private void showSortDialogForResult(FragmentSheetDialogMvpBase fragmentSheetDialogMvpBase) {
        // The sort sheet and the filter sheet both return here, so the result code alone tells
        // their results apart.
        fragmentSheetDialogMvpBase.showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int requestCode, int resultCode, Intent data) {
                // 2038: sort chosen, 2040: sort dialog closed, 2021: filter applied
                if (resultCode == 2038) {
                    // A missing or empty sort extra skips the presenter call but still falls
                    // through to clearing the sort label's selected state.
                    if (data != null && StringUtils.isNotEmpty(data.getStringExtra(SortSelectDialogFragment.KEY_SORT))) {
                        sortParams = GsonUtils.fromJson(data.getStringExtra(SortSelectDialogFragment.KEY_SORT), SortParams.class);
                        // The position is stored before the JSON is checked for null, so it can
                        // change even when no sort is applied.
                        sortPosition = data.getIntExtra(SortSelectDialogFragment.KEY_SORT_POSITION, 0);
                        if (sortParams != null) {
                            getPre().getSub().changeSort(sortParams.getSort(), sortParams.getOrderBy());
                        }
                    }
                    resetSortSelected();
                } else if (resultCode == 2040) {
                    resetSortSelected();
                } else if (resultCode == 2021) {
                    if (data != null) {
                        maxPrice = data.getDoubleExtra("key_max_price", 0);
                        minPrice = data.getDoubleExtra("key_min_price", 0);
                        // Prices are stored first because applyFilter reads the fields rather than
                        // taking them as arguments.
                        applyFilter(data.getStringExtra("filter"));
                    }
                }
            }
        }, (short) 1012);
    }


    /**
     * An empty string or a parse giving null keeps the previous filter tree, yet the presenter is
     * still asked to filter with the current prices and whatever selections that tree holds.
     */
    private void applyFilter(String json) {
        if (StringUtils.isNotEmpty(json)) {
            List<CategoryFilterBean> list = GsonUtils.fromJson(json, GsonUtils.getListType(CategoryFilterBean.class));
            if (list != null) {
                categoryFilters = list;
            }
        }
        getPre().getSub()
                .filterGoods(minPrice, maxPrice, getSelectedCategoryIds());
    }

    /**
     * Collects the ids of every selected child across all groups, in group then child order; for
     * groups A with children 11 (selected) and 12, and B with 21 (selected), the result is [11,
     * 21]. Groups without children contribute nothing.
     */
    private List<Long> getSelectedCategoryIds() {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < categoryFilters.size(); i++) {
            List<CategoryFilterChildBean> children = categoryFilters.get(i).getChildren();
            if (ListUtils.isNotEmpty(children)) {
                for (int j = 0; j < children.size(); j++) {
                    if (children.get(j).isSelect()) {
                        // Child ids are strings; those built in buildCategoryFilters come from
                        // String.valueOf on a category id and so parse back to a number.
                        ids.add(Long.parseLong(children.get(j).getCatPatternId()));
                    }
                }
            }
        }
        return ids;
    }


    /**
     * Builds four labelled sort options into sortByModels, each with two numeric values and an
     * unselected flag.
     */
    private void initSortModels() {
        sortByModels = new ArrayList<>(4);
        SortByModel smartSort = new SortByModel(getString(R.string.smart_sort), 1, 1, false);
        SortByModel priceLowToHigh = new SortByModel(getString(R.string.price_low_to_high), 3, 1, false);
        SortByModel priceHighToLow = new SortByModel(getString(R.string.price_high_to_low), 3, 2, false);
        SortByModel newArrivals = new SortByModel(getString(R.string.newArrivals), 4, 2, false);
        sortByModels.add(smartSort);
        sortByModels.add(priceLowToHigh);
        sortByModels.add(priceHighToLow);
        sortByModels.add(newArrivals);
    }

    private void showSortDialog() {
        // The sort label stays highlighted while the sheet is open; resetSortSelected clears it
        // when the sheet reports a choice or closes.
        tvSort.setSelected(true);
        SearchFilterViewParams searchFilterViewParams = new SearchFilterViewParams();
        searchFilterViewParams.setSortPosition(sortPosition);
        getNavi().showSheetDialog("/ui/home/search/filter/dialog/SortSelectDialogFragment", searchFilterViewParams, this::showSortDialogForResult);
    }


    /**
     * The sheet opens only when there is a filter tree to show; otherwise the tap does nothing.
     * Its result comes back through the shared callback.
     */
    private void showFilterDialog() {
        SearchFilterViewParams viewParams = new SearchFilterViewParams();
        viewParams.setPageCode(getViewCode());
        // Each price getter is passed to the setter of the same name.
        viewParams.setMinPrice(getPre().getSub().getMinMoney());
        viewParams.setMaxPrice(getPre().getSub().getMaxMoney());
        if (ListUtils.isNotEmpty(categoryFilters)) {
            // The current tree, selections included, is sent as JSON so the sheet starts from the
            // last applied state.
            viewParams.setJsonData(GsonUtils.toJson(categoryFilters));
            getNavi().showSheetDialog("/ui/home/search/filter/dialog/FilterFragmentDialog", viewParams, this::showSortDialogForResult);
        }
    }

    @Override
    public int getViewCode() {
        return ViewCodes.ACTIVITY_MAKEUP_SHIPPING;
    }


    private void onGoodsClick(View v, int position) {
        // Position is the adapter position, used directly as an index into the backing list.
        GoodsBean goodsBean = shippingAdapter.getList().get(position);
        // Spm positions are one-based: row 0 is tagged L1.
        ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm("L" + (position + 1))
                .put("scm", goodsBean.getScm())
                .put("productId", goodsBean.getProductId())
                .put("reqId", goodsBean.getReqId())
        );
        NavigationHelper.openGoodsDetailsDefault(
                getNavi(),
                goodsBean.getProductId(),
                ActivityMakeupShipping.class.getSimpleName(),
                "",
                0,
                goodsBean.getReqId(),
                null,
                ViewTrackUtils.getSpm(v),
                goodsBean.getScm()
        );
        // The page spm from the view params is joined with the row's spm before reporting.
        reportItemClick(position, goodsBean, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(v)));
        ViewTrackUtils.trackEvent(v, "click", getViewParams().getSpm());
    }

    private void onGoodsExposure(View v, boolean visible, int position) {
        // Guards against positions beyond the list, which exposure callbacks can deliver after the
        // list shrinks.
        if (shippingAdapter.getList() != null && position < ListUtils.size(shippingAdapter.getList())) {
            if (shippingAdapter.getList().get(position) != null) {
                GoodsBean goodsBean = shippingAdapter.getList().get(position);
                // The flag lives on the bean itself, so each bean is reported once; a replaced
                // list brings new beans, whose flags this method has not set.
                if (goodsBean.getExposureFlag() == 0 && visible) {
                    goodsBean.setExposureFlag(1);
                    ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm("L" + (position + 1))
                            .put("scm", goodsBean.getScm())
                            .put("productId", goodsBean.getProductId())
                            .put("reqId", goodsBean.getReqId())
                    );
                    // Reported only when the row is becoming visible; a hide callback changes
                    // nothing.
                    reportItemExpose(position, goodsBean, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(v)));
                    ViewTrackUtils.trackEvent(v, "exposure");
                }
            }
        }
    }

    private void loadMore() {
        getPre().getSub().onLoadMore();
    }

    private void showFreeShippingDialog(FragmentDialogMvpBase fragmentDialogMvpBase) {
        // Whatever result the dialog returns, the cart is reloaded so the free-shipping notice
        // catches up with any item added.
        fragmentDialogMvpBase.showForResult(
                getSupportFragmentManager(),
                new IDialogCallback() {
                    @Override
                    public void onDialogCallback(int requestCode, int resultCode, Intent data) {
                        getPre().getSub().loadCart();
                    }
                },
                (short) 1022
        );
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        // Pull to refresh reuses the same presenter refresh as a category change; showGoods ends
        // the refresh animation.
        requestProducts();
    }

    private void requestProducts() {
        getPre().getSub().refresh();
    }


    private void handlePopData(CartPopBean cartPopBean) {
        showFreeShippingInfo(cartPopBean.getFreeShippingInfo());
    }

    private void reportAdExposure(int position, OnlinePayAdBean bean) {
        AnalyticsEvents.trackCpadExpose(
                ActivityMakeupShipping.class.getSimpleName(),
                position,
                bean.getAdLocId(),
                bean.getCode(),
                bean.getDisplayTitle()
        );
    }

    private void onBannerClick(OnlinePayAdBean bean, int position) {
        if (bean != null) {
            // The ad spm joins the page code, MAD plus the ad code and the one-based position; the
            // joined form depends on SpmUtils.
            String spm1 = SpmUtils.joinSpm(this.getSpmPage(), "MAD" + bean.getCode(), "L" + (position + 1));
            // The deep link runs only when the ad has a page url, but the click is tracked either
            // way.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(bean.getPageUrl())) {
                DeepLinkManager.getInstance().processDeepLink4AppInner(getPre().getView(), bean.getPageUrl(), bean.getDisplayTitle(), spm1);
            }
            AnalyticsEvents.trackCpadClick(
                    ActivityMakeupShipping.class.getSimpleName(),
                    position,
                    "Click",
                    bean.getAdLocId(),
                    bean.getCode(),
                    bean.getDisplayTitle(),
                    bean.getPageUrl(),
                    SpmUtils.joinSpm(getViewParams().getSpm(), spm1)
            );
        }

    }

    private void resetSortSelected() {
        // The null check covers a callback arriving after the views were unbound.
        if (tvSort != null) {
            tvSort.setSelected(false);
        }
    }

    private void showBanner(List<OnlinePayAdBean> adBeans) {
        if (CollectionUtils.isNotEmpty(adBeans)) {
            // Only the first ad's image is loaded, to size the collapsing toolbar; the banner
            // itself shows every ad.
            ImageLoader.getInstance().load(PriceFormatter.imageUrl(adBeans.get(0).getAdImgUrl())).context(this)
                    .placeholder(R.drawable.bg_loading_home_flash).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    int intrinsicWidth = resource.getIntrinsicWidth();
                    int intrinsicHeight = resource.getIntrinsicHeight();
                    ViewGroup.LayoutParams layoutParams = collapsingToolbarLayout.getLayoutParams();
                    // The toolbar takes the screen width and the image's aspect ratio; a 750 by
                    // 300 image on a 1080-pixel-wide screen gives 1080 * 300 / 750 = 432.
                    // Multiplying before dividing keeps integer division from truncating the ratio
                    // to 0.
                    layoutParams.height = ScreenUtils.getScreenWidth(getActivityCtx()) * intrinsicHeight / intrinsicWidth;
                    collapsingToolbarLayout.setLayoutParams(layoutParams);
                }
            });
            // Each ad's exposure reaches reportAdExposure with its position, and the banner
            // follows this activity's lifecycle.
            bannerAccountAd.setAdapter(new AdImageAdapter(adBeans).setExposureListener(this::reportAdExposure))
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(this));
            bannerAccountAd.setOnBannerListener(this::onBannerClick);
            ViewUtils.setVisible(bannerAccountAd);
        } else {
            // A null or empty ad list hides the banner; the toolbar height is then left as it is.
            ViewUtils.setGone(bannerAccountAd);
        }
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, R.string.free_shipping_cart_title);
        TitleBarHelper.initTitleBar(this);
    }


    private void reportItemClick(int position, GoodsBean bean, String spm) {
        sendItemClickEvent(position, bean, spm);
    }

    /**
     * Builds and sends the ItemClick analytics event; on a JSONException nothing is sent and the
     * stack trace is printed.
     */
    private void sendItemClickEvent(int position, GoodsBean goodsBean, String spm) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page", ActivityMakeupShipping.class.getSimpleName())
                    .put("item_list_title", "FreeShipping")
                    .put("is_maybeyoulike", 0)
                    .put("position_number", position + 1)
                    .put("item_id", goodsBean.getProductId() + "")
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price", goodsBean.getPromotePrice())
                    .put("discount_percent", 1.0 - goodsBean.getDiscount() / 100.0)
                    .put("page_source", getViewTraceModel().getPreviousViewName());
            jsonObject.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            // The spm field is added, truncated by SpmUtils, only when a spm is present.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                jsonObject.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ItemClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void reportItemExpose(int position, GoodsBean bean, String spm) {
        sendItemExposeEvent(position, bean, spm);
    }

    /**
     * Same fields as the click event except page_source, sent as ItemExpose; a JSONException drops
     * the event after printing its trace.
     */
    private void sendItemExposeEvent(int position, GoodsBean goodsBean, String spm) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page", ActivityMakeupShipping.class.getSimpleName())
                    .put("item_list_title", "FreeShipping")
                    .put("is_maybeyoulike", 0)
                    .put("position_number", position + 1)
                    .put("item_id", goodsBean.getProductId() + "")
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price", goodsBean.getPromotePrice())
                    .put("discount_percent", 1.0 - goodsBean.getDiscount() / 100.0);
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                jsonObject.put("spm", SpmUtils.truncateSpm(spm));
            }
            jsonObject.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            SensorsDataAPI.sharedInstance().track("ItemExpose", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns each product category into a filter group whose children are its second-level
     * categories, ids stored as strings and all unselected.
     */
    private void buildCategoryFilters(List<CategoryByProductBean> categoryByProductBeans) {
        for (int i = 0; i < categoryByProductBeans.size(); i++) {
            CategoryByProductBean bean = categoryByProductBeans.get(i);
            CategoryFilterBean categoryFilter = new CategoryFilterBean();
            categoryFilter.setCatPatternId(String.valueOf(bean.getCategoryId()));
            categoryFilter.setCatPatternName(bean.getCategoryName());
            List<CategoryFilterChildBean> filterChildBeans = new ArrayList<>();
            // Each bean's second-level list is read without a null check.
            for (int j = 0; j < bean.getCategoryNavVOList().size(); j++) {
                SecondCategoryBean categoryNavBean = bean.getCategoryNavVOList().get(j);
                CategoryFilterChildBean filterChildBean = new CategoryFilterChildBean();
                filterChildBean.setCatPatternId(String.valueOf(categoryNavBean.getCategoryId()));
                filterChildBean.setCatPatternName(categoryNavBean.getCategoryName());
                filterChildBean.setSelect(false);
                filterChildBeans.add(filterChildBean);
            }
            categoryFilter.setChildren(filterChildBeans);
            // Groups are appended, so a second call adds its groups after those already in the
            // tree.
            categoryFilters.add(categoryFilter);
        }
    }


    /**
     * A null bean leaves the notice unchanged. Visibility follows isShow, then the text is chosen
     * by show type: 1 and 3 get the amount highlighted, 4 gets a fixed all-states message, every
     * other type shows the tip text plainly.
     */
    private void showFreeShippingInfo(CartFreeShippingBean cartFreeShippingBean) {
        if (cartFreeShippingBean == null) {
            return;
        }
        gNotice.setVisibility(cartFreeShippingBean.isShow() ? View.VISIBLE : View.GONE);
        String tipsInfo = cartFreeShippingBean.getTipsInfo(this);
        if (cartFreeShippingBean.getShowType() == 1 || cartFreeShippingBean.getShowType() == 3) {
            setFreeShippingSpan(tipsInfo, cartFreeShippingBean);
        } else if (cartFreeShippingBean.getShowType() == 4) {
            tvCartNotice.setText(getString(R.string.enjoy_free_shipping_to_all_states_of_the_us));
            tvCartNotice.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        } else {
            tvCartNotice.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
            tvCartNotice.setText(tipsInfo);
        }
    }

    private void setFreeShippingSpan(String str, CartFreeShippingBean cartFreeShippingBean) {
        // Finds the first place the amount appears in the tip text; the span covers exactly the
        // amount's length from there, colored with the primary color over the grey base.
        int startIndex = str.indexOf(cartFreeShippingBean.getShowMoney());
        SpannableString spannable = new SpannableString(str);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), startIndex, startIndex + StringUtils.length(cartFreeShippingBean.getShowMoney()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCartNotice.setText(spannable);
        tvCartNotice.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
    }

}
