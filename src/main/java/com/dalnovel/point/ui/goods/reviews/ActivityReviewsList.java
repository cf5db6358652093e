/*
 * Shows a product's reviews with their average star rating, pull-to-refresh, load-more paging and
 * a dropdown that switches between all reviews and reviews translated into the app's current
 * language. createPresenter builds a ReviewsListPresenterImpl. bindData starts the first load, and
 * load-more calls loadReviews for the next page. Pull-to-refresh and picking an option call
 * reload, which restarts from page 1. Each response comes back through showReviews, which replaces
 * the list for page 1 and appends for later pages. The languageId field is the shared filter state
 * that every one of these requests carries.
 */
package com.dalnovel.point.ui.goods.reviews;

import androidx.core.content.ContextCompat;

import android.graphics.drawable.ColorDrawable;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.ReviewBean;
import com.dalnovel.point.data.goods.entity.ReviewsNewResponse;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.goods.reviews.adapter.AdapterReviewsNewList;
import com.dalnovel.point.ui.goods.reviews.model.ReviewsListViewParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.utlis.SmartRefreshUtils;
import com.dalnovel.point.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import per.wsj.library.AndRatingBar;

/**
 * Registered with ARouter under this path; the activity is both the MVP view and its own sub-view,
 * since getSub returns this.
 */
