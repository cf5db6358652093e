/*
 * Hosts an H5 page in a WebView and bridges it to native features: login, sharing, saving and
 * sending images, photo picking with Base64 conversion, and navigation to the cart or to deep
 * links. The page calls native code in two ways: directly, through the annotated methods exposed
 * as "$App", or through chicWebToNative, where the JSON "key" picks a provider registered in
 * registerMethod. Native code answers by evaluating page callbacks such as callbackPhotoList,
 * callbackBase64, callbackRefresh and callbackBaseBack. Event-bus observers for user info, task
 * success and image updates push more callbacks into the page. The last photo-picker result is
 * kept so that later Base64 requests can be matched against it.
 */
package com.dalnovel.point.ui.others.webview.stroll;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dalnovel.base.base.activity.ActivityMvpBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.Logger;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.ClickFilter;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.webview.base.ActivityWebViewBase;
import com.dalnovel.point.ui.others.webview.bindBox.ContractWebviewBlindBox;
import com.dalnovel.point.ui.others.webview.bindBox.PresenterWebViewBlindBox;
import com.dalnovel.point.ui.others.webview.model.WebViewBlindBoxParams;
import com.dalnovel.point.ui.others.webview.stroll.param.CallNativeBean;
import com.dalnovel.point.ui.others.webview.stroll.provider.BaseParseProvider;
import com.dalnovel.point.ui.others.webview.stroll.provider.InteractiveManage;
import com.dalnovel.point.ui.others.webview.stroll.provider.parse.ToAddCartParseProvider;
import com.dalnovel.point.ui.others.webview.stroll.provider.parse.ToAddCartTaskParseProvider;
import com.dalnovel.point.ui.others.webview.stroll.provider.parse.ToAndroidUpdateParseProvider;
import com.dalnovel.point.ui.others.webview.stroll.provider.parse.ToBaseH5ConfigParseProvider;
import com.dalnovel.point.ui.others.webview.stroll.provider.parse.ToBindPhoneParseProvider;
import com.dalnovel.point.ui.others.webview.stroll.provider.parse.ToBrowseParseProvider;
import com.dalnovel.point.ui.others.webview.stroll.provider.parse.ToLoginParseProvider;
import com.dalnovel.point.ui.others.webview.stroll.provider.parse.ToNativePageParseProvider;
import com.dalnovel.point.ui.others.webview.stroll.provider.parse.ToPunchParseProvider;
import com.dalnovel.point.ui.others.webview.stroll.provider.parse.ToShareParseProvider;
import com.dalnovel.point.ui.others.webview.stroll.util.WebParamUtil;
import com.dalnovel.point.widget.dialog.share.DialogShareMain;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;
import com.dalnovel.point.widget.engine.GlideEngine;
import com.dalnovel.point.widget.webview.BaseWebView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.Base64Util;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Routed screen whose presenter is PresenterWebViewBlindBox and whose view contract is the
 * activity itself (getSub returns this), so presenter results such as share data come back in
 * getShareDataSuccess.
 */
@Route(path = "/ui/others/webview/stroll/ActivityStrollWeb")
public class ActivityStrollWeb extends ActivityWebViewBase<WebViewBlindBoxParams, ContractWebviewBlindBox.SubPresenter, ContractWebviewBlindBox.SubView> implements ContractWebviewBlindBox.SubView {
    public final static String TARGET = "/ui/others/webview/stroll/ActivityStrollWeb";

    @BindView(R.id.web_view)
    BaseWebView mWebView;
    @BindView(R.id.base_pb_loading)
    FrameLayout mBasePbLoading;
    @BindView(R.id.title)
    ConstraintLayout clHeader;
    @BindView(R.id.baseFlTitleLeft)
    FrameLayout mBaseFlTitleLeft;


    /**
     * Set in onPageFinished; until a page has finished, onBackPressed uses the default back
     * instead of asking the page.
     */
    private boolean loadFinished;
    /**
     * Set by toLogin and cleared after every user-info event, even a null one; it is passed to
     * loginCallBackToH5 so the provider can tell logins started through toLogin from others.
     */
    private boolean isCallOldToLogin;
    /**
     * Last share dialog shown, kept so that onActivityResultInner can forward activity results to
     * it.
     */
    private DialogShareMain dialogShareMain;

