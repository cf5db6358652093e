/*
 * Wires FragmentNewAccount's view fields to the views of its inflated layout and clears them
 * again. The constructor looks up each view under source by resource ID and assigns it to the
 * matching field on target; unbind sets those same fields back to null and drops the target. The
 * two lists must stay in step: a field added to only one would stay unset or keep its old view
 * after unbinding. Construction comes first, then unbind at most once.
 */
package com.dalnovel.point.ui.account.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * Holds the fragment only between construction and unbind; a null value marks the bindings as
 * cleared.
 */
public class FragmentNewAccount_ViewBinding implements Unbinder {
    private FragmentNewAccount target;

    /**
     * source must be the root of a layout holding every ID below; each lookup is required, so a
     * missing ID or a view of another class throws IllegalStateException from Butter Knife, naming
     * the quoted field, and the fields after it stay unset.
     */
    public FragmentNewAccount_ViewBinding(FragmentNewAccount target, View source) {
        this.target = target;

        target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.iv_user_profile, "field 'ivUserProfile'", ImageView.class);
        target.tvLoginHint = Utils.findRequiredViewAsType(source, R.id.tv_login_hint, "field 'tvLoginHint'", AppCompatTextView.class);
        target.clOrders = Utils.findRequiredViewAsType(source, R.id.cl_orders, "field 'clOrders'", ConstraintLayout.class);
        target.clUnpaid = Utils.findRequiredViewAsType(source, R.id.cl_unpaid, "field 'clUnpaid'", ConstraintLayout.class);
        target.clPreparing = Utils.findRequiredViewAsType(source, R.id.cl_preparing, "field 'clPreparing'", ConstraintLayout.class);
        target.clShipped = Utils.findRequiredViewAsType(source, R.id.cl_shipped, "field 'clShipped'", ConstraintLayout.class);
        // The quoted text only feeds the error message and follows the field name, cl_review here,
        // not the ID.
        target.cl_review = Utils.findRequiredViewAsType(source, R.id.cl_review, "field 'cl_review'", ConstraintLayout.class);
        target.clRefund = Utils.findRequiredViewAsType(source, R.id.cl_refund, "field 'clRefund'", ConstraintLayout.class);
        target.ivSettings = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
        target.clUserInfo = Utils.findRequiredViewAsType(source, R.id.cl_user_info, "field 'clUserInfo'", ConstraintLayout.class);
        target.tvUnpaidCount = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_count, "field 'tvUnpaidCount'", TextView.class);
        target.tvPreparingCount = Utils.findRequiredViewAsType(source, R.id.tv_preparing_count, "field 'tvPreparingCount'", TextView.class);
        target.tvShippedCount = Utils.findRequiredViewAsType(source, R.id.tv_shipped_count, "field 'tvShippedCount'", TextView.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        // This field uses the project's load-more RecyclerView type, so the view at
        // rv_goods_details must be of that class, not a plain RecyclerView.
        target.rv_goods_details = Utils.findRequiredViewAsType(source, R.id.rv_goods_details, "field 'rv_goods_details'", RecyclerViewLoadMoreWithBottomView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", AppCompatTextView.class);
        target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
        target.llAccountMoreService = Utils.findRequiredViewAsType(source, R.id.ll_account_more_service, "field 'llAccountMoreService'", LinearLayout.class);
        target.rv_fragment_account_service = Utils.findRequiredViewAsType(source, R.id.rv_fragment_account_service, "field 'rv_fragment_account_service'", RecyclerView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.clIntegral = Utils.findRequiredViewAsType(source, R.id.cl_integral, "field 'clIntegral'", ConstraintLayout.class);
        target.tv_review_count = Utils.findRequiredViewAsType(source, R.id.tv_review_count, "field 'tv_review_count'", TextView.class);
        target.bannerAccountAd = Utils.findRequiredViewAsType(source, R.id.banner_account_ad, "field 'bannerAccountAd'", Banner.class);
        // Field and ID names differ here and on the next line and at tvCoupon: appBarLayout comes
        // from app_bar, coordinatorLayout from coordinator, tvCoupon from tv_coupon_count;
        // renaming a layout ID means changing the ID here, not the field.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCoupon'", TextView.class);
        target.tlWishlistHistory = Utils.findRequiredViewAsType(source, R.id.tl_wishlist_history, "field 'tlWishlistHistory'", TabLayout.class);
        target.rvWishlistHistory = Utils.findRequiredViewAsType(source, R.id.rv_wishlist_history, "field 'rvWishlistHistory'", RecyclerView.class);
        target.clBalance = Utils.findRequiredViewAsType(source, R.id.cl_balance, "field 'clBalance'", ConstraintLayout.class);
        target.flJumpTop = Utils.findRequiredViewAsType(source, R.id.fl_jump_top, "field 'flJumpTop'", FrameLayout.class);
    }

    /**
     * Drops every view reference so the fragment no longer points at views from this layout.
     */
    @Override
    public void unbind() {
        // Reads the target into a local so this.target can be cleared before the fields are
        // walked.
        FragmentNewAccount target = this.target;
        // A second unbind fails at once instead of working on a missing target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields the constructor set, in the same order; every field bound above
        // needs its line here too.
        target.ivUserProfile = null;
        target.tvLoginHint = null;
        target.clOrders = null;
        target.clUnpaid = null;
        target.clPreparing = null;
        target.clShipped = null;
        target.cl_review = null;
        target.clRefund = null;
        target.ivSettings = null;
        target.clUserInfo = null;
        target.tvUnpaidCount = null;
        target.tvPreparingCount = null;
        target.tvShippedCount = null;
        target.ivMessage = null;
        target.rv_goods_details = null;
        target.tvBalance = null;
        target.clCoupon = null;
        target.llAccountMoreService = null;
        target.rv_fragment_account_service = null;
        target.tvIntegral = null;
        target.clIntegral = null;
        target.tv_review_count = null;
        target.bannerAccountAd = null;
        target.appBarLayout = null;
        target.coordinatorLayout = null;
        target.tvCoupon = null;
        target.tlWishlistHistory = null;
        target.rvWishlistHistory = null;
        target.clBalance = null;
        target.flJumpTop = null;
    }
}
