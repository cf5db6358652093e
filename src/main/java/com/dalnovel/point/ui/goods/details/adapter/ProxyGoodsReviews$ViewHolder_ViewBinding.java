/*
 * Binds the review list and the review-count text of a ProxyGoodsReviews view holder from an
 * inflated row, and clears both on unbind.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ProxyGoodsReviews$ViewHolder_ViewBinding implements Unbinder {
    private ProxyGoodsReviews.ViewHolder target;

    public ProxyGoodsReviews$ViewHolder_ViewBinding(ProxyGoodsReviews.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception if its id is missing from the layout or the view has
        // a different type.
        target.rvReviewsList = Utils.findRequiredViewAsType(source, R.id.rv_reviews_list, "field 'rvReviewsList'", RecyclerView.class);
        target.tvReviewsCount = Utils.findRequiredViewAsType(source, R.id.tv_reviews_count, "field 'tvReviewsCount'", TextView.class);
    }

    @Override
    public void unbind() {
        ProxyGoodsReviews.ViewHolder target = this.target;
        // Unbinding a second time throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReviewsList = null;
        target.tvReviewsCount = null;
    }
}
