/*
 * Hosts a web page as a main-screen tab: it loads the configured center-tab URL, sends failed
 * main-page loads to a bundled 404 page, and lets the page call native code through a "$App"
 * JavaScript bridge for login, deep links, saving images and social sharing. initView configures
 * the WebView, attaches the clients, registers the bridge and then passes the start URL to the
 * presenter's sub through initViewExtConfig. The error handlers and the custom-scheme bridge both
 * go back to that presenter sub, which supplies getTargetUrl and processJavascriptBridge.
 * callbackManager is shared state: the Facebook and Messenger share methods create it, and
 * onActivityResultReceived forwards results to it. Image saving and image sharing need storage
 * permission; without it a policy dialog is shown that may request the permissions.
 */
package com.dalnovel.point.ui.main.centertab;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.dalnovel.base.base.activity.ActivityMvpBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.PriceFormatter;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.ActivityUtils;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.AppInfoHolder;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.Logger;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.AppVersionUtil;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.ImageFileUtils;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.webview.BusinessWebView;
import com.dalnovel.point.ui.others.webview.client.WebChromeClient4UploadFile;
import com.dalnovel.point.ui.others.webview.client.WebViewFileUploadHelper;
import com.dalnovel.point.ui.others.webview.game.ShareWebLinkBean;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;
import com.dalnovel.point.widget.dialog.share.WhatsAppShareUtils;
import com.dalnovel.point.widget.webview.BaseWebView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The router path lets getNavi().showFragment and other router calls open this tab by string
 * rather than by class.
 */
