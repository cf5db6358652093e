/*
 * Handles the web page's toAndroidUpdate call by opening the app market through AppSettingsHelper,
 * using the activity context of the view the provider was built with. The argument string goes
 * only to the base parser.
 */
package com.dalnovel.point.ui.others.webview.stroll.provider.parse;

import android.content.Context;

import com.dalnovel.point.AppSettingsHelper;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.others.webview.stroll.provider.BaseParseProvider;
import com.dalnovel.point.widget.webview.BaseWebView;

public final class ToAndroidUpdateParseProvider extends BaseParseProvider {
    private final MvpView<?, ?, ?> iBaseView;

    public ToAndroidUpdateParseProvider(MvpView<?, ?, ?> iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    public void parse(BaseWebView webView, String acParam) {
        Context ctx;
        super.parse(webView, acParam);
        // Nothing happens when the view is null or has no activity context.
        if (iBaseView != null && (ctx = iBaseView.getActivityCtx()) != null) {
            AppSettingsHelper.openAppMarket(ctx);
        }
    }

    @Override
    public String methodKeyName() {
        return "toAndroidUpdate";
    }

    @Override
    public String versionName() {
        return "2.4.8";
    }
}
