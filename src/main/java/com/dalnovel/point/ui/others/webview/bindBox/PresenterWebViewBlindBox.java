/*
 * Presenter for the blind-box web page that fetches share information and first-share status
 * through an ApiService2 built by OkHttpManager, and reports each result back through the view's
 * sub-interface. Both requests are bound to the view with RxTransformers.bindView. Each failure
 * still calls the view's success callback with a fallback value, so the page receives a reply on
 * error as well.
 */
package com.dalnovel.point.ui.others.webview.bindBox;

import android.webkit.WebView;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.other.params.ShareDataParam;
import com.dalnovel.point.ui.others.webview.base.PresenterWebViewBase;
import com.dalnovel.point.ui.others.webview.model.WebViewBlindBoxParams;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;

@SuppressWarnings("ALL")
public class PresenterWebViewBlindBox extends PresenterWebViewBase<WebViewBlindBoxParams, ContractWebviewBlindBox.SubPresenter, ContractWebviewBlindBox.SubView>
        implements ContractWebviewBlindBox.SubPresenter {

    /**
     * Created once in the constructor and shared by both request methods.
     */
    private final ApiService2 mOthersService;

    public PresenterWebViewBlindBox(MvpView<WebViewBlindBoxParams, ContractWebviewBlindBox.SubPresenter, ContractWebviewBlindBox.SubView> view) {
        super(view);
        mOthersService = OkHttpManager.getInstance().create(ApiService2.class);
    }

    @Override
    public void getShareData(final int type, String shareId) {
        // Loading is shown before the request. doFinally hides it once the stream ends with
        // success or error, or is disposed, so the indicator is not left on screen.
        getView().getMsgBox().showLoading(false);

        // type is passed back to the view with the result, so the caller can tell which share
        // request answered.
        ShareDataParam param = new ShareDataParam();
        param.setType(type);
        param.setShareId(shareId);

        mOthersService.getShareInfo(RequestBuilder.buildRequestBody(param))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> getView().getMsgBox().hideLoading())
                .subscribe(new BaseObserver<NetResponseWithData<ShareMainViewParams>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure goes through the same success callback with null data, so the view must
                // handle a null ShareMainViewParams.
                getView().getSub().getShareDataSuccess(type, null);
            }

            @Override
            protected void onSucceed(NetResponseWithData<ShareMainViewParams> data) {
                getView().getSub().getShareDataSuccess(type, data.getData());
            }
        });
    }

    /**
     * Unlike getShareData, this shows no loading indicator and sends no shareId; only the type
     * goes into the request body.
     */
    @Override
    public void getShareState(final int type) {
        ShareDataParam param = new ShareDataParam();
        param.setType(type);
        mOthersService.getFirstShareStatus(RequestBuilder.buildRequestBody(param))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the string "2" is reported as the state, so the view gets a
                        // value in place of a missing reply.
                        getView().getSub().getShareStateSuccess("2");
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<String> data) {
                        getView().getSub().getShareStateSuccess(data.getData());
                    }
                });
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    /**
     * Returns this because the presenter itself implements ContractWebviewBlindBox.SubPresenter.
     */
    @Override
    public ContractWebviewBlindBox.SubPresenter getSub() {
        return this;
    }
}
