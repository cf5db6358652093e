/*
 * Binds the fragment's seven view fields to views in the inflated layout by id, and clears them
 * again on unbind. The constructor looks each id up with findRequiredViewAsType, which requires
 * the view to exist with the expected type; the name string is used in its error message. unbind
 * nulls the target reference first, so a second call throws IllegalStateException.
 */
package com.dalnovel.point.ui.account.order.refund.list;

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

public class FragmentRefundList_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads null as a repeated call.
   */
  private FragmentRefundList target;

  public FragmentRefundList_ViewBinding(FragmentRefundList target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerViewLoadMoreWithBottomView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.frag_store_btn_empty, "field 'btnAction'", TextView.class);
    target.clRecycleEmptyWithAction = Utils.findRequiredViewAsType(source, R.id.store_cl_renew_empty_recycler, "field 'clRecycleEmptyWithAction'", ConstraintLayout.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    target.srlOrder = Utils.findRequiredViewAsType(source, R.id.srl_my_order, "field 'srlOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentRefundList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its views without holding on to them.
    target.rvOrder = null;
    target.tvEmpty = null;
    target.ivEmpty = null;
    target.btnAction = null;
    target.clRecycleEmptyWithAction = null;
    target.mBasePbLoading = null;
    target.srlOrder = null;
  }
}
