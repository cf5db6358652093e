/*
 * Shows the items of one order for rating, then submits the ratings, comments and tags. bindData
 * asks the presenter to load the order's items. showReviews merges items of the same product into
 * one row, seeds the adapter's per-row maps and fills the reviews list. A click on the bottom bar
 * either warns about a low rating without text or sends everything through submitCollectedReviews,
 * and onSubmitSucceeded closes the screen once the presenter reports success. The adapter's maps
 * are keyed by row position, and the submit step relies on that.
 */
package com.dalnovel.point.ui.account.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import androidx.core.content.ContextCompat;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.ReviewCommentBean;
import com.dalnovel.point.data.account.entity.ReviewCommentSubmitData;
import com.dalnovel.point.data.account.entity.ReviewLabelBean;
import com.dalnovel.point.data.account.entity.SkuValueBean;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.account.comment.adapter.ReviewCommentAdapter;
import com.dalnovel.point.ui.account.comment.model.ReviewViewParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import java.util.stream.Collectors;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import java.util.stream.IntStream;
import com.dalnovel.point.StatusBarUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/ui/account/comment/ActivityReview", extras = 1)
public class ActivityReview extends ActivityAnalyticsBase<ReviewViewParams, ReviewPresenterContract, ReviewView> implements ReviewView {

    @BindView(R.id.mBaseTbTitleContainer)
    Toolbar mBaseTbTitleContainer;
    @BindView(R.id.rv_review_comment)
    RecyclerView rv_review_comment;
    @BindView(R.id.ll_bottom_review)
    LinearLayout ll_bottom_review;

    private ReviewCommentAdapter reviewAdapter;
    /**
     * Rows shown by the adapter; empty until showReviews adds one item per product.
     */
    private List<ReviewCommentBean> reviews = new ArrayList<>();
    /**
     * Set once the warning dialog has been shown; after that, clicks submit without checking the
     * ratings again.
     */
    private boolean dialogShown = false;