    private Map<String, BaseParseProvider> map = new HashMap<>();
    private InteractiveManage interactiveManage;
    /**
     * Kept as fields because other callbacks reuse them: the login provider in the user-info
     * observer and toLogin, the share provider in onActivityResultInner, and the H5 config
     * provider in the task-success observer.
     */
    private ToLoginParseProvider toLoginParseProvider;
    private ToPunchParseProvider toPunchParseProvider;
    private ToShareParseProvider toShareParseProvider;
    private ToBaseH5ConfigParseProvider toBaseH5ConfigParseProvider;


    private String targetUrl;
    /**
     * Result of the most recent photo pick; convertToBase64 encodes only paths found here, so a
     * path from an earlier, replaced pick is refused.
     */
    private List<LocalMedia> selectLocalMedia;


    @Override
    public int getViewCode() {
        return ViewCodes.STROLL_WEB;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.act_webview_stroll;
    }

    @Override
    public String getScreenName() {
        return getClass().getName();
    }

    @Override
    public void initListener(Bundle state) {
        super.initListener(state);

        // On a user-info change, the login provider reports to the page along with the
        // registration flag from UserBean; the keyboard is hidden and the old-login flag is
        // cleared whether or not the event carries a user.
        LiveEventBus.get("key_user_info_changed", UserBean.class).observe(this, userInfo -> {
            if (userInfo != null) {
                if (toLoginParseProvider != null) {
                    toLoginParseProvider.loginCallBackToH5(isCallOldToLogin, userInfo.getIsReg());
                }
            }
            KeyboardUtils.hideSoftInput(ActivityStrollWeb.this);
            isCallOldToLogin = false;

        });


        // Passes the completed task string to the page through the H5 config provider, which
        // exists only once initWebView has run registerMethod.
        LiveEventBus.get("key_do_task_success", String.class).observe(this, task -> {
            if (task != null) {
                toBaseH5ConfigParseProvider.callBackWithTypeRefresh(task);
            }
        });


    }

    @Override
    public void initWebView(BaseWebView webView) {
        super.initWebView(webView);
        // Providers are registered after the base WebView setup, so they exist before the page can
        // send keyed messages through chicWebToNative.
        registerMethod();
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        StatusBarUtils.setLightStatusBar(this);
        // Exposes this activity's @JavascriptInterface methods to page scripts under the name
        // "$App"; methods without that annotation stay hidden from JavaScript.
        getWebView().addJavascriptInterface(this, "$App");


        // Any image-update event makes the page reload its "myinfo" data through
        // callH5RefreshInfo.
        LiveEventBus.get("key_update_img").observe(this, object -> {
            callH5RefreshInfo();
        });

        setHeadStyle();
        setSensorsActivityPage();

    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
        // Also passes the URL to the analytics auto-track helper so the page load is recorded.
        SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
    }


    public void registerMethod() {

        // Each key is matched against CallNativeBean.getKey in chicWebToNative; for example, a
        // message with key "toShare" goes to toShareParseProvider. Providers that show dialogs
        // receive the support fragment manager.
        interactiveManage = InteractiveManage.Companion.getInstance();
        toBaseH5ConfigParseProvider = new ToBaseH5ConfigParseProvider(this);
        interactiveManage.register("toBaseH5Config", toBaseH5ConfigParseProvider);
        interactiveManage.register("toBrowse", new ToBrowseParseProvider(this));
        toPunchParseProvider = new ToPunchParseProvider(this);
        interactiveManage.register("toPunch", toPunchParseProvider);
        toLoginParseProvider = new ToLoginParseProvider(this);
        interactiveManage.register("toLoginV2", toLoginParseProvider);
        interactiveManage.register("toAddCart", new ToAddCartParseProvider(this, getSupportFragmentManager()));
        interactiveManage.register("toBindPhone", new ToBindPhoneParseProvider(this, getSupportFragmentManager()));
        toShareParseProvider = new ToShareParseProvider(this, this.getSupportFragmentManager());
        interactiveManage.register("toShare", toShareParseProvider);
        interactiveManage.register("toAddCartTask", new ToAddCartTaskParseProvider(this));
        interactiveManage.register("toNativePageV2", new ToNativePageParseProvider(this));
        interactiveManage.register("toAndroidUpdate", new ToAndroidUpdateParseProvider(this));


    }

