/*
 * Answers the page's "toBaseH5Config" request with base config built from the activity context and
 * the view params' title and spm. parse ignores the JSON body and replies at once.
 */
package com.dalnovel.point.ui.others.webview.stroll.provider.parse

import com.dalnovel.point.MvpView
import com.dalnovel.point.ui.others.webview.model.WebViewBlindBoxParams
import com.dalnovel.point.ui.others.webview.stroll.provider.BaseParseProvider
import com.dalnovel.point.ui.others.webview.stroll.util.WebParamUtil
import com.dalnovel.point.widget.webview.BaseWebView

class ToBaseH5ConfigParseProvider(private val iBaseView: MvpView<WebViewBlindBoxParams, *, *>?) :
    BaseParseProvider(iBaseView) {

    /**
     * With a null view nothing is sent, so the page's request goes unanswered.
     */
    override fun callBackToH5() {
        iBaseView?.let {
            callBack(
                mWebView, WebParamUtil.Companion.createBaseConfigInfo(
                    it.activityCtx,
                    "toBaseH5Config", it.viewParams?.title, null, it.viewParams.spm
                )
            )
        }
    }

    /**
     * 回调H5，回调方法类型相同属于刷新
     * @param methodKeyName String
     */
    fun callBackWithTypeRefresh(methodKeyName: String) {
        // The key comes from the caller rather than methodKeyName(), and the payload holds only
        // that key, with no config data.
        callBack(mWebView, WebParamUtil.Companion.createCallBackWithoutData(methodKeyName))
    }


    override fun parse(view: BaseWebView, json: String?) {
        super.parse(view, json)
        callBackToH5()
    }

    override fun methodKeyName() = "toBaseH5Config"
    override fun versionName() = "2.3.4"
}
