/*
 * Handles the web page's toShareImage call by passing the argument to the base parser. A non-null
 * argument is then read with Gson into a ToShareImageParam.
 */
package com.dalnovel.point.ui.others.webview.stroll.provider.parse;

import com.blankj.utilcode.util.GsonUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.others.webview.stroll.param.ToShareImageParam;
import com.dalnovel.point.ui.others.webview.stroll.provider.BaseParseProvider;
import com.dalnovel.point.widget.webview.BaseWebView;

/**
 * Keeps no view reference of its own; the view is given only to the base class.
 */
public final class ToShareImageParseProvider extends BaseParseProvider {
    public ToShareImageParseProvider(MvpView<?,?,?> iBaseView) {
        super(iBaseView);
    }

    @Override
    public void parse(BaseWebView webView, String acParam) {
        super.parse(webView, acParam);
        if (acParam == null) {
            return;
        }
        ToShareImageParam dataBean = GsonUtils.fromJson(acParam, ToShareImageParam.class);
    }

    @Override
    public String methodKeyName() {
        return "toShareImage";
    }

    @Override
    public String versionName() {
        return "2.3.4";
    }
}
