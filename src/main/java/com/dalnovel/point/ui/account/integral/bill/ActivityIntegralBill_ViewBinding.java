/*
 * Butter Knife binding for the ledger activity: the constructor looks up the eight required views
 * in the content view and assigns them to the activity's fields. unbind clears all eight and
 * detaches the activity, so the fields must not be used after unbinding.
 */
package com.dalnovel.point.ui.account.integral.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ActivityIntegralBill_ViewBinding implements Unbinder {
    private ActivityIntegralBill target;

    public ActivityIntegralBill_ViewBinding(ActivityIntegralBill target, View source) {
        this.target = target;

        // Each lookup is required, so a layout without one of these ids fails here at bind time
        // rather than later with a null field.
        target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.clRecycleEmpty = Utils.findRequiredViewAsType(source, R.id.clRecycleEmpty, "field 'clRecycleEmpty'", ConstraintLayout.class);
        target.tv_integral_bill_amount = Utils.findRequiredViewAsType(source, R.id.tv_integral_bill_amount, "field 'tv_integral_bill_amount'", TextView.class);
        target.srl_integral_bill = Utils.findRequiredViewAsType(source, R.id.srl_integral_bill, "field 'srl_integral_bill'", SwipeRefreshLayout.class);
        target.rv_integral_bill = Utils.findRequiredViewAsType(source, R.id.rv_integral_bill, "field 'rv_integral_bill'", RecyclerViewLoadMoreWithBottomView.class);
        // The layout id base_pb_loading is bound to the field mBasePbLoading; the two names
        // differ.
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
        target.cl_integral_bill_head = Utils.findRequiredViewAsType(source, R.id.cl_integral_bill_head, "field 'cl_integral_bill_head'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ActivityIntegralBill target = this.target;
        // Guards against a second unbind, since target is nulled just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_empty = null;
        target.tv_empty = null;
        target.clRecycleEmpty = null;
        target.tv_integral_bill_amount = null;
        target.srl_integral_bill = null;
        target.rv_integral_bill = null;
        target.mBasePbLoading = null;
        target.cl_integral_bill_head = null;
    }
}
