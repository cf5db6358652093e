/*
 * Butter Knife binding for the ledger row holder: the constructor copies the three required
 * TextViews and the divider view from the item view into the holder, and unbind nulls all four.
 */
package com.dalnovel.point.ui.account.integral.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ProxyIntegralBill$ViewHolder_ViewBinding implements Unbinder {
    private ProxyIntegralBill.ViewHolder target;

    public ProxyIntegralBill$ViewHolder_ViewBinding(ProxyIntegralBill.ViewHolder target, View source) {
        this.target = target;

        target.tv_item_integral_bill_name = Utils.findRequiredViewAsType(source, R.id.tv_item_integral_bill_name, "field 'tv_item_integral_bill_name'", TextView.class);
        target.tv_item_integral_bill_time = Utils.findRequiredViewAsType(source, R.id.tv_item_integral_bill_time, "field 'tv_item_integral_bill_time'", TextView.class);
        target.tv_item_integral_bill_amount = Utils.findRequiredViewAsType(source, R.id.tv_item_integral_bill_amount, "field 'tv_item_integral_bill_amount'", TextView.class);
        // The divider is found without a type check because the holder field is a plain View.
        target.v_item_bill_line = Utils.findRequiredView(source, R.id.v_item_bill_line, "field 'v_item_bill_line'");
    }

    @Override
    public void unbind() {
        ProxyIntegralBill.ViewHolder target = this.target;
        // unbind can run only once; a repeat throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_item_integral_bill_name = null;
        target.tv_item_integral_bill_time = null;
        target.tv_item_integral_bill_amount = null;
        target.v_item_bill_line = null;
    }
}
