/*
 * Provides the shared Activity side of the WebView screens. It configures the BaseWebView from
 * getWebView() and installs a WebViewClient, an upload-aware WebChromeClient and a download
 * listener. It then passes the title, URL and post data from the view params to the presenter's
 * initViewExtConfig, which starts the load. Page events go back through the presenter:
 * custom-scheme URLs go to processJavascriptBridge, finished pages go to onPageFinished, and a
 * failure on the target URL swaps in the bundled 404 asset page. initView runs initWebView before
 * initClient. Activity results either send the user token to a page callback or complete an H5
 * file pick.
 */
package com.dalnovel.point.ui.others.webview.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.point.ActivityUtils;
import com.dalnovel.point.AppInfoHolder;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.Logger;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ui.others.webview.BusinessWebView;
import com.dalnovel.point.ui.others.webview.client.WebChromeClient4UploadFile;
import com.dalnovel.point.ui.others.webview.client.WebViewFileUploadHelper;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;
import com.dalnovel.point.widget.webview.BaseWebView;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;
import com.dalnovel.point.R;

public abstract class ActivityWebViewBase<TParams extends WebViewParams, TSubPresenter extends ContractWebViewBase.SubPresenter, TSubView extends ContractWebViewBase.SubView>
        extends ActivityAnalyticsBase<TParams, TSubPresenter, TSubView>
        implements ContractWebViewBase.SubView {

    private Handler mHandler = new Handler();
    private WebViewFileUploadHelper mWebViewFileUploadHelper;
    private ValueCallback mUploadMessage;
    private String mAcceptType;
    private WebChromeClient mWebChromeClient;
    private String mH5PageName;

    @Override
    public abstract int getViewCode();

    @Override
    public abstract TSubView getSub();

    @Override
    public abstract String getScreenName();

    @Override
    public abstract BasePresenter<TParams, TSubPresenter, TSubView> createPresenter();

    @Override
    public void hideToolBar() {

    }

    /**
     * 通用集合处理(WebViewPage)
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        // Runs for every finished navigation, including the 404 asset itself. The asset is loaded
        // only when the finished URL is not the asset, so showing it cannot trigger another
        // redirect. After that check, loading is hidden, the presenter is notified, and the
        // subclass hook runs last.
        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.d("onPageFinished url = " + url);

            // 页面404异常相关
            if (isActive()) {
                // Redirects only when the base reports the screen as active but the activity
                // context is no longer alive. Every other case just continues to the normal finish
                // steps.
                if (!ActivityUtils.isAlive(getActivityCtx())) {
                    if (!TextUtils.equals(url, "file:///android_asset/webview/page_404.html")) {
                        view.loadUrl("file:///android_asset/webview/page_404.html");
                        // Each loadUrl in these classes is paired with the analytics helper's
                        // loadUrl2 on the same view and URL.
                        SensorsDataAutoTrackHelper.loadUrl2(view, "file:///android_asset/webview/page_404.html");
                    }
                }
            }

            super.onPageFinished(view, url);
            // 隐藏自定义loading
            getSub().hideCustomLoading();

            // 业务层业务处理
            ((ContractWebViewBase.SubPresenter) getPre().getSub()).onPageFinished(view, url);

            ActivityWebViewBase.this.onPageFinished(url);
        }

        // Older error callback. Only a failure whose URL exactly equals the presenter's target URL
        // replaces the page, so errors from subresources or other links leave the current content
        // in place.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            Logger.d("onReceivedError: " + description);
            if (!isActive()) {
                return;
            }

            // 目标地址去匹配
            if (failingUrl.equals(((ContractWebViewBase.SubPresenter) getPre().getSub()).getTargetUrl())) {
                // 隐藏自定义loading
                getSub().hideCustomLoading();

                // 展示 404 页面
                view.loadUrl("file:///android_asset/webview/page_404.html");
                SensorsDataAutoTrackHelper.loadUrl2(view, "file:///android_asset/webview/page_404.html");
            }
        }

        // HTTP error statuses, such as a 500 on the main document, are handled the same way. The
        // request URL is compared to the target URL with a null-tolerant equals, and only a match
        // shows the 404 asset.
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            Logger.d("onReceivedHttpError: " + errorResponse.getReasonPhrase());
            if (!isActive()) {
                return;
            }
            // 目标地址去匹配
            if (com.blankj.utilcode.util.StringUtils.equals(request.getUrl().toString(), ((ContractWebViewBase.SubPresenter) getPre().getSub()).getTargetUrl())) {
                // 隐藏自定义loading
                getSub().hideCustomLoading();

                // 展示 404 页面
                view.loadUrl("file:///android_asset/webview/page_404.html");
                SensorsDataAutoTrackHelper.loadUrl2(view, "file:///android_asset/webview/page_404.html");
            }
        }

        // URLs with the app's custom scheme are handed to the presenter's processJavascriptBridge.
        // Returning true stops the WebView from navigating to them, and false lets every other URL
        // load normally. The scheme check ignores case.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d("shouldOverrideUrlLoading: " + url);
            /**
             * 拦截js自定义跳转
             */
            Uri uri = Uri.parse(url);
            if (uri != null) {
                if ("chicpoint".equalsIgnoreCase(uri.getScheme())) {
                    ((ContractWebViewBase.SubPresenter) getPre().getSub()).processJavascriptBridge(uri);
                    return true;
                }
            }
            return false;
        }

        // Request-based overload with the same scheme check, so both callback paths route bridge
        // URIs identically.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            if (uri != null) {
                if ("chicpoint".equalsIgnoreCase(uri.getScheme())) {
                    ((ContractWebViewBase.SubPresenter) getPre().getSub()).processJavascriptBridge(uri);
                    return true;
                }
            }
            return false;
        }

        // The description is logged only on API 23 and above, because
        // WebResourceError.getDescription does not exist below that. The target-URL match and 404
        // handling then match the other error callbacks.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (Build.VERSION.SDK_INT >= 23) {
                Logger.d("onReceivedError: " + error.getDescription());
            }
            if (!isActive()) {
                return;
            }
            // 目标地址去匹配
            if (com.blankj.utilcode.util.StringUtils.equals(request.getUrl().toString(), ((ContractWebViewBase.SubPresenter) getPre().getSub()).getTargetUrl())) {
                // 隐藏自定义loading
                getSub().hideCustomLoading();

                // 展示 404 页面
                view.loadUrl("file:///android_asset/webview/page_404.html");
                SensorsDataAutoTrackHelper.loadUrl2(view, "file:///android_asset/webview/page_404.html");
            }
        }
    };

    /**
     * 下载监听
     */
    private DownloadListener mDownLoadingListener = (url, userAgent, contentDisposition, mimetype, contentLength) -> {
        // Downloads are not handled in the WebView. The URL goes to whichever activity accepts
        // ACTION_VIEW for it, and the user agent, content disposition, MIME type and length are
        // ignored.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    };

    /**
     * 设置客户端,初始化
     */
    protected void initClient(BaseWebView webView) {
        // A null view is skipped. Each call builds a new chrome client and stores it in
        // mWebChromeClient, but every client shares the one lazily created upload helper.
        if (webView != null) {
            webView.setWebViewClient(mWebViewClient);
            // H5上传图片相关
            mWebChromeClient = createWebChromeClient();
            webView.setWebChromeClient(mWebChromeClient);
            // 设置下载监听
            webView.setDownloadListener(mDownLoadingListener);
        }
    }

    /**
     * The returned client wraps the shared upload helper and adds two things: progress updates
     * call showProgress before the base handling, and file choosing requires read-storage
     * permission.
     */
    private WebChromeClient createWebChromeClient() {
        // H5上传图片相关
        return new WebChromeClient4UploadFile(getWebViewUploadHelper()) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                showProgress(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }

            /**
             * 有读取存储权限时弹出文件选择，否则先申请权限
             *
             * @param uploadFile    WebView回调
             * @param acceptType    文件类型
             */
            @Override
            public void showUploadFileDialog(ValueCallback uploadFile, String acceptType) {
                // With permission, the base class shows the chooser. Without it, the permission
                // prompt opens with request code 1004 and the WebView callback is answered with
                // null immediately, which releases the page's file input. The callback and accept
                // type are stored in fields, but the chooser is not reopened here.
                if (EasyPermissions.hasPermissions(ActivityWebViewBase.this,
                        PermissionConfig.READ_EXTERNAL_STORAGE)) {
                    super.showUploadFileDialog(uploadFile, acceptType);
                } else {
                    EasyPermissions.requestPermissions(ActivityWebViewBase.this,
                            getString(R.string.permission_storage),
                            1004,
                            PermissionConfig.READ_EXTERNAL_STORAGE);
                    uploadFile.onReceiveValue(null);
                    mUploadMessage = uploadFile;
                    mAcceptType = acceptType;
                }
            }
        };
    }

    /**
     * Created on first use. The chrome client and onActivityResultInner both go through this
     * getter, so a picked file reaches the same helper that started the pick.
     */
    private WebViewFileUploadHelper getWebViewUploadHelper() {
        if (mWebViewFileUploadHelper == null) {
            mWebViewFileUploadHelper = new WebViewFileUploadHelper(this);
        }
        return mWebViewFileUploadHelper;
    }

    /**
     * 根据加载进度隐藏自定义加载框
     */
    private void showProgress(WebView webView, int progress) {
        /**
         * 是隐藏loading框的关键
         * 当webview渲染的百分比大于80,不再显示加载框
         *
         * 所以应该在这边进行项目中是否需要隐藏图片的处理
         *
         */
        if (webView != null && progress >= 80) {
            // From 80 percent progress onward, network images are unblocked and the custom loading
            // is hidden. onPageFinished hides it again, so hideCustomLoading can run several times
            // for one page.
            webView.getSettings().setBlockNetworkImage(false);//解决图片不显示
            //这边隐藏loading框
            getSub().hideCustomLoading();
        }
    }

    // 页面加载完成回调，子类按需复写
    public void onPageFinished(String url) {
    }

    @Override
    public String getPageName() {
        return mH5PageName;
    }

    /**
     * 子web跳转
     */
    @Override
    public void go2WebViewTopic(String url, String title) {
        // Opens the URL in a new default WebView screen through the navigator route. The new
        // params carry only the URL and title, so post data from this page is not passed on.
        WebViewParams params = new WebViewParams();
        params.setUrl(url);
        params.setTitle(title);
        getNavi().showFragment(
                "/ui/others/webview/simple/ActivityWebViewDefault", params);
    }

    /********************************** 生命周期 ************************************/

    /**
     * 页面初始化
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // 增加多语言关注者
        LanguageManager.getInstance().bind(this);

        // 初始化 WebView 容器配置
        initWebView(getWebView());

        // 客户端进行相关初始化
        initClient(getWebView());

        // 设置按钮文案
        if (getViewParams() instanceof WebViewParams) {
            ((ContractWebViewBase.SubPresenter) getPre().getSub()).initViewExtConfig(com.blankj.utilcode.util.StringUtils.isEmpty(((WebViewParams) getViewParams()).getTitle()) ?
                    getString(R.string.policy_title) :
                    ((WebViewParams) getViewParams()).getTitle(), ((WebViewParams) getViewParams()).getUrl(), ((WebViewParams) getViewParams()).getPostData());
        }
        setKeyboardIsOpen(false);
    }

    /**
     * Sets single-column layout, wide viewport, DOM and database storage, a fixed 100 percent text
     * zoom and mixed-content compatibility mode, and skips a null view. The user agent keeps the
     * current string and appends the scheme name and app version, for example "Mozilla/5.0 ...
     * name/1.2.0". Because the current string is reused, calling this twice on one view appends
     * the suffix twice.
     */
    public void initWebView(BaseWebView webView) {
        if (webView != null) {
            WebSettings settings = webView.getSettings();

            // 适应内容大小
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setUseWideViewPort(true);
            // setWebContentsDebuggingEnabled is static, so debug builds enable remote debugging
            // for every WebView in the process, not just this one.
            if(AppInfoHolder.getInstance().getConfig().isDebug()) {
                BaseWebView.setWebContentsDebuggingEnabled(true);
            }

            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);

            //设置字体大小
            settings.setTextZoom(100);

            //设置混合模式【关键属性】 https页面中http图片等仍加载，http脚本不加载
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            // 设置自定义UA
            webView.getSettings().setUserAgentString(String.format("%s %s/%s",
                    webView.getSettings().getUserAgentString(),
                    "chicpoint",
                    com.blankj.utilcode.util.AppUtils.getAppVersionName()));
        }
    }

    /**
     * Two independent checks run here. Result code 2004 sends the current user token to the page
     * callback, and request code 1001 passes the pick result to the upload helper. Both branches
     * of the inner check make the same call, so a cancelled pick also reaches the helper.
     */
    @Override
    protected void onActivityResultInner(ActivityResultModel model) {
        // 处理活动回调
        if (2004 == model.getResultCode()) {
            if (((ContractWebViewBase.SubPresenter) getPre().getSub()).getCallBackName() != null) {
                // Builds a JSON object holding the token and calls the named page function through
                // a javascript: URL. For example, a callback named onLogin gives
                // javascript:onLogin('{"token":"abc"}'). If the presenter's callback name is null,
                // nothing is sent.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("token", UserManager.getInstance().getUserToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String url = "javascript:" + ((ContractWebViewBase.SubPresenter) getPre().getSub()).getCallBackName() + "('" + obj.toString() + "')";
                BaseWebView webView = getWebView();
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
            }
        }

        /********************************处理H5图片上传返回******************************************/
        if (1001 == model.getRequestCode()) {
            if (model.getResultCode() == Activity.RESULT_OK) {
                getWebViewUploadHelper().onReceiveFile(model.getRequestCode(), model.getResultCode(), model.getResultIntent());
            } else {
                getWebViewUploadHelper().onReceiveFile(model.getRequestCode(), model.getResultCode(), model.getResultIntent());
            }
        }
    }

    /**
     * 处理后退操作
     */
    @Override
    public void onBackPressed() {
        // Back steps through WebView history. When the current URL from getLoadUrl is the 404
        // asset, or there is no history, the activity handles back instead.
        if (getWebView() != null && getWebView().canGoBack() && !"file:///android_asset/webview/page_404.html".equalsIgnoreCase(getWebView().getLoadUrl())) {
            getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroyBefore() {
        // Hands the WebView to BusinessWebView.destroyWebView as part of the activity's teardown.
        BusinessWebView.destroyWebView(getWebView());
    }

    /**
     * The Bundle argument is not read. The title and URL come from the view params and go to the
     * presenter's setToolBarConfig.
     */
    @Override
    public void showTitle(Bundle arguments) {
        ((ContractWebViewBase.SubPresenter) getPre().getSub()).setToolBarConfig(((WebViewParams) getViewParams()).getTitle(), ((WebViewParams) getViewParams()).getUrl());
    }

    @Override
    public void showTitleRightMenu(int iconRes) {

    }
}
