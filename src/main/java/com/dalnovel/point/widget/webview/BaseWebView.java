/*
 * Extends the platform web view so that loadUrl (both forms) and postUrl store the requested
 * address before delegating to the superclass. getLoadUrl returns the most recent of those
 * addresses.
 */
package com.dalnovel.point.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.Map;

/**
 * The app's web view: remembers the address last asked for with loadUrl or postUrl, which
 * screens compare with their bundled error page before handing back to the page script.
 */
public class BaseWebView extends WebView {
    /**
     * Written before each super call, so it holds the address even if the superclass call throws.
     */
    private String loadUrl;

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void loadUrl(String url) {
        loadUrl = url;
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        loadUrl = url;
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        loadUrl = url;
        super.postUrl(url, postData);
    }

    /** The address last asked for, or null before any load. */
    public String getLoadUrl() {
        return loadUrl;
    }
}
