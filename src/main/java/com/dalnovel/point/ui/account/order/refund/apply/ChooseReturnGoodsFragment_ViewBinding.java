/*
 * Looks up the fragment's three views in the inflated layout and stores them in its fields, then
 * sets those fields back to null on unbind.
 */
package com.dalnovel.point.ui.account.order.refund.apply;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ChooseReturnGoodsFragment_ViewBinding implements Unbinder {
    private ChooseReturnGoodsFragment target;

    @UiThread
    public ChooseReturnGoodsFragment_ViewBinding(ChooseReturnGoodsFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing view or a wrong type fails with an exception whose
        // message carries the given field description.
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseReturnGoodsFragment target = this.target;
        // Clearing target right after this check makes a second unbind throw rather than silently
        // do nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGoods = null;
        target.tvReturnNum = null;
        target.tvNext = null;
    }
}
