/*
 * Shared string constants for a callback parameter name and the JavaScript URL prefix.
 */
package com.dalnovel.point.ui.others.webview.consts;

@SuppressWarnings("ALL")
public interface WebViewConst {

    String PARAMS_CALL_BACK = "callback";
    String FRONT_WEBVIEW_JS_BRIDGE = "javascript:";
}
