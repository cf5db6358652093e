/*
 * Shows a web page in a BaseWebView under a white title bar and status bar. It is a router target
 * under TARGET, creates a PresenterWebViewDefault and returns itself as the sub view. Through the
 * view methods here it loads a URL or posts to one, sets the title, hides the tool bar for
 * full-screen pages and hides the loading overlay. Its bound views are filled by
 * ActivityWebViewDefault_ViewBinding, so they are null before binding and again after unbind.
 */
package com.dalnovel.point.ui.others.webview.simple;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.dalnovel.point.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import java.util.Optional;
import com.dalnovel.point.ui.others.webview.base.ActivityWebViewBase;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;
import com.dalnovel.point.widget.webview.BaseWebView;

/**
 * 默认网页页面
 */
@Route(path = ActivityWebViewDefault.TARGET,
        extras = 2)
public class ActivityWebViewDefault
        extends ActivityWebViewBase<WebViewParams, ContractWebviewDefault.SubPresenter,
        ContractWebviewDefault.SubView> implements ContractWebviewDefault.SubView {

    /**
     * The route annotation registers this path, and navigation to this screen goes through the
     * same string.
     */
    public static final String TARGET = "/ui/others/webview/simple/ActivityWebViewDefault";

    @BindView(R.id.base_fl_title_left)
    FrameLayout mBaseFlTitleLeft;
    @BindView(R.id.base_tv_title_center)
    TextView mBaseTvTitleCenter;
    @BindView(R.id.bwv_default)
    BaseWebView bwvDefault;
    @BindView(R.id.base_pb_loading)
    FrameLayout mBasePbLoading;

    @Override
    public BasePresenter<WebViewParams, ContractWebviewDefault.SubPresenter, ContractWebviewDefault.SubView> createPresenter() {
        return new PresenterWebViewDefault(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_webview_default;
    }

    @Override
    public String getScreenName() {
        return "WebViewPage";
    }

    @Override
    public int getViewCode() {
        return ViewCodes.WEB_VIEW;
    }

    @Override
    public String getSpmPage() {
        return "WEB";
    }

    @Override
    public ContractWebviewDefault.SubView getSub() {
        return this;
    }

    @Override
    public void initListener(Bundle onSave) {
        // Only the back area of the title bar gets a click listener, and onViewClick finishes the
        // screen for it.
        ViewUtils.setOnClick(this, mBaseFlTitleLeft);
    }

    @Override
    public void showTitle(Bundle onSave) {
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setLightStatusBar(this);
    }

    @Override
    public void showTitleLeftIcon(int resImgId) {
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public void showTitleCenterButton(String centerTitle) {
        // An empty title falls back to the page's own title; for example, "" shows whatever
        // bwvDefault.getTitle() returns.
        TitleBarHelper.setTitle(this, StringUtils.isEmpty(centerTitle) ? bwvDefault.getTitle() : centerTitle);
    }

    @Override
    public void hideToolBar() {
        // 隐藏wap界面的标题、状态栏
        Optional.<View>ofNullable(findViewById(R.id.rl_title_bar_data)).ifPresent(view -> ViewUtils.setGone(view));
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. Below that only the title bar
        // is hidden and the status bar keeps its color. From 23 the content lays out under a
        // transparent status bar that has dark icons.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onViewClick(View view) {
        // Other view ids are ignored here.
        if (view.getId() == R.id.base_fl_title_left) {
            getNavi().finishActivity();
        }
    }

    @Override
    public void loadUrl(String url) {
        Log.d("kdoe", "loadUrl = " + url);
        bwvDefault.loadUrl(url);
    }

    @Override
    public String getPageTitle() {
        // The title comes from the parameters the screen was opened with, not from the loaded
        // page.
        return getViewParams().getTitle();
    }

    @Override
    public BaseWebView getWebView() {
        return bwvDefault;
    }

    @Override
    public void postData(String url, String postData) {
        // Sends the string as the body of a POST request to url; getBytes uses the default
        // charset, which is UTF-8 on Android.
        bwvDefault.postUrl(url, postData.getBytes());
    }

    @Override
    public void hideCustomLoading() {
        ViewUtils.setGone(mBasePbLoading);
    }
}
