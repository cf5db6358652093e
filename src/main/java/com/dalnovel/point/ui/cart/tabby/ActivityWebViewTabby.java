/*
 * A web view screen, reached by router path, that loads or posts to a URL and lets the page talk
 * back through a JavaScript bridge. initView registers the activity as a script object, and
 * postMessage answers three message strings from the page with a toast. loadUrl and postData send
 * the web view to a page and repeat the same call to the analytics helper. The other view
 * callbacks adjust the title bar, the status bar and the loading overlay.
 */
package com.dalnovel.point.ui.cart.tabby;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnovel.point.BasePresenter;
import java.util.Optional;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.others.webview.base.ActivityWebViewBase;
import com.dalnovel.point.widget.webview.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@Route(extras = 2,
        path = "/ui/cart/tabby/ActivityWebViewTabby")
public class ActivityWebViewTabby extends ActivityWebViewBase<WebViewTabbyParams, TabbySubPresenter, TabbySubView> implements TabbySubView {

    @BindView(R.id.base_fl_title_left)
    FrameLayout mBaseFlTitleLeft;
    @BindView(R.id.base_tv_title_center)
    TextView mBaseTvTitleCenter;
    @BindView(R.id.bwv_default)
    BaseWebView bwvDefault;
    @BindView(R.id.base_pb_loading)
    FrameLayout mBasePbLoading;
    @BindView(R.id.m_base_tv_title_right)
    TextView m_base_tv_title_right;

    @Override
    public BaseWebView getWebView() {
        return bwvDefault;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_webview_tabby;
    }

    @Override
    public int getViewCode() {
        return ViewCodes.TABBY_WEB_VIEW;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Exposes this activity to page scripts as the global object tabbyMobileSDK. Scripts can
        // call only methods marked @JavascriptInterface, which here is only postMessage.
        getWebView().addJavascriptInterface(this, "tabbyMobileSDK");
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Only the back area gets a listener, and onViewClick tells clicks apart by view id.
        ViewUtils.setOnClick(this, mBaseFlTitleLeft);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
    }

    @Override
    public BasePresenter<WebViewTabbyParams, TabbySubPresenter, TabbySubView> createPresenter() {
        // The presenter receives this activity as its view, and getSub below returns the activity
        // itself as the screen-specific view interface.
        return new PresenterWebViewTabby(this);
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.main_white);
        StatusBarUtils.setLightStatusBar(this);
    }

    @Override
    public TabbySubView getSub() {
        return this;
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.base_fl_title_left) {// 返回
            getNavi().finishActivity();
        }
    }

    @Override
    public void showTitleLeftIcon(int resId) {
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public void showTitleCenterButton(String title) {
        // An empty title falls back to the page's own title. For example, null or "" shows
        // whatever bwvDefault.getTitle() reports at this moment.
        TitleBarHelper.setTitle(this, StringUtils.isEmpty(title) ? bwvDefault.getTitle() : title);
    }

    @Override
    public void postData(String url, String postData) {
        // getBytes uses the platform default charset, UTF-8 on Android, and postUrl sends the body
        // unchanged as form data. A null postData throws NullPointerException here.
        byte[] bytes = postData.getBytes();
        bwvDefault.postUrl(url, bytes);
        // The analytics helper receives the same URL and bytes after the real request has started.
        SensorsDataAutoTrackHelper.postUrl2(bwvDefault, url, bytes);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public void loadUrl(String url) {
        Log.d("devtrace", "loadUrl = " + url);
        bwvDefault.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(bwvDefault, url);
    }

    @Override
    public void hideCustomLoading() {
        ViewUtils.setGone(mBasePbLoading);
    }

    @Override
    public void hideToolBar() {
        // app_bar may be absent from the layout, so it is hidden only when findViewById returns a
        // view.
        Optional.<View>ofNullable(findViewById(R.id.app_bar)).ifPresent(view -> ViewUtils.setGone(view));
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, hence the M check. On older devices only
        // the app bar is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN lets content draw behind the now transparent status bar.
            // LIGHT_STATUS_BAR switches its icons to dark so they stay readable on light content.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public String getPageTitle() {
        final WebViewTabbyParams viewParams = getViewParams();
        return viewParams.getTitle();
    }

    @JavascriptInterface
    public void postMessage(final String sender) {
        // Strings other than the three cases do nothing. A null sender makes the switch on a
        // String throw NullPointerException.
        switch (sender) {
            case "authorized": {
                ToastUtils.showText("成功");
                break;
            }
            case "rejected": {
                ToastUtils.showText("失败");
                break;
            }
            case "close": {
                ToastUtils.showText("关闭");
                break;
            }
        }
    }
}
