/*
 * Opens the native login screen when the page sends "toLoginV2". loginCallBackToH5 lets other code
 * report the outcome back with base config info.
 */
package com.dalnovel.point.ui.others.webview.stroll.provider.parse

import com.dalnovel.point.MvpView
import com.dalnovel.point.ui.others.webview.model.WebViewBlindBoxParams
import com.dalnovel.point.ui.others.webview.stroll.provider.BaseParseProvider
import com.dalnovel.point.ui.others.webview.stroll.util.WebParamUtil
import com.dalnovel.point.widget.webview.BaseWebView

/**
 * 跳转登录
 */
class ToLoginParseProvider(private val iBaseView: MvpView<WebViewBlindBoxParams, *, *>?) :
    BaseParseProvider(iBaseView) {

    fun loginCallBackToH5(isCanCallPhone: Boolean = false, popType: Int = 0) {
        iBaseView?.let {
            // The flag picks the key: true sends "toLogin", and false (the default) sends
            // "toLoginV2". popType, which defaults to 0, goes into the config payload.
            val html5Version = if (isCanCallPhone) "toLogin" else "toLoginV2"
            callBack(
                mWebView, WebParamUtil.Companion.createBaseConfigInfo(
                    it.activityCtx,
                    html5Version, it.viewParams?.title, popType, it.viewParams.spm
                )
            )
        }
    }

    override fun parse(view: BaseWebView, json: String?) {
        super.parse(view, json)
        iBaseView?.run {
            // parse neither reads the JSON nor replies, so the page hears back only when
            // loginCallBackToH5 is called.
            navi?.showFragment("/app/ui/login/main/ActivityLogin", null)
        }
    }

    override fun methodKeyName() = "toLoginV2"
    override fun versionName() = "2.3.4"
}
