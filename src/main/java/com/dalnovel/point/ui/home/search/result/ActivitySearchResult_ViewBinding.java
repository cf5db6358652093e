/*
 * Looks up each view of the search result screen by id inside the given root and stores it in the
 * matching field of the activity, then clears every one of those fields again on unbind. The
 * constructor needs the layout already in place, and unbind may run only once, since a second call
 * throws.
 */
package com.dalnovel.point.ui.home.search.result;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.view.SortView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnovel.point.R;

public class ActivitySearchResult_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; null here marks the bindings as
   * already cleared.
   */
  private ActivitySearchResult target;

  public ActivitySearchResult_ViewBinding(ActivitySearchResult target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name goes into that error, so the screen fails at once rather than
    // running with a missing view.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClearText = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'ivClearText'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rvHomeSearch = Utils.findRequiredViewAsType(source, R.id.rv_home_search, "field 'rvHomeSearch'", RecyclerViewLoadMoreWithBottomView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.clRecycleEmpty = Utils.findRequiredViewAsType(source, R.id.cl_recycle_empty, "field 'clRecycleEmpty'", ConstraintLayout.class);
    target.srlHomeSearch = Utils.findRequiredViewAsType(source, R.id.srl_home_search, "field 'srlHomeSearch'", SmartRefreshLayout.class);
    target.svSearchResult = Utils.findRequiredViewAsType(source, R.id.sv_search_result, "field 'svSearchResult'", SortView.class);
    target.clAssociativeSearchKeyword = Utils.findRequiredViewAsType(source, R.id.cl_associative_search_keyword, "field 'clAssociativeSearchKeyword'", ConstraintLayout.class);
    target.rvAssociativeSearchKeyword = Utils.findRequiredViewAsType(source, R.id.rv_associative_search_keyword, "field 'rvAssociativeSearchKeyword'", RecyclerView.class);
    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motion_layout, "field 'motionLayout'", MotionLayout.class);
    target.flJumpTop = Utils.findRequiredViewAsType(source, R.id.fl_jump_top, "field 'flJumpTop'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ActivitySearchResult target = this.target;
    // The first unbind nulls target, so this check turns a repeated unbind into an immediate error
    // instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared so the binding itself no longer keeps the activity
    // reachable.
    this.target = null;

    // Nulling every view field lets the views be released along with the layout; the activity must
    // not use these fields after unbind.
    target.ivBack = null;
    target.etSearch = null;
    target.ivClearText = null;
    target.tvCancel = null;
    target.rvHomeSearch = null;
    target.tvEmpty = null;
    target.ivEmpty = null;
    target.clRecycleEmpty = null;
    target.srlHomeSearch = null;
    target.svSearchResult = null;
    target.clAssociativeSearchKeyword = null;
    target.rvAssociativeSearchKeyword = null;
    target.motionLayout = null;
    target.flJumpTop = null;
  }
}
