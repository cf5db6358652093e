/*
 * Shows a live chat web page in a web view taken from a shared pool and talks to it through a
 * JavaScript bridge. On bind, if the "chicpoint" preferences hold no chat URL, the presenter
 * fetches one first; otherwise the view is set up at once with
 * BusinessWebView.constructLiveChatUrl(). The web view is acquired in initView and handed back to
 * the pool in onDestroyBefore. System back and the title bar's left button both go to goBack,
 * which either closes the screen or passes the back press to the page.
 */
package com.dalnovel.point.ui.account.livechat;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.R;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.Logger;
import com.dalnovel.point.ui.goods.imagebrowser.model.ImageBrowserViewParams;
import com.dalnovel.point.ui.others.webview.BusinessWebView;
import com.dalnovel.point.ui.others.webview.base.ActivityWebViewBase;
import com.dalnovel.point.ui.others.webview.base.WebViewPool;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.webview.BaseWebView;
import com.dalnovel.point.StatusBarUtils;
import java.util.Optional;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@Route(extras = 3, path = "/ui/account/livechat/LiveChatActivity")
public class LiveChatActivity extends ActivityWebViewBase<WebViewParams, LiveChatSubPresenter, LiveChatSubView>
        implements LiveChatSubView {

    @BindView(R.id.base_fl_title_left)
    FrameLayout mBaseFlTitleLeft;
    @BindView(R.id.base_tv_title_center)
    TextView mBaseTvTitleCenter;
    @BindView(R.id.fl_web_view_container)
    FrameLayout flWebViewContainer;
    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;
    /**
     * Pooled view set in initView; getWebView returns it, so base class calls act on this
     * instance.
     */
    private BaseWebView webView;
    /**
     * Stays false until the first onPageFinished, so a back press during the first load closes the
     * screen.
     */
    private boolean pageFinished;

    @Override
    public int getContentViewResId() {
        return R.layout.web_activity_base;
    }

    @Override
    public void initVariable(Bundle bundle) {

    }

    @Override
    public int getViewCode() {
        return ViewCodes.LIVE_CHAT;
    }

    @Override
    public void initView(Bundle bundle) {
        // Placed in the container before super.initView, so getWebView() already returns this view
        // when the base setup runs.
        webView = WebViewPool.getInstance().acquireWebView(this);
        flWebViewContainer.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.initView(bundle);
        // Page script reaches the JsBridge methods under the global name "$App", for example
        // $App.hideLoading().
        getWebView().addJavascriptInterface(new JsBridge(), "$App");
    }

    @Override
    public void bindData(Bundle bundle) {
        // A null or empty stored URL triggers the network fetch, and the presenter then calls
        // initViewExtConfig itself on success. Otherwise the config is built straight away.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(SPUtils.getInstance("chicpoint").getString("live_chat_url_key"))) {
            getPre().getSub().loadLiveChatUrl();
        } else {
            getPre().getSub().initViewExtConfig(getString(R.string.app_live_chat), BusinessWebView.constructLiveChatUrl(), "");
        }
    }

    @Override
    public BasePresenter<WebViewParams, LiveChatSubPresenter, LiveChatSubView> createPresenter() {
        return new LiveChatPresenter(this);
    }

    @Override
    public LiveChatSubView getSub() {
        return this;
    }

    @Override
    public void initListener(Bundle bundle) {
        super.initListener(bundle);
        // Clicks on the title's left frame are delivered to onViewClick.
        ViewUtils.setOnClick(this, mBaseFlTitleLeft);
    }

    @Override
    public void loadUrl(String url) {
        // The same URL goes to the pooled view and to the SensorsData tracking helper, so page
        // loads are recorded.
        Logger.d("loadUrl = " + url);
        BaseWebView view = webView;
        view.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(view, url);
    }

    @Override
    public void postData(String url, String params) {
        WebView view = webView;
        // Encoded with the platform default charset; the same byte array is posted and passed to
        // tracking.
        byte[] bytes = params.getBytes();
        view.postUrl(url, bytes);
        SensorsDataAutoTrackHelper.postUrl2(view, url, bytes);
    }


    @Override
    protected void onDestroyBefore() {
        WebViewPool.getInstance().recycleWebView(getWebView());
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the activity closes only through goBack's finish branch.
        goBack();
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.color_jolly_title_bar);
        TitleBarHelper.setTitle(this, getString(R.string.app_live_chat));
        StatusBarUtils.setLightStatusBar(this);
    }

    @Override
    public BaseWebView getWebView() {
        return webView;
    }

    @Override
    public void showTitleLeftIcon(int iconRes) {
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public void showTitleCenterButton(String text) {
        // A null or empty text falls back to the page's own title.
        TitleBarHelper.setTitle(this, StringUtils.isEmpty(text) ? webView.getTitle() : text);
    }

    @Override
    public void hideToolBar() {
        // The toolbar may be absent from the layout; Optional then skips hiding it.
        Optional.<View>ofNullable(findViewById(R.id.base_rv_tool_bar)).ifPresent(view -> ViewUtils.setGone(view));
        // From API 23 on, content is laid out under a transparent status bar, and the
        // light-status-bar flag switches the status icons to dark.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onPageFinished(String url) {
        super.onPageFinished(url);
        // Set once and never cleared; goBack hands back to the page only after a finish.
        this.pageFinished = true;
    }

    @Override
    public void hideCustomLoading() {
        // Reached from JsBridge.hideLoading on the UI thread once the page says it is ready.
        ViewUtils.setGone(mBasePbLoading);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Only the title's left button is handled; clicks from other ids are ignored.
            case R.id.base_fl_title_left:
                goBack();
                break;
        }
    }

    private void goBack() {
        // The screen closes when there is no view, the page has not finished loading, or the
        // current URL is the bundled 404 page (compared ignoring case). Example: back pressed
        // during the first load means pageFinished is false, so the activity finishes.
        if (getWebView() == null || !pageFinished || "file:///android_asset/webview/page_404.html".equalsIgnoreCase(getWebView().getLoadUrl())) {
            getNavi().finishActivity();
        } else {
            // Sends {"type":"back"} to the page's window.jolly_livechat.baseModal and only logs
            // the result; the page can then close the screen through $App.liveChatBack.
            getWebView().evaluateJavascript("javascript:window.jolly_livechat.baseModal('{\"type\":\"back\"}')", s -> Logger.d("onReceiveValue: " + s));
        }
    }

    @Override
    public String getScreenName() {
        return "CustomerService";
    }

    /**
     * 与h5 交互
     */
    private class JsBridge {

        /**
         * JavascriptInterface methods are invoked on a WebView background thread, so the view
         * change is posted with runOnUiThread.
         */
        @JavascriptInterface
        public void hideLoading() {
            runOnUiThread(() -> hideCustomLoading());
        }

        @JavascriptInterface
        public void liveChatBack(String param) {
            // The param is ignored; any call closes the screen on the UI thread.
            runOnUiThread(JsBridge.this::navigateBack);
        }

        private void navigateBack() {
            getNavi().finishActivity();
        }

        @JavascriptInterface
        public void liveChatPicZoom(String params) {
            Logger.d("liveChatPicZoom: " + params);
            // Null or empty params are ignored, and no browser is opened.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(params)) {
                // Each picture path gets the stored img_host prefixed; for example, host "cdn/"
                // and path "a.jpg" give "cdn/a.jpg".
                ImageBrowserViewParams viewParams = JsonUtils.parseObject(params, ImageBrowserViewParams.class);
                if (viewParams != null) {
                    viewParams.setPics(ListStream.of(viewParams.getPics())
                            .map(i -> SPUtils.getInstance("chicpoint").getString("img_host") + i)
                            .toList());
                }
                getNavi().showFragment("/ui/goods/imagebrowser/ActivityGoodsImageBrowser", viewParams);
            }
        }
    }
}
