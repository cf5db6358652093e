/*
 * Presenter for the web view screen that leaves page handling to its base class. It adds a network
 * service built from the shared OkHttp manager and returns itself as the screen-specific
 * sub-presenter.
 */
package com.dalnovel.point.ui.cart.tabby;

import android.webkit.WebView;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.others.webview.base.PresenterWebViewBase;

public class PresenterWebViewTabby extends PresenterWebViewBase<WebViewTabbyParams, TabbySubPresenter, TabbySubView>
        implements TabbySubPresenter {
    /**
     * Built once for each presenter instance, when the presenter is constructed.
     */
    private final ApiService2 service = OkHttpManager.getInstance().create(ApiService2.class);

    public PresenterWebViewTabby(MvpView<WebViewTabbyParams, TabbySubPresenter, TabbySubView> view) {
        super(view);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }

    @Override
    public TabbySubPresenter getSub() {
        return this;
    }
}
