/*
 * Hosts a game web page in a WebView and bridges it to native login, sharing, image saving and
 * navigation. bindData asks the shop API for the game's share link by game code, and
 * processGameUrl with setUrlByData turns it into the final URL (adding share code and spm) and
 * loads it, or closes the screen when nothing usable comes back. The page calls back through the
 * JavaScript methods registered as "$App", which dispatch to WhatsApp, Facebook, Messenger or
 * Instagram sharing, the app share dialog, album saving and deep links. Facebook results reach the
 * share dialog and the per-share CallbackManager through onActivityResultInner, and finished
 * shares and saves are reported to the page by running JavaScript functions.
 */
package com.dalnovel.point.ui.others.webview.game;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dalnovel.base.base.activity.ActivityMvpBase;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.PriceFormatter;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.data.home.entity.GameDataBean;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.Logger;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.AppVersionUtil;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.StatusBarUtils;
import java.util.Optional;
import com.dalnovel.point.ImageFileUtils;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.home.game.GameRequest;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.webview.BusinessWebView;
import com.dalnovel.point.ui.others.webview.base.ActivityWebViewBase;
import com.dalnovel.point.ui.others.webview.bindBox.ContractWebviewBlindBox;
import com.dalnovel.point.ui.others.webview.bindBox.PresenterWebViewBlindBox;
import com.dalnovel.point.ui.others.webview.model.WebViewBlindBoxParams;
import com.dalnovel.point.widget.dialog.share.DialogShareMain;
import com.dalnovel.point.widget.dialog.share.WhatsAppShareUtils;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;
import com.dalnovel.point.widget.webview.BaseWebView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the view for PresenterWebViewBlindBox, its own SubView through getSub, and, once
 * initView runs, the JavaScript bridge object of its web view.
 */