    @Override
    public int getViewCode() {
        return ViewCodes.REVIEW;
    }


    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, R.color.about_us_header_color);
        TitleBarHelper.setTitle(this, getString(R.string.review_title));
        TitleBarHelper.initTitleBar(this);
        // The toolbar uses the same colour as the status bar set above.
        mBaseTbTitleContainer.setBackground(ContextCompat.getDrawable(this, R.color.about_us_header_color));
    }


    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // Initialize the adapter
        reviewAdapter = new ReviewCommentAdapter(getActivityCtx(), reviews);
        rv_review_comment.setLayoutManager(new LinearLayoutManager(getActivityCtx()));
        rv_review_comment.setAdapter(reviewAdapter);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Starts the load; the presenter calls showReviews with the result.
        getPre().getSub().loadComments(getViewParams().getOrderId());
    }

    @Override
    public ReviewView getSub() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ViewUtils.setOnClick(this, ll_bottom_review);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_review;
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.ll_bottom_review) {
            // The scan walks row indexes 0..n-1, the same keys showReviews put in the ratings map;
            // for example, ratings {0:5, 1:2} with empty comments stops at index 1 and shows the
            // dialog for that row.
            if (!dialogShown) {
                // Ask for confirmation if a low rating has no written comment, otherwise submit
                IntStream.range(0, reviewAdapter.getRatings().values().size())
                        .filter(it -> isLowRatingWithoutComment(it))
                        .findFirst()
                        .ifPresentOrElse(
                                index -> showSubmitDialog(index),
                                () -> submitCollectedReviews()
                        );
            } else {
                // When the dialog is already shown, directly submit the reviews on subsequent clicks
                submitCollectedReviews();
            }

        }
    }

    private void submitCollectedReviews() {
        // Collect the data from the adapter
        Map<Integer, String> contents = reviewAdapter.getContents();
        Map<Integer, Integer> ratings = reviewAdapter.getRatings();
        Map<Integer, String> selectedLabels = reviewAdapter.getSelectedLabels();

        // Nothing is sent when no rows were loaded.
        if (reviews != null && !reviews.isEmpty()) {
            // The row index used below counts only rows that pass the SKU filter, so it equals the
            // adapter's map key only while no row is skipped; rows built by showReviews always
            // have at least one SKU.
            List<ReviewCommentSubmitData> reviewCommentSubmitDataList = new ArrayList<>();

            // Use ListStream.forEachIndexed to iterate over the reviews and index each item
            ListStream.of(reviews)
                    .filter(reviewBean -> reviewBean.getSkuList() != null && !reviewBean.getSkuList().isEmpty()) // Skip items without SKUs
                    .forEachIndexed((index, reviewBean) -> {
                        // Iterate over the SKU list
                        ListStream.of(reviewBean.getSkuList())
                                .forEach(skuBean -> {
                                    // One submit entry per SKU: a product with two order lines
                                    // yields two entries with the same star, text and tags but
                                    // different order goods ids.
                                    ReviewCommentSubmitData data = new ReviewCommentSubmitData();
                                    data.setProductId(reviewBean.getProductId());
                                    // Product and SKU ids come from the row's first item; only the
                                    // order goods id differs per SKU.
                                    data.setSkuId(reviewBean.getSkuId());
                                    data.setOrderGoodsId(skuBean.getOrderGoodsId());

                                    // Populate rating, content, and selected labels
                                    data.setStar(ratings.get(index) != null ? ratings.get(index) : 1); // default to 1 if null
                                    // Star, text and tags all read the same row index, and a
                                    // missing rating becomes 1 star.
                                    data.setContent(contents.get(index));

                                    List<Integer> tagList = new ArrayList<>();
                                    // The label map holds the row's tag list as JSON text; only
                                    // tags flagged as selected contribute their rec ids.
                                    List<ReviewLabelBean> labels = JsonUtils.parseList(selectedLabels.get(index), ReviewLabelBean.class);
                                    if (labels != null) {
                                        for (int i = 0; i < labels.size(); i++) {
                                            if (labels.get(i).isSelect()) {
                                                tagList.add(labels.get(i).getRecId());
                                            }
                                        }
                                    }

                                    data.setTagList(tagList);
                                    reviewCommentSubmitDataList.add(data);
                                });
                    });

            // Call the presenter to submit reviews to the server
            getPre().getSub().submitReviews(getViewParams().getOrderId() + "", reviewCommentSubmitDataList);
        }
    }

    private boolean isLowRatingWithoutComment(int index) {
        // A rating of 3 or less with an empty comment counts as low, so 3 with "" is true and 4
        // with "" is false. The index must have a rating, because unboxing a missing one throws;
        // showReviews fills every index.
        return reviewAdapter.getRatings().get(index) <= 3 &&
                StringUtils.isEmpty(reviewAdapter.getContents().get(index));
    }

    private void showSubmitDialog(int position) {
        FragmentDialogV2Custom.newInstance()
                .setMessage(getString(R.string.dialog_submit_review_message))
                .setPositiveButtonText(getString(R.string.review_tips))
                .setNegativeButtonText(getString(R.string.confirm))
                .setNegativeButtonListener((dialog, which) -> {
                    // The confirm button closes the dialog and submits anyway.
                    dialog.dismiss();
                    submitCollectedReviews();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setPositiveButtonListener((dialog, which) -> {
                    // The other button instead scrolls to the first flagged row so a comment can
                    // be added.
                    rv_review_comment.smoothScrollToPosition(position);
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .show(getSupportFragmentManager());
        // Set right after show, even if the dialog is later dismissed without a choice, so the
        // next click submits directly.
        dialogShown = true;
    }

    @Override
    public String getScreenName() {
        return "ActivityReview";
    }

    @Override
    public BasePresenter<ReviewViewParams, ReviewPresenterContract, ReviewView> createPresenter() {
        return new ReviewPresenter(this);
    }

    @Override
    public void onSubmitSucceeded(String result) {
        ToastUtils.showResource(R.string.review_published);
        // Closes this screen, then returns to the main screen's account route.
        getNavi().finishActivity();
        NavigationHelper.backToMain(getNavi(), "/ui/account/main/FragmentNewAccount");
    }

    @Override
    public void showReviews(List<ReviewCommentBean> data) {
        // The load result may be null; nothing changes then.
        if (data == null || data.isEmpty()) {
            return;
        }

        // Initialize the storage for contents, ratings, and selected labels
        Map<Integer, String> contents = new HashMap<>();
        Map<Integer, Integer> ratings = new HashMap<>();
        Map<Integer, List<ReviewLabelBean>> selectedLabels = new HashMap<>();
        Map<Integer, String> transLabels = new HashMap<>();

        // Group the items by product id
        Map<?, List<ReviewCommentBean>> groupedByProduct = ListStream.of(data)
                .collect(Collectors.groupingBy(ReviewCommentBean::getProductId));

        // Process grouped data
        List<List<SkuValueBean>> groupedByProductList = ListStream.of(groupedByProduct.values())
                .map(it -> ListStream.of(it)
                        .map(bean -> new SkuValueBean(bean.getSkuTranValue(), bean.getOrderGoodsId())).collect(Collectors.toList()))
                .collect(Collectors.toList());

        // Items are grouped by product id, so [A-red, B-x, A-blue] gives A:[red, blue] and B:[x].
        // This list and the SKU lists above walk the same map's values, so their indexes line up
        // even though the map's order may differ from the input order.
        List<ReviewCommentBean> dataProductGrouped = ListStream.of(groupedByProduct.values())
                .map(subList -> subList.get(0)).collect(Collectors.toList());
        // Attach the SKUs of each product to its first item
        IntStream.range(0, groupedByProductList.size()).forEach(index -> {
            // The first item of each product carries all its SKUs, so A-red gets [red, blue].
            dataProductGrouped.get(index).setSkuList(groupedByProductList.get(index));
            // Initialize default values
            contents.put(index, "");
            // Each row starts at 5 stars with empty text, so it passes the low-rating check until
            // the user changes it.
            ratings.put(index, 5); // Default rating
            selectedLabels.put(index, dataProductGrouped.get(index).getTagList());
            // The adapter receives the tag list as JSON text, which submitCollectedReviews parses
            // back.
            transLabels.put(index, JsonUtils.toJsonString(dataProductGrouped.get(index).getTagList()));
        });

        // Set data in the adapter
        reviewAdapter.setContents(contents);
        reviewAdapter.setRatings(ratings);
        reviewAdapter.setSelectedLabels(transLabels);

        reviews.addAll(dataProductGrouped);
        // Rows are appended to the reviews field handed to the adapter in initAdapter, and then
        // the adapter is redrawn.
        reviewAdapter.notifyDataSetChanged();
    }
}
