package com.dalnovel.point.ui.account.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import com.dalnovel.point.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's views from the inflated layout and clears them again on unbind.
 */
public class FragmentOrderList_ViewBinding implements Unbinder {
  private FragmentOrderList target;

  public FragmentOrderList_ViewBinding(FragmentOrderList target, View source) {
    this.target = target;

    // Each lookup names the field it fills, so a missing or wrongly typed view is reported against
    // that field.
    target.rvOrder = ViewFinder.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerViewLoadMoreWithBottomView.class);
    target.tvEmpty = ViewFinder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = ViewFinder.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.btnAction = ViewFinder.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);
    target.clRecycleEmptyWithAction = ViewFinder.findRequiredViewAsType(source, R.id.cl_recycle_empty_with_action, "field 'clRecycleEmptyWithAction'", ConstraintLayout.class);
    target.mBasePbLoading = ViewFinder.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    target.srlOrder = ViewFinder.findRequiredViewAsType(source, R.id.srl_order, "field 'srlOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentOrderList target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so unbind runs at most once.
    this.target = null;

    target.rvOrder = null;
    target.tvEmpty = null;
    target.ivEmpty = null;
    target.btnAction = null;
    target.clRecycleEmptyWithAction = null;
    target.mBasePbLoading = null;
    target.srlOrder = null;
  }
}
