/*
 * Supplies the presenter side of the blind-box web page. It builds and records the final URL, and
 * tells the view whether to POST or GET it. Through the ApiService2 client it fetches share info
 * and first-share status, reporting both back to ActivityWebViewBlindBox, including on failure.
 */
package com.dalnovel.point.ui.others.webview.bindBox;

import android.webkit.WebView;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.other.params.ShareDataParam;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ui.others.webview.BusinessWebView;
import com.dalnovel.point.ui.others.webview.base.PresenterWebViewBase;
import com.dalnovel.point.ui.others.webview.model.WebViewBlindBoxParams;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;
import com.dalnovel.point.ApiService2;

public class BlindBoxPresenter extends PresenterWebViewBase<WebViewBlindBoxParams, ContractWebviewBlindBox.SubPresenter, ContractWebviewBlindBox.SubView> implements ContractWebviewBlindBox.SubPresenter {

    /**
     * Created once in the constructor and used for both share requests.
     */
    private final ApiService2 mOthersService;
    /**
     * Stays null until initViewExtConfig runs, so getTargetUrl returns null before then.
     */
    private String mTargetUrl;


    public BlindBoxPresenter(MvpView<WebViewBlindBoxParams, ContractWebviewBlindBox.SubPresenter, ContractWebviewBlindBox.SubView> view) {
        super(view);
        mOthersService = OkHttpManager.getInstance().create(ApiService2.class);
    }


    @Override
    public void initViewExtConfig(String title, String url, String postBody) {
        // The url argument is not used; the URL is always rebuilt from the view params' old URL
        // and spm.
        String finalUrl = BusinessWebView.createFinalUrlAll(getView().getViewParams().getOldUrl(), getView().getViewParams().getSpm());
        // 记录URL
        this.mTargetUrl = finalUrl;
        // A non-empty post body turns the load into a POST of that body; otherwise the page is
        // loaded with a GET.
        if (StringUtils.isNotEmpty(postBody)) {
            getView().getSub().postData(finalUrl, postBody);
        } else {
            getView().getSub().loadUrl(finalUrl);
        }

        getView().getSub().showTitleCenterButton(title);


    }

    @Override
    public String getTargetUrl() {
        return mTargetUrl;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

    }



    @Override
    public void getShareData(final int type,String shareId) {
        // The loading indicator shown here is hidden in doFinally, so it closes after both success
        // and error.
        getView().getMsgBox().showLoading(false);
        ShareDataParam shareDataParam = new ShareDataParam();
        shareDataParam.setType(type);
        shareDataParam.setShareId(shareId);
        mOthersService
                .getShareInfo(RequestBuilder.buildBody(shareDataParam))
                .compose(RxTransformers.bindLifecycle(getView()))
                .doFinally(() -> {
                    getView().getMsgBox().hideLoading();
                })
                .subscribe(new BaseObserver<NetResponseWithData<ShareMainViewParams>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Reporting null on failure makes the view skip the share dialog.
                        getView().getSub().getShareDataSuccess(type,null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<ShareMainViewParams> response) {
                        getView().getSub().getShareDataSuccess(type,response.getData());
                    }
                });
    }

    @Override
    public void getShareState(int type) {
        // Sends only the type, with no share id, and shows no loading indicator.
        ShareDataParam shareDataParam = new ShareDataParam();
        shareDataParam.setType(type);
        mOthersService
                .getFirstShareStatus(RequestBuilder.buildBody(shareDataParam))
                .compose(RxTransformers.bindLifecycle(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure "2" is reported, which keeps the default share icon.
                        getView().getSub().getShareStateSuccess("2");
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<String> response) {
                        getView().getSub().getShareStateSuccess(response.getData());
                    }
                });
    }

    @Override
    public ContractWebviewBlindBox.SubPresenter getSub() {
        return this;
    }
}
