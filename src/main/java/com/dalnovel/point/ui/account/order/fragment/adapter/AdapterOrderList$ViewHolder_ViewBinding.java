/*
 * Connects each field of an order row's ViewHolder to the view with the matching id inside the
 * row's layout, and later drops those references. The constructor does every lookup at once
 * against the source view. unbind may run only once, and it clears both the holder link and every
 * field.
 */
package com.dalnovel.point.ui.account.order.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.dalnovel.point.widget.view.ScrollTextView;

public class AdapterOrderList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterOrderList.ViewHolder target;

  public AdapterOrderList$ViewHolder_ViewBinding(AdapterOrderList.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field name only goes into that error message.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvOrderActionRight = Utils.findRequiredViewAsType(source, R.id.tv_order_action_right, "field 'tvOrderActionRight'", TextView.class);
    target.tvOrderActionLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_action_left, "field 'tvOrderActionLeft'", TextView.class);
    target.tvOrderStatusNew = Utils.findRequiredViewAsType(source, R.id.tv_order_status_new, "field 'tvOrderStatusNew'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    target.tvLogisticState = Utils.findRequiredViewAsType(source, R.id.tv_logistic_state, "field 'tvLogisticState'", TextView.class);
    // This view must be a ScrollTextView, to match the field type the adapter calls start on.
    target.tvLogisticDetail = Utils.findRequiredViewAsType(source, R.id.tv_logistic_detail, "field 'tvLogisticDetail'", ScrollTextView.class);
    target.eclLogistic = Utils.findRequiredViewAsType(source, R.id.ecl_logistic, "field 'eclLogistic'", ExposureConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AdapterOrderList.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer keeps the row's views.
    target.tvOrderTime = null;
    target.tvOrderTotal = null;
    target.tvOrderCount = null;
    target.tvOrderActionRight = null;
    target.tvOrderActionLeft = null;
    target.tvOrderStatusNew = null;
    target.rvGoods = null;
    target.clContainer = null;
    target.tvLogisticState = null;
    target.tvLogisticDetail = null;
    target.eclLogistic = null;
  }
}
