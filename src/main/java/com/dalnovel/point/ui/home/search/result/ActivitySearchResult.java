/*
 * Runs the search result screen. It shows a two-column staggered grid of products for a query and
 * lets the user change the query through the text box, live keyword suggestions, sorting and a
 * price filter, with pull to refresh and paging. Typed text of three or more characters goes
 * through a debounced subject to the presenter's searchKeyword, and suggestion lists come back
 * through onStringsLoaded. Searches, sorts, filters, refreshes and pages come back through
 * showProducts, which either replaces or appends to the adapter list. Scroll and attach listeners
 * keep a visible range from which playNextVideo starts one mostly visible video, while click and
 * exposure callbacks send tracking events.
 */
package com.dalnovel.point.ui.home.search.result;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.fragment.bottomsheet.FragmentSheetDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.R;
import com.dalnovel.point.RxTransformers;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.home.entity.AdvancedSearchProductBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.SkeletonUtil;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.MainThreadScheduler;
import com.dalnovel.point.AppSettingsHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.Disposable;
import kotlin.collections.IndexedValue;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.BehaviorTracker;
import com.dalnovel.point.FavoriteHelper;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;
import com.dalnovel.point.ui.home.search.filter.model.SearchFilterViewParams;
import com.dalnovel.point.ui.home.search.hot.adapter.HotSearchTitleAdapter;
import com.dalnovel.point.ui.home.search.result.adapter.SearchResultAdapter;
import com.dalnovel.point.ui.home.search.result.bean.HotWordBean;
import com.dalnovel.point.ui.home.search.result.model.SearchResultViewParams;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.dalnovel.point.RxSubject;
import com.dalnovel.point.widget.decoration.CommonDividerDecoration;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.point.widget.utlis.AutoPlayUtils;
import com.dalnovel.point.widget.utlis.SmartRefreshUtils;
import com.dalnovel.point.widget.view.MyJzvdvideoPlay;
import com.dalnovel.point.widget.view.SortView;
import com.dalnovel.point.widget.view.WrapContentStaggeredGridLayoutManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own view: getSub returns this, requests go to the presenter through
 * getPre().getSub(), and answers arrive in the SearchResultView methods below.
 */
