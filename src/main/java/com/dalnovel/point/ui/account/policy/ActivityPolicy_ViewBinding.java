/*
 * ButterKnife binding for the policy screen: looks up the WebView and loading bar by id in the
 * content view, and clears both fields once on unbind.
 */
package com.dalnovel.point.ui.account.policy;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.webview.BaseWebView;

public class ActivityPolicy_ViewBinding implements Unbinder {
    private ActivityPolicy target;

    public ActivityPolicy_ViewBinding(ActivityPolicy target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or the view is not a BaseWebView.
        target.wvPolicy = Utils.findRequiredViewAsType(source, R.id.wv_policy, "field 'wvPolicy'",
                BaseWebView.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field " +
                "'mBasePbLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ActivityPolicy target = this.target;
        // unbind() can run once; a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvPolicy = null;
        target.mBasePbLoading = null;
    }
}