@Route(path = ActivityGameWebView.TARGET, extras = 2)
public class ActivityGameWebView
    extends ActivityWebViewBase<WebViewBlindBoxParams, ContractWebviewBlindBox.SubPresenter, ContractWebviewBlindBox.SubView>
    implements ContractWebviewBlindBox.SubView {
    /**
     * Used both as this screen's route and by the user-change observer in initListener to reopen
     * the same screen.
     */
    public static final String TARGET = "/ui/others/webview/game/ActivityGameWebView";

    /**
     * Kept after showShareDialog opens the app share dialog so onActivityResultInner can pass
     * Facebook results to it; null until a share dialog has been shown.
     */
    private DialogShareMain dialogShareMain;
    /**
     * Created afresh for each Facebook or Messenger share; onActivityResultInner forwards activity
     * results to it, which is what fires the registered FacebookCallback.
     */
    private CallbackManager callbackManager;
    /**
     * Set by setUrlByData before getTitleText reads it, so getTitleText must not run before a game
     * response has arrived.
     */
    private GameDataBean gameDataBean;

    @BindView(R.id.base_fl_title_left)
    FrameLayout mBaseFlTitleLeft;
    @BindView(R.id.base_tv_title_center)
    TextView mBaseTvTitleCenter;
    @BindView(R.id.m_base_tv_title_right)
    TextView m_base_tv_title_right;
    @BindView(R.id.base_pb_loading)
    FrameLayout mBasePbLoading;
    @BindView(R.id.bwv_default)
    BaseWebView bwvDefault;

    @NonNull
    @Override
    public BaseWebView getWebView() {
        return bwvDefault;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Both the back container and the right title text route their clicks to onViewClick.
        ViewUtils.setOnClick(this, mBaseFlTitleLeft, m_base_tv_title_right);

        LiveEventBus.get("key_user_info_changed", UserBean.class)
                .observe(this, userBean -> {
                    // A null post, as toLogout sends, is ignored here; only a real user object
                    // triggers the reload.
                    if (userBean != null) {
                        WebViewBlindBoxParams viewParams = getViewParams();
                        // Rebuilds the URL from the raw share link kept in oldUrl, so the share
                        // code and spm are applied once to the base link rather than to an already
                        // built URL.
                        viewParams.setUrl(BusinessWebView.createFinalUrlGame(viewParams.getOldUrl(),
                                viewParams.getShareCode(),
                                viewParams.getSpm()));
                        // Opens a new instance of this same route with the updated params and
                        // finishes the current one, so the game page restarts under the new login.
                        getNavi().showFragment(TARGET, viewParams);
                        finish();
                    }
                });

        // A shared link opened by a guest sends them to login first; a successful login later
        // posts a user on the bus and the observer above reloads the page.
        if (StringUtils.isNotEmpty(getViewParams().getShareCode()) && !UserManager.getInstance().isLoggedIn()) {
            getNavi().showFragment("/app/ui/login/main/ActivityLogin", null);
        }
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel viewParams) {
        super.onActivityResultInner(viewParams);
        // Both forwards are null-guarded because neither a share dialog nor a Facebook share may
        // have been started yet.
        if (dialogShareMain != null) {
            dialogShareMain.onActivityResult4FB(viewParams);
        }

        if (callbackManager != null) {
            callbackManager.onActivityResult(viewParams.getRequestCode(),
                viewParams.getResultCode(),
                viewParams.getResultIntent());
        }
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Only WebViewBlindBoxParams carry a game code, so the network lookup is skipped for any
        // other params.
        if (getViewParams() != null && getViewParams() instanceof WebViewBlindBoxParams) {
            getGameUrlByCode();
        }
    }

    @NonNull
    @Override
    public BasePresenter<WebViewBlindBoxParams, ContractWebviewBlindBox.SubPresenter, ContractWebviewBlindBox.SubView> createPresenter() {
        return new PresenterWebViewBlindBox(this);
    }

    @NonNull
    @Override
    public ContractWebviewBlindBox.SubView getSub() {
        return this;
    }

    @Nullable
    @Override
    public String getPageTitle() {
        return getViewParams().getTitle();
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setLightStatusBar(this);
    }

    @NonNull
    @Override
    public String getSpmPage() {
        // Example: game code "12" gives SpmUtils.joinSpm("WEB", "12"); an empty or null code gives
        // plain "WEB".
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(getViewParams().getGameCode())) {
            return SpmUtils.joinSpm("WEB", getViewParams().getGameCode());
        }
        return "WEB";
    }

    @Override
    public int getViewCode() {
        return ViewCodes.GAME_WEB_VIEW;
    }

    @Override
    public void showTitleLeftIcon(@DrawableRes int iconId) {
        // The icon id is ignored; the left title container is always hidden on this screen.
        TitleBarHelper.setViewVisibility(this, R.id.m_base_fl_title_left, View.GONE);
    }

    @Override
    public void showTitleCenterButton(@Nullable String title) {
        // An empty title falls back to the title the loaded page reports.
        TitleBarHelper.setTitle(this, StringUtils.isEmpty(title) ? getWebView().getTitle() : title);
    }

    @Override
    public void postData(@NonNull String url, @NonNull String data) {
        // String.getBytes() without a charset encodes with the platform default charset.
        byte[] postData = data.getBytes();
        BaseWebView webView = getWebView();
        webView.postUrl(url, postData);
        // Reports the same POST to the Sensors auto-track helper so analytics see the page load.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    @Override
    public void loadUrl(String url) {
        Logger.d("loadUrl: " + url);

        BaseWebView webView = getWebView();
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Exposes every @JavascriptInterface method of this activity to page scripts under the
        // name $App, e.g. $App.toShare(json).
        getWebView().addJavascriptInterface(this, "$App");
        // The right title button stays hidden; getShareStateSuccess only swaps its icon.
        m_base_tv_title_right.setVisibility(View.GONE);
        // Uses the title from the incoming params, before any game response has arrived.
        setSensorsActivityPage();
    }

    @Override
    public void hideCustomLoading() {
        ViewUtils.setGone(mBasePbLoading);
    }

    @Override
    public void hideToolBar() {
        // The text-only action bar may be absent from the layout, so it is hidden only when found.
        Optional.<View>ofNullable(findViewById(R.id.layout_action_bar_text_only)).ifPresent(ViewUtils::setGone);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏颜色------需要API版本大于21
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            //状态栏全展开----需要API版本大于23
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Bridge methods are called by the WebView on its own background thread, not the UI thread.
     */
    @JavascriptInterface
    public void toLogout(String json) {
        Logger.d("toLogout: " + json);
        // Posting null below is skipped by the observer in initListener, so logging out does not
        // reload this page; the screen goes home instead.
        UserManager.getInstance().onChanged(true);
        LiveEventBus.get("key_user_info_changed").post(null);
        LiveEventBus.get("key_live_refresh_wishlist").post(null);
        NavigationHelper.openHome(getNavi());
    }

    @JavascriptInterface
    public void toLogin(String json) {
        Logger.d("toLogin: " + json);
        getNavi().showFragment("/app/ui/login/main/ActivityLogin", null);
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void toShare(String json) {
        Logger.d("toShare: " + json);

        /**
         * json 说明
         * @param content: 分享推荐语
         * bh5_share_params：
         * @param link: 分享链接
         * @param channel: 具体渠道
         * **/
        if (StringUtils.isNotEmpty(json)) {
            // A plain substring test: any JSON holding the text "channel" is parsed as
            // ShareWebLinkBean, anything else falls through to the app share dialog.
            if (json.contains("channel")) {
                ShareWebLinkBean jsonShare = JsonUtils.parseObject(json, ShareWebLinkBean.class);
                int channel = jsonShare.getChannel();
                Logger.d("channel: " + channel);

                // Channel 1 goes to WhatsApp, 2 to Facebook, 7 to Messenger and 4 to Instagram,
                // which shares only the image at the link; any other value does nothing.
                if (channel == 1) {
                    shareWhatsApp(jsonShare.getContent(), jsonShare.getLink());
                } else if (channel == 2) {
                    shareToFacebook(jsonShare.getContent(), jsonShare.getLink());
                } else if (channel == 7) {
                    shareFaceBookMessenger(jsonShare.getContent(), jsonShare.getLink());
                }else if (channel == 4) {
                    shareToInstagram(jsonShare.getLink());
                }
            } else {
                // Tracks the click, then asks the presenter for share data for this game; the
                // reply comes back through getShareDataSuccess and opens the share dialog. The
                // game code must parse as an int here.
                clickShare();
                getPre().getSub().getShareData(Integer.parseInt(getViewParams().getGameCode()), "1");
            }
        } else {
            clickShare();
            getPre().getSub().getShareData(Integer.parseInt(getViewParams().getGameCode()), "1");
        }
    }

    private void shareToInstagram(String shareLink) {
        // With storage permission the image is downloaded and saved before sharing; without it the
        // policy dialog is shown instead.
        if (EasyPermissions.hasPermissions(getActivityCtx(), new String[]{PermissionConfig.READ_EXTERNAL_STORAGE, PermissionConfig.WRITE_EXTERNAL_STORAGE})) {
            getPre().getView().getMsgBox().showLoading(true);
            // The link is passed through PriceFormatter.imageUrl and loaded as a bitmap into an
            // anonymous target.
            ImageLoader.getInstance()
                    .load(PriceFormatter.imageUrl(shareLink))
                    .context(getActivityCtx())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Loading must be hidden on failure too, or the spinner shown above
                            // would stay up.
                            getPre().getView().getMsgBox().hideLoading();

                        }

                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            getPre().getView().getMsgBox().hideLoading();
                            if (bitmap != null) {
                                // Each share writes a new file named by the current time in
                                // milliseconds, e.g. 1700000000000.jpg, so earlier saves are not
                                // overwritten.
                                File file = ImageFileUtils.saveBitmap(bitmap, "image", System.currentTimeMillis() + ".jpg");
                                shareImageToInstagram(file);
                            }
                        }
                    });
        } else {
            // The policy dialog reports back with a result code; only 2028 leads to the storage
            // permission request with request code 100.
            getNavi().showDialog("/widget/dialog/share/ShareDialogPolicy", null, base -> {
                base.showForResult(getSupportFragmentManager(), new IDialogCallback() {
                    @Override
                    public void onDialogCallback(int requestCode, int resultCode, Intent data) {
                        if (resultCode == 2028) {
                            ActivityCompat.requestPermissions(ActivityGameWebView.this, new String[]{PermissionConfig.READ_EXTERNAL_STORAGE, PermissionConfig.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    }
                }, (short) 1019);
            });
        }
    }

    private void shareWhatsApp(String content, String shareLink) {
        // The clipboard copy happens whether or not WhatsApp is installed, so the text is
        // available to paste either way.
        boolean appInstalled = AppVersionUtil.isPackageInstalled(getActivityCtx(), "com.whatsapp");
        copyShareContent(content);
        if (appInstalled) {
            WhatsAppShareUtils.getInstance(getActivityCtx()).shareWhatsApp(shareLink);
        } else {
            ToastUtils.showResource(R.string.str_game_ask_install_app);
        }
    }

    private void shareToFacebook(String content, String shareLink) {
        // Checks that the Facebook app package is installed before anything else; the content text
        // goes to the clipboard because only a fixed quote and the link are sent in the share.
        boolean appInstalled = AppVersionUtil.isPackageInstalled(getActivityCtx(), "com.facebook.katana");
        copyShareContent(content);
        if (appInstalled) {
            // When ShareDialog cannot show link content nothing happens and no message is shown.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                ShareLinkContent shareContent = new ShareLinkContent.Builder()
                        .setQuote("Get your lucky prize on ChicPoint!")
                        .setContentUrl(Uri.parse(shareLink))
                        .build();
                // Replaces any earlier manager, so only the latest Facebook share receives
                // forwarded results.
                callbackManager = CallbackManager.Factory.create();
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        ToastUtils.showResource(R.string.share_success);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                        error.printStackTrace();
                        ToastUtils.showResource(R.string.share_failed);
                    }
                });
                shareDialog.show(shareContent);
            }
        } else {
            ToastUtils.showResource(R.string.str_game_ask_install_app);
        }
    }

    private void shareFaceBookMessenger(String content, String shareLink) {
        // Messenger is detected by its own package name, separately from the Facebook app.
        boolean appInstalled = AppVersionUtil.isPackageInstalled(getActivityCtx(), "com.facebook.orca");
        copyShareContent(content);
        if (appInstalled) {
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
            builder.setQuote("Get your lucky prize on ChicPoint!")
                    .setContentUrl(Uri.parse(shareLink));
            ShareLinkContent shareLinkContent = builder.build();
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                // As with Facebook sharing, the new manager only receives results once
                // onActivityResultInner forwards them.
                callbackManager = CallbackManager.Factory.create();
                MessageDialog shareDialog = new MessageDialog(this);
                shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                        ToastUtils.showResource(R.string.share_failed);
                    }

                    @Override
                    public void onSuccess(Sharer.Result result) {
                        ToastUtils.showResource(R.string.share_success);
                    }
                });
                shareDialog.show(shareLinkContent);
            }
        } else {
            ToastUtils.showResource(R.string.str_game_ask_install_app);
        }
    }

    private void copyShareContent(String content) {
        // Empty or null content leaves the clipboard as it is.
        if (StringUtils.isNotEmpty(content)) {
            ClipboardManager cm = (ClipboardManager) getActivityCtx().getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                // The text is placed as plain text with the label "Copy_code".
                ClipData mClipData = ClipData.newPlainText("Copy_code", content);
                cm.setPrimaryClip(mClipData);
            }
        }
    }

    private void clickShare() {
        // Builds the ShareClick analytics event with the game code as share_id and is_blindbox 0;
        // JSON errors are swallowed so tracking never interrupts sharing.
        JSONObject params = new JSONObject();
        try {
            params.put("share_id", getViewParams().getGameCode())
                    .put("current_page", "ActivityGameWebView")
                    .put("is_blindbox", 0);
            SensorsDataAPI.sharedInstance()
                    .track("ShareClick", params);
        } catch (Exception ignore) {
        }
    }

    /**
     * Runs on the bridge thread; on success it shows a toast and calls the page's
     * saveImageCallback through notifyH5SaveSuccess, on null it shows only the failure toast.
     */
    @JavascriptInterface
    public void toSaveImage(String base64) {
        File file = saveBase64ToFile(base64);
        if (file == null) {
            ToastUtils.showResource(R.string.save_image_fail);
        } else {
            ToastUtils.showResource(R.string.save_image_success);
            notifyH5SaveSuccess();
        }
    }

    @JavascriptInterface
    public void toShareImage(String base64) {
        // Saving and sharing happen on the UI thread; nothing is shared when saving returns null.
        runOnUiThread(() -> {
            File file = saveBase64ToFile(base64);
            if (file != null) {
                shareImageToInstagram(file);
            }
        });
    }

    /**
     * Returns null both when storage permission is missing and when saving fails, so callers
     * cannot tell the two apart.
     */
    @Nullable
    private File saveBase64ToFile(String base64) {
        File file = null;
        if (EasyPermissions.hasPermissions(getActivityCtx(),
                new String[]{PermissionConfig.READ_EXTERNAL_STORAGE, PermissionConfig.WRITE_EXTERNAL_STORAGE})) {
            getPre().getView().getMsgBox().showLoading(true);
            // The input must hold a comma, as a data URL does ("data:image/png;base64,AAAA"); only
            // the text after it is decoded.
            String[] split = base64.split(",");
            Bitmap bitmap;
            bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(split[1]));
            // PNG is lossless, so Bitmap compression ignores the quality value 80 for this format.
            file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG, 80, true);
            Logger.d("file: " + (file != null ? file.getPath() : null));
            getPre().getView().getMsgBox().hideLoading();
        } else {
            // Without permission the file stays null and the same policy dialog as in
            // shareToInstagram is shown.
            getNavi().showDialog("/widget/dialog/share/ShareDialogPolicy", null, base -> {
                base.showForResult(getSupportFragmentManager(), new IDialogCallback() {
                    @Override
                    public void onDialogCallback(int requestCode, int resultCode, Intent data) {
                        if (resultCode == 2028) {
                            ActivityCompat.requestPermissions(ActivityGameWebView.this, new String[]{PermissionConfig.READ_EXTERNAL_STORAGE, PermissionConfig.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    }
                }, (short) 1019);
            });
        }
        return file;
    }

    @JavascriptInterface
    public void toNativePage(String routerPath) {
        Logger.d("toNativePage: " + routerPath);
        // "toCart" is the only route handled natively here; the cart is opened with this page's
        // spm as its source.
        if ("toCart".equals(routerPath)) {
            MainTabViewParams viewParams = new MainTabViewParams();
            viewParams.setFromPage("game");
            viewParams.setFromPageType("OTHER");
            viewParams.setSpm(getSpmPage());
            getNavi().showFragment("/ui/cart/main/activity/ActivityCart", viewParams);
        } else {
            // Every other value is treated as an in-app deep link, with an spm built from the
            // route joined to this page's spm.
            DeepLinkManager.getInstance().processDeepLink4AppInner((ActivityMvpBase) getActivityCtx(), routerPath, "", SpmUtils.joinSpm(routerPath, getSpmPage()));
        }
    }

    @Override
    public void getShareDataSuccess(int type, ShareMainViewParams shareMainViewParams) {
        // Null share data from the presenter is dropped and no dialog opens.
        if (shareMainViewParams == null) {
            return;
        }
        showShareDialog(shareMainViewParams);
    }

    @Override
    public void getShareStateSuccess(String shareState) {
        // A state of "1" shows the edit icon; every other value, null included, shows the share
        // icon.
        if ("1".equals(shareState)) {
            m_base_tv_title_right.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_edit, 0);
        } else {
            m_base_tv_title_right.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_share, 0);
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.base_fl_title_left:
                getNavi().finishActivity();
                break;
            case R.id.m_base_tv_title_right:
                // The right title button only records the ShareClick event; it does not open a
                // share dialog.
                clickShare();
                break;
            default:
                break;
        }
    }

    private void getGameUrlByCode() {
        // Without a game code no request is made and the page stays on whatever the base class
        // loaded.
        if (StringUtils.isEmpty(getViewParams().getGameCode())) {
            return;
        }
        OkHttpManager
                .getInstance()
                .create(ShopApi.class)
                .getShareH5Url(RequestBuilder.toRequestBody(new GameRequest(getViewParams().getGameCode())))
                .compose(RxTransformers.transformer(getPre().getView()))
                .doFinally(() -> getMsgBox().hideLoading())
                .subscribe(new BaseObserver<NetResponseWithData<GameDataBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request is treated like an empty response and closes the
                        // screen.
                        processGameUrl(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<GameDataBean> gameRequestNetResponseWithData) {
                        processGameUrl(gameRequestNetResponseWithData.getData());
                    }
                });
    }

    private void setUrlByData(GameDataBean gameDataBean) {
        // Stored first because getTitleText reads the game title from this field.
        this.gameDataBean = gameDataBean;
        showTitleCenterButton(getTitleText());
        // Storing the resolved title means later calls to getTitleText return it directly, since
        // the params title now wins.
        getViewParams().setTitle(getTitleText());
        String shareCode = getViewParams().getShareCode();
        String shareUrl = gameDataBean.getShareLink();
        // A response without a share link closes the screen instead of loading an empty URL.
        if (StringUtils.isEmpty(shareUrl)) {
            getNavi().finishActivity();
            return;
        }
        // A share code, when present, is built into the URL; otherwise an empty code is passed so
        // the URL still carries the spm.
        if (StringUtils.isNotEmpty(shareCode)) {
            getViewParams().setUrl(
                    BusinessWebView.createFinalUrlGame(shareUrl,
                            shareCode,
                            getViewParams().getSpm()));
            getViewParams().setShareCode(shareCode);

        } else {
            getViewParams().setUrl(
                    BusinessWebView.createFinalUrlGame(shareUrl,
                            "",
                            getViewParams().getSpm()));
        }
        // The raw link is kept as oldUrl for the user-change reload in initListener and for the
        // "draw" check after sharing.
        getViewParams().setOldUrl(shareUrl);
        getViewParams().setGameCode(getViewParams().getGameCode());

        // Goes through loadUrl so the load is also logged and tracked.
        loadUrl(getViewParams().getUrl());
    }

    private String getTitleText() {
        // Title order is params title, then game title, then the string resource; e.g. an empty
        // params title with game title "Spin" returns "Spin".
        String gameTitle = gameDataBean.getTitle();
        String viewParamTitle = getViewParams().getTitle();
        if (StringUtils.isNotEmpty(viewParamTitle)) {
            return viewParamTitle;
        } else if (StringUtils.isNotEmpty(gameTitle)) {
            return gameTitle;
        } else {
            return getString(R.string.str_share_blind_box_spree);
        }
    }

    /**
     * Public entry for the network result: a null bean, from an error or empty data, closes the
     * screen.
     */
    public void processGameUrl(GameDataBean gameDataBean) {
        if (gameDataBean != null) {
            setUrlByData(gameDataBean);
        } else {
            getNavi().finishActivity();
        }
    }

    private void setSensorsActivityPage() {
        JSONObject params = new JSONObject();
        try {
            // Tracks the page view with the title from the incoming params at view setup.
            params.put("activity_page", getViewParams().getTitle());
            SensorsDataAPI.sharedInstance().track("ActivityPageView", params);
        } catch (Exception ignore) {
        }
    }

    private void showShareDialog(ShareMainViewParams shareDataBean) {
        if (shareDataBean == null) {
            return;
        }
        // Game code must parse as an int; it becomes the dialog's type while the share id keeps
        // the string form.
        shareDataBean.setType(Integer.parseInt(getViewParams().getGameCode()));
        shareDataBean.setShareId(getViewParams().getGameCode() + "");
        shareDataBean.setShareType("ActivityGameWebView");

        getNavi().showDialog("/widget/dialog/share/DialogShareMain", shareDataBean, basePopDialog -> {
                // The dialog is stored so Facebook results from onActivityResultInner can reach
                // it.
                dialogShareMain = (DialogShareMain) basePopDialog;
                basePopDialog.showForResult(getSupportFragmentManager(),
                        new IDialogCallback() {
                            @Override
                            public void onDialogCallback(int requestCode, int resultCode, Intent data) {
                                // When the share dialog reports back, pages whose raw link
                                // contains "draw" are told through ShareSuccess(); all others
                                // request share state 4 from the presenter, and
                                // getShareStateSuccess then sets the right icon.
                                if (getViewParams().getOldUrl().contains("draw")) {
                                    shareSuccess();
                                }else {
                                    getPre().getSub().getShareState(4);

                                }
                            }
                        }, (short) 1018);
        });
    }

    /**
     * 分享成功
     **/
    public void shareSuccess() {
        Logger.d("shareSuccess");
        // Posting to the web view runs the script on the UI thread, which loadUrl requires even
        // when the call starts on the bridge thread.
        getWebView().post(() -> {
                getWebView().loadUrl("javascript:ShareSuccess()");
            SensorsDataAutoTrackHelper.loadUrl2(getWebView(), "javascript:ShareSuccess()");
        });
    }

    /**
     * 保存到本地成功后通知 H5
     **/
    public void notifyH5SaveSuccess() {
        Logger.d("notifyH5SaveSuccess");
        // Called from toSaveImage on the bridge thread, so the script call is posted to the web
        // view's UI thread.
        getWebView().post(() -> {
                getWebView().loadUrl("javascript:saveImageCallback()");
            SensorsDataAutoTrackHelper.loadUrl2(getWebView(), "javascript:saveImageCallback()");
        });
    }

    public void shareImageToInstagram(File filePath) {
        Uri uri = null;
        try {
            if (filePath != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(getActivityCtx(),
                            com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".fileprovider",
                            filePath);
                } else {
                    uri = Uri.fromFile(filePath);
                }
            }

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // With a null file the intent carries no stream or type and is still sent to
            // Instagram.
            if (filePath != null) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("image/*");
            }
            // Lets Instagram read the content URI without holding storage permission itself.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Targets Instagram only; if it is not installed startActivity throws and the catch
            // below shows the install toast.
            shareIntent.setPackage("com.instagram.android");
            startActivity(shareIntent);
        } catch (Exception e) {
            ToastUtils.showText("Install instagram first");
        }
    }
}
