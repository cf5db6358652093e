/*
 * Builds launch parameters for the game web page from a deep link. It reads the gameCode,
 * shareCode and title query values into a WebViewBlindBoxParams, and getTargetPagePath supplies
 * the matching route. A title passed to the constructor takes precedence over the one in the link.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;
import com.dalnovel.point.ui.others.webview.model.WebViewBlindBoxParams;

/**
 * web用的deeplink解析
 */
public class GameWebViewParser extends BaseDeepLinkParser {


    /**
     * Title fixed at construction; when it is empty by the blankj isEmpty check, the link's title
     * query value is used instead.
     */
    private String pageTitle;

    public GameWebViewParser(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        WebViewBlindBoxParams blindBoxParams = new WebViewBlindBoxParams();
        String gameCode = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "gameCode");
        String gameShareCode = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "shareCode");
        String intTitle = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "title");
        // A missing or empty gameCode falls back to the fixed code "100", so the params always
        // carry a game code.
        if (StringUtils.isNotEmpty(gameCode)){
            blindBoxParams.setGameCode(gameCode);
        }else {
            blindBoxParams.setGameCode("100");
        }
        // shareCode is set only when present; otherwise the params keep their own default.
        if (StringUtils.isNotEmpty(gameShareCode)){
            blindBoxParams.setShareCode(gameShareCode);
        }
        blindBoxParams.setTitle(com.blankj.utilcode.util.StringUtils.isEmpty(this.pageTitle) ? intTitle : this.pageTitle);
        return blindBoxParams;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/others/webview/game/ActivityGameWebView";
    }
}
