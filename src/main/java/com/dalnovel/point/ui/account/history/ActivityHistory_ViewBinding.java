/*
 * Binds the views of an inflated ActivityHistory layout into that activity's fields, and clears
 * them again. The constructor finds each view by id in source, checks its type and assigns it to
 * the matching field. unbind then drops the activity reference and nulls those same fields, so it
 * may run only once per binding object.
 */
package com.dalnovel.point.ui.account.history;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityHistory_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null afterwards marks the binding as already
   * cleared.
   */
  private ActivityHistory target;

  public ActivityHistory_ViewBinding(ActivityHistory target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class;
    // the quoted field name only goes into that error message.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerViewLoadMoreWithBottomView.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    target.srlHistory = Utils.findRequiredViewAsType(source, R.id.srl_history, "field 'srlHistory'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motion_layout, "field 'motionLayout'", MotionLayout.class);
    target.flJumpTop = Utils.findRequiredViewAsType(source, R.id.fl_jump_top, "field 'flJumpTop'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ActivityHistory target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call is rejected even though the
    // activity object itself stays alive.
    this.target = null;

    target.rvHistory = null;
    target.mBasePbLoading = null;
    target.srlHistory = null;
    target.tvEmpty = null;
    target.ivEmpty = null;
    target.tvAction = null;
    target.clEmpty = null;
    target.motionLayout = null;
    target.flJumpTop = null;
  }
}
