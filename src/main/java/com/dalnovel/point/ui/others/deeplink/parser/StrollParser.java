/*
 * Builds web page parameters for the stroll page from a deep link. The url value is URL-decoded
 * and stored as both the url and the old url, and barType is copied as read. The title prefers the
 * constructor value over the link's.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;
import com.dalnovel.point.ui.others.webview.model.WebViewBlindBoxParams;

public class StrollParser extends BaseDeepLinkParser{

    private String pageTitle;

    public StrollParser(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * Query key under which getViewParams looks up the bar type value.
     */
    public final  String barType="barType";

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        WebViewBlindBoxParams strollParams=new WebViewBlindBoxParams();
        String url= BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri,"url");
        // The link carries the target address percent-encoded; for example "a%2Fb" decodes to
        // "a/b".
        strollParams.setUrl(EncodeUtils.urlDecode(url));
        // The same decoded value is stored a second time, so both fields start out equal.
        strollParams.setOldUrl(EncodeUtils.urlDecode(url));
        String title= BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri,"title");
        strollParams.setTitle(StringUtils.isEmpty(this.pageTitle) ? title : this.pageTitle) ;
        String barTypeVal= BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri,barType);
        strollParams.setBarType(barTypeVal);
        return strollParams;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/others/webview/stroll/ActivityStrollWeb";
    }
}