@Route(path = "/ui/goods/reviews/ActivityReviewsList", extras = 2)
public class ActivityReviewsList extends ActivityAnalyticsBase<ReviewsListViewParams, ReviewsListPresenter, ReviewsListView>
        implements ReviewsListView {

    @BindView(R.id.rvReviewsList)
    RecyclerViewLoadMoreWithBottomView rvReviewsList;
    @BindView(R.id.srlReviewsList)
    SmartRefreshLayout srlReviewsList;
    @BindView(R.id.mBasePbLoading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.pbReviewsRating)
    AndRatingBar pbReviewsRating;

    @BindView(R.id.tv_reviewer_select)
    TextView tv_reviewer_select;

    @BindView(R.id.ll_review_select_show)
    LinearLayout ll_review_select_show;


    @BindView(R.id.rl_review_select_1)
    RelativeLayout rl_review_select_1;
    @BindView(R.id.tv_reviewer_select_1)
    TextView tv_reviewer_select_1;
    @BindView(R.id.iv_review_select_1)
    ImageView iv_review_select_1;

    @BindView(R.id.rl_review_select_2)
    RelativeLayout rl_review_select_2;
    @BindView(R.id.tv_reviewer_select_2)
    TextView tv_reviewer_select_2;
    @BindView(R.id.iv_review_select_2)
    ImageView iv_review_select_2;


    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.mBaseTbTitleContainer)
    Toolbar mBaseTbTitleContainer;

    /**
     * Its backing list is cleared and appended to directly by showReviews, which then notifies the
     * adapter.
     */
    private AdapterReviewsNewList reviewsAdapter;

    /**
     * Language filter sent with every request: 0 for the all-reviews option, which is also the
     * value before any choice, or the LanguageManager id once the translated option is picked.
     */
    private int languageId;

    /**
     * Restarts paging with the current filter; the presenter resets its page to 1, so the response
     * replaces the list.
     */
    private void onRefresh(RefreshLayout refreshEvent) {
        getPre().getSub().reload(languageId);
    }

    /**
     * Requests the next page with the same filter; the presenter advances its page counter as soon
     * as the request is sent.
     */
    private void onLoadMore() {
        getPre().getSub().loadReviews(languageId);
    }

    @Override
    public void showReviews(ReviewsNewResponse response, boolean isFirstPage) {
        // Hidden on every response, first page or not, so the initial spinner goes away after the
        // first load.
        ViewUtils.setGone(mBasePbLoading);
        SmartRefreshUtils.INSTANCE.finishRefresh(srlReviewsList);
        List<ReviewBean> reviews = response.getDatas();
        // Tells the recycler whether this page produced any rows; a null or empty page reports
        // false.
        rvReviewsList.loadMoreFinish(ListUtils.isNotEmpty(reviews));
        // With null data the rating and the old rows stay as they were, even for a first page.
        if (reviews == null) {
            return;
        }
        // Only page 1 sets the rating and clears the old rows; an average of 4.5, for example,
        // shows as "4.5" through float-to-string concatenation, and later pages only append.
        if (isFirstPage) {
            float avgStar = response.getAvgStar();
            pbReviewsRating.setRating(avgStar);
            tvRate.setText(avgStar + "");
            reviewsAdapter.getList().clear();
        }
        if (ListUtils.isNotEmpty(reviews)) {
            reviewsAdapter.getList().addAll(reviews);
        }
        reviewsAdapter.notifyDataSetChanged();
    }


    @Override
    public void bindData(Bundle savedInstanceState) {
        // First load runs with languageId still 0, which matches the all option that initView
        // selects.
        getPre().getSub().loadReviews(languageId);
    }

    @Override
    public BasePresenter<ReviewsListViewParams, ReviewsListPresenter, ReviewsListView> createPresenter() {
        return new ReviewsListPresenterImpl(this);
    }

    @Override
    public ReviewsListView getSub() {
        return this;
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.REVIEWS_LIST;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // Starts empty, and the same list instance is kept and mutated by showReviews.
        reviewsAdapter = new AdapterReviewsNewList(this, new ArrayList<>());
        rvReviewsList.setAdapter(reviewsAdapter);
        rvReviewsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        srlReviewsList.setOnRefreshListener(this::onRefresh);
        rvReviewsList.setOnLoadMoreListener(this::onLoadMore);
        // One click handler serves the dropdown header, both options and the open panel;
        // onViewClick tells them apart by id.
        ViewUtils.setOnClick(this, tv_reviewer_select, rl_review_select_1, rl_review_select_2, ll_review_select_show);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_reviewer_select.setText(getString(R.string.reviews_all));
        tv_reviewer_select_1.setText(LanguageManager.getInstance().getLanguageName() + "  " + getString(R.string.reviews_translated));
        // updateSelectTab(1) below sets this too, and also styles the all option as selected.
        iv_review_select_2.setVisibility(View.VISIBLE);
        updateSelectTab(1);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reviewer_select:
                // Toggles the dropdown; the arrow points up while it is open and down while it is
                // closed.
                if (ll_review_select_show.getVisibility() == View.VISIBLE) {
                    ll_review_select_show.setVisibility(View.GONE);
                    tv_reviewer_select.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_small, 0);
                } else {
                    ll_review_select_show.setVisibility(View.VISIBLE);
                    tv_reviewer_select.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_small, 0);
                }
                break;
            // Translated option: select its row, close the panel and reload from page 1 in the
            // app's current language.
            case R.id.rl_review_select_1:
                updateSelectTab(0);
                ll_review_select_show.setVisibility(View.GONE);
                languageId = LanguageManager.getInstance().getLanguageId();
                getPre().getSub().reload(languageId);
                break;
            // All option: languageId goes back to 0 and the list reloads from page 1.
            case R.id.rl_review_select_2:
                updateSelectTab(1);
                ll_review_select_show.setVisibility(View.GONE);
                languageId = 0;
                getPre().getSub().reload(languageId);
                break;
            // A tap on the panel itself closes it without changing the filter.
            case R.id.ll_review_select_show:
                ll_review_select_show.setVisibility(View.GONE);
                tv_reviewer_select.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_small, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Type 0 selects the translated row and any other value selects the all row. The selected row
     * gets its check icon and dark bold text, and its label is copied into the header, whose arrow
     * is reset to down.
     */
    private void updateSelectTab(int type) {
        iv_review_select_1.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        iv_review_select_2.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        tv_reviewer_select_1.setTextColor(type == 0 ? Color.parseColor("#333333") : Color.parseColor("#666666"));
        tv_reviewer_select_2.setTextColor(type == 0 ? Color.parseColor("#666666") : Color.parseColor("#333333"));
        tv_reviewer_select_1.setTypeface(type == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_reviewer_select_2.setTypeface(type == 0 ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));
        tv_reviewer_select.setText(type == 0 ? LanguageManager.getInstance().getLanguageName() + "  " + getString(R.string.reviews_translated) : getString(R.string.reviews_all));
        tv_reviewer_select.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_small, 0);
    }

    @Override
    public void showTitle(Bundle bundle) {
        // Status bar and toolbar both use page_background, so the title area matches the page.
        StatusBarUtils.setStatusBarColor(this, R.color.page_background);
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.initTitleBar(this);
        TitleBarHelper.setTitle(this, R.string.reviews_title);
        mBaseTbTitleContainer.setBackground(new ColorDrawable(ContextCompat.getColor(this, R.color.page_background)));
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_reviews_list;
    }

}
