/*
 * Fetches the host's common URL list, stores the live chat URL and image host in the "chicpoint"
 * preferences, then sets up the web view with the chat URL. LiveChatActivity calls loadLiveChatUrl
 * only when no chat URL is stored yet. After that, the activity's own bind branch builds the same
 * config without a request.
 */
package com.dalnovel.point.ui.account.livechat;

import com.blankj.utilcode.util.SPUtils;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.RetrofitManager;
import com.dalnovel.base.net.retrofit.ResponseObserver;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.R;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.account.entity.CommonUrlListInfo;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.ui.others.webview.BusinessWebView;
import com.dalnovel.point.ui.others.webview.base.PresenterWebViewBase;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;

public class LiveChatPresenter extends PresenterWebViewBase<WebViewParams, LiveChatSubPresenter, LiveChatSubView>
        implements LiveChatSubPresenter {

    /**
     * One API client per presenter, created from the shared Retrofit manager.
     */
    private ShopApi shopApi = RetrofitManager.getInstance().create(ShopApi.class);

    public LiveChatPresenter(MvpView<WebViewParams, LiveChatSubPresenter, LiveChatSubView> view) {
        super(view);
    }

    @Override
    public LiveChatSubPresenter getSub() {
        return this;
    }

    /**
     * Declared to throw so it fits the Rx Action that doFinally expects.
     */
    private void dismissLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void loadLiveChatUrl() {
        // The transformer is tied to the view, and doFinally hides the loading box after success,
        // error or disposal alike.
        shopApi.getHostCommonList(RequestBuilder.build(new RequestParams()))
                .compose(RxTransformers.transformer(getView()))
                .doFinally(this::dismissLoading).subscribe(new ResponseObserver<NetResponseWithData<CommonUrlListInfo>>() {
            @Override
            protected void onSucceed(NetResponseWithData<CommonUrlListInfo> response) {
                // With null data nothing is stored and the web view gets no URL.
                if (response.getData() != null) {
                    SPUtils.getInstance("chicpoint").put("live_chat_url_key", response.getData().getLiveChatUrl());
                    SPUtils.getInstance("chicpoint").put("img_host", response.getData().getImgHost());
                    // Runs the same setup as the activity's stored-URL branch, using the title
                    // string from the activity context.
                    initViewExtConfig(getView().getActivityCtx().getString(R.string.app_live_chat), BusinessWebView.constructLiveChatUrl(), "");
                }
            }
        });
    }
}