@Route(path = "/ui/home/search/result/ActivitySearchResult", extras = 2)
public class ActivitySearchResult extends ActivityAnalyticsBase<SearchResultViewParams, SearchResultContract, SearchResultView> implements SearchResultView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_text)
    ImageView ivClearText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.fl_jump_top)
    FrameLayout flJumpTop;
    @BindView(R.id.rv_associative_search_keyword)
    RecyclerView rvAssociativeSearchKeyword;
    @BindView(R.id.cl_recycle_empty)
    ConstraintLayout clRecycleEmpty;
    @BindView(R.id.cl_associative_search_keyword)
    ConstraintLayout clAssociativeSearchKeyword;
    @BindView(R.id.rv_home_search)
    RecyclerViewLoadMoreWithBottomView rvHomeSearch;
    @BindView(R.id.srl_home_search)
    SmartRefreshLayout srlHomeSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.sv_search_result)
    SortView svSearchResult;
    @BindView(R.id.motion_layout)
    MotionLayout motionLayout;
    /**
     * Label for how the current query was entered, sent as keyword_type in every tracking event.
     * initView takes it from the params' search source, and later searches overwrite it with
     * "Recommend" or "Input".
     */
    private String keywordType = "";
    private HotSearchTitleAdapter keywordAdapter;
    /**
     * Last committed query, which is the text bolded in the empty message. It changes on an IME
     * search or a filter result, not on every keystroke.
     */
    private String searchText;
    private SearchResultAdapter productAdapter;
    /**
     * The text watcher emits into it, and subscribeSearchInput creates it and attaches the
     * debounce pipeline, so it is null until initListener has run.
     */
    private RxSubject<String> searchSubject; // 防抖处理的 Subject
    /**
     * Subscription to the debounced subject. onDestroyBefore disposes it.
     */
    private Disposable disposable;
    private WrapContentStaggeredGridLayoutManager layoutManager;
    /**
     * Running sum of vertical scroll deltas in pixels. The motion layout compares it with 1000,
     * and the jump-to-top button resets it to 0.
     */
    private int scrollDistance = 0;
    /**
     * Start of the range playNextVideo scans. It comes from span 0 of the first visible items and
     * is moved past any player that playNextVideo picks.
     */
    private int firstVisiblePos = 0;
    /**
     * End of the scan range, taken from span 1 of the last visible items.
     */
    private int lastVisiblePos = 0;
    /**
     * Tracking path copied from the params once in initView. The params' copy is then set to null,
     * so code that reads getViewParams().getSpm() afterwards gets null unless something sets it
     * again, while this field keeps the value.
     */
    String spm;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear icon shows only while there is text, including text set in code.
            ivClearText.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            // Suggestions are requested only for three or more characters and only while the box
            // has focus. onSuggestionClick clears focus before it sets the chosen text, so filling
            // the box there does not start a new suggestion lookup.
            if (s.length() >= 3 && etSearch.hasFocus()) {
                emitSearchText(s.toString());
            }

        }
    };

    /**
     * Handles the answer to every full search, sort, filter, refresh and page load. Result types 2
     * and 3 are handled through the response's link, and any other type is treated as a product
     * list. The refresh spinner and load-more footer are finished before either branch runs.
     */
    @Override
    public void showProducts(AdvancedSearchProductBean advancedSearchProductBean, boolean shouldReplace, String searchFailReason) {
        // Search behaviour is recorded on every response, including appended pages.
        trackSearchEvent();
        // The size is taken before any clearing so that an appended page can notify only its new
        // range. For example, 20 old items plus a 20-item page gives notifyItemRangeChanged(20,
        // 20).
        int preSize = CollectionUtils.size(productAdapter.getList());
        List<RecommendWithAdBeanV3> list = advancedSearchProductBean.getAdvancedProductList();
        SmartRefreshUtils.INSTANCE.finishRefresh(srlHomeSearch);
        // An empty or null page passes false to the load-more footer.
        rvHomeSearch.loadMoreFinish(ListUtils.isNotEmpty(list));
        switch (advancedSearchProductBean.getResultType()) {
            case 2:
            case 3:
                // A valid link is opened inside the app with this page's spm, and the screen then
                // pops the back stack.
                if (DeepLinkManager.getInstance().verifyLinkIsValid(advancedSearchProductBean.getLink())) {
                    DeepLinkManager.getInstance().processDeepLink4AppInner(this, advancedSearchProductBean.getLink(), "", spm);
                    getNavi().popBackStackTo(2014);
                }
                else {
                    // 线上最新版本号高于本地版本号时提示升级
                    if (SPUtils.getInstance("chicpoint").getInt("latest_app_version_code", AppUtils.getAppVersionCode()) > AppUtils.getAppVersionCode()){
                        // The stored latest version defaults to the installed version, so when
                        // nothing is stored the comparison is false and the else branch just pops
                        // back. In the dialog, confirming opens the app market, and the dismiss
                        // listener pops back.
                        FragmentDialogV2Custom.newInstance()
                                .setMessage(getString(R.string.link_needs_update))
                                .setNegativeButtonListener((dialog, which) -> {
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                })
                                .setNegativeButtonText(getString(R.string.dialog_cancel))
                                .setPositiveButtonListener((dialog, which) -> {
                                    onUpgradeConfirm(dialog, which);
                                }).setOnDismissListener(dialog -> onUpgradeDismiss(dialog))
                                .setPositiveButtonText(getString(R.string.dialog_go))
                                .show(getSupportFragmentManager());
                    }else {
                        getNavi().popBackStackTo(2014);
                    }
                }
                break;
            default:
                // A replacing result clears the list, scrolls to the top, updates the empty state
                // and reports the search. Without it the items are appended as a further page.
                if (shouldReplace) {
                    SkeletonUtil.hideLoading();
                    productAdapter.clear();
                    rvHomeSearch.smoothScrollToPosition(0);
                    // True here means the page has items, which hides the empty layout and shows
                    // tvCancel. An empty page shows the empty layout with the bolded query.
                    updateEmptyState(ListUtils.isNotEmpty(list));
                    trackSearchResult(searchFailReason, list);
                }
                // Each response gets one new id, and every item mapped from this page receives it.
                // withSearchInfo uses such an id to fill a product's blank reqId.
                String searchId = IdGenerator.generateId();
                if (ListUtils.isNotEmpty(list)) {
                    productAdapter.getList().addAll(ListStream.of(list).map(new SearchResultMapper(this, searchId)).toList());
                }
                int newsize = CollectionUtils.size(productAdapter.getList());
                // A full rebind is used when the list was replaced or was empty before this page.
                // Otherwise only the appended range is refreshed.
                if (shouldReplace || preSize == 0) {
                    productAdapter.notifyDataSetChanged();
                } else {
                    productAdapter.notifyItemRangeChanged(preSize, newsize - preSize);
                }
                // The 500 ms delay lets the new grid lay out before visible positions are read for
                // autoplay.
                if (shouldReplace && ListUtils.isNotEmpty(list)) {
                    new Handler().postDelayed(this::updateVisiblePositions, 500);
                }
                break;
        }
    }

    @SensorsDataInstrumented
    private void onUpgradeConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppSettingsHelper.openAppMarket(getActivityCtx());
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Whichever way the upgrade dialog closes, the screen pops back to the same destination as the
     * other link paths.
     */
    private void onUpgradeDismiss(DialogInterface dialog) {
        getNavi().popBackStackTo(2014);
    }

    /**
     * Shows suggestions only when the list is non-empty and the box still holds three or more
     * characters, because the text may have been shortened while the request was running. The
     * typed keyword is given to the adapter together with the list. In every other case the panel
     * is hidden.
     */
    @Override
    public void onStringsLoaded(List<String> keywords) {
        if (CollectionUtils.isNotEmpty(keywords) && etSearch.getText().length() >= 3) {
            keywordAdapter.setKeyword(etSearch.getText().toString());
            keywordAdapter.setList(keywords);
            ViewUtils.setVisible(clAssociativeSearchKeyword);
        } else {
            ViewUtils.setGone(clAssociativeSearchKeyword);
        }
    }

    /**
     * The first load is sent as a sort request with the fixed arguments 1 and 2 on the text from
     * the params, so it arrives through showProducts like any sort.
     */
    @Override
    public void bindData(Bundle savedInstanceState) {
        getPre().getSub().sortBy(getViewParams().getSearchText(), 1, 2);
    }

    @Override
    public BasePresenter<SearchResultViewParams, SearchResultContract, SearchResultView> createPresenter() {
        return new SearchResultPresenter(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.SEARCH_RESULT;
    }

    /**
     * Sets up the product grid and the suggestion list. searchText and keywordType are read here
     * when the adapter is built, so their values depend on whether initView has already run.
     */
    @Override
    public void initAdapter(Bundle savedInstanceState) {
        productAdapter = new SearchResultAdapter(this, this, new ArrayList<>(), this::onViewClick, searchText, keywordType);
        productAdapter.setSearchKeyword(searchText);
        productAdapter.setOnItemClickListener(this::onProductClick);
        productAdapter.setChildClickListener(this::onProductChildClick);
        // Two spans, vertical. The layout manager is kept in a field because the visible-position
        // lookups need its per-span arrays, which have one slot per span.
        layoutManager = new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvHomeSearch.setAdapter(productAdapter);
        rvHomeSearch.setLayoutManager(layoutManager);
        // Attaches the paging skeleton layout to the product list. showProducts hides the skeleton
        // when a replacing result arrives.
        SkeletonUtil.attachPaging(rvHomeSearch, productAdapter, R.layout.layout_search_result_skeleton);
        // The empty layout stays hidden until a replacing result shows there are no items.
        ViewUtils.setGone(clRecycleEmpty);
        keywordAdapter = new HotSearchTitleAdapter();
        rvAssociativeSearchKeyword.setLayoutManager(new LinearLayoutManager(this));
        rvAssociativeSearchKeyword.setAdapter(keywordAdapter);
        rvAssociativeSearchKeyword.addItemDecoration(
                new CommonDividerDecoration(SizeUtils.dp2px(0.5f), ColorUtils.getColor(R.color.divider_light), SizeUtils.dp2px(16.0f))
        );
        keywordAdapter.setOnItemClickListener(this::onSuggestionClick);
        setupVideoListeners();
    }

    /**
     * Every listed view shares onViewClick. The exposure manager reports row exposures to
     * onProductExposed.
     */
    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, ivBack, tvCancel, ivClearText, flJumpTop, findViewById(R.id.tvFilter));
        etSearch.setOnEditorActionListener(this::onEditorAction);
        etSearch.addTextChangedListener(textWatcher);
        svSearchResult.setOnSortListener(this::onSortChanged);
        new ExposureManager().bind(rvHomeSearch, this::onProductExposed);
        // Creates the debounced subject, which the text watcher added above needs before it can
        // emit.
        subscribeSearchInput();
        setupScrollListener();
    }

    /**
     * Reads the query, spm and search source from the params and puts the query into the box.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        searchText = getViewParams().getSearchText();
        spm = getViewParams().getSpm();
        // Clears the params' spm after copying it, so the value is kept only in the field.
        getViewParams().setSpm(null);
        srlHomeSearch.setOnRefreshListener(this::onRefresh);
        rvHomeSearch.setOnLoadMoreListener(this::onLoadMore);
        etSearch.setText(searchText);
        keywordType = getViewParams().getSearchFrom();
        // Moves the cursor to the end of the restored query.
        etSearch.setSelection(etSearch.length());
        ivClearText.setVisibility(StringUtils.isEmpty(searchText) ? View.GONE : View.VISIBLE);
        // Turns tvCancel into an icon-only back button by removing its text and setting a start
        // drawable.
        tvCancel.setText(null);
        tvCancel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_search_back, 0, 0, 0);

        Jzvd.setVideoImageDisplayType(2);
    }

    /**
     * System back pops to a fixed destination, unlike the on-screen back icon, which checks the
     * previous screen first.
     */
    @Override
    public void onBackPressed() {
        getNavi().popBackStackTo(2014);
    }

    /**
     * Releases every video player after the base destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    /**
     * Removes the watcher and disposes the debounce subscription, so no further suggestion lookups
     * start from this screen.
     */
    @Override
    protected void onDestroyBefore() {
        etSearch.removeTextChangedListener(textWatcher);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Stops and releases videos whenever the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * After returning, waits 500 ms for layout, then re-reads the visible range and restarts
     * autoplay.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateVisiblePositions();
            }
        }, 500);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Jumps without animation, returns the motion layout to its start state and zeroes the
            // scroll sum so that later scrolling is measured from the top.
            case R.id.fl_jump_top:
                rvHomeSearch.scrollToPosition(0);
                motionLayout.transitionToStart();
                scrollDistance = 0;
                break;
            case R.id.iv_clear_text:
                clearSearchText();
                break;
            case R.id.iv_back:
                // From the home screen this pops to one back-stack destination, and from anywhere
                // else the activity just finishes.
                if (getViewTraceModel().getPreviousViewCode() == ViewCodes.HOME) {
                    getNavi().popBackStackTo(2013);
                } else {
                    getNavi().finishActivity();
                }
                break;
            // The filter sheet opens with the presenter's current price bounds, and
            // showFilterDialog handles its result.
            case R.id.tvFilter:
                SearchFilterViewParams params = new SearchFilterViewParams();
                params.setMinPrice(getPre().getSub().getStartPrice());
                params.setMaxPrice(getPre().getSub().getEndPrice());
                getNavi().showSheetDialog("/ui/home/search/filter/dialog/FilterFragmentDialog", params, this::showFilterDialog);
                break;
        }
        // Click tracking runs for every click, even when the id matches no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setLightStatusBar(this);
    }

    @Override
    public SearchResultView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_search_result;
    }

    @Override
    public String getScreenName() {
        return "SearchResultPage";
    }

    @Override
    public String getSpmPage() {
        return "SRCH";
    }

    /**
     * Builds the suggestion pipeline. A 150 ms debounce keeps only the last text of a quick burst,
     * so typing "abcd" quickly sends one request for "abcd". Shorter texts are then dropped again,
     * the stream is bound to the activity lifecycle, and the result is observed on the main thread
     * before it reaches onSearchQuery.
     */
    private void subscribeSearchInput() {
        searchSubject = RxSubject.create();
        disposable = searchSubject
                .debounce(150L, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.bindLifecycle(this))
                .filter(input -> input.length() >= 3)
                .observeOn(MainThreadScheduler.mainThread()).subscribe(this::onSearchQuery);
    }

    /**
     * A view counts as mostly visible when all of its width and at least 60% of its height are on
     * screen. For a 400 px tall view, 240 visible px qualifies and 239 does not. Any horizontal
     * clipping fails the check.
     */
    private boolean isViewMostlyVisible(View view) {
        Rect rect = new Rect();
        if (view.getGlobalVisibleRect(rect)) {
            return rect.width() == (view.getWidth()) &&
                    rect.height() >= view.getHeight() * 0.6;
        }
        return false;
    }

    /**
     * Reports the chosen suggestion together with the keyword it was suggested for, then runs a
     * full search on it. The source is marked "drop_down" and keywordType is set to "Recommend".
     */
    private void onSuggestionClick(BaseQuickAdapter adapter, View view, int position) {
        String query = (String) adapter.getData().get(position);
        getPre().getSub().reportRecommendKeyword(keywordAdapter.getKeyword(), query);
        // Focus is cleared before setText so that the text watcher's focus check skips the
        // suggestion lookup.
        etSearch.clearFocus();
        KeyboardUtils.hideSoftInput(etSearch);
        etSearch.setText(query);
        etSearch.setSelection(etSearch.length());
        keywordType = "Recommend";
        getViewParams().setSource("drop_down");
        getPre().getSub().search(query);
        saveSearchHistory(query);
        AnalyticsEvents.trackSearchAction(query, keywordType);
        ViewUtils.setGone(clAssociativeSearchKeyword);
    }

    /**
     * Handles clicks on the video overlay and the like button inside a product card. Only product
     * items (RecommendWithAdBeanV3 of type 1) inside the list range are handled, and other clicks
     * are ignored.
     */
    private void onProductChildClick(View childView, View clickView, int position) {
        if (!ListUtils.isNotEmpty(productAdapter.getList())) return;
        if (position >= ListUtils.size(productAdapter.getList())) return;
        if (!(productAdapter.getList().get(position) instanceof RecommendWithAdBeanV3)) return;
        if (!(((RecommendWithAdBeanV3) productAdapter.getList().get(position)).getType() != null)) return;
        if (!(((RecommendWithAdBeanV3) productAdapter.getList().get(position)).getType() == 1)) return;
        GoodsBean goodsBean = ((RecommendWithAdBeanV3) productAdapter.getList().get(position)).getProduct();
        // 通过 header 基础位置动态定位 item
        IndexedValue header = ListStream.of(productAdapter.getList()).filterIndexed((i, v) -> v instanceof RecommendWithAdBeanV3).first();
        if (header == null) return;
        switch (clickView.getId()) {
            // A click on the video overlay opens the product details in the same way as a click on
            // the whole card, using the relative position.
            case R.id.tv_jzvd_click:
                ViewTrackUtils.setSpmNode(childView, p -> p
                        .addSpm("L" + (position - header.getIndex() + 1))
                        .put("scm", goodsBean.getScm())
                        .put("query", goodsBean.getQueryContent())
                        .put("productId", goodsBean.getProductId())
                        .put("reqId", goodsBean.getReqId())
                );
                // 打开商品详情
                NavigationHelper.openGoodsDetailsDefault(
                        getNavi(),
                        goodsBean.getProductId(),
                        "ActivitySearchResult",
                        "",
                        0,
                        goodsBean.getReqId(),
                        goodsBean.getReqId(),
                        ViewTrackUtils.getSpm(clickView),
                        goodsBean.getScm()
                );
                // 商品点击事件
                reportItemClick(position - header.getIndex(), goodsBean,
                        SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(clickView)));
                ViewTrackUtils.trackEvent(clickView, "click");
                break;
            // The favourite toggle builds its behaviour record from the spm field, while the item
            // click above joins the params' spm.
            case R.id.tv_like:
                // 埋点
                ViewTrackUtils.setSpmNode(childView, p -> p
                        .addSpm("L" + (position - header.getIndex() + 1))
                        .put("scm", goodsBean.getScm())
                        .put("query", goodsBean.getQueryContent())
                        .put("productId", goodsBean.getProductId())
                        .put("reqId", goodsBean.getReqId())
                );
                // 收藏点击
                FavoriteHelper.toggleFavorite(goodsBean, clickView, this, "ActivitySearchResult", "", goodsBean.getProductName(),
                        new UserBehaviorBean.Builder("favorite", SpmUtils.joinSpm(spm, ViewTrackUtils.getSpm(clickView)))
                                .scm(goodsBean.getScm())
                                .productId(goodsBean.getProductId())
                                .reqId(goodsBean.getReqId())
                                .build());
                break;
        }
    }

    /**
     * Runs on the main thread after the debounce. It sends the text to the presenter's
     * searchKeyword and gives it to the adapter. The null check covers text that arrives before
     * initAdapter has built the adapter.
     */
    private void onSearchQuery(String q) throws Exception {
        getPre().getSub().searchKeyword(q);
        if (productAdapter != null) {
            productAdapter.setSearchKeyword(q);
        }
    }

    /**
     * Reports a product row once, the first time the exposure manager calls with top set to true.
     * Setting exposureFlag to 1 on the bean stops repeat reports until the bean is replaced.
     * Positions here are absolute, so row 0 is "L1".
     */
    private void onProductExposed(View view, boolean top, int position) {
        if (!ListUtils.isNotEmpty(productAdapter.getList())) return;
        if (position >= ListUtils.size(productAdapter.getList())) return;
        if (!(productAdapter.getList().get(position) instanceof RecommendWithAdBeanV3)) return;
        if (!(((RecommendWithAdBeanV3) productAdapter.getList().get(position)).getType() != null)) return;
        if (!(((RecommendWithAdBeanV3) productAdapter.getList().get(position)).getType() == 1)) return;
        GoodsBean goodsBean = ((RecommendWithAdBeanV3) productAdapter.getList().get(position)).getProduct();
        if (goodsBean.getExposureFlag() == 0 && top) {
            goodsBean.setExposureFlag(1);
            ViewTrackUtils.setSpmNode(view, p -> p
                    .addSpm("L" + (position + 1))
                    .put("scm", goodsBean.getScm())
                    .put("query", goodsBean.getQueryContent())
                    .put("productId", goodsBean.getProductId())
                    .put("reqId", goodsBean.getReqId())
            );
            reportItemExpose(position, goodsBean, ViewTrackUtils.getSpm(view));
            ViewTrackUtils.trackEvent(view, "exposure");
        }
    }

    /**
     * Pull to refresh searches again with the current box text, which may differ from searchText.
     */
    private void onRefresh(RefreshLayout refreshEvent) {
        getPre().getSub().search(etSearch.getText().toString());
    }

    /**
     * The next page uses the current box text, so edits made without a search are carried into
     * paging.
     */
    private void onLoadMore() {
        getPre().getSub().loadNextPage(etSearch.getText().toString());
    }

    /**
     * Result code 2021 carries the chosen bounds, and a missing extra becomes 0. The current box
     * text is committed to searchText before filtering, so an empty result bolds that text. The
     * request code is 1012.
     */
    private void showFilterDialog(FragmentSheetDialogMvpBase filterDialog) {
        filterDialog.showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int i, int resultCode, Intent data) {
                if (resultCode == 2021) {
                    double maxPrice = data.getDoubleExtra("key_max_price", 0);
                    double minPrice = data.getDoubleExtra("key_min_price", 0);
                    getMsgBox().showLoading();
                    ActivitySearchResult.this.searchText = etSearch.getText().toString();
                    getViewParams().setSource("filter");
                    getPre().getSub().filterByPrice(etSearch.getText().toString(), minPrice, maxPrice);
                }
            }
        }, (short) 1012);
    }

    /**
     * Only the IME search action starts a search. The method returns true for every action, so the
     * editor's own handling of other actions is skipped as well. The tracked keyword is trimmed,
     * while performSearch uses the untrimmed text.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            getViewParams().setSource("search_box");
            performSearch();
            keywordType = "Input";
            AnalyticsEvents.trackSearchAction(etSearch.getText().toString().trim(), keywordType);
        }
        return true;
    }

    /**
     * A click on a whole product card. Unlike the child click, it uses absolute positions for the
     * spm node and the reported position.
     */
    private void onProductClick(View view, int position) {
        if (!ListUtils.isNotEmpty(productAdapter.getList())) return;
        if (position >= ListUtils.size(productAdapter.getList())) return;
        if (!(productAdapter.getList().get(position) instanceof RecommendWithAdBeanV3)) return;
        if (!(((RecommendWithAdBeanV3) productAdapter.getList().get(position)).getType() != null)) return;
        if (!(((RecommendWithAdBeanV3) productAdapter.getList().get(position)).getType() == 1)) return;
        GoodsBean goodsBean = ((RecommendWithAdBeanV3) productAdapter.getList().get(position)).getProduct();
        // 商品点击打点
        ViewTrackUtils.setSpmNode(view, p -> p
                .addSpm("L" + (position + 1))
                .put("scm", goodsBean.getScm())
                .put("query", goodsBean.getQueryContent())
                .put("productId", goodsBean.getProductId())
                .put("reqId", goodsBean.getReqId())
        );
        NavigationHelper.openGoodsDetailsDefault(
                getNavi(),
                goodsBean.getProductId(),
                "ActivitySearchResult",
                "",
                0,
                goodsBean.getReqId(),
                goodsBean.getReqId(),
                ViewTrackUtils.getSpm(view),
                goodsBean.getScm()
        );
        // 商品点击事件
        reportItemClick(position, goodsBean, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));
        ViewTrackUtils.trackEvent(view, "click", getViewParams().getSpm());
    }

    /**
     * A sort change shows loading, marks the source as "filter" and sorts the current box text.
     */
    private void onSortChanged(int sortBy, int sortType) {
        getMsgBox().showLoading();
        getViewParams().setSource("filter");
        getPre().getSub().sortBy(etSearch.getText().toString(), sortBy, sortType);
    }

    /**
     * Moves the motion layout to its end state once the scroll sum reaches 1000 while it is at the
     * start, and back when the sum falls below 1000 while it is at the end. Scrolling down 600
     * then 500 gives 1100, which transitions to the end, and scrolling up 200 gives 900, which
     * transitions back. While a transition is in progress neither branch fires.
     */
    private void setupScrollListener() {
        rvHomeSearch.setRecycleViewScrollListener(new RecyclerViewLoadMoreWithBottomView.OnRecycleViewScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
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
     * A new query is put at the front of the stored history and saved. A query that is already
     * stored is left where it is and nothing is written.
     */
    private void saveSearchHistory(String query) {
        List<String> history = AppConfig2.getInstance().getSearchHistory();
        if (!history.contains(query)) {
            history.add(0, query);
            AppConfig2.getInstance().setSearchHistory(history).apply();
        }
    }

    /**
     * Bolds the first occurrence of searchText in the message and does nothing when searchText is
     * empty.
     */
    private void highlightEmptyText(String s) {
        if (StringUtils.isEmpty(searchText)) return;
        // 生成带样式的文本
        int start = s.indexOf(searchText);
        // 创建加粗样式
        SpannableString spannable = new SpannableString(s);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(boldSpan, start, start + StringUtils.length(searchText), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置到TextView
        tvEmpty.setText(spannable);
    }

    private void updateEmptyState(boolean isShowEmpty) {
        // The parameter is true when results exist, which hides the empty layout and shows
        // tvCancel.
        clRecycleEmpty.setVisibility(isShowEmpty ? View.GONE : View.VISIBLE);
        tvCancel.setVisibility(isShowEmpty ? View.VISIBLE : View.GONE);
        if (!isShowEmpty) {
            highlightEmptyText(String.format(getString(R.string.search_empty), searchText));
        }
    }

    /**
     * Reads the visible range from the two-span layout manager: the start from span 0 of the first
     * visible items and the end from span 1 of the last visible items. With first [4,5] and last
     * [10,11], positions 4 to 11 are scanned. Any exception during the read is swallowed and
     * autoplay is skipped.
     */
    private void updateVisiblePositions() {
        if (layoutManager != null && rvHomeSearch != null) {
            try {
                int[] firstPositions = new int[2];
                layoutManager.findFirstVisibleItemPositions(firstPositions);
                firstVisiblePos = firstPositions[0];
                int[] lastPositions = new int[2];
                layoutManager.findLastVisibleItemPositions(lastPositions);
                lastVisiblePos = lastPositions[1];
                playNextVideo();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sends an ItemClick event. position_number is one-based, and discount_percent is 1 -
     * discount/100, so a discount of 30 gives 0.7. The spm is truncated and added only when it is
     * non-empty, and JSON errors are only printed.
     */
    private void trackItemClick(GoodsBean item, int position, String spm) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("current_page", "ActivitySearchResult");
            properties.put("keyword", etSearch.getText().toString());

            // The keyword comes from the current box text, and page_source names the previous
            // screen.
            properties.put("keyword_type", keywordType)
                    .put("is_maybeyoulike", 0)
                    .put("position_number", (position + 1))
                    .put("item_id", "" + item.getProductId())
                    .put("item_name", item.getProductName())
                    .put("original_price", item.getShopPrice())
                    .put("now_price", item.getPromotePrice())
                    .put("discount_percent", (1 - item.getDiscount() / 100.0))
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
     * Only reorders the arguments for trackItemClick.
     */
    private void reportItemClick(int position, GoodsBean item, String spm) {
        trackItemClick(item, position, spm);
    }

    /**
     * Adds two listeners to the product list. The attach listener releases playback when the row
     * holding the current player's URL leaves the window, unless that player's screen value is 1.
     * The scroll listener re-reads the range when scrolling stops, and while scrolling it passes
     * the range to AutoPlayUtils with 0.2.
     */
    private void setupVideoListeners() {
        rvHomeSearch.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd = view.findViewById(R.id.jz_video);
                if (jzvd != null) {
                    if (Jzvd.CURRENT_JZVD != null &&
                            jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }
        });

        rvHomeSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Autoplay is reconsidered only once scrolling comes to rest.
                        updateVisiblePositions();
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Horizontal-only scrolls are ignored. Exceptions from the range lookup are
                // swallowed.
                if (dy != 0) {
                    try {
                        int[] firstVisiblePositions = new int[2];
                        layoutManager.findFirstVisibleItemPositions(firstVisiblePositions);

                        int[] lastVisiblePositions = new int[2];
                        layoutManager.findLastVisibleItemPositions(lastVisiblePositions);

                        int firstVisibleItemPosition = firstVisiblePositions[0];
                        int lastVisibleItemPosition = lastVisiblePositions[1];

                        AutoPlayUtils.onScrollReleaseAllVideos(
                                firstVisibleItemPosition, lastVisibleItemPosition, 0.2f);
                    } catch (Exception e) {
                    }
                }
            }
        });

    }

    /**
     * Only reorders the arguments for trackItemExpose.
     */
    private void reportItemExpose(int position, GoodsBean item, String spm) {
        trackItemExpose(position, item, spm);
    }

    /**
     * Clearing the box hides the clear icon through the watcher and emits nothing, because empty
     * text is under three characters. The keyboard then opens on the box.
     */
    private void clearSearchText() {
        etSearch.setText("");
        etSearch.requestFocus();
        KeyboardUtils.showSoftInput(etSearch);
    }

    /**
     * Sends an ItemExpose event with the same item fields as a click. Here the keyword is the
     * product's query content, which withSearchInfo stored when the item was mapped, so it
     * reflects the query that loaded the item rather than the current box text. There is no
     * page_source field.
     */
    private void trackItemExpose(int position, GoodsBean item, String spm) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("current_page", "ActivitySearchResult");
            properties.put("keyword", item.getQueryContent());

            properties.put("keyword_type", keywordType)
                    .put("is_maybeyoulike", 0)
                    .put("position_number", (position + 1))
                    .put("item_id", "" + item.getProductId())
                    .put("item_name", item.getProductName())
                    .put("original_price", item.getShopPrice())
                    .put("now_price", item.getPromotePrice())
                    .put("discount_percent", (1 - item.getDiscount() / 100.0));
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
     * Changes the item in place and returns the same object. A product whose reqId is blank or
     * whitespace gets searchId, and the current box text becomes its query content. The
     * recommended keyword strings are wrapped as HotWordBean objects with false, replacing any
     * earlier wrapped list.
     */
    public RecommendWithAdBeanV3 withSearchInfo(String searchId, RecommendWithAdBeanV3 itemBean) {
        if (itemBean.getProduct() != null) {
            //reqId为空时使用本次搜索id
            if (com.blankj.utilcode.util.StringUtils.isSpace(itemBean.getProduct().getReqId()))
                itemBean.getProduct().setReqId(searchId);
            itemBean.getProduct().setQueryContent(etSearch.getText().toString());
        }
        if (itemBean.getRecommendKeyword() != null && itemBean.getRecommendKeyword().getRecommendKeywordList() != null) {
            List<HotWordBean> hotWordBeans = new ArrayList<>();
            for (String str : itemBean.getRecommendKeyword().getRecommendKeywordList()) {
                hotWordBeans.add(new HotWordBean(str, false));
            }
            itemBean.getRecommendKeyword().setHotWordBeanList(hotWordBeans);
        }
        return itemBean;
    }

    private void emitSearchText(String text) {
        // Throws if called before subscribeSearchInput has created the subject.
        searchSubject.onNext(text);
    }

    /**
     * Records a search behaviour entry with the page spm and the current box text.
     */
    private void trackSearchEvent() {
        BehaviorTracker.track(new UserBehaviorBean.Builder("search", spm)
                .searchText(etSearch.getText().toString())
                .build());
    }

    /**
     * Starts a full search on the box text, and does nothing if the text is empty. searchText is
     * set before the request so the empty message can bold it, and the query is saved to history.
     */
    private void performSearch() {
        String keyword = etSearch.getText().toString();
        if (StringUtils.isEmpty(keyword)) return;
        // 收起键盘、发起搜索
        searchText = keyword;
        KeyboardUtils.hideSoftInput(etSearch);
        getPre().getSub().search(keyword);
        // 保存搜索历史
        saveSearchHistory(keyword);
        ViewUtils.setGone(clAssociativeSearchKeyword);
    }

    /**
     * Reports a replacing search result to three analytics SDKs. Only type-1 items that have a
     * product contribute ids to the AppsFlyer content list. In the Sensors event, result_num
     * counts every item in the list when there is no fail reason, and is 0 with is_success false
     * when there is one. Errors in building the Sensors properties are swallowed.
     */
    private void trackSearchResult(String failReason, List<RecommendWithAdBeanV3> list) {
        Map<String, Object> eventValues = new HashMap<>();
        String[] productIds = ListStream.of(list).filter(v -> v.getType() == 1 && v.getProduct() != null)
                .map(v -> v.getProduct().getProductId())
                .map(String::valueOf)
                .toList().toArray(new String[0]);
        eventValues.put(AFInAppEventParameterName.SEARCH_STRING, etSearch.getText().toString());
        eventValues.put(AFInAppEventParameterName.CONTENT_LIST, productIds);
        AppsFlyerLib.getInstance().logEvent(this.getApplicationContext(), AFInAppEventType.SEARCH, eventValues);

        // 记录view_search_results数据到firebase
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivityCtx());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, etSearch.getText().toString());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, bundle);

        //搜索结果打点
        JSONObject properties = new JSONObject();
        try {
            properties.put("keyword", etSearch.getText().toString()).put("keyword_type", keywordType);
            if (com.blankj.utilcode.util.StringUtils.isEmpty(failReason)) {
                properties.put("result_num", ListUtils.isNotEmpty(list) ? list.size() : 0).put("is_success", true);
            } else {
                properties.put("result_num", 0).put("is_success", false).put("fail_reason", failReason);
            }
            SensorsDataAPI.sharedInstance().track("SearchResultReturn", properties);
        } catch (Exception e) {
        }
    }

    /**
     * Starts the first video player in the scanned range that exists, is mostly visible and
     * belongs to a live activity, then stops scanning even if that player is not started.
     * firstVisiblePos moves past the chosen player, so the completion callback scans onward. For a
     * range of 2 to 7 with the chosen player at 3, the next scan covers 4 to 7.
     */
    private void playNextVideo() {
        for (int i = firstVisiblePos; i <= lastVisiblePos; i++) {
            MyJzvdvideoPlay jzVideoPlayer = productAdapter.getVideoPlayer(i);
            if (jzVideoPlayer != null && isViewMostlyVisible(jzVideoPlayer) && ActivityUtils.isAlive(getActivityCtx())) {
                firstVisiblePos = i + 1;
                // A player whose state is 5 is not restarted and gets no new completion listener.
                if (jzVideoPlayer.state != 5) {
                    jzVideoPlayer.startVideo();
                    jzVideoPlayer.setOnCompletionListener(() -> playNextVideo());
                }
                break;
            }
        }
    }
}
