/*
 * Butter Knife binder for FeedBackActivity. The constructor looks up the five annotated views in
 * the source view by id and assigns them to the activity's fields, and unbind clears them again.
 */
package com.dalnovel.point.ui.account.feedback;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has the wrong type, naming
        // the field in the message.
        target.tvCustomService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvCustomService'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.m_base_fl_title_left, "field 'mBack'", FrameLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.fl_progress_bar, "field 'mLoading'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind finds target already null and throws, so each binder can be cleared
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCustomService = null;
        target.tvSubmit = null;
        target.rvContent = null;
        target.mBack = null;
        target.mLoading = null;
    }
}
