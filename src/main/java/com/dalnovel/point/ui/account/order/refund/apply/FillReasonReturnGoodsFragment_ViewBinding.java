/*
 * Binds the fragment's four annotated view fields from the inflated layout and sets them back to
 * null on unbind. Each lookup is required, so Butter Knife throws if an id is missing or the view
 * has another type.
 */
package com.dalnovel.point.ui.account.order.refund.apply;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class FillReasonReturnGoodsFragment_ViewBinding implements Unbinder {
    private FillReasonReturnGoodsFragment target;

    public FillReasonReturnGoodsFragment_ViewBinding(FillReasonReturnGoodsFragment target, View source) {
        this.target = target;

        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_since_name, "field 'tvReturnNum'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.tvPickUpFee = Utils.findRequiredViewAsType(source, R.id.tv_pickup_fees, "field 'tvPickUpFee'", TextView.class);
    }

    @Override
    public void unbind() {
        FillReasonReturnGoodsFragment target = this.target;
        // A second unbind throws because the target reference was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding keeps no
        // link to the fragment afterwards.
        this.target = null;

        target.rvGoods = null;
        target.tvReturnNum = null;
        target.tvNext = null;
        target.tvPickUpFee = null;
    }
}
