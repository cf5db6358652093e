/*
 * Turns a deep link into parameters for the default web view page. The title and url come from the
 * link's query values, and the url passes through BusinessWebView.createFinalUrl before it is
 * stored. An optional homeCode value is also saved on the AppConfig2 singleton as a side effect of
 * parsing.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;
import com.dalnovel.point.ui.others.webview.BusinessWebView;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;

public class WebViewParser extends BaseDeepLinkParser {
    private String pageTitle;

    public WebViewParser(String title) {
        this.pageTitle = title;
    }

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {

        String title = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "title");
        String url = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "url");
        WebViewParams params = new WebViewParams();
        // The fully qualified name is needed because the imported StringUtils is
        // com.dalnovel.point.StringUtils; a non-empty constructor title wins over the link's
        // title.
        params.setTitle(com.blankj.utilcode.util.StringUtils.isEmpty(pageTitle) ? title : pageTitle);
        params.setUrl(BusinessWebView.createFinalUrl(url));

        String homeCode = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "homeCode");
        // Only a non-empty homeCode is stored, so a link without one leaves any earlier pending
        // code untouched.
        if (StringUtils.isNotEmpty(homeCode)) {
            AppConfig2.getInstance().setPendingHomeCatCode(homeCode);
        }

        return params;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/others/webview/simple/ActivityWebViewDefault";
    }
}
