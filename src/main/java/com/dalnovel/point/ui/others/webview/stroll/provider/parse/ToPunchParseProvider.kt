/*
 * Opens the sign-in screen for the page's "toPunch" request, passing a SignInViewParamModel whose
 * taskType is the method key. If the JSON body is non-empty and decodes to ToBrowParam with data,
 * its spm is joined with the page's spm; otherwise spm stays unset. callBackToH5 replies with a
 * data-less "toPunch" callback, but parse itself never calls it.
 */
package com.dalnovel.point.ui.others.webview.stroll.provider.parse

import com.dalnovel.point.JsonUtils
import com.dalnovel.point.MvpView
import com.dalnovel.point.SpmUtils
import com.dalnovel.point.StringUtils
import com.dalnovel.point.ui.account.sign.model.SignInViewParamModel
import com.dalnovel.point.ui.others.webview.stroll.param.ToBrowParam
import com.dalnovel.point.ui.others.webview.stroll.provider.BaseParseProvider
import com.dalnovel.point.ui.others.webview.stroll.util.WebParamUtil
import com.dalnovel.point.widget.webview.BaseWebView

/**
 * 跳转到打卡
 */
class ToPunchParseProvider(private val iBaseView: MvpView<*, *, *>?) :
    BaseParseProvider(iBaseView) {

    override fun callBackToH5() {
        callBack(mWebView, WebParamUtil.Companion.createCallBackWithoutData(methodKeyName()))
    }

    override fun parse(view: BaseWebView, json: String?) {
        // A null view or navigator skips the screen entirely. super.parse is not called before
        // this work.
        iBaseView?.run {
            navi?.apply {
                val param = SignInViewParamModel();
                param.taskType = methodKeyName();
                json?.let {
                    if (StringUtils.isNotEmpty(it)) {
                        val toBrowParam =
                            JsonUtils.parseObject(
                                it,
                                ToBrowParam::class.java
                            ) as ToBrowParam?
                        toBrowParam?.data?.let { data ->
                            val parseSpm = SpmUtils.joinSpm(
                                data.spm,
                                spmPage
                            );
                            // Only a decoded data object sets spm. An empty string, null body or
                            // failed decode leaves the model's default.
                            param.spm = parseSpm;
                        }
                    }

                }

                // The screen opens even when no spm was derived from the body.
                showFragment(
                    "/ui/account/sign/SignInActivity",
                    param
                )
            }

        }
    }

    override fun methodKeyName() = "toPunch"
    override fun versionName() = "2.3.4"
}
