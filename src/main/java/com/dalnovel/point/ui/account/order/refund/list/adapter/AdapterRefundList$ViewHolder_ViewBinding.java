/*
 * ButterKnife view binding for one refund-list row: the constructor looks up each child view by id
 * in the row's root view and assigns it to the matching holder field. unbind() later sets the same
 * fields back to null and can run only once per binding.
 */
package com.dalnovel.point.ui.account.order.refund.list.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class AdapterRefundList$ViewHolder_ViewBinding implements Unbinder {
    private AdapterRefundList.ViewHolder target;

    /**
     * Runs when the holder calls ButterKnife.bind, so every field below is non-null once the
     * holder's constructor returns.
     */
    public AdapterRefundList$ViewHolder_ViewBinding(AdapterRefundList.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id
        // is absent from the inflated layout or has another view type.
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field " +
                "'tvOrderTime'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field " +
                "'tvOrderStatus'", TextView.class);
        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field " +
                "'tvOrderTotal'", TextView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field " +
                "'tvOrderCount'", TextView.class);
        target.tvOrderActionRight = Utils.findRequiredViewAsType(source, R.id.tv_order_action_right, "field " +
                "'tvOrderActionRight'", TextView.class);
        target.tvOrderActionLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_action_left, "field " +
                "'tvOrderActionLeft'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'",
                RecyclerView.class);
        target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field " +
                "'clContainer'", ConstraintLayout.class);
        target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field " +
                "'tvOrderDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterRefundList.ViewHolder target = this.target;
        // A second unbind() call hits this check because the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that a repeat call fails fast instead of
        // nulling views again.
        this.target = null;

        target.tvOrderTime = null;
        target.tvOrderStatus = null;
        target.tvOrderTotal = null;
        target.tvOrderCount = null;
        target.tvOrderActionRight = null;
        target.tvOrderActionLeft = null;
        target.rvGoods = null;
        target.clContainer = null;
        target.tvOrderDetail = null;
    }
}
