/*
 * Base class for handlers that take a data string from a web page and send results back into it.
 * parse only records the given BaseWebView, so a subclass that overrides it must call super or set
 * the view itself. callBack runs a named JavaScript function with a JSON argument and logs what
 * the page returns.
 */
package com.dalnovel.point.ui.others.webview.stroll.provider;

import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.Logger;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.widget.webview.BaseWebView;

public abstract class BaseParseProvider implements ParseInterface {
    private final MvpView<?,?,?> iBaseView;

    public BaseParseProvider(MvpView<?, ?, ?> iBaseView) {
        this.iBaseView = iBaseView;
    }

    private BaseWebView mWebView;

    public final BaseWebView getMWebView() {
        return mWebView;
    }

    public final void setMWebView(BaseWebView mWebView) {
        this.mWebView = mWebView;
    }
    /**
     * 解析参数，将参数中的实体转换成所需实体，执行相关操作
     *
     * @param data 参数字符串
     */
    @Override
    public void parse(BaseWebView webView,String data) {
       mWebView=webView;
    }

    @Override
    public void callBackToH5() {
    }

    /**
     * 带参数回调方法，可返回字符串参数，js可监听带参的回调方法
     *
     * @param jsonParam json参数
     */
    @Override
    public void callBack(BaseWebView webView,String jsonParam, String callMethodName) {
        // Both arguments are checked first, and a null throws before anything is logged or run.
        Intrinsics.checkNotNullParameter(jsonParam, "jsonParam");
        Intrinsics.checkNotNullParameter(callMethodName, "callMethodName");

        Logger.d("ActivityStrollWeb ："+callMethodName + "=jsonParam:" + jsonParam);
        if (webView == null) {
            Logger.d("ActivityStrollWeb ："+callMethodName + "= error webView is null");
        }
        if (webView != null) {
            // Builds the script by plain concatenation, so jsonParam must already be valid
            // JavaScript. For example, callMethodName "onResult" with jsonParam {"ok":true} gives
            // javascript:onResult({"ok":true}). It uses the webView argument, not the stored
            // field, and when that argument is null only the log line above is written.
            webView.evaluateJavascript("javascript:" + callMethodName + "(" + jsonParam + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Intrinsics.checkNotNullParameter(value, "value");
                    Logger.d(Intrinsics.stringPlus("onReceiveValue: ", value));
                }
            });
        }

    }


}
