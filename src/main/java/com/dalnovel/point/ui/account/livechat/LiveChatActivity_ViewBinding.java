/*
 * Fills LiveChatActivity's four bound view fields from a source view and nulls them again on
 * unbind. findRequiredViewAsType fails when an id is missing or its view has another type, and it
 * names the field in the error. Only one unbind per binding succeeds.
 */
package com.dalnovel.point.ui.account.livechat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class LiveChatActivity_ViewBinding implements Unbinder {
    private LiveChatActivity target;

    public LiveChatActivity_ViewBinding(LiveChatActivity target, View source) {
        this.target = target;

        target.mBaseFlTitleLeft = Utils.findRequiredViewAsType(source, R.id.base_fl_title_left, "field 'mBaseFlTitleLeft'", FrameLayout.class);
        target.mBaseTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.base_tv_title_center, "field 'mBaseTvTitleCenter'", TextView.class);
        target.flWebViewContainer = Utils.findRequiredViewAsType(source, R.id.fl_web_view_container, "field 'flWebViewContainer'", FrameLayout.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LiveChatActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBaseFlTitleLeft = null;
        target.mBaseTvTitleCenter = null;
        target.flWebViewContainer = null;
        target.mBasePbLoading = null;
    }
}
