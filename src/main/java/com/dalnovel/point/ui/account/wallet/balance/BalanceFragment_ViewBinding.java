/*
 * Binds the ten view fields of BalanceFragment by id when it is constructed and sets them back to
 * null in unbind. That reset is why the fragment's callbacks check tv_balance_type and srl_balance
 * for null. ButterKnife's findRequiredViewAsType throws if an id is missing or has the wrong type,
 * so the layout must contain every listed view. unbind works once: clearing target makes a second
 * call throw IllegalStateException.
 */
package com.dalnovel.point.ui.account.wallet.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BalanceFragment_ViewBinding implements Unbinder {

    private BalanceFragment target;

    /**
     * source is the inflated root view that the ids are looked up in.
     */
    public BalanceFragment_ViewBinding(BalanceFragment target, View source) {
        this.target = target;

        target.tv_balance_type = Utils.findRequiredViewAsType(source, R.id.tv_balance_type, "field 'tv_balance_type'", TextView.class);
        target.tv_balance_amount = Utils.findRequiredViewAsType(source, R.id.tv_balance_amount, "field 'tv_balance_amount'", TextView.class);
        target.iv_balance_rule = Utils.findRequiredViewAsType(source, R.id.iv_balance_rule, "field 'iv_balance_rule'", ImageView.class);
        target.ll_balance_head_type = Utils.findRequiredViewAsType(source, R.id.ll_balance_head_type, "field 'll_balance_head_type'", LinearLayout.class);
        target.rv_balance_record = Utils.findRequiredViewAsType(source, R.id.rv_balance_record, "field 'rv_balance_record'", RecyclerViewLoadMoreWithBottomView.class);
        target.srl_balance = Utils.findRequiredViewAsType(source, R.id.srl_balance, "field 'srl_balance'", SmartRefreshLayout.class);
        target.rtv_balance_user_it = Utils.findRequiredViewAsType(source, R.id.rtv_balance_user_it, "field 'rtv_balance_user_it'", RoundTextView.class);
        target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.clRecycleEmpty = Utils.findRequiredViewAsType(source, R.id.clRecycleEmpty, "field 'clRecycleEmpty'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        BalanceFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Drops the reference to the fragment before clearing its fields.
        this.target = null;

        target.tv_balance_type = null;
        target.tv_balance_amount = null;
        target.iv_balance_rule = null;
        target.ll_balance_head_type = null;
        target.rv_balance_record = null;
        target.srl_balance = null;
        target.rtv_balance_user_it = null;
        target.iv_empty = null;
        target.tv_empty = null;
        target.clRecycleEmpty = null;
    }
}
