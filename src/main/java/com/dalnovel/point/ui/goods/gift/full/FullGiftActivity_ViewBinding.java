/*
 * Connects FullGiftActivity's view fields to the views under a given layout root, and releases
 * them again. The constructor looks up each view by id with findRequiredViewAsType, which fails
 * with a message naming the field if the view is missing or of the wrong type. unbind clears the
 * fields and may be called only once.
 */
package com.dalnovel.point.ui.goods.gift.full;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FullGiftActivity_ViewBinding implements Unbinder {
  private FullGiftActivity target;

  public FullGiftActivity_ViewBinding(FullGiftActivity target, View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FullGiftActivity target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be used only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding on to its views after unbind.
    target.rvGoods = null;
    target.refreshLayout = null;
    target.ivBack = null;
    target.ivCart = null;
    target.tvCartNum = null;
    target.clContainer = null;
    target.mBasePbLoading = null;
  }
}
