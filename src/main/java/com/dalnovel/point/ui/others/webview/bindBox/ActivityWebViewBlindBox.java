/*
 * Hosts a blind-box web page in a WebView and bridges it to native sharing, login, deep links and
 * image saving. BlindBoxPresenter builds the final URL, loads it through loadUrl or postData, and
 * fetches share data and share state; it reports back through getShareDataSuccess and
 * getShareStateSuccess. Page scripts call the @JavascriptInterface methods through the "$App"
 * object registered in initView. Native code answers the page by running its ShareSuccess() and
 * saveImageCallback() functions. Whether the original URL contains "draw" decides the share type,
 * whether the title-bar share button is visible, and what happens after the share dialog closes.
 */
package com.dalnovel.point.ui.others.webview.bindBox;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.dalnovel.base.base.activity.ActivityMvpBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.Logger;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.webview.BusinessWebView;
import com.dalnovel.point.ui.others.webview.base.ActivityWebViewBase;
import com.dalnovel.point.ui.others.webview.model.WebViewBlindBoxParams;
import com.dalnovel.point.widget.dialog.share.DialogShareMain;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;
import com.dalnovel.point.widget.webview.BaseWebView;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered under TARGET; initListener uses the same path to reopen this page after the user info
 * changes.
 */
@Route(path = ActivityWebViewBlindBox.TARGET, extras = 2)
public class ActivityWebViewBlindBox extends ActivityWebViewBase<WebViewBlindBoxParams, ContractWebviewBlindBox.SubPresenter, ContractWebviewBlindBox.SubView> implements ContractWebviewBlindBox.SubView {
    public static final String TARGET = "/ui/others/webview/bindBox/ActivityWebViewBlindBox";
    @BindView(R.id.m_base_fl_title_left)
    FrameLayout mBaseFlTitleLeft;
    @BindView(R.id.m_base_tv_title_center)
    TextView mBaseTvTitleCenter;
    @BindView(R.id.bwv_default)
    BaseWebView bwvDefault;
    @BindView(R.id.m_base_pb_loading)
    FrameLayout mBasePbLoading;
    @BindView(R.id.m_base_tv_title_right)
    TextView m_base_tv_title_right;


    /**
     * Set each time showShareDialog opens the share dialog and null before that, so
     * onActivityResultInner forwards results only once a dialog has been shown.
     */
    private DialogShareMain dialogShareMain;

    /**
     * Sends a "ShareClick" analytics event whose share_id is the given shareType (1 from the title
     * bar, 5 from the page). Any exception while building or sending the event is only printed.
     */
    private void clickShare(int shareType) {
        JSONObject properties = new JSONObject();

        try {
            properties.put("share_id", shareType)
                    .put("current_page", "ActivityWebViewBlindBox")
                    .put("is_blindbox", 1)
            ;
            SensorsDataAPI.sharedInstance().track("ShareClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getShareDataSuccess(int type, ShareMainViewParams data) {
        // The presenter passes null when the share-info request fails, so a failed request shows
        // no dialog.
        if (data == null) {
            return;
        }
        showShareDialog(type, data);
    }


    @Override
    public void getShareStateSuccess(String data) {
        // The presenter's error path sends "2", so only a successful "1" response switches to the
        // alternate share icon; every other value, including null, keeps the default icon.
        if ("1".equals(data)) {
            m_base_tv_title_right.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_title_bar_share_cion, 0);
        } else {
            m_base_tv_title_right.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_title_bar_share, 0);
        }
    }

