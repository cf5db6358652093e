/*
 * Binds the review screen's views into ActivityReviewsList's fields and later clears them. The
 * constructor looks up each id under source with findRequiredViewAsType, which throws with the
 * field's name when a view is missing or has another type. unbind sets every field back to null
 * and may run only once.
 */
package com.dalnovel.point.ui.goods.reviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import per.wsj.library.AndRatingBar;

/**
 * Holds the activity until unbind; afterwards it is null, which marks the binding as cleared.
 */
public class ActivityReviewsList_ViewBinding implements Unbinder {
    private ActivityReviewsList target;

    public ActivityReviewsList_ViewBinding(ActivityReviewsList target, View source) {
        this.target = target;

        // The string argument names the field in the failure message if the lookup fails.
        target.rvReviewsList = Utils.findRequiredViewAsType(source, R.id.rvReviewsList, "field 'rvReviewsList'", RecyclerViewLoadMoreWithBottomView.class);
        target.srlReviewsList = Utils.findRequiredViewAsType(source, R.id.srlReviewsList, "field 'srlReviewsList'", SmartRefreshLayout.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.mBasePbLoading, "field 'mBasePbLoading'", ProgressBar.class);
        target.pbReviewsRating = Utils.findRequiredViewAsType(source, R.id.pbReviewsRating, "field 'pbReviewsRating'", AndRatingBar.class);
        target.tv_reviewer_select = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_select, "field 'tv_reviewer_select'", TextView.class);
        target.ll_review_select_show = Utils.findRequiredViewAsType(source, R.id.ll_review_select_show, "field 'll_review_select_show'", LinearLayout.class);
        target.rl_review_select_1 = Utils.findRequiredViewAsType(source, R.id.rl_review_select_1, "field 'rl_review_select_1'", RelativeLayout.class);
        target.tv_reviewer_select_1 = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_select_1, "field 'tv_reviewer_select_1'", TextView.class);
        target.iv_review_select_1 = Utils.findRequiredViewAsType(source, R.id.iv_review_select_1, "field 'iv_review_select_1'", ImageView.class);
        target.rl_review_select_2 = Utils.findRequiredViewAsType(source, R.id.rl_review_select_2, "field 'rl_review_select_2'", RelativeLayout.class);
        target.tv_reviewer_select_2 = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_select_2, "field 'tv_reviewer_select_2'", TextView.class);
        target.iv_review_select_2 = Utils.findRequiredViewAsType(source, R.id.iv_review_select_2, "field 'iv_review_select_2'", ImageView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
        target.mBaseTbTitleContainer = Utils.findRequiredViewAsType(source, R.id.mBaseTbTitleContainer, "field 'mBaseTbTitleContainer'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ActivityReviewsList target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above trips on any later call.
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree.
        target.rvReviewsList = null;
        target.srlReviewsList = null;
        target.mBasePbLoading = null;
        target.pbReviewsRating = null;
        target.tv_reviewer_select = null;
        target.ll_review_select_show = null;
        target.rl_review_select_1 = null;
        target.tv_reviewer_select_1 = null;
        target.iv_review_select_1 = null;
        target.rl_review_select_2 = null;
        target.tv_reviewer_select_2 = null;
        target.iv_review_select_2 = null;
        target.tvRate = null;
        target.mBaseTbTitleContainer = null;
    }
}
