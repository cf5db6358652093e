/*
 * Assigns ActivityPromotion's bound fields from views found by id under a root view, and clears
 * them again. The constructor looks up each id with Utils.findRequiredViewAsType, which fails if a
 * view is missing or of the wrong class. The layout therefore needs all nine ids with matching
 * types. unbind can run only once: it clears the stored target first, so a second call throws
 * IllegalStateException. It then nulls every field, so the activity stops holding the views.
 */
package com.dalnovel.point.ui.goods.promotion;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityPromotion_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private ActivityPromotion target;

    public ActivityPromotion_ViewBinding(ActivityPromotion target, View source) {
        this.target = target;

        // The quoted field name appears in the error raised when a lookup fails.
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvWarm = Utils.findRequiredViewAsType(source, R.id.tv_warm, "field 'tvWarm'", TextView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.flTitleRight = Utils.findRequiredViewAsType(source, R.id.fl_title_right, "field 'flTitleRight'", FrameLayout.class);
        target.srlCategoryLayout = Utils.findRequiredViewAsType(source, R.id.srl_category_layout, "field 'srlCategoryLayout'", SmartRefreshLayout.class);
        target.rvCategoryGoods = Utils.findRequiredViewAsType(source, R.id.rv_category_goods, "field 'rvCategoryGoods'", RecyclerViewLoadMoreWithBottomView.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
        target.clRecycleEmpty = Utils.findRequiredViewAsType(source, R.id.cl_recycle_empty, "field 'clRecycleEmpty'", ConstraintLayout.class);
        target.llWarm = Utils.findRequiredViewAsType(source, R.id.ll_warm, "field 'llWarm'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActivityPromotion target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmpty = null;
        target.tvWarm = null;
        target.ivEmpty = null;
        target.flTitleRight = null;
        target.srlCategoryLayout = null;
        target.rvCategoryGoods = null;
        target.mBasePbLoading = null;
        target.clRecycleEmpty = null;
        target.llWarm = null;
    }
}
