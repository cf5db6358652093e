/*
 * Fallback parser that turns a link into web page params. getViewParams chooses the kind of page
 * from the link text and records it in type, which getTargetPagePath reads, so getViewParams must
 * run first. Links containing blindbox or BFSIB get blind-box params, and those that also contain
 * fission are routed as games. Any other link gets plain WebViewParams.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;
import com.dalnovel.point.ui.others.webview.BusinessWebView;
import com.dalnovel.point.ui.others.webview.model.WebViewBlindBoxParams;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;

/**
 * 默认跳转活动web链接
 * * 1 盲盒及游戏相关的使用 WebViewBlindBoxParams
 * * 2 webView 格式的使用 WebViewParams
 * <p>
 */
public class DefaultParser extends BaseDeepLinkParser {
    /**
     * 页面标题
     */
    private String pageTitle;
    /**
     * 0 Webview
     * 1 盲盒Webview
     * 2 游戏
     */
    private int type;

    public DefaultParser(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public String getTargetPagePath() {
        // type starts at 0 and getViewParams only ever sets it to 1 or 2, so once raised it stays
        // for the life of the instance.
        if (type == 1) {
            return "/ui/others/webview/bindBox/ActivityWebViewBlindBox";
        } else if (type == 2) {
            //跳转到游戏
            return "/ui/others/webview/game/ActivityGameWebView";
        }
        //跳转到web通用类型
        return "/ui/others/webview/simple/ActivityWebViewDefault";
    }

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        String titleString = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "title");
        //普通web的通用参数Model
        WebViewParams webViewParams = new WebViewParams();
        webViewParams.setTitle(com.blankj.utilcode.util.StringUtils.isEmpty(pageTitle) ? titleString : pageTitle);
        // The plain params are always built, even when the blind-box branch returns in their
        // place.
        webViewParams.setUrl(BusinessWebView.createFinalUrl(deepLinkUri.toString()));

        //homeCode
        String homeCode = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "homeCode");
        if (StringUtils.isNotEmpty(homeCode)) {
            AppConfig2.getInstance().setPendingHomeCatCode(homeCode);
        }

        Log.e("deepLinkUri", deepLinkUri.toString());
        // Matching is case-sensitive on the whole link string, so BFSIB anywhere, even inside a
        // query value, selects this branch.
        if (deepLinkUri.toString().contains("blindbox") || deepLinkUri.toString().contains("BFSIB")) {
            //如果这个链接里面有blindbox或者 BFSIB字段 认为是活动盲盒类型的跳转
            WebViewBlindBoxParams webViewBlindBoxParams = new WebViewBlindBoxParams();
            webViewBlindBoxParams.setTitle(com.blankj.utilcode.util.StringUtils.isEmpty(pageTitle) ? titleString : pageTitle);
            //是否是游戏
            boolean isGame = deepLinkUri.toString().contains("fission");

            type = 1;
            if (isGame) {
                type = 2;
            }

            //全量参数的实际值的字段名是url
            if (deepLinkUri.toString().contains("url")) {
                String targetUrl = queryUrlParam(deepLinkUri);
                if (!TextUtils.isEmpty(targetUrl)) {
                    webViewBlindBoxParams.setUrl(BusinessWebView.createFinalUrlAll(targetUrl));
                    webViewBlindBoxParams.setOldUrl(targetUrl);
                }

            } else {
                // Without a url parameter, the link itself becomes the page address.
                webViewBlindBoxParams.setUrl(BusinessWebView.createFinalUrlAll(deepLinkUri.toString()));
                webViewBlindBoxParams.setOldUrl(deepLinkUri.toString());
            }
            return webViewBlindBoxParams;
        }
        return webViewParams;
    }

    /**
     * 取出url参数的值：未编码的链接连同其自身参数取到末尾，已编码的链接解码后返回
     */
    private static String queryUrlParam(Uri uri) {
        String link = uri.toString();
        int start = link.indexOf("?url=");
        if (start < 0) {
            start = link.indexOf("&url=");
        }
        if (start < 0) {
            return null;
        }
        String raw = link.substring(start + 5);
        if (raw.contains("://")) {
            return raw;
        }
        return uri.getQueryParameter("url");
    }
}
