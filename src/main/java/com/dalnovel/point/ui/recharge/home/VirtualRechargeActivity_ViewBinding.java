/*
 * Binds the activity's view fields by id from a root view and clears them again on unbind. The
 * constructor looks up each id under source and casts it to the field's type, and the quoted field
 * name only labels the failure if a view is missing or has the wrong type. banner and
 * categoryAdapter are not set here, because the activity creates them itself.
 */
package com.dalnovel.point.ui.recharge.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnovel.point.R;

public class VirtualRechargeActivity_ViewBinding implements Unbinder {
    private VirtualRechargeActivity target;

    public VirtualRechargeActivity_ViewBinding(VirtualRechargeActivity target, View source) {
        this.target = target;

        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.m_base_fl_title_left, "field 'mBack'", FrameLayout.class);
        target.mBaseTvTitleRight = Utils.findRequiredViewAsType(source, R.id.m_base_tv_title_right, "field 'mBaseTvTitleRight'", TextView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.fl_progress_bar, "field 'mLoading'", FrameLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvEmptyContent'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        VirtualRechargeActivity target = this.target;
        // A second unbind fails at once, and target is cleared first so the binding no longer
        // holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCategory = null;
        target.refreshLayout = null;
        target.mBack = null;
        target.mBaseTvTitleRight = null;
        target.mLoading = null;
        target.ivEmpty = null;
        target.tvEmptyContent = null;
        target.emptyLayout = null;
    }
}
