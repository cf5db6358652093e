/*
 * Fills MemberGiftActivity's view fields from a root view and clears them again when unbinding.
 * The constructor keeps the activity and assigns each field from the given view id.
 */
package com.dalnovel.point.ui.account.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnovel.point.R;

public class MemberGiftActivity_ViewBinding implements Unbinder {
    private MemberGiftActivity target;

    public MemberGiftActivity_ViewBinding(MemberGiftActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the view is absent or of another type, so the layout must
        // contain all seven ids.
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerViewLoadMoreWithBottomView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivCart'", ImageView.class);
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_shopping_bag_count, "field 'tvCartNum'", TextView.class);
        target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.m_base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MemberGiftActivity target = this.target;
        // target is nulled straight after this check, so a second unbind call throws here instead
        // of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGoods = null;
        target.refreshLayout = null;
        target.ivBack = null;
        target.ivCart = null;
        target.tvCartNum = null;
        target.clContainer = null;
        target.mBasePbLoading = null;
    }
}
