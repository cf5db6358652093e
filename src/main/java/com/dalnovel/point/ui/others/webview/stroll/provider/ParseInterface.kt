package com.dalnovel.point.ui.others.webview.stroll.provider

import com.dalnovel.point.widget.webview.BaseWebView

/**
 * Contract for one H5-to-native method: the page's call is routed by methodKeyName, parse handles
 * its JSON, and results go back through callBack, which targets "chicNativeToWeb" unless told
 * otherwise.
 */
interface ParseInterface {

    /**
     * 方法表识
     * @return String
     */
    fun methodKeyName(): String

    /**
     * 版本名
     * @return String
     */
    fun versionName(): String

    /**
     * 回调普通方式
     * @param view BaseWebView
     * @param json String
     * @param methodName String h5给我的方式的方法名是这个
     */
    fun callBack(view: BaseWebView, json: String, methodName: String = "chicNativeToWeb")

    /**
     * 执行页面解析方法
     * @param view BaseWebView
     * @param json String?
     */
    fun parse(view: BaseWebView, json: String?)

    /**
     * 回调H5，子类重写后添加本地逻辑
     */
    fun callBackToH5()
}