    /**
     * Returns null without saving when the storage permissions are missing: it shows a policy
     * dialog and, if that dialog returns result code 2028, asks for the permissions with request
     * code 100. Any other result does nothing, and the page has to call again after permission is
     * granted.
     */
    private File saveBase64ToFile(String base64) {
        if (!EasyPermissions.hasPermissions(getActivityCtx(), new String[]{PermissionConfig.READ_EXTERNAL_STORAGE, PermissionConfig.WRITE_EXTERNAL_STORAGE})) {
            getNavi().showDialog("/widget/dialog/share/ShareDialogPolicy", null, (FragmentDialogMvpBase dialog) -> {
                        dialog.showForResult(getSupportFragmentManager(),
                                new IDialogCallback() {
                                    @Override
                                    public void onDialogCallback(int requestCode, int resultCode, Intent data) {
                                        switch (resultCode) {
                                            default:
                                                break;
                                            case 2028:
                                                ActivityCompat.requestPermissions(ActivityWebViewBlindBox.this,
                                                        new String[]{PermissionConfig.READ_EXTERNAL_STORAGE, PermissionConfig.WRITE_EXTERNAL_STORAGE},
                                                        100);
                                                break;
                                        }
                                    }
                                },
                                (short) 1019);
                    }
            );
            return null;
        }
        getPre().getView().getMsgBox().showLoading(true);
        // Expects a data-URL style string and keeps only the text after the first comma. A string
        // with no comma throws ArrayIndexOutOfBoundsException here, and any text after a second
        // comma is dropped.
        String base64NoHead = base64.split(",")[1];
        byte[] bytes = EncodeUtils.base64Decode(base64NoHead);
        Bitmap bitmap = ImageUtils.bytes2Bitmap(bytes);
        // Writes the decoded bitmap as PNG to the album; the returned File is what callers test
        // against null.
        File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG, 80, true);
        getPre().getView().getMsgBox().hideLoading();
        return file;

    }

    public void shareImageToInstagram(File imageFile) {
        try {
            Uri uri = null;
            if (imageFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(getActivityCtx(), AppUtils.getAppPackageName() + ".fileprovider", imageFile);

                } else {
                    uri = Uri.fromFile(imageFile);
                }
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // With a null file the intent still goes out as a plain SEND with no stream and no
            // MIME type.
            if (imageFile != null) {
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType("image/*");
            }
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setPackage("com.instagram.android");
            // If Instagram is not installed this throws ActivityNotFoundException, which the catch
            // below turns into the install toast.
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showText("Install instagram first");
        }
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel result) {
        super.onActivityResultInner(result);
        // Passes results on to the share dialog's onActivityResult4FB so that its share flow
        // receives them.
        if (dialogShareMain != null) {
            dialogShareMain.onActivityResult4FB(result);

        }

    }

    @Override
    public String getPageTitle() {
        return getViewParams().getTitle();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.BLIND_BOX;
    }

    private void showShareDialog(int type, ShareMainViewParams shareList) {
        if (shareList == null) {
            return;
        }
        // Both the requested type and the type passed in are ignored here: the share params get 5
        // for "draw" URLs and 4 otherwise, together with a fixed share id "1".
        if (getViewParams().getOldUrl().contains("draw")) {
            shareList.setType(5);
        } else {
            shareList.setType(4);
        }
        shareList.setShareId("1");
        shareList.setShareType("ActivityWebViewBlindBox");

        getNavi().showDialog("/widget/dialog/share/DialogShareMain", shareList, (FragmentDialogMvpBase dialog) -> {
            dialogShareMain = (DialogShareMain) dialog;
            dialog.showForResult(
                    getSupportFragmentManager(),
                    new IDialogCallback() {
                        @Override
                        public void onDialogCallback(int requestCode, int resultCode, Intent data) {

                            // On a "draw" page a finished share notifies the web page. Elsewhere
                            // the share state is reloaded with the original type, which can change
                            // the title-bar icon.
                            if (getViewParams().getOldUrl().contains("draw")) {
                                shareSuccess();
                            } else {
                                getPre().getSub().getShareState(type);
                            }
                        }
                    },
                    (short) 1018);
        });
    }

    @Override
    public BaseWebView getWebView() {
        return bwvDefault;
    }

    @Override
    public void loadUrl(String url) {
        bwvDefault.loadUrl(url);
        // Reports the same load to the Sensors auto-track helper so web page tracking follows the
        // native load.
        SensorsDataAutoTrackHelper.loadUrl2(bwvDefault, url);
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public String getSpmPage() {
        // With an empty game code the page id is just "WEB"; otherwise the game code is joined
        // onto "WEB".
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(getViewParams().getGameCode())) {
            return SpmUtils.joinSpm("WEB", getViewParams().getGameCode());

        }
        return "WEB";
    }

    @Override
    public BasePresenter<WebViewBlindBoxParams, ContractWebviewBlindBox.SubPresenter, ContractWebviewBlindBox.SubView> createPresenter() {
        return new BlindBoxPresenter(this);
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_web_view_blind_box;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // 绑定页面
        getWebView().addJavascriptInterface(this, "$App");
        m_base_tv_title_right.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_title_bar_share, 0);
        // "draw" pages hide the native share button; they start sharing from the page through
        // toShare instead.
        if (getViewParams().getOldUrl().contains("draw")) {
            m_base_tv_title_right.setVisibility(View.GONE);
        }
        setSensorsActivityPage();
    }


    private void setSensorsActivityPage() {
        JSONObject properties = new JSONObject();

        try {
            properties.put("activity_page", getViewParams().getTitle());
            SensorsDataAPI.sharedInstance().track("ActivityPageView", properties);
        } catch (Exception e) {

        }
    }

    @Override
    public void hideCustomLoading() {
        ViewUtils.setGone(mBasePbLoading);
    }

    @Override
    public void bindData(Bundle extras) {
        super.bindData(extras);
        // Guests skip the share-state request, so their share button keeps the default icon set in
        // initView.
        if (UserManager.getInstance().isLoggedIn()) {
            getPre().getSub().getShareState(4);
        }
    }

    public void shareSuccess() {
        Logger.d("shareSuccess");
        // loadUrl on a WebView must run on the UI thread; posting to the view lets callers on
        // other threads use this.
        getWebView().post(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl("javascript:ShareSuccess()");
                SensorsDataAutoTrackHelper.loadUrl2(getWebView(), "javascript:ShareSuccess()");
            }
        });
    }

    @Override
    public void postData(String targetUrl, String postBody) {
        WebView webView = bwvDefault;
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] postData = postBody.getBytes();
        webView.postUrl(targetUrl, postData);
        SensorsDataAutoTrackHelper.postUrl2(webView, targetUrl, postData);
    }

    @Override
    public ContractWebviewBlindBox.SubView getSub() {
        return this;
    }

    @Override
    public void initListener(Bundle extras) {
        // 添加点击事件
        ViewUtils.setOnClick(this, mBaseFlTitleLeft, m_base_tv_title_right);
        // When the user info changes, the URL is rebuilt from the original URL and spm so it picks
        // up the new user state. The page is then reopened with the same params and this instance
        // is finished, instead of reloading in place.
        LiveEventBus.get("key_user_info_changed", UserBean.class)
                .observe(this, userBean -> {
                    // 刷新
                    WebViewBlindBoxParams params = getViewParams();
                    // 重新处理URL
                    params.setUrl(BusinessWebView.createFinalUrlAll(params.getOldUrl(), params.getSpm()));
                    getNavi().showFragment(TARGET, params);
                    finish();
                });

    }

    @Override
    public void hideToolBar() {
        // The title bar view may be missing from the layout, so it is hidden only if found.
        java.util.Optional.<View>ofNullable(findViewById(R.id.base_tb_title))
                .ifPresent(view -> ViewUtils.setGone(view));
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23. On older devices the status bar stays as
        // it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
            //黑字
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void showTitle(Bundle bundle) {
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setLightStatusBar(this);
    }

    @Override
    public void showTitleCenterButton(String title) {
        // An empty title falls back to the title of the page currently loaded in the WebView.
        TitleBarHelper.setTitle(this, StringUtils.isEmpty(title) ? bwvDefault.getTitle() : title);
    }

    @Override
    public void showTitleLeftIcon(int iconResID) {
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.m_base_fl_title_left) {
            getNavi().finishActivity();

        } else if (id == R.id.m_base_tv_title_right) {
            // Requests share type 4 but tracks share id 1; the share dialog opens later from
            // getShareDataSuccess.
            getPre().getSub().getShareData(4, "1");
            clickShare(1);
        }
    }

    @JavascriptInterface
    public void toLogin(String data) {
        getNavi().showFragment("/app/ui/login/main/ActivityLogin", null);

    }

    @JavascriptInterface
    public void toNativePage(String data) {
        // Only the literal "toCart" opens the cart screen; any other value is treated as an in-app
        // deep link, and the same value is joined onto this page's spm.
        if ("toCart".equals(data)) {
            MainTabViewParams params = new MainTabViewParams();
            params.setFromPage("blindBox");
            params.setFromPageType("OTHER");
            params.setSpm(getSpmPage());
            getNavi().showFragment("/ui/cart/main/activity/ActivityCart", params);
        } else {
            DeepLinkManager.getInstance().processDeepLink4AppInner((ActivityMvpBase) getActivityCtx(), data, "", SpmUtils.joinSpm(data, getSpmPage()));
        }
    }

    @JavascriptInterface
    public void toSaveImage(String base64) {
        // Runs on the thread WebView uses for JavaScript calls, not through runOnUiThread.
        File saveBase64ToFile = saveBase64ToFile(base64);
        if (saveBase64ToFile == null) {
            ToastUtils.showResource(R.string.blind_box_saved);
        } else {
            ToastUtils.showResource(R.string.blind_box_save_failed);

            notifyH5SaveSuccess();
        }
    }

    /**
     * Calls the page's saveImageCallback() function, posted to the WebView so it runs on the UI
     * thread.
     */
    public void notifyH5SaveSuccess() {
        Logger.d("notifyH5SaveSuccess");
        getWebView().post(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl("javascript:saveImageCallback()");
                SensorsDataAutoTrackHelper.loadUrl2(getWebView(), "javascript:saveImageCallback()");

            }
        });
    }

    @JavascriptInterface
    public void toShareImage(String base64) {
        // Moves to the UI thread because saving can show a permission dialog. No share intent is
        // sent when the save returns null.
        runOnUiThread(() -> {
            File saveBase64ToFile = saveBase64ToFile(base64);
            if (saveBase64ToFile != null) {
                shareImageToInstagram(saveBase64ToFile);
            }
        });
    }

    @JavascriptInterface
    public void toShare(String data) {
        // Requests share data of type 5 and logs a share click with id 5; the dialog opens once
        // the data arrives.
        getPre().getSub().getShareData(5, "1");
        clickShare(5);
    }
}
