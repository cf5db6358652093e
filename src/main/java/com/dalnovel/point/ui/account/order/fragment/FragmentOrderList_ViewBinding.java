/*
 * Binds the seven views that FragmentOrderList declares with @BindView to their layout ids and
 * clears them again on unbind. The constructor must run on the inflated layout before the fragment
 * touches those fields, and unbind may be called only once per binding.
 */
package com.dalnovel.point.ui.account.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentOrderList_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private FragmentOrderList target;

  public FragmentOrderList_ViewBinding(FragmentOrderList target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has a
    // different type.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerViewLoadMoreWithBottomView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);
    target.clRecycleEmptyWithAction = Utils.findRequiredViewAsType(source, R.id.cl_recycle_empty_with_action, "field 'clRecycleEmptyWithAction'", ConstraintLayout.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    target.srlOrder = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'srlOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentOrderList target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
