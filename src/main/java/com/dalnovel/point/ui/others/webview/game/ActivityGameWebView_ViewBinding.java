/*
 * ButterKnife view binding for ActivityGameWebView. It looks up the title bar, web view and
 * loading views by id and assigns them to the activity's fields, and unbind clears them again.
 */
package com.dalnovel.point.ui.others.webview.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.webview.BaseWebView;

@SuppressWarnings({"ALL", "unused"})
public class ActivityGameWebView_ViewBinding implements Unbinder {
    private ActivityGameWebView target;

    // Binds against the window's decor view, so the activity's content view must already be set.
    public ActivityGameWebView_ViewBinding(ActivityGameWebView target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityGameWebView_ViewBinding(ActivityGameWebView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and names the field in the message.
        target.mBaseFlTitleLeft = Utils.findRequiredViewAsType(source, R.id.base_fl_title_left, "field 'mBaseFlTitleLeft'", FrameLayout.class);
        target.mBaseTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.id_base_tv_title_center, "field 'mBaseTvTitleCenter'", TextView.class);
        target.bwvDefault = Utils.findRequiredViewAsType(source, R.id.id_webView, "field 'bwvDefault'", BaseWebView.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.id_base_pb_loading, "field 'mBasePbLoading'", FrameLayout.class);
        target.m_base_tv_title_right = Utils.findRequiredViewAsType(source, R.id.id_base_tv_title_right, "field 'm_base_tv_title_right'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityGameWebView target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.mBaseFlTitleLeft = null;
        target.mBaseTvTitleCenter = null;
        target.bwvDefault = null;
        target.mBasePbLoading = null;
        target.m_base_tv_title_right = null;
    }
}
