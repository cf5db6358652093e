/*
 * Shows a policy article in a WebView. bindData asks the presenter to fetch the article list, and
 * the presenter calls back into showArticles with the result. showArticles hides the loading
 * spinner, keeps only articles matching the requested article type, and loads each one as an HTML
 * page. The title comes from the view params, with a string resource as fallback. WebView settings
 * are applied in initView, before any content is loaded.
 */
package com.dalnovel.point.ui.account.policy;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.account.entity.PolicyBean;
import com.dalnovel.point.ui.account.policy.model.PolicyViewParams;
import com.dalnovel.point.widget.webview.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

@Route(path = "/ui/account/policy/ActivityPolicy")
public class ActivityPolicy extends ActivityAnalyticsBase<PolicyViewParams, PolicyPresenterContract,
        PolicyViewContract> implements PolicyViewContract {

    @BindView(R.id.wv_policy)
    BaseWebView wvPolicy;
    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;

    /**
     * The client only delegates to the default progress handling.
     */
    private WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };
    }

    @Override
    public PolicyViewContract getSub() {
        return this;
    }

    @Override
    public BasePresenter<PolicyViewParams, PolicyPresenterContract, PolicyViewContract>
    createPresenter() {
        return new PolicyPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_policy;
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Starts the network request; the page stays empty until the presenter delivers results to
        // showArticles.
        getPre().getSub().fetchArticles();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.POLICY;
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        // An empty or null title in the view params falls back to the generic policy title.
        TitleBarHelper.setTitle(this, StringUtils.isEmpty(getViewParams().getTitle()) ? getString(R.string.policy_title) : getViewParams().getTitle());
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        wvPolicy.setWebChromeClient(createWebChromeClient());

        WebSettings webSettings = wvPolicy.getSettings();
        // Compatibility mode lets an HTTPS page load HTTP images but not HTTP scripts.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // A zoom of 100 keeps the article text at 100% regardless of the system font-size setting.
        webSettings.setTextZoom(100);
        webSettings.setDisplayZoomControls(false);//隐藏缩放控件
        webSettings.setBuiltInZoomControls(true);//使能够进行缩放
        webSettings.setSupportZoom(true);//使能够支持缩放
        webSettings.setUseWideViewPort(true);//自适应屏幕
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The injected article HTML may contain scripts, so JavaScript and DOM storage are
        // switched on.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // Local file access is switched off, both for the page and for any file URLs it
        // references.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * An article matches when its type or its id equals the requested article type, e.g. with a
     * requested type of 3, an article with type 5 and id 3 matches.
     */
    private boolean matchesArticle(PolicyBean bean) {
        return bean.getArticleType() == getViewParams().getArticleType() || bean.getArticleId() ==
                getViewParams().getArticleType();
    }

    private void loadArticleHtml(PolicyBean bean) {
        // The article body is wrapped in a minimal page whose viewport meta tag fits the width to
        // the device and disables pinch scaling.
        String html =
                "<html><head>"
                        + "<meta name=viewport content=width=device-width, initial-scale=1.0,"
                        + " maximum-scale=1.0, minimum-scale=1.0, user-scalable=no></head>"
                        + "<body>" + bean.getArticleContent() + "</body></html>";
        wvPolicy.loadData(html, "text/html",
                "utf-8");
        // The same page and arguments are also handed to the Sensors Data tracking helper.
        SensorsDataAutoTrackHelper.loadData2(wvPolicy, html, "text/html",
                "utf-8");
    }

    @Override
    public String getScreenName() {
        // The screen name reported for analytics is the class's simple name, "ActivityPolicy".
        return getClass().getSimpleName();
    }

    @Override
    public void showArticles(List<PolicyBean> articles) {
        ViewUtils.setGone(mBasePbLoading);
        // Each match is loaded in turn and every loadData replaces the page, so the last match
        // stays on screen; with no match the WebView stays blank.
        ListStream.of(articles).filter(bean -> matchesArticle(bean)).toList().forEach(bean -> loadArticleHtml(bean));
    }
}
