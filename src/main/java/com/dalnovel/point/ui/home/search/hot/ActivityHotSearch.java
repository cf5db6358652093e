/*
 * Runs the search entry screen: it shows saved search history and a ranked hot-word list, offers
 * suggestion keywords while the user types, and opens the search result screen. Typed text of
 * three or more characters goes through a debounced subject to the presenter. Its results come
 * back through onStringsLoaded into a dropdown panel. Searches go through doSearch, which
 * navigates and logs an analytics event, and only typed and suggestion searches save history. The
 * adapters built in initAdapter must exist before showHotWords can fill the list, and the
 * subscription is disposed in onDestroyBefore.
 */
package com.dalnovel.point.ui.home.search.hot;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.home.entity.HotSearchBean;
import com.dalnovel.point.ListUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.MainThreadScheduler;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.Disposable;
import com.dalnovel.point.ui.home.search.hot.adapter.HotSearchAdapter;
import com.dalnovel.point.ui.home.search.hot.adapter.HotSearchTitleAdapter;
import com.dalnovel.point.ui.home.search.result.model.SearchResultViewParams;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.RxSubject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.decoration.CommonDividerDecoration;
import com.dalnovel.point.StatusBarUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import com.dalnovel.point.R;

@Route(path = "/ui/home/search/hot/ActivityHotSearch", extras = 2)
public class ActivityHotSearch extends ActivityAnalyticsBase<HotSearchViewParamModel, HotSearchPresenterContract, HotSearchView> implements HotSearchView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_text)
    ImageView ivClearText;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_hot_search)
    RecyclerView rvHotSearch;
    @BindView(R.id.cl_associative_search_keyword)
    ConstraintLayout clAssociativeSearchKeyword;
    @BindView(R.id.rv_associative_search_keyword)
    RecyclerView rvAssociativeSearchKeyword;

    private HotSearchAdapter hotSearchAdapter;
    private HotSearchTitleAdapter associativeAdapter;
    /**
     * Keyword passed in by the opener. It is shown as the hint and searched when the box is empty.
     */
    private String defaultKeyword;
    /**
     * Receives each qualifying text change, which the subscription built in initSearchDebounce
     * turns into suggestion requests.
     */
    private RxSubject<String> searchSubject;
    private Disposable searchDisposable;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Lengths 1 and 2 neither request suggestions nor hide the panel, so an earlier panel
        // stays as it was until the box is emptied.
        @Override
        public void afterTextChanged(Editable s) {
            ivClearText.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            if (s.length() >= 3) {
                // The focus check stops programmatic setText calls, such as the one in
                // onAssociativeItemClick, which clears focus first, from starting another lookup.
                if (etSearch.hasFocus()) {
                    pushKeyword(s.toString());
                }
            } else {
                if (s.length() == 0) {
                    ViewUtils.setGone(clAssociativeSearchKeyword);
                }
            }
        }
    };

    /**
     * Prepends a new keyword so the most recent comes first. A keyword already saved is left where
     * it is, not moved to the front, and nothing is written.
     */
    private void saveSearchHistory(String kw) {
        List<String> histories = AppConfig2.getInstance().getSearchHistory();
        if (!histories.contains(kw)) {
            histories.add(0,kw);
            AppConfig2.getInstance().setSearchHistory(histories).apply();
        }
    }

    /**
     * SA Track
     */
    private void trackSearch(String kw,String kwType) {
        // Any exception from building or sending the event is caught and ignored, so a tracking
        // failure does not stop the search flow.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject
                    .put("keyword",kw)
                    .put("keyword_type",kwType);
            SensorsDataAPI.sharedInstance().track("SearchAction", jsonObject);
        } catch (Exception e) {

        }
    }

    /**
     * sa1 is the search origin and sa2 the entry point, both forwarded to the result screen. sa1
     * is also the keyword_type sent to analytics.
     */
    private void doSearch(String kw, String sa1, String sa2) {
        // A keyword containing '@' opens the recharge screen instead of searching and returns
        // before tracking and keyboard hiding. Callers such as performSearch still save it to
        // history afterwards.
        if (kw.contains("@")) {
            getNavi().showFragment("/ui/recharge/home/VirtualRechargeActivity", null);
            return;
        }
        SearchResultViewParams searchResultViewParams = new SearchResultViewParams();
        searchResultViewParams.setSearchText(kw);
        searchResultViewParams.setSearchFrom(sa1);   //History、Hot、Recommend、Input
        searchResultViewParams.setSource(sa2);  //search_box、drop_down
        getNavi().showFragment("/ui/home/search/result/ActivitySearchResult", searchResultViewParams);
        trackSearch(kw,sa1);
        KeyboardUtils.hideSoftInput(this);
    }


    /**
     * Returns true for every action, so the editor's default handling is always consumed, but only
     * the search action starts a search.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
        }
        return true;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, tvCancel, ivClearText, ivBack);
        etSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        etSearch.addTextChangedListener(textWatcher);
        // Creates searchSubject. The watcher added just above needs it only once text changes.
        initSearchDebounce();
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // the first item, when present, is the whole search history list
        List<Object> kwHistories = new ArrayList<>();
        if (ListUtils.isNotEmpty(AppConfig2.getInstance().getSearchHistory())) {
            kwHistories.add(AppConfig2.getInstance().getSearchHistory());
        }
        hotSearchAdapter = new HotSearchAdapter(this, kwHistories, this::onViewClick);
        rvHotSearch.setAdapter(hotSearchAdapter);
        rvHotSearch.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        associativeAdapter = new HotSearchTitleAdapter();
        rvAssociativeSearchKeyword.setLayoutManager(new LinearLayoutManager(this));
        rvAssociativeSearchKeyword.setAdapter(associativeAdapter);
        rvAssociativeSearchKeyword.addItemDecoration(new CommonDividerDecoration(SizeUtils.dp2px(0.5f),
                ColorUtils.getColor(R.color.divider_light), SizeUtils.dp2px(16.0f)));

        associativeAdapter.setOnItemClickListener((adapter, view1, position) -> onAssociativeItemClick(adapter, view1, position));

    }

    /**
     * Reports the typed query stored by onStringsLoaded together with the chosen suggestion. It
     * then clears focus before setText so the watcher does not push the new text for another
     * lookup, and searches with origin Recommend.
     */
    private void onAssociativeItemClick(BaseQuickAdapter adapter, View view1, int position) {
        String keyword = (String) adapter.getData().get(position);
        getPre().getSub().reportRecommendKeyword(associativeAdapter.getKeyword(), keyword);
        etSearch.clearFocus();
        KeyboardUtils.hideSoftInput(etSearch);
        etSearch.setText(keyword);
        etSearch.setSelection(etSearch.length());
        doSearch(keyword, "Recommend", "drop_down");
        saveSearchHistory(keyword);
    }


    private void pushKeyword(String s) {
        searchSubject.onNext(s);
    }

    private void fetchAssociativeKeywords(String s) throws Exception {
        getPre().getSub().searchKeyword(s);
    }

    /**
     * Emits a value only after 150 ms without a newer one, so typing 'abcd' quickly sends one
     * request for 'abcd' rather than one each for 'abc' and 'abcd'. The filter repeats the
     * watcher's minimum of three, and results are handled on the main thread.
     */
    private void initSearchDebounce() {
        searchSubject = RxSubject.create();
        searchDisposable = searchSubject.debounce(150, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.bindLifecycle(this))
                .filter(s -> s.length() >= 3)
                .observeOn(MainThreadScheduler.get())
                .subscribe(s -> fetchAssociativeKeywords(s));
    }

    /**
     * Uses the trimmed input, so '  cat ' searches 'cat'. Blank input falls back to
     * defaultKeyword, and if that is empty too nothing happens.
     */
    private void performSearch() {
        String keyword;
        if (StringUtils.isNotEmpty(etSearch.getText().toString().trim())) {
            keyword = etSearch.getText().toString().trim();
        } else {
            keyword = defaultKeyword;
        }
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        doSearch(keyword, "Input", "search_box");
        saveSearchHistory(keyword);
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel activityResultModel) {
        // Result code 2013 closes this screen. Code 2014 redraws the list from the presenter's
        // cached hot words without a new request, which also picks up history saved meanwhile.
        if (activityResultModel.getResultCode() == 2013) {
            getNavi().finishActivity();
        } else if (activityResultModel.getResultCode() == 2014) {
            showHotWords(getPre().getSub().getHotWords());
        }
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setLightStatusBar(this);
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    @Override
    public void showHotWords(List<HotSearchBean> hotWords) {
        // The adapter exists only after initAdapter, so an earlier call is ignored.
        if (hotSearchAdapter == null) return;
        // Rebuilds the list in order: the history list as one element if any history exists, then
        // a 'title' marker string, then the hot words. With no hot words the marker is left out
        // too.
        hotSearchAdapter.clear();
        if (ListUtils.isNotEmpty(AppConfig2.getInstance().getSearchHistory())) {
            hotSearchAdapter.getList().add(AppConfig2.getInstance().getSearchHistory());
        }
        if (ListUtils.isNotEmpty(hotWords)) {
            hotSearchAdapter.getList().add("title");
            // Ranks are 1-based by list order: three beans get ranks 1, 2 and 3.
            ListStream.of(hotWords).forEachIndexed((integer, hotSearchBean) -> hotSearchBean.setRank(integer + 1));
            hotSearchAdapter.getList().addAll(hotWords);
        }
        hotSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStringsLoaded(List<String> s) {
        // The length check discards suggestions that arrive after the text was shortened below
        // three characters, and an empty result hides the panel.
        if (CollectionUtils.isNotEmpty(s) && etSearch.getText().length() >= 3) {
            // Remembers the text these suggestions belong to, which onAssociativeItemClick reports
            // with the chosen suggestion.
            associativeAdapter.setKeyword(etSearch.getText().toString());
            associativeAdapter.setList(s);
            ViewUtils.setVisible(clAssociativeSearchKeyword);
        } else {
            ViewUtils.setGone(clAssociativeSearchKeyword);
        }
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // The response arrives later, through the presenter's call to showHotWords.
        getPre().getSub().loadHotWords();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only a HotSearchViewParamModel carries a default keyword. Otherwise defaultKeyword stays
        // null and an empty box searches nothing.
        if (getViewParams() instanceof HotSearchViewParamModel) {
            defaultKeyword = getViewParams().getSearchText();
            if (StringUtils.isNotEmpty(defaultKeyword)) {
                etSearch.setHint(defaultKeyword);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (etSearch != null) {
            // Each return to this screen starts from an empty box. Setting null text also runs the
            // watcher, which hides the clear icon and the suggestion panel.
            etSearch.setText(null);
            etSearch.requestFocus();
            // The keyboard is shown 100 ms later, and showKeyboard rechecks the view and isActive
            // because the screen may have closed in between.
            new Handler().postDelayed(() -> showKeyboard(), 100);
        }
    }

    @Override
    protected void onDestroyBefore() {
        // Stops watcher callbacks and the debounced subscription so no suggestion request starts
        // while the screen is torn down.
        etSearch.removeTextChangedListener(textWatcher);
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    private void showKeyboard() {
        if (etSearch != null && isActive()) {
            KeyboardUtils.showSoftInput(etSearch);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getNavi().finishActivity();
                break;
            case R.id.iv_clear_text: // ivClearText
                etSearch.setText(null);
                break;
            // The tag holds the item's HotSearchBean. A landing link opens that page through the
            // deep-link manager instead of searching, and neither branch saves history.
            case R.id.cl_hot_search: // hot word item
                if (v.getTag() != null) {
                    HotSearchBean bean = (HotSearchBean) v.getTag();
                    if (StringUtils.isNotEmpty(bean.getLandingPageLink())) {
                        DeepLinkManager.getInstance().processDeepLink4AppInner(this, bean.getLandingPageLink(), bean.getLandingPageTitle());
                    } else {
                        etSearch.setText(bean.getHotWord());
                        etSearch.setSelection(etSearch.length());
                        doSearch(bean.getHotWord(), "Hot", "search_box");
                        KeyboardUtils.hideSoftInput(this);
                    }
                }
                break;
            case R.id.tv_hot_search: // search history item
                // The tag holds the history keyword, which is already saved, so history is not
                // updated.
                etSearch.setText((String) v.getTag());
                etSearch.setSelection(etSearch.length());
                doSearch((String) v.getTag(), "History", "search_box");
                break;
            case R.id.iv_clear_history: // clear search history
                // Clears the stored history and drops position 0, relying on the history element
                // sitting first as initAdapter and showHotWords place it.
                AppConfig2.getInstance().setSearchHistory(new ArrayList<>()).apply();
                hotSearchAdapter.getList().remove(0);
                hotSearchAdapter.notifyItemRemoved(0);
                break;
            case R.id.tv_cancel: // tvCancel
                // The cancel view runs the same search as the keyboard's search action rather than
                // closing the screen.
                performSearch();
                break;
        }
        // Runs for every click, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.HOT_SEARCH;
    }

    @Override
    public BasePresenter<HotSearchViewParamModel, HotSearchPresenterContract, HotSearchView> createPresenter() {
        return new HotSearchPresenter(this);
    }

    @Override
    public HotSearchView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_hot_search;
    }

    @Override
    public String getScreenName() {
        return "HotSearchPage";
    }
}
