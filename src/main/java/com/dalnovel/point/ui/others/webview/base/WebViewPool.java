/*
 * Keeps a process-wide pool of BaseWebView instances. Each one is built on a MutableContextWrapper
 * so its base context can be switched between an activity and the application. init must run
 * first: it creates both lists and schedules one pre-created view for when the thread goes idle.
 * acquireWebView takes an idle view or builds a new one and marks it as in use. recycleWebView
 * returns views it handed out to the idle list and destroys any others.
 */
package com.dalnovel.point.ui.others.webview.base;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.view.ViewGroup;

import com.dalnovel.point.AppInfoHolder;
import com.dalnovel.point.widget.webview.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebViewPool {

    private List<BaseWebView> mIdleWebViewList;

    private List<BaseWebView> mUsingWebViewList;

    private static class Holder {
        private static WebViewPool sInstance = new WebViewPool();
    }

    private WebViewPool() {
    }

    public static WebViewPool getInstance() {
        return Holder.sInstance;
    }

    public BaseWebView acquireWebView(Context context) {
        // Takes the oldest idle view. The cast is valid because every pooled view is built on a
        // MutableContextWrapper by this class.
        if (mIdleWebViewList != null && mIdleWebViewList.size() > 0) {
            BaseWebView webView = mIdleWebViewList.remove(0);
            // 获取到Idle WebView后，必须马上需要改变他的静态Context，因为这个Context可能已经需要销毁了
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
            mUsingWebViewList.add(webView);
            return webView;
        } else {
            MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(context);
            BaseWebView baseWebView = new BaseWebView(mutableContextWrapper);
            mUsingWebViewList.add(baseWebView);
            return baseWebView;
        }
    }

    public void init() {
        mIdleWebViewList = new CopyOnWriteArrayList<>();
        // Only the idle list is copy-on-write, because the idle handler also adds to it; the
        // in-use list is a plain ArrayList.
        mUsingWebViewList = new ArrayList<>();

        // 线程空闲的时候才去预创建 WebView
        Looper.myQueue().addIdleHandler(() -> {
            // Runs when the calling thread's queue goes idle. Returning false removes the handler,
            // so each init call pre-creates at most one view, on the application context.
            MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(
                    AppInfoHolder.getInstance());
            BaseWebView baseWebView = new BaseWebView(mutableContextWrapper);
            mIdleWebViewList.add(baseWebView);

            // 只执行一次
            return false;
        });
    }

    /**
     * 回收时候只需要放回mIdleWebView中即可
     *
     * @param webView WebView
     */
    public void recycleWebView(BaseWebView webView) {
        if (webView == null) {
            return;
        }
        // The view is removed from its parent so it can later be attached to a different screen.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        // 先停止加载，回收时再切换回 Application Context，避免Activity泄漏
        webView.loadUrl("about:blank");
        SensorsDataAutoTrackHelper.loadUrl2(webView, "about:blank");

        // Only views handed out by acquireWebView are reused. They are switched back to the
        // application context and stripped of their clients before joining the idle list. Any
        // other view has its history cleared and is destroyed.
        if (mUsingWebViewList != null && mUsingWebViewList.contains(webView)) {
            mUsingWebViewList.remove(webView);
            ((MutableContextWrapper) webView.getContext()).setBaseContext(AppInfoHolder.getInstance());
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            mIdleWebViewList.add(webView);
        } else {
            webView.clearHistory();
            webView.destroy();
        }
    }
}
