/*
 * Forwards every URI it receives, unchanged, to the callback's process4Default method.
 */
package com.dalnovel.point.ui.others.webview.processor;

import android.net.Uri;

import com.dalnovel.point.ui.others.webview.base.JsCallBack;

/**
 * 默认处理器
 */

public class DefaultProcessor extends JsProcessor {

    public DefaultProcessor(JsCallBack callBack) {
        super(callBack);
    }

    @Override
    public void processJs(Uri uri) {
        getJsCallBack().process4Default(uri);
    }
}
