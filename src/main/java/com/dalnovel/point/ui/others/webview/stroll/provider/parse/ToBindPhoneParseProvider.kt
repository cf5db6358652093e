/*
 * Handles the page's "toBindPhone" request by showing BindPhoneDialog through the view's navigator
 * and reporting whether the binding may have changed. Cancelling the dialog replies false, and any
 * dialog result replies true. Each reply is a BindPhoneParam keyed "toBindPhone", serialized with
 * Gson and sent under the default callback name.
 */
package com.dalnovel.point.ui.others.webview.stroll.provider.parse

import android.content.Intent
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.GsonUtils
import com.dalnovel.base.base.entity.model.ViewParamsModel
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback
import com.dalnovel.point.Logger
import com.dalnovel.point.MvpView
import com.dalnovel.point.ui.others.webview.stroll.param.BindPhoneParam
import com.dalnovel.point.ui.others.webview.stroll.provider.BaseParseProvider
import com.dalnovel.point.widget.dialog.bindphone.BindPhoneDialog
import com.dalnovel.point.widget.webview.BaseWebView

/**
 * 绑定手机号
 */
class ToBindPhoneParseProvider(private val iBaseView: MvpView<*, *, *>?,val fragmentManager: FragmentManager) :
    BaseParseProvider(iBaseView) {

    /**
     * This is an overload that takes a flag, not an override of the no-argument callBackToH5,
     * which stays inherited. The flag is stored through setData before serializing.
     */
    fun callBackToH5(hasChange: Boolean) {
        super.callBackToH5()
        val bindPhoneParam = BindPhoneParam()
        bindPhoneParam.key = methodKeyName()
        bindPhoneParam.setData(hasChange)
        val json = GsonUtils.toJson(bindPhoneParam)
        callBack(mWebView, json)
    }

    override fun parse(view: BaseWebView, json: String?) {
        super.parse(view, json)
        iBaseView?.run {
            navi?.showDialog("/widget/dialog/bindphone/BindPhoneDialog",
                ViewParamsModel(),
                { dialog ->
                    (dialog as BindPhoneDialog).setCancelBck {
                        Logger.d("cancel")
                        callBackToH5(false)
                    }
                    dialog.showForResult(fragmentManager ,object :IDialogCallback{
                        override fun onDialogCallback(code: Int, sourceId: Int, data: Intent?) {
                            callBackToH5(true)
                        }

                    }, 1023);
                })
        }
    }

    override fun methodKeyName() = "toBindPhone"
    override fun versionName() = "2.3.4"
}
