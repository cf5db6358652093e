/*
 * Base for handlers of URIs that come from web page script. Each subclass receives a JsCallBack at
 * construction and implements processJs to act on a URI; DefaultProcessor, for one, calls back
 * through getJsCallBack.
 */
package com.dalnovel.point.ui.others.webview.processor;

import android.net.Uri;

import com.dalnovel.point.ui.others.webview.base.JsCallBack;

/**
 * js处理器抽象类
 */

public abstract class JsProcessor {

    private JsCallBack mCallBack;

    public JsProcessor(JsCallBack callBack) {
        mCallBack = callBack;
    }

    public JsCallBack getJsCallBack(){
        return mCallBack;
    }

    /**
     * 处理js代码
     */
    public abstract void processJs(Uri uri);
}
