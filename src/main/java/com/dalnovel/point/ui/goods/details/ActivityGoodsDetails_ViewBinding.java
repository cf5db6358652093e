/*
 * Binds the goods details screen's views into fields of an ActivityGoodsDetails. The constructor
 * looks up each view by resource id under the source view and assigns it to the target. unbind
 * then clears every one of those fields so the activity no longer holds the views. Each lookup is
 * required, so a layout missing any of these ids, or using another widget type at one, fails
 * during construction. unbind may run only once after construction; a second call throws because
 * target has already been reset to null.
 */
package com.dalnovel.point.ui.goods.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Description: butter knife binding
 */

public class ActivityGoodsDetails_ViewBinding implements Unbinder {

    /**
     * Set from construction until unbind and null afterwards, which is how unbind detects a
     * repeated call.
     */
    private ActivityGoodsDetails target;

    /**
     * source must be a view whose hierarchy contains every id below; each found view is cast to
     * the class given beside it.
     */
    public ActivityGoodsDetails_ViewBinding(ActivityGoodsDetails target, View source) {
        this.target = target;

        // The quoted string only names the field in the error raised when the id is missing or has
        // the wrong type.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.rvGoodsDetails = Utils.findRequiredViewAsType(source, R.id.rv_goods_details, "field 'rvGoodsDetails'", RecyclerViewLoadMoreWithBottomView.class);

        target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
        target.rlWishlist = Utils.findRequiredViewAsType(source, R.id.rl_wishlist, "field 'rlWishlist'", RelativeLayout.class);
        target.ivWishlist = Utils.findRequiredViewAsType(source, R.id.iv_wishlist, "field 'ivWishlist'", ImageView.class);
        target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);

        target.tvGoodsDetailsAction = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_action, "field 'tvGoodsDetailsAction'", TextView.class);
        target.clGoodsDetailsBottom = Utils.findRequiredViewAsType(source, R.id.cl_goods_details_bottom, "field 'clGoodsDetailsBottom'", ConstraintLayout.class);

        target.ablGoodsDetails = Utils.findRequiredViewAsType(source, R.id.abl_goods_details, "field 'ablGoodsDetails'", AppBarLayout.class);

        target.rvGoodsImage = Utils.findRequiredViewAsType(source, R.id.rv_goods_image, "field 'rvGoodsImage'", RecyclerView.class);
        target.tvGoodsImageIndicator = Utils.findRequiredViewAsType(source, R.id.tv_goods_image_indicator, "field 'tvGoodsImageIndicator'", TextView.class);
        target.ivTitleCenter = Utils.findRequiredViewAsType(source, R.id.iv_title_center, "field 'ivTitleCenter'", ImageView.class);
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);

        // flash sale
        target.rlFlashSale = Utils.findRequiredViewAsType(source, R.id.rl_flash_sale, "field 'rlFlashSale'", RelativeLayout.class);
        target.tvRemainDays = Utils.findRequiredViewAsType(source, R.id.tv_remain_days, "field 'tvRemainDays'", TextView.class);
        target.tvRemainHours = Utils.findRequiredViewAsType(source, R.id.tv_remain_hours, "field 'tvRemainHours'", TextView.class);
        target.tvRemainMinutes = Utils.findRequiredViewAsType(source, R.id.tv_remain_minutes, "field 'tvRemainMinutes'", TextView.class);
        target.tvRemainSeconds = Utils.findRequiredViewAsType(source, R.id.tv_remain_seconds, "field 'tvRemainSeconds'", TextView.class);

        // This field keeps the underscore form of its id as its name, unlike the camel-case fields
        // around it, and the error text uses the same name.
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
        target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
        target.ivGoodsDetailAd = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_ad, "field 'ivGoodsDetailAd'", ImageView.class);
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", Toolbar.class);
        target.tvSaleType = Utils.findRequiredViewAsType(source, R.id.tv_sale_type, "field 'tvSaleType'", TextView.class);

        // skeleton
        target.vSkeleton = Utils.findRequiredView(source, R.id.v_skeleton, "field 'vSkeleton'");

        target.clTopImage = Utils.findRequiredViewAsType(source, R.id.cl_top_image, "field 'clTopImage'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local before the field is cleared, so the nulling below still has
        // the activity to work on.
        ActivityGoodsDetails target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields, so any later unbind call is refused by the check above.
        this.target = null;

        // Every field assigned in the constructor is reset here. A field added to the constructor
        // needs a matching line in this list, or the activity keeps that view after unbind.
        target.coordinatorLayout = null;
        target.rvGoodsDetails = null;

        target.flBack = null;
        target.rlWishlist = null;
        target.ivWishlist = null;
        target.ivCart = null;

        target.tvGoodsDetailsAction = null;
        target.clGoodsDetailsBottom = null;

        target.ablGoodsDetails = null;

        target.rvGoodsImage = null;
        target.tvGoodsImageIndicator = null;
        target.ivTitleCenter = null;
        target.tvCartNum = null;

        target.rlFlashSale = null;

        target.tvRemainDays = null;
        target.tvRemainHours = null;
        target.tvRemainMinutes = null;
        target.tvRemainSeconds = null;
        target.iv_share = null;
        target.rlHome = null;
        target.ivGoodsDetailAd = null;

        target.tbTitle = null;
        target.tvSaleType = null;
        // skeleton
        target.vSkeleton = null;

        target.clTopImage = null;
    }
}
