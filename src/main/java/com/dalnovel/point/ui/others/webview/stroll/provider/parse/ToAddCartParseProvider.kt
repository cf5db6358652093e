/*
 * Bridges the page's "toAddCart" request to the native SKU picker. parse decodes the JSON into
 * AddToCartParam and opens the SKU dialog for data.goodsId, passing the page's spm and trace
 * names. Once that dialog reports a result, callBackToH5 replies with only the method key, sent
 * under the interface's default "chicNativeToWeb" callback name.
 */
package com.dalnovel.point.ui.others.webview.stroll.provider.parse

import android.content.Intent
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.GsonUtils
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback
import com.dalnovel.point.Logger
import com.dalnovel.point.MvpView
import com.dalnovel.point.NavigationHelper
import com.dalnovel.point.ui.others.webview.stroll.param.AddToCartParam
import com.dalnovel.point.ui.others.webview.stroll.provider.BaseParseProvider
import com.dalnovel.point.ui.others.webview.stroll.util.WebParamUtil
import com.dalnovel.point.widget.webview.BaseWebView

/**
 * 加入购物车
 */
class ToAddCartParseProvider(
    private val iBaseView: MvpView<*, *, *>?,
    val fragmentManager: FragmentManager
) :
    BaseParseProvider(iBaseView) {
    /**
     * This runs from the SKU dialog's result callback for every result code. The page therefore
     * learns that the dialog closed, not whether an item was added.
     */
    override fun callBackToH5() {
        super.callBackToH5()
        Logger.d("chicWebToNative=" + methodKeyName())
        callBack(mWebView, WebParamUtil.Companion.createCallBackWithoutData(methodKeyName()))
    }

    override fun parse(view: BaseWebView, json: String?) {
        super.parse(view, json)
        // parse stops silently if the body is null, if the view or its navigator is missing, or if
        // the payload has no data.goodsId. In those cases no dialog opens and the page gets no
        // callback.
        json ?: return
        val iBaseView = this.iBaseView ?: return
        val navi = iBaseView.navi ?: return
        val o = GsonUtils.fromJson(
            json,
            AddToCartParam::class.java
        ) as AddToCartParam?
        val attributesId = o?.data?.goodsId ?: return
        val infoExtras: HashMap<String, String?> = hashMapOf()
        // The extras map holds only the page's spm, under the key "spm".
        infoExtras["spm"] = iBaseView.spmPage
        NavigationHelper.openSkuDialog(
            navi,
            o.data.source,
            attributesId.toLong(),
            1,
            0L,
            0L,
            null,
            iBaseView.screenName,
            iBaseView.viewTraceModel.previousViewName,
            "",
            infoExtras
        ) {
            it.showForResult(fragmentManager,object :IDialogCallback{
                override fun onDialogCallback(code: Int, sourceId: Int, data: Intent?) {
                    callBackToH5()
                }

            }, 1022);
        }
    }

    override fun methodKeyName() = "toAddCart"
    override fun versionName() = "2.3.4"
}
