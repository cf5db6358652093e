package com.dalnovel.point.ui.others.webview.base;

import android.net.Uri;

/**
 * JS 处理器回调
 *
 */
public interface JsCallBack {

    /**
     * 通用
     *
     * @param uri scheme
     */
    void process4Default(Uri uri);
}
