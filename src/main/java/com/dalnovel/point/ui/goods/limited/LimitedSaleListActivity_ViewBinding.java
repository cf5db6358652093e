/*
 * Looks up six views by id in a source view, casts each to its field's type and assigns it to the
 * activity, then nulls those fields again on unbind. findRequiredViewAsType fails with the named
 * field in its message when a view is missing or of the wrong type, so a layout lacking any of
 * these ids fails at bind time. The binding holds the activity only between construction and the
 * first unbind.
 */
package com.dalnovel.point.ui.goods.limited;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LimitedSaleListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  private LimitedSaleListActivity target;

  public LimitedSaleListActivity_ViewBinding(LimitedSaleListActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.rvLimited = Utils.findRequiredViewAsType(source, R.id.rv_limited, "field 'rvLimited'", RecyclerViewLoadMoreWithBottomView.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    target.clRecycleEmpty = Utils.findRequiredViewAsType(source, R.id.cl_recycle_empty, "field 'clRecycleEmpty'", ConstraintLayout.class);
    target.mlContent = Utils.findRequiredViewAsType(source, R.id.ml_content, "field 'mlContent'", MotionLayout.class);
    target.flJumpTop = Utils.findRequiredViewAsType(source, R.id.fl_jump_top, "field 'flJumpTop'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LimitedSaleListActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.swipeRefreshLayout = null;
    target.rvLimited = null;
    target.mBasePbLoading = null;
    target.clRecycleEmpty = null;
    target.mlContent = null;
    target.flJumpTop = null;
  }
}
