/*
 * Defines the contract between WebView activities and their presenters. The view side exposes the
 * WebView, toolbar widgets, child-page navigation and the loading indicator. Its load, post and
 * title methods default to no-ops, so a screen overrides only what it uses. The presenter side
 * owns the target URL, bridge handling, page-finish handling and the page callback name.
 */
package com.dalnovel.point.ui.others.webview.base;

import android.net.Uri;
import android.webkit.WebView;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.widget.webview.BaseWebView;

/**
 * 基础的通用的WebView容器
 */
public interface ContractWebViewBase {

    interface SubView extends MvpView.BaseView2 {

        /**
         * 加载数据
         */
        default void loadUrl(String url) {}

        /**
         * 向链接提交请求参数
         *
         */
        default void postData(String url, String postData) {}

        /**
         * 获取 WebView 容器
         */
        BaseWebView getWebView();

        //隐藏toolBar
        void hideToolBar();

        /**
         * 展示左边的标题LeftIcon
         */
        default void showTitleLeftIcon(int resImg) {}

        /**
         * 展示中间的标题Button
         */
        default void showTitleCenterButton(String centerTitle) {}

        /**
         * 在标题栏展示 右边的按钮
         */
        default void showTitleRightMenu(int resImg) {}

        /**
         * Opens a separate WebView screen for the URL, with the given title.
         */
        void go2WebViewTopic(String url, String title);

        /**
         * 向上游提供本页面的pv信息
         */
        String getPageName();

        /**
         * The activity calls this several times per load (progress, page finish and target
         * errors), so it must be safe to call repeatedly.
         */
        void hideCustomLoading();
    }

    interface SubPresenter extends BasePresenter.PresenterContract {

        /**
         * 目标链接
         */
        String getTargetUrl();

        /**
         * 配置页面 右上角 按钮参数
         */
        void setToolBarConfig(String titleContent, String targetUrl);

        /**
         * 监听Javascript交互点击事件
         */
        void processJavascriptBridge(Uri uri);

        /**
         * WebView client 加载完成 回调
         */
        void onPageFinished(WebView view, String url);

        /**
         * 通用初始化
         */
        void initViewExtConfig(String title, String url, String postData);

        /**
         * Name of the page's JavaScript function that receives the user token. While it is null,
         * the activity sends nothing.
         */
        String getCallBackName();
    }
}
