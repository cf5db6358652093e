/*
 * Connects the activity's view fields to the inflated layout in ButterKnife style. The constructor
 * looks up each required view by id in source and assigns it with the expected type.
 * findRequiredViewAsType fails with a message naming the field when a view is missing or has the
 * wrong type. unbind clears every bound field and the target, and a second call throws
 * IllegalStateException.
 */
package com.dalnovel.point.ui.cart.similar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SimilarGoodsActivity_ViewBinding implements Unbinder {
    private SimilarGoodsActivity target;

    @UiThread
    public SimilarGoodsActivity_ViewBinding(SimilarGoodsActivity target, View source) {
        this.target = target;

        target.srlSimilar = Utils.findRequiredViewAsType(source, R.id.srl_similar, "field 'srlSimilar'", SmartRefreshLayout.class);
        target.rvSimilar = Utils.findRequiredViewAsType(source, R.id.rv_similar, "field 'rvSimilar'", RecyclerViewLoadMoreWithBottomView.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
        target.clRecycleEmpty = Utils.findRequiredViewAsType(source, R.id.cl_recycle_empty, "field 'clRecycleEmpty'", ConstraintLayout.class);
        target.mlContent = Utils.findRequiredViewAsType(source, R.id.ml_content, "field 'mlContent'", MotionLayout.class);
        target.flJumpTop = Utils.findRequiredViewAsType(source, R.id.fl_jump_top, "field 'flJumpTop'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimilarGoodsActivity target = this.target;
        // A cleared target marks an earlier unbind, so unbinding twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlSimilar = null;
        target.rvSimilar = null;
        target.mBasePbLoading = null;
        target.clRecycleEmpty = null;
        target.mlContent = null;
        target.flJumpTop = null;
    }
}