    /**
     * Applies the barType view param. Empty leaves the layout's default header; "1" and any
     * unknown value hide it; "2" leaves its visibility unchanged but makes the status bar
     * transparent with content drawn beneath; "3" shows it.
     */
    public void setHeadStyle() {
        if (TextUtils.isEmpty(getViewParams().getBarType())) {
            return;
        }

        String barType = getViewParams().getBarType();
        switch (barType) {
            case "1":
                clHeader.setVisibility(View.GONE);

                break;
            case "2":
                setTransBar();
                break;
            case "3":
                clHeader.setVisibility(View.VISIBLE);
                break;
            default:
                clHeader.setVisibility(View.GONE);
                break;
        }
    }

    private void setSensorsActivityPage() {
        // Tracks an ActivityPageView event whose activity_page is the view params title, or the
        // localized unknown string when the params or title are missing; any exception is
        // swallowed so that setup continues.
        JSONObject properties = new JSONObject();
        try {

            if (getViewParams() != null && getViewParams() instanceof WebViewBlindBoxParams && !StringUtils.isEmpty(getViewParams().getTitle())) {
                properties.put("activity_page", getViewParams().getTitle());
            } else {
                properties.put("activity_page", getString(R.string.unknown));
            }
            SensorsDataAPI.sharedInstance().track("ActivityPageView", properties);

        } catch (Exception e) {

        }
    }

    private void setTransBar() {
        // Makes the status bar transparent, with dark icons and the layout drawn beneath it;
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // translucent status cleared.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager
                .LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager
                .LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }


    @Override
    public BaseWebView getWebView() {
        return mWebView;
    }


