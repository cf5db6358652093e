/*
 * Hosts an Instagram authorization page in a web view and hands the redirect back to the
 * presenter. InsLoginPresenter loads the target URL through loadUrl and sets the title. The
 * WebViewClient installed in initView then watches each navigation. Any URL whose host matches the
 * configured redirect URI goes to handleAuthRedirect and is not loaded. An offline page finish, or
 * an error on the target URL, swaps the page for a bundled 404 page and hides the progress bar,
 * and results from a child screen are relayed back to the caller.
 */
package com.dalnovel.point.ui.account.login.social.ins;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.point.ActivityUtils;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.TitleBarHelper;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.others.webview.base.ActivityWebViewBase;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;
import com.dalnovel.point.widget.webview.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@Route(path = "/ui/account/login/social/ins/ActivityInstagramLogin", extras = 2)
public class ActivityInstagramLogin extends ActivityWebViewBase<WebViewParams, InsLoginSubPresenter, InsLoginSubView> implements InsLoginSubView {

    @BindView(R.id.bwvInsLogin)
    BaseWebView bwvInsLogin;
    @BindView(R.id.basePbLoading)
    ProgressBar mBasePbLoading;

    /**
     * The presenter gets this activity as its view and drives it through loadUrl and
     * showTitleCenterButton.
     */
    @Override
    public BasePresenter<WebViewParams, InsLoginSubPresenter, InsLoginSubView> createPresenter() {
        return new InsLoginPresenter(this);
    }


    @Override
    public int getViewCode() {
        return ViewCodes.INSTAGRAM_LOGIN;
    }

    @Override
    public String getScreenName() {
        return "InstagramLogin";
    }


    @Override
    public boolean isAnalyseView() {
        return false;
    }

    @Override
    public InsLoginSubView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_base_login_web;
    }


    @Override
    public BaseWebView getWebView() {
        return bwvInsLogin;
    }

    /**
     * Installed in initView; routes navigation and error events from the web view to this activity
     * and the presenter.
     */
    private WebViewClient webClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Does nothing once the activity is no longer active. When offline, any finished page
            // except the 404 page itself is replaced with it; the URL check stops the 404 page
            // from reloading itself in a loop.
            if (isActive()) {
                if (!ActivityUtils.isNetworkConnected(getActivityCtx()) && !TextUtils.equals(url, "file:///android_asset/webview/page_404.html")) {
                    getSub().hideCustomLoading();
                    //show 404
                    view.loadUrl("file:///android_asset/webview/page_404.html");
                    SensorsDataAutoTrackHelper.loadUrl2(view, "file:///android_asset/webview/page_404.html");
                }
            }
            super.onPageFinished(view, url);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (!isActive()) {
                return;
            }
            // Only a failure on the presenter's target URL swaps in the 404 page; failures on
            // other URLs are left to the web view.
            if (failingUrl.equals(getPre().getSub().getTargetUrl())) {
                getSub().hideCustomLoading();
                view.loadUrl("file:///android_asset/webview/page_404.html");
                SensorsDataAutoTrackHelper.loadUrl2(view, "file:///android_asset/webview/page_404.html");
            }
        }

        // Both overloads apply the same rule: a URL whose host equals the redirect URI's host,
        // ignoring case, goes to the presenter, and returning true keeps the web view from loading
        // it.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if (uri != null && Uri.parse(getString(R.string.instagram_redirect_uri)).getHost().equalsIgnoreCase(uri.getHost())) {
                getPre().getSub().handleAuthRedirect(uri);
                return true;
            }
            return false;
        }

        // The request-based overload; same host check as the string overload above.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            if (uri != null && Uri.parse(getString(R.string.instagram_redirect_uri)).getHost().equalsIgnoreCase(uri.getHost())) {
                getPre().getSub().handleAuthRedirect(uri);
                return true;
            }
            return false;
        }
    };

    /**
     * A child result code of 2020 is passed on to this screen's caller as 2011 with the same
     * intent; any other code closes this screen through onBackPressed.
     */
    @Override
    protected void onActivityResultInner(ActivityResultModel result) {
        if (result.getResultCode() == 2020) {
            getNavi().setResult(2011, result.getResultIntent());
        } else {
            onBackPressed();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Installing the client here, after the base setup, is what routes redirects and errors to
        // the handlers above.
        bwvInsLogin.setWebViewClient(webClient);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, without stepping back through pages in the web view.
        getNavi().finishActivity();
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public void showTitleCenterButton(String title) {
        TitleBarHelper.setTitle(this, title);
    }

    @Override
    public void loadUrl(String url) {
        // Each load is also reported to the SensorsData tracking helper along with the real load.
        BaseWebView webview = getWebView();
        webview.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webview, url);
    }

    @Override
    public void hideCustomLoading() {
        // Hides the progress bar; the web client calls this before it shows the 404 page.
        ViewUtils.setGone(mBasePbLoading);
    }

}