@Route(path = "/ui/main/centertab/FragmentWebTabMain")
public class FragmentWebTabMain extends FragmentAnalyticsBase<WebViewParams, CenterTabSubPresenter, CenterTabSubView>
        implements CenterTabSubView {

    @BindView(R.id.bwv_default)
    BaseWebView bwvDefault;
    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;
    /**
     * Replaced with a new instance every time bindWebViewListeners runs.
     */
    private WebChromeClient webChromeClient;
    /**
     * Created lazily by getFileUploadHelper, so every chrome client this fragment builds shares
     * one helper.
     */
    private WebViewFileUploadHelper fileUploadHelper;
    /**
     * Null until the first Facebook or Messenger share, so onActivityResultReceived forwards
     * nothing before then; each share replaces it with a new manager.
     */
    private CallbackManager callbackManager;

    /**
     * Every error callback compares the failing URL with the presenter's target URL, so only a
     * failure of the main document swaps in the local 404 page; failed images or scripts leave the
     * page as it is.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String url) {
            Logger.d("onPageFinished url = " + url);
            if (isActive()) {
                // The URL check stops a loop: loading the 404 page fires onPageFinished again, and
                // without the check it would reload itself forever.
                if (!ActivityUtils.isAlive(getActivityCtx())
                        && !TextUtils.equals(url, "file:///android_asset/webview/page_404.html")) {
                    webView.loadUrl("file:///android_asset/webview/page_404.html");
                    // Each loadUrl is paired with loadUrl2 so the analytics SDK records the same
                    // navigation the WebView performs.
                    SensorsDataAutoTrackHelper.loadUrl2(webView, "file:///android_asset/webview/page_404.html");
                }
            }
            super.onPageFinished(webView, url);
            // The loading bar is hidden and the presenter is told on every finished page,
            // including the 404 page.
            getSub().hideCustomLoading();
            getPre().getSub().onPageFinished(webView, url);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // getDescription on WebResourceError only exists from API 23, so logging it is guarded
            // by the SDK check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.d("onReceivedError: " + webResourceError.getDescription());
            }
            if (isActive()) {
                if (com.blankj.utilcode.util.StringUtils.equals(webResourceRequest.getUrl().toString(),
                        getPre().getSub().getTargetUrl())) {
                    getSub().hideCustomLoading();
                    webView.loadUrl("file:///android_asset/webview/page_404.html");
                    SensorsDataAutoTrackHelper.loadUrl2(webView, "file:///android_asset/webview/page_404.html");
                }
            }
        }

        // Older WebViews call this String overload and newer ones call the WebResourceRequest
        // overload, so both must apply the same rule.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.d("shouldOverrideUrlLoading: " + url);
            Uri uri = Uri.parse(url);
            // Links with this custom scheme are bridge calls: returning true stops the WebView
            // from navigating and the presenter handles the Uri instead.
            if (uri != null && "chicpoint".equalsIgnoreCase(uri.getScheme())) {
                getPre().getSub().processJavascriptBridge(uri);
                return true;
            }
            // Any real navigation shows the back icon, because from here the WebView has history
            // that onBackClick can step back through.
            showTitleLeftIcon(View.VISIBLE);
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Uri uri = webResourceRequest.getUrl();
            if (uri != null && "chicpoint".equalsIgnoreCase(uri.getScheme())) {
                getPre().getSub().processJavascriptBridge(uri);
                return true;
            }
            showTitleLeftIcon(View.VISIBLE);
            return false;
        }

        // Deprecated error callback used by older WebViews; s1 is the failing URL and is matched
        // against the target URL the same way as above.
        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            Logger.d("onReceivedError: " + s);
            if (isActive()) {
                if (s1.equals(getPre().getSub().getTargetUrl())) {
                    getSub().hideCustomLoading();
                    webView.loadUrl("file:///android_asset/webview/page_404.html");
                    SensorsDataAutoTrackHelper.loadUrl2(webView, "file:///android_asset/webview/page_404.html");
                }
            }
        }

        // HTTP error statuses such as 404 or 500 on the main document are treated like network
        // errors and also lead to the local 404 page.
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            Logger.d("onReceivedHttpError: " + webResourceResponse.getReasonPhrase());
            if (isActive()) {
                if (com.blankj.utilcode.util.StringUtils.equals(webResourceRequest.getUrl().toString(),
                        getPre().getSub().getTargetUrl())) {
                    getSub().hideCustomLoading();
                    webView.loadUrl("file:///android_asset/webview/page_404.html");
                    SensorsDataAutoTrackHelper.loadUrl2(webView, "file:///android_asset/webview/page_404.html");
                }
            }
        }
    };

    /**
     * Downloads are not saved in the app; the URL goes to whatever app handles ACTION_VIEW.
     */
    private DownloadListener downloadListener = (url, userAgent, contentDisposition, mimeType, contentLength) ->
            openDownloadUrl(url, userAgent, contentDisposition, mimeType, contentLength);

    /**
     * Runs on each user-info-changed event and rebuilds the URL exactly as initView does, so the
     * tab reloads from its start page.
     */
    private void loadUserUrl(UserBean userBean) {
        BaseWebView baseWebView = getWebView();
        String url = BusinessWebView.createFinalUrlAll(AppConfig2.getInstance().getHomeCenterTabUrl(), "", true);
        baseWebView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(baseWebView, url);
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    private void openDownloadUrl(String url, String userAgent, String contentDisposition, String mimeType,
                                 long contentLength) {
        Uri uri = Uri.parse(url);
        // startActivity throws ActivityNotFoundException if no installed app can view the URI.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Calls the page's global saveImageCallback function through a javascript: URL; this must run
     * on the UI thread, which is why notifySaveImageSuccess posts it.
     */
    private void callSaveImageCallback() {
        BaseWebView bwvDefault = this.bwvDefault;
        bwvDefault.loadUrl("javascript:saveImageCallback()");
        SensorsDataAutoTrackHelper.loadUrl2(bwvDefault, "javascript:saveImageCallback()");
    }

    /**
     * Shows the policy dialog with request code 1019; only result code 2028 goes on to ask the
     * system for read and write storage with request code 100, and any other result does nothing.
     */
    private void requestStoragePermission(FragmentDialogMvpBase dialog) {
        dialog.showForResult(getChildFragmentManager(), (resCode, resultCode, data) -> {
            if (resultCode == 2028) {
                ActivityCompat.requestPermissions(this.requireActivity(),
                        new String[]{PermissionConfig.READ_EXTERNAL_STORAGE, PermissionConfig.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }, (short) 1019);
    }

    /**
     * Same flow as requestStoragePermission, used when sharing an image from a URL.
     */
    private void requestStoragePermissionAgain(FragmentDialogMvpBase policyDialog) {
        policyDialog.showForResult(getChildFragmentManager(), (resCode, resultCode, data) -> {
            if (resultCode == 2028) {
                ActivityCompat.requestPermissions(this.requireActivity(),
                        new String[]{PermissionConfig.READ_EXTERNAL_STORAGE, PermissionConfig.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }, (short) 1019);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter<WebViewParams, CenterTabSubPresenter, CenterTabSubView> createPresenter() {
        // The presenter is bound to this fragment, and getSub returns this, so presenter calls on
        // its sub land back in the view methods below.
        return new CenterTabPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_web_tab_main;
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public String getPageTitle() {
        return super.getPageTitle();
    }

    @Override
    public String getSpmPage() {
        // This page tag is joined into deep-link spm values and put into the cart params in
        // toNativePage.
        return "ACT";
    }

    @Override
    public int getViewCode() {
        return ViewCodes.WEB_TAB_MAIN;
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public CenterTabSubView getSub() {
        return this;
    }

    /**
     * Steps back in WebView history when it can, except on the 404 page, where the screen closes
     * instead of returning to the URL that failed.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        if (getWebView() != null && getWebView().canGoBack()
                && !"file:///android_asset/webview/page_404.html".equalsIgnoreCase(getWebView().getLoadUrl())) {
            getWebView().goBack();
        } else if (isActive()) {
            // The back icon is hidden before finishing; isActive guards against finishing from a
            // fragment that is no longer active.
            TitleBarHelper.setLeftIcon(this, R.drawable.svg_back_gray_dark, View.GONE);
            getNavi().finishActivity();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Expects a data URL such as "data:image/png;base64,AAAA": it splits on commas and decodes
     * element 1, so a string without a comma throws ArrayIndexOutOfBoundsException.
     */
    private File saveBase64Image(String data) {
        if (EasyPermissions.hasPermissions(getActivityCtx(),
                new String[]{PermissionConfig.READ_EXTERNAL_STORAGE, PermissionConfig.WRITE_EXTERNAL_STORAGE})) {
            // Decoding and saving run synchronously between showLoading and hideLoading on
            // whatever thread called this method.
            getPre().getView().getMsgBox().showLoading(true);
            // The image is written to the album as PNG; Bitmap.compress ignores the quality value
            // 80 for PNG.
            File file = ImageUtils.save2Album(
                    ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(data.split(",")[1])),
                    Bitmap.CompressFormat.PNG, 80, true);
            Logger.d("file: " + (file != null ? file.getPath() : null));
            getPre().getView().getMsgBox().hideLoading();
            return file;
        }
        // Without permission the policy dialog is shown and null is returned, so the caller
        // reports failure; granting permission later does not retry the save.
        getNavi().showDialog("/widget/dialog/share/ShareDialogPolicy", null, this::requestStoragePermission);
        return null;
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        TitleBarHelper.setTitle(this, R.string.topic_page);
        // The back icon starts hidden and only appears after a navigation inside the WebView (see
        // shouldOverrideUrlLoading).
        TitleBarHelper.setLeftIcon(this, R.drawable.svg_back_gray_dark, View.GONE);
        TitleBarHelper.setBackListener(this, this::onBackClick);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LanguageManager.getInstance().applyLanguage(getContext());
        // Settings and clients are applied before anything is loaded, so the first page already
        // uses them.
        configureWebSettings(getWebView());
        bindWebViewListeners(getWebView());
        // The page reaches this fragment as window.$App, and only methods marked
        // @JavascriptInterface can be called.
        getWebView().addJavascriptInterface(this, "$App");

        // The start URL is built the same way as in loadUserUrl: createFinalUrlAll with an empty
        // second argument and the flag set to true.
        getPre().getSub().initViewExtConfig("", BusinessWebView.createFinalUrlAll(AppConfig2.getInstance().getHomeCenterTabUrl(), "",
                        true), "");
    }

    @Override
    protected void onActivityResultReceived(ActivityResultModel resultModel) {
        super.onActivityResultReceived(resultModel);
        // The Facebook share dialogs deliver their results through activity results, so without
        // this forwarding their success and error callbacks would never run.
        if (callbackManager != null) {
            callbackManager.onActivityResult(resultModel.getRequestCode(),
                    resultModel.getResultCode(), resultModel.getResultIntent());
        }
    }

    public void notifySaveImageSuccess() {
        Logger.d("notifyH5SaveSuccess");
        // Posted to the view's handler so the javascript: load runs on the UI thread even when a
        // bridge thread calls this.
        bwvDefault.post(this::callSaveImageCallback);
    }

    /**
     * Shares a local image file to Instagram by explicit package; a missing app or a FileProvider
     * failure ends up in the catch and shows a toast.
     */
    public void shareImageToInstagram(File file) {
        Uri uriToImage = null;
        try {
            if (file != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uriToImage = FileProvider.getUriForFile(getActivityCtx(),
                            AppUtils.getAppPackageName() + ".fileprovider", file);
                } else {
                    uriToImage = Uri.fromFile(file);
                }
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // With a null file the intent is still sent, but with no stream and no type.
            if (file != null) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
                shareIntent.setType("image/*");
            }
            // The read grant lets the receiving app open the content URI.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setPackage("com.instagram.android");
            startActivity(shareIntent);
        } catch (Exception e) {
            ToastUtils.showText("Install instagram first");
        }
    }

    @Override
    public BaseWebView getWebView() {
        return this.bwvDefault;
    }

    @Override
    public void go2WebViewTopic(String url, String title) {
        // Opens the URL and title in a separate web view screen rather than in this tab.
        WebViewParams params = new WebViewParams();
        params.setUrl(url);
        params.setTitle(title);
        getNavi().showFragment("/ui/others/webview/simple/ActivityWebViewDefault", params);
    }

    @Override
    public void hideCustomLoading() {
        ViewUtils.setGone(mBasePbLoading);
    }

    @Override
    public void hideToolBar() {

    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {

    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // The observer is tied to this fragment's lifecycle, so events only reload the page while
        // the view is alive.
        LiveEventBus.get("key_user_info_changed", UserBean.class).observe(this,
                this::loadUserUrl);
    }

    @Override
    public void loadUrl(String url) {
        BaseWebView bwvDefault = this.bwvDefault;
        bwvDefault.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(bwvDefault, url);
    }

    @Override
    public void onDestroyView() {
        // The WebView is torn down before super.onDestroyView.
        BusinessWebView.destroyWebView(getWebView());
        super.onDestroyView();
    }

    @Override
    public void postData(String url, String params) {
        WebView bwvDefault = this.bwvDefault;
        // String.getBytes uses the platform default charset, which is UTF-8 on Android, and the
        // bytes become the POST body.
        byte[] bytes = params.getBytes();
        bwvDefault.postUrl(url, bytes);
        SensorsDataAutoTrackHelper.postUrl2(bwvDefault, url, bytes);
    }

    @Override
    public void showTitleCenterButton(String title) {
        // An empty title falls back to the title of the document loaded in the WebView.
        TitleBarHelper.setTitle(this, StringUtils.isEmpty(title) ? bwvDefault.getTitle() : title);
    }

    @Override
    public void showTitleLeftIcon(int type) {
        TitleBarHelper.setLeftIcon(this, R.drawable.svg_back_gray_dark, View.VISIBLE);
    }

    /**
     * Bridge methods are called on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    public void toLogin(String param) {
        Logger.d("toLogin: " + param);
        getNavi().showFragment("/app/ui/login/main/ActivityLogin", null);
    }

    @JavascriptInterface
    public void toNativePage(String deepLinkData) {
        Logger.d("toNativePage: " + deepLinkData);
        // The literal "toCart" opens the cart with fixed source params; any other value is passed
        // on as a deep link.
        if ("toCart".equals(deepLinkData)) {
            MainTabViewParams mainTabViewParams = new MainTabViewParams();
            mainTabViewParams.setFromPage("game");
            mainTabViewParams.setFromPageType("OTHER");
            mainTabViewParams.setSpm(getSpmPage());
            getNavi().showFragment("/ui/cart/main/activity/ActivityCart", mainTabViewParams);
        } else {
            // The cast requires the host activity to be an ActivityMvpBase, otherwise it throws
            // ClassCastException; the spm joins the deep-link data with "ACT".
            DeepLinkManager.getInstance().processDeepLink4AppInner((ActivityMvpBase) getActivityCtx(),
                    deepLinkData, "", SpmUtils.joinSpm(deepLinkData, getSpmPage()));
        }
    }

    /**
     * Saves on the bridge thread; a null file, from missing permission or a failed save, shows the
     * failure toast, and success also tells the page through saveImageCallback.
     */
    @JavascriptInterface
    public void toSaveImage(String imageBase64) {
        Logger.d("toSaveImage: " + imageBase64);
        File file = saveBase64Image(imageBase64);
        if (file == null) {
            ToastUtils.showResource(R.string.image_saving_failed);
            return;
        }
        ToastUtils.showResource(R.string.image_saved_successfully);
        notifySaveImageSuccess();
    }

    @JavascriptInterface
    public void toShare(String params) {
        Logger.d("toShare: " + params);
        // The JSON is only parsed when the string contains "channel"; channel values other than 1,
        // 2, 4 and 7 are ignored without any message.
        if (StringUtils.isNotEmpty(params) && params.contains("channel")) {
            ShareWebLinkBean webLinkBean = JsonUtils.parseObject(params, ShareWebLinkBean.class);
            int channel = webLinkBean.getChannel();
            Logger.d("channel: " + channel);
            switch (channel) {
                case 1: //whatsapp
                    shareToWhatsApp(webLinkBean.getContent(), webLinkBean.getLink());
                    break;
                case 2: //facebook
                    shareToFacebook(webLinkBean.getContent(), webLinkBean.getLink());
                    break;
                case 4: //instagram
                    // For Instagram the link is used as an image URL that is downloaded and
                    // shared, and the content text is not used.
                    shareImageFromUrl(webLinkBean.getLink());
                    break;
                case 7: //messenger
                    shareToMessenger(webLinkBean.getContent(), webLinkBean.getLink());
                    break;
                default:
                    break;
            }
        }
    }

    @JavascriptInterface
    public void toShareImage(String imageBase64) {
        Logger.d("toShareImage: " + imageBase64);
        // Saving and sharing are posted to the UI thread; if saving fails the Instagram share is
        // skipped and no toast is shown.
        bwvDefault.post(() -> {
            File file = saveBase64Image(imageBase64);
            if (file != null) {
                shareImageToInstagram(file);
            }
        });
    }

    protected void bindWebViewListeners(BaseWebView wv) {
        if (wv != null) {
            wv.setWebViewClient(webViewClient);
            // A new chrome client is built on each bind and kept in webChromeClient.
            wv.setWebChromeClient(webChromeClient = createWebChromeClient());
            wv.setDownloadListener(downloadListener);
        }
    }

    public void configureWebSettings(BaseWebView webView) {
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();

            // 页面适应手机屏幕
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // Together with SINGLE_COLUMN, the wide viewport makes pages use their own viewport
            // width and fit the screen.
            webSettings.setUseWideViewPort(true);

            // Remote debugging of web content is switched on only in debug config; it is a
            // process-wide static setting.
            if (AppInfoHolder.getInstance().getConfig().isDebug()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            webSettings.setDomStorageEnabled(true);
            // 启动数据库存储
            webSettings.setDatabaseEnabled(true);
            // A fixed zoom of 100 keeps page text from following the system font-size setting.
            webSettings.setTextZoom(100);

            // Compatibility mode lets an https page load some http subresources instead of
            // blocking them all.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void shareToMessenger(String content, String link) {
        // The content is copied to the clipboard before the install check, so it is copied even
        // when the toast says Messenger is not installed.
        boolean isInstalled = AppVersionUtil.isPackageInstalled(getActivityCtx(), "com.facebook.orca");
        copyToClipboard(content);
        if (isInstalled) {
            ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                    .setQuote("Get your lucky prize on PrizeStation!")
                    .setContentUrl(Uri.parse(link))
                    .build();
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                // A new CallbackManager replaces any earlier one, so only the latest dialog's
                // result is forwarded in onActivityResultReceived.
                callbackManager = CallbackManager.Factory.create();
                FacebookDialogBase shareDialog = new MessageDialog(requireActivity());
                shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        ToastUtils.showResource(R.string.event_share_successfully);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {
                        ToastUtils.showResource(R.string.event_share_failed);
                    }
                });
                shareDialog.show(shareLinkContent);
            }
        } else {
            ToastUtils.showResource(R.string.not_installed);
        }
    }

    private void shareToFacebook(String content, String link) {
        // Same flow as shareToMessenger, but using the Facebook app package and ShareDialog;
        // errors are also printed.
        boolean isInstalled = AppVersionUtil.isPackageInstalled(getActivityCtx(), "com.facebook.katana");
        copyToClipboard(content);
        if (isInstalled) {
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                        .setQuote("Get your lucky prize on PrizeStation!")
                        .setContentUrl(Uri.parse(link))
                        .build();
                callbackManager = CallbackManager.Factory.create();
                FacebookDialogBase shareDialog = new ShareDialog(requireActivity());
                shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        ToastUtils.showResource(R.string.event_share_successfully);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {
                        error.printStackTrace();
                        ToastUtils.showResource(R.string.event_share_failed);
                    }
                });
                shareDialog.show(shareLinkContent);
            }
        } else {
            ToastUtils.showResource(R.string.not_installed);
        }
    }

    /**
     * Downloads the image as a bitmap, saves it as a JPEG and shares it to Instagram; without
     * storage permission the policy dialog is shown instead.
     */
    private void shareImageFromUrl(String link) {
        if (EasyPermissions.hasPermissions(getActivityCtx(),
                new String[]{PermissionConfig.READ_EXTERNAL_STORAGE, PermissionConfig.WRITE_EXTERNAL_STORAGE})) {
            getPre().getView().getMsgBox().showLoading(true);
            ImageLoader.getInstance()
                    .load(PriceFormatter.imageUrl(link))
                    .context(getActivityCtx())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Loading is hidden on failure too, so a failed download never leaves
                            // the spinner showing.
                            FragmentWebTabMain.this.getPre().getView().getMsgBox().hideLoading();
                        }

                        @Override
                        public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
                            FragmentWebTabMain.this.getPre().getView().getMsgBox().hideLoading();
                            if (bitmap != null) {
                                // The file is named from the current time in milliseconds, such as
                                // 1234567890123.jpg, so repeated shares do not overwrite each
                                // other.
                                File file = ImageFileUtils.saveBitmap(bitmap, "image",
                                        System.currentTimeMillis() + ".jpg");
                                shareImageToInstagram(file);
                            }
                        }
                    });
        } else {
            getNavi().showDialog("/widget/dialog/share/ShareDialogPolicy", null, this::requestStoragePermissionAgain);
        }
    }

    private void shareToWhatsApp(String content, String link) {
        // Copies the content, then sends only the link through the WhatsApp helper when the
        // package is installed.
        boolean isInstalled = AppVersionUtil.isPackageInstalled(getActivityCtx(), "com.whatsapp");
        copyToClipboard(content);
        if (isInstalled) {
            WhatsAppShareUtils.getInstance(getActivityCtx()).shareWhatsApp(link);
        } else {
            ToastUtils.showResource(R.string.not_installed);
        }
    }

    private void hideLoadingOnProgress(WebView view, int progress) {
        // The spinner stays up to 79% progress; at 80 or more network images are unblocked and the
        // loading bar is hidden, and this repeats on each later progress update.
        if (view != null && progress >= 80) {
            view.getSettings().setBlockNetworkImage(false);
            getSub().hideCustomLoading();
        }
    }

    private void copyToClipboard(String content) {
        // Empty content is skipped, so the clipboard is left unchanged.
        if (StringUtils.isNotEmpty(content)) {
            ClipboardManager clipboardManager = (ClipboardManager) getActivityCtx().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                ClipData data = ClipData.newPlainText("Copy_code",
                        content);
                clipboardManager.setPrimaryClip(data);
            }
        }
    }

    private WebChromeClient createWebChromeClient() {
        // Wraps the upload-capable chrome client so progress updates also hide the loading bar and
        // file choosing checks permission first.
        return new WebChromeClient4UploadFile(getFileUploadHelper()) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                hideLoadingOnProgress(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void showUploadFileDialog(ValueCallback uploadCallback, String cameraFilePath) {
                // Only read permission is checked before the upload dialog from the parent client
                // opens.
                if (EasyPermissions.hasPermissions(FragmentWebTabMain.this.getContext(),
                        PermissionConfig.READ_EXTERNAL_STORAGE)) {
                    super.showUploadFileDialog(uploadCallback, cameraFilePath);
                } else {
                    // Asks for read storage with request code 1004 and answers the callback with
                    // null at once, so the page's file chooser completes empty and can be opened
                    // again after permission is granted.
                    EasyPermissions.requestPermissions(FragmentWebTabMain.this,
                            FragmentWebTabMain.this.getString(R.string.upload_file_permission_required),
                            1004, PermissionConfig.READ_EXTERNAL_STORAGE);
                    uploadCallback.onReceiveValue(null);
                }
            }
        };
    }

    /**
     * Built lazily with the host activity; requireActivity throws if the fragment is not attached
     * when the first chrome client is created.
     */
    private WebViewFileUploadHelper getFileUploadHelper() {
        if (fileUploadHelper == null) {
            fileUploadHelper = new WebViewFileUploadHelper(requireActivity());
        }
        return fileUploadHelper;
    }
}