    @Override
    public void showTitleCenterButton(String title) {

        // Falls back to the WebView's current title when the given title is empty.
        TitleBarHelper.setTitle(this, (com.dalnovel.point.StringUtils.isEmpty(title)) ? mWebView.getTitle() : title);
        TitleBarHelper.setBackListener(this, v -> {
            // The back arrow steps through WebView history, except on the bundled 404 page, where
            // history is skipped and the screen closes if it is still active.
            if (getWebView() != null && getWebView().canGoBack() && !"file:///android_asset/webview/page_404.html".equalsIgnoreCase(getWebView().getLoadUrl())) {
                getWebView().goBack();
            } else {
                if (isActive()) {
                    getNavi().finishActivity();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onPageFinished(String url) {
        if (isActive()) {
            // On the bundled 404 page, the header is forced visible and the status bar is made
            // white with dark icons, because the page content that would normally drive navigation
            // is not shown.
            if ("file:///android_asset/webview/page_404.html".equals(url)) {
                ViewUtils.setVisible(clHeader);
                StatusBarUtils.setLightStatusBar(this);
                StatusBarUtils.setStatusBarColor(this, R.color.theme_white);
            }
        }

        super.onPageFinished(url);
        loadFinished = true;

    }


    @Override
    public void onBackPressed() {
        // Once a page has finished loading, back is handed to the page's callbackBaseBack, so the
        // page chooses what happens; before any load, or on the 404 page, the system back runs.
        if (getWebView() != null && loadFinished && !"file:///android_asset/webview/page_404.html".equalsIgnoreCase(getWebView().getLoadUrl())) {
            backByH5();
        } else {
            super.onBackPressed();
        }
    }


    private void backByH5() {
        // The JavaScript result is only logged, so nothing native follows if the page defines no
        // callbackBaseBack.
        getWebView().evaluateJavascript("javascript:callbackBaseBack()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.d("TAG", "onReceiveValue: " + value);
            }
        });
    }


    @Override
    public BasePresenter<WebViewBlindBoxParams, ContractWebviewBlindBox.SubPresenter, ContractWebviewBlindBox.SubView> createPresenter() {
        return new PresenterWebViewBlindBox(this);
    }

    @Override
    public ContractWebviewBlindBox.SubView getSub() {
        return this;
    }

    @Override
    public void getShareStateSuccess(String depositForFree) {

    }

    @Override
    public void hideCustomLoading() {
        ViewUtils.setGone(mBasePbLoading);
    }


    @Override
    public void getShareDataSuccess(int shareType, ShareMainViewParams viewParameter) {
        if (viewParameter == null) return;
        showShareDialog(shareType, viewParameter);
    }

    /**
     * Tags the params with the share type, a share id of "1" and this screen's name before the
     * navigator builds DialogShareMain; the instance is stored so that later activity results
     * reach it, while the dialog callback itself ignores results.
     */
    private void showShareDialog(int shareType, ShareMainViewParams viewParams) {
        if (viewParams == null) {
            return;
        }
        viewParams.setType(shareType);
        viewParams.setShareId("1");
        viewParams.setShareType("ActivityStrollWeb");

        getNavi().showDialog("/widget/dialog/share/DialogShareMain", viewParams, base -> {
            dialogShareMain = (DialogShareMain) base;
            dialogShareMain.showForResult(getSupportFragmentManager(), new IDialogCallback() {
                @Override
                public void onDialogCallback(int requestCode, int resultCode, Intent dataIntent) {

                }
            }, (short) 1018);
        });
    }


    @Override
    protected void onActivityResultInner(ActivityResultModel activityResultBean) {
        super.onActivityResultInner(activityResultBean);
        // Every activity result goes to both the last share dialog and the share provider when
        // each exists; the request code is not checked here.
        if (dialogShareMain != null) {
            dialogShareMain.onActivityResult4FB(activityResultBean);

        }
        if (toShareParseProvider != null) {
            toShareParseProvider.onActivityResult(activityResultBean);
        }

    }

    @JavascriptInterface
    public void toLogin(String targetUrl) {//登录
        // Repeat taps caught by ClickFilter are dropped, so a quick second call neither sets the
        // flag nor starts another login.
        if (ClickFilter.getInstance().isRepeatClick(ActivityStrollWeb.class, 0)) {
            return;
        }
        isCallOldToLogin = true;
        // This entry point carries only a URL, which is kept in targetUrl; the provider is
        // therefore parsed with null data.
        this.targetUrl = targetUrl;
        if (toLoginParseProvider != null) {
            toLoginParseProvider.parse(mWebView, null);
        }
    }


    @JavascriptInterface
    public void chicWebToNative(String data) {
        // JavaScript bridge calls arrive on a WebView background thread, so parsing and provider
        // work move to the UI thread, where WebView and view calls must run.
        runOnUiThread(() -> {
            parseJson(data);
        });
    }

    private void parseJson(String data) {
        Logger.d("ActivityStrollWeb \uff1achicWebToNative=" + data);
        if (TextUtils.isEmpty(data)) {
            Logger.d("error: js call native json exception");
            return;
        }
        // The JSON "key" selects the provider, and an unregistered key is ignored; the provider
        // receives the whole raw string and reads its own fields from it.
        CallNativeBean callNativeBean = GsonUtils.fromJson(data, CallNativeBean.class);
        BaseParseProvider provider = interactiveManage.getProvider(callNativeBean.getKey());
        if (provider != null) {
            provider.parse(mWebView, data);
        }
    }


    @JavascriptInterface
    public void toBack(String data) {
        // Closes the screen whatever the data argument holds.
        getNavi().finishActivity();
    }

    @JavascriptInterface
    public void toShare(String data) {
        if (!TextUtils.isEmpty(data)) {
            // Reads type and postId, asks the presenter for share data (the answer arrives in
            // getShareDataSuccess), and logs a share-click event with this screen's name.
            ToShareBean shareBean = GsonUtils.fromJson(data, ToShareBean.class);
            if (shareBean != null) {
                getPre().getSub().getShareData(Integer.parseInt(shareBean.getType()), shareBean.getPostId());
                AnalyticsEvents.trackShareClick(shareBean.getType(), ActivityStrollWeb.this.getScreenName());

            }
        }
    }

    @JavascriptInterface
    public void toShareImage(String data) {
        Logger.d("toShareImage: " + data);
        // Decoding, saving and starting the intent all run on the UI thread; a null file, which is
        // returned whenever permissions are missing, stops the share.
        runOnUiThread(() -> {
            File file = saveBase64ToFile(data);
            if (file != null) {
                shareImageToInstagram(file);
            }
        });
    }


    private File saveBase64ToFile(String keys) {
        // Without both storage permissions nothing is saved. A policy dialog is shown, and the
        // permissions are requested (request code 100) only when it returns result code 2028. The
        // method returns null either way, so the page must call again once permission is granted.
        if (!EasyPermissions.hasPermissions(getActivityCtx(), new String[]{PermissionConfig.READ_EXTERNAL_STORAGE, PermissionConfig.WRITE_EXTERNAL_STORAGE})) {
            getNavi().showDialog("/widget/dialog/share/ShareDialogPolicy", null, base -> {
                base.showForResult(getSupportFragmentManager(), new IDialogCallback() {
                    @Override
                    public void onDialogCallback(int requestCode, int resultCode, Intent dataIntent) {
                        if (resultCode == 2028) {
                            ActivityCompat.requestPermissions(ActivityStrollWeb.this, new String[]{PermissionConfig.READ_EXTERNAL_STORAGE, PermissionConfig.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    }
                }, (short) 1019);
            });
        } else {

            // A loading box covers the synchronous decode and save, which writes a PNG at quality
            // 80 to the album; the log line allows for a null file.
            getPre().getView().getMsgBox().showLoading(true);
            // the data URL payload follows the comma
            File file = ImageUtils.save2Album(ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(keys.split(",")[1])), Bitmap.CompressFormat.PNG, 80, true);
            Logger.d("file: " + (file != null ? file.getPath() : null));
            getPre().getView().getMsgBox().hideLoading();
            return file;
        }
        return null;
    }

    public void shareImageToInstagram(File imgFile) {

        Uri uri = null;
        try {

            if (imgFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String authority = AppUtils.getAppPackageName() + ".fileprovider";
                    uri = FileProvider.getUriForFile(getActivityCtx(), authority, imgFile);
                } else {
                    uri = Uri.fromFile(imgFile);
                }
            }
            Intent instagramIntent = new Intent();
            instagramIntent.setAction(Intent.ACTION_SEND);
            if (imgFile != null) {
                instagramIntent.putExtra(Intent.EXTRA_STREAM, uri);
                instagramIntent.setType("image/*");
            }

            // setFlags replaces all flags and grants the receiving app read access to the URI. The
            // intent is limited to one package, and any failure, such as that app being absent,
            // ends in the install toast.
            instagramIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            instagramIntent.setPackage("com.instagram.android");
            startActivity(instagramIntent);
        } catch (Exception e) {
            ToastUtils.showText(("Install instagram first"));
        }

    }


    @JavascriptInterface
    public void toSelectPhoto(String maxNum) {
        // The page passes how many photos it already holds, and the picker allows up to 9 in
        // total; for example, "3" gives a limit of 6, and an empty value gives 9.
        int max = 9;
        if (!TextUtils.isEmpty(maxNum)) {
            max = max - Integer.parseInt(maxNum);
        }
        showSelectPic(max);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void showSelectPic(int maxNum) {
        // Opens an image-only gallery with no camera, time axis or original toggle, and masks
        // items once the limit is reached. It uses LanguageConfig.AR for RTL locales and the
        // system language otherwise. Results go to callBackToH5; cancel does nothing.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .isDisplayTimeAxis(false)
                .isOriginalControl(false)
                .setMaxSelectNum(maxNum)
                .setLanguage(LanguageManager.getInstance().isRtl() ? LanguageConfig.AR : LanguageConfig.SYSTEM_LANGUAGE)
                .isMaxSelectEnabledMask(true)
                .setDefaultAlbumName(getString(R.string.recently_photo))
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    // On HarmonyOS 2 or Android Q and later, each picked file is copied into the
                    // app sandbox and the mapping is reported back. This fills getSandboxPath,
                    // which createParams and isSelectedMediaPath read later.
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        // 比如将uri转到自己的应用沙盒内
                        if (call != null && (WebParamUtil.Companion.isHarmonyOS2() || SdkVersionUtils.isQ())) {
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));

                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        callBackToH5(result);

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    private void callBackToH5(List<LocalMedia> result) {
        // The selection is saved before the page is told about it, so any convertToBase64 request
        // for these paths can be matched.
        this.selectLocalMedia = result;
        String params = createParams(result);
        // The JSON array of paths is embedded, inside single quotes, as the argument of
        // callbackPhotoList.
        getWebView().evaluateJavascript("javascript:callbackPhotoList('" + params + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.d("TAG", "onReceiveValue: " + value);
            }
        });
    }

    public void callBackBase64(String params) {
        // Delivers the JSON built by convertToBase64, holding uid and the encoded image, to the
        // page's callbackBase64.
        getWebView().evaluateJavascript("javascript:callbackBase64('" + params + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.d("TAG", "onReceiveValue: " + value);
            }
        });
    }

    public void callH5RefreshInfo() {
        // Asks the page to refresh its "myinfo" section; the result is ignored.
        getWebView().evaluateJavascript("javascript:callbackRefresh('myinfo')", value -> {

        });
    }

    @JavascriptInterface
    public void toNativePage(String data) {
        // "toCart" opens the cart with this screen as the source, type OTHER and the "WEB" spm
        // page. Any other string is handled as a deep link, with its spm formed by joining the
        // data onto the page spm.
        if ("toCart".equals(data)) {//跳转购物车
            MainTabViewParams mainTabViewParams = new MainTabViewParams();
            mainTabViewParams.setFromPage("ActivityStrollWeb");
            mainTabViewParams.setFromPageType("OTHER");
            mainTabViewParams.setSpm(getSpmPage());
            getNavi().showFragment("/ui/cart/main/activity/ActivityCart", mainTabViewParams);
        } else {
            DeepLinkManager.getInstance().processDeepLink4AppInner((ActivityMvpBase) getActivityCtx(), data, "", SpmUtils.joinSpm(data, getSpmPage()));
        }


    }

    @JavascriptInterface
    public void convertToBase64(String data) {
        if (!TextUtils.isEmpty(data)) {
            ConvertToBase64Bean bean = GsonUtils.fromJson(data, ConvertToBase64Bean.class);
            if (bean == null) return;
            // Only paths from the latest pick are encoded; empty data, a null bean, an unknown
            // path or an empty encoding all return without a page callback.
            if (!isSelectedMediaPath(bean.getPath())) return;

            String base64 = Base64Util.imageToBase64(bean.getPath());
            if (com.dalnovel.point.StringUtils.isEmpty(base64)) return;

            // The encoding runs on the bridge thread, while the callback is posted to the WebView
            // so that evaluateJavascript runs on the UI thread; the data URL is URL-encoded before
            // it goes into the JSON with the uid.
            base64 = "data:image/png;base64," + base64;
            String finalBase = base64;
            getWebView().post(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> param = new HashMap<>();
                    param.put("uid", bean.getUid());
                    param.put("base64", EncodeUtils.urlEncode(finalBase));
                    String params = GsonUtils.toJson(param);

                    callBackBase64(params);
                }
            });
        }
    }


    private boolean isSelectedMediaPath(String path) {
        List<LocalMedia> selected = selectLocalMedia;
        if (com.dalnovel.point.StringUtils.isEmpty(path) || selected == null) {
            return false;
        }
        for (LocalMedia media : selected) {
            // A path matches if it equals either the sandbox path or the real path, because
            // createParams may have sent either one to the page.
            if (media != null && (path.equals(media.getSandboxPath()) || path.equals(media.getRealPath()))) {
                return true;
            }
        }
        return false;
    }

    private String createParams(List<LocalMedia> result) {
        List<String> list = new ArrayList<>();
        for (LocalMedia media : result) {
            // Uses the same condition as the sandbox engine: the sandbox path when one exists
            // there, otherwise the real path. Either way, isSelectedMediaPath accepts the path
            // when the page hands it back to convertToBase64.
            if ((WebParamUtil.Companion.isHarmonyOS2() || SdkVersionUtils.isQ()) && com.dalnovel.point.StringUtils.isNotEmpty(media.getSandboxPath())) {
                list.add(media.getSandboxPath());
            } else {
                list.add(media.getRealPath());
            }
        }

        return GsonUtils.toJson(list);
    }

    @Override
    public String getSpmPage() {
        // Page identifier "WEB", used as the spm source for cart navigation and for deep links.
        return "WEB";
    }
}
