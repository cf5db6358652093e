/*
 * Connects the views of an inflated ActivityCategoryGoods layout to that activity's fields, then
 * clears them again. The constructor looks up each view by id under the given root view and stores
 * it on the target. unbind drops the held target and nulls the same sixteen fields, so it must run
 * only after binding and only once: a second call throws.
 */
package com.dalnovel.point.ui.category.goods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ActivityCategoryGoods_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null afterwards marks the binding as cleared.
     */
    private ActivityCategoryGoods target;

    /**
     * Every lookup is required: ButterKnife throws if an id is missing or the view has another
     * class, and names the quoted field in the message. So the layout must contain all sixteen
     * ids.
     */
    public ActivityCategoryGoods_ViewBinding(ActivityCategoryGoods target, View source) {
        this.target = target;
        target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_property_category_goods, "field 'rvFilter'", RecyclerView.class);
        target.rvHotWord = Utils.findRequiredViewAsType(source, R.id.rv_hot_word_category_goods, "field 'rvHotWord'", RecyclerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter_category_goods, "field 'tvFilter'", TextView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.clRecycleEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty_list, "field 'clRecycleEmpty'", ConstraintLayout.class);
        target.srlCategoryGoods = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlCategoryGoods'", SmartRefreshLayout.class);
        target.rvGategoryGoods = Utils.findRequiredViewAsType(source, R.id.rv_category_goods, "field 'rvGategoryGoods'", RecyclerViewLoadMoreWithBottomView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.abl_category_goods = Utils.findRequiredViewAsType(source, R.id.abl_category_goods, "field 'abl_category_goods'", AppBarLayout.class);
        target.banner_category = Utils.findRequiredViewAsType(source, R.id.banner_category, "field 'banner_category'", Banner.class);
        // vLine and vFilterBg are bound as plain View, so no cast is checked for them.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.vFilterBg = Utils.findRequiredView(source, R.id.v_bg_filter, "field 'vFilterBg'");
        target.motionLayout = Utils.findRequiredViewAsType(source, R.id.ml_category_goods, "field 'motionLayout'", MotionLayout.class);
        target.flJumpTop = Utils.findRequiredViewAsType(source, R.id.fl_jump_top, "field 'flJumpTop'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the target's views are released.
        ActivityCategoryGoods target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first makes any later unbind reach the exception above.
        this.target = null;
        target.rvFilter = null;
        target.rvHotWord = null;
        target.pbLoading = null;
        target.tvEmpty = null;
        target.tvFilter = null;
        target.ivEmpty = null;
        target.clRecycleEmpty = null;
        target.srlCategoryGoods = null;
        target.rvGategoryGoods = null;
        target.ivTitleRight = null;
        target.abl_category_goods = null;
        target.banner_category = null;
        target.vLine = null;
        target.vFilterBg = null;
        target.motionLayout = null;
        target.flJumpTop = null;
    }
}
