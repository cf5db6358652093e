/*
 * Handles "toShare": parse decodes ToShareParam, starts a share-info request for its type and
 * postId, and logs a share click. The request shows a loading box until it ends and ties its
 * subscription to the view. A response carrying data opens DialogShareMain with the type and id
 * filled in. The dialog is kept in dialogShareMain so onActivityResult can forward results to it,
 * and any dialog result sends a data-less "toShare" callback to the page.
 */
package com.dalnovel.point.ui.others.webview.stroll.provider.parse

import android.content.Intent
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.GsonUtils
import com.dalnovel.base.base.entity.bean.NetResponseWithData
import com.dalnovel.base.base.entity.model.ActivityResultModel
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback
import com.dalnovel.base.net.retrofit.BaseObserver
import com.dalnovel.base.net.retrofit.OkHttpManager
import com.dalnovel.point.AnalyticsEvents
import com.dalnovel.point.ApiService2
import com.dalnovel.point.MvpView
import com.dalnovel.point.RequestBuilder
import com.dalnovel.point.RxTransformers
import com.dalnovel.point.ui.others.webview.stroll.param.ToShareParam
import com.dalnovel.point.ui.others.webview.stroll.provider.BaseParseProvider
import com.dalnovel.point.ui.others.webview.stroll.util.WebParamUtil
import com.dalnovel.point.widget.dialog.share.DialogShareMain
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams
import com.dalnovel.point.widget.webview.BaseWebView

class ToShareParseProvider(val iBaseView: MvpView<*, *, *>?,val fragmentManager: FragmentManager) :
    BaseParseProvider(iBaseView) {
    /**
     * This holds the most recently shown dialog. It stays null until the first successful
     * response, so onActivityResult does nothing before then.
     */
    var dialogShareMain: DialogShareMain? = null
    private fun getShareData(mType: String?, mShareId: String?) {
        iBaseView?.run {
            msgBox?.showLoading(false)
        }
        OkHttpManager.getInstance()
            .create(ApiService2::class.java)
            .getShareInfo(
                RequestBuilder.toRequestBody(
                    WebParamUtil.Companion.createShareParam(
                        mType, mShareId
                    )
                )
            )
            .doFinally {
                // doFinally hides the loader on success, error or disposal alike, pairing with the
                // showLoading call above.
                iBaseView?.run {
                    msgBox?.hideLoading()
                }
            }
            .compose(RxTransformers.bindToView(this.iBaseView))
            .subscribe(object : BaseObserver<NetResponseWithData<ShareMainViewParams?>?>() {
                override fun onSucceed(data: NetResponseWithData<ShareMainViewParams?>?) {
                    // A null body or null data opens no dialog, and the page then gets no
                    // callback.
                    data?.data?.let {
                        showShareDialog(mType, mShareId, it)
                    }
                }
            })
    }

    private fun showShareDialog(
        typeActivity: String?,
        id: String?,
        viewParam: ShareMainViewParams
    ) {
        typeActivity?.let {
            // The type must be a numeric string: "2" sets type 2, while a non-numeric value makes
            // toInt throw NumberFormatException. The raw string is also kept in shareType.
            viewParam.type = it.toInt()
        }
        viewParam.shareId = id
        viewParam.shareType = typeActivity
        iBaseView?.run {
            navi?.showDialog(
                "/widget/dialog/share/DialogShareMain",
                viewParam
            ) { dialog ->
                dialogShareMain = dialog as DialogShareMain
                // Every result code from the dialog leads to the same data-less callback, so the
                // page is not told whether sharing succeeded.
                dialog.showForResult(fragmentManager,object :IDialogCallback{
                    override fun onDialogCallback(code: Int, sourceId: Int, data: Intent?) {
                        callBackToH5()
                    }

                }, 1018);
            }
        }


    }

    override fun callBackToH5() {
        callBack(mWebView, WebParamUtil.Companion.createCallBackWithoutData(methodKeyName()))
    }

    fun onActivityResult(model: ActivityResultModel) {
        // Forwards the result only to the dialog stored last; earlier dialogs no longer receive
        // it.
        dialogShareMain?.onActivityResult4FB(model)
    }

    override fun parse(view: BaseWebView, json: String?) {
        super.parse(view, json)
        json?.let {
            val shareParam = GsonUtils.fromJson(
                it,
                ToShareParam::class.java
            ) as ToShareParam?
            shareParam?.data?.let {
                getShareData(it.type, it.postId)
                val type = it.type;
                var screenName = ""
                iBaseView?.run {
                    // screenName stays "" when the view or its screenName is null.
                    this.screenName?.let { name -> screenName = name }
                }
                // The click is logged right after the request starts and before any response, so
                // it is recorded even if the request fails or returns no data.
                AnalyticsEvents.trackShareClick(type, screenName)
            }
        }


    }

    override fun methodKeyName() = "toShare"
    override fun versionName() = "2.3.4"
}
