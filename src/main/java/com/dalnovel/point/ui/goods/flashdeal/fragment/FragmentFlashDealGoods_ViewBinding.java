/*
 * Binds the flash-deal fragment's view fields to views found by id under the given root view, and
 * clears them again on unbind. The constructor looks up each field with
 * Utils.findRequiredViewAsType, which throws and names the field when a view is missing or has the
 * wrong type. unbind nulls every field the constructor set and drops its own target reference, so
 * it can run only once. A second call throws IllegalStateException.
 */
package com.dalnovel.point.ui.goods.flashdeal.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnovel.point.R;

public class FragmentFlashDealGoods_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
     */
    private FragmentFlashDealGoods target;

    /**
     * source must contain all eighteen ids listed below, each with a view of the stated class. Any
     * missing or mismatched view makes construction fail partway, leaving the earlier fields
     * already assigned.
     */
    public FragmentFlashDealGoods_ViewBinding(FragmentFlashDealGoods target, View source) {
        this.target = target;

        // The remaining time is shown in four separate text views, one per unit from days down to
        // seconds.
        target.tvRemainDays = Utils.findRequiredViewAsType(source, R.id.tv_flash_remaining_days, "field 'tvRemainDays'", TextView.class);
        target.tvRemainHours = Utils.findRequiredViewAsType(source, R.id.tv_flash_remaining_hours, "field 'tvRemainHours'", TextView.class);
        target.tvRemainMinutes = Utils.findRequiredViewAsType(source, R.id.tv_flash_remaining_minutes, "field 'tvRemainMinutes'", TextView.class);
        target.tvRemainSeconds = Utils.findRequiredViewAsType(source, R.id.tv_flash_remaining_seconds, "field 'tvRemainSeconds'", TextView.class);
        // The goods list is bound as the project's RecyclerViewLoadMoreWithBottomView, not a plain
        // RecyclerView, so the view with this id in the layout must be of that class.
        target.rvFlashDealGoods = Utils.findRequiredViewAsType(source, R.id.rv_flash_deal_goods, "field 'rvFlashDealGoods'", RecyclerViewLoadMoreWithBottomView.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
        target.tvFlashSaleHint = Utils.findRequiredViewAsType(source, R.id.tv_flash_hint, "field 'tvFlashSaleHint'", TextView.class);
        target.srlFlashDeal = Utils.findRequiredViewAsType(source, R.id.srl_flash_deal, "field 'srlFlashDeal'", SmartRefreshLayout.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        // A ConstraintLayout Group, whose visibility setting applies to every view it references.
        target.groupLimitedSaleTime = Utils.findRequiredViewAsType(source, R.id.group_limited_sale_time, "field 'groupLimitedSaleTime'", Group.class);
        target.tvLimitedSaleName = Utils.findRequiredViewAsType(source, R.id.tv_limited_sale_name, "field 'tvLimitedSaleName'", TextView.class);
        target.rvLimitedSaleProduct = Utils.findRequiredViewAsType(source, R.id.rv_limited_sale_products, "field 'rvLimitedSaleProduct'", RecyclerView.class);
        target.clLimitedSale = Utils.findRequiredViewAsType(source, R.id.cl_limited_sale, "field 'clLimitedSale'", ConstraintLayout.class);
        target.tvLimitedSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_limited_sale_time, "field 'tvLimitedSaleTime'", TextView.class);
        target.ablLimitSale=Utils.findRequiredViewAsType(source, R.id.abl_limit_sale, "field 'ablLimitSale'", AppBarLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.motionLayout= Utils.findRequiredViewAsType(source, R.id.ml_container, "field 'motionLayout'", MotionLayout.class);
        target.flJumpTop = Utils.findRequiredViewAsType(source, R.id.fl_jump_top, "field 'flJumpTop'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FragmentFlashDealGoods target = this.target;
        // Checked before anything is cleared, so a second unbind fails without touching the
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field assigned in the constructor is nulled here. A field added to the constructor
        // needs a matching line here, or the fragment keeps that view after unbind.
        target.tvRemainDays = null;
        target.tvRemainHours = null;
        target.tvRemainMinutes = null;
        target.tvRemainSeconds = null;
        target.rvFlashDealGoods = null;
        target.mBasePbLoading = null;
        target.tvFlashSaleHint = null;
        target.srlFlashDeal = null;
        target.rvCategory = null;
        target.groupLimitedSaleTime = null;
        target.tvLimitedSaleName = null;
        target.rvLimitedSaleProduct = null;
        target.clLimitedSale = null;
        target.tvLimitedSaleTime = null;
        target.ablLimitSale = null;
        target.coordinatorLayout = null;
        target.motionLayout = null;
        target.flJumpTop = null;
    }
}
