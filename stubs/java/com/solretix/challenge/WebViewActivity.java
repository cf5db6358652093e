// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.nio.charset.StandardCharsets;

/**
 * The SDK's HTML challenge screen (ACS UI type 05, as a plain stand-in): shows the ACS's HTML
 * (base64url in the CRes) in a web view, with the SDK's runnables showing the progress view while
 * a page loads; when the SDK broadcasts "finish_activity" it stops loading and finishes.
 */
public class WebViewActivity extends Activity {

    private View progressView;
    private WebView webView;
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new StopLoadingRunnable(WebViewActivity.this).run();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChallengeRequest request = (ChallengeRequest) getIntent().getSerializableExtra("StepUpData");
        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        progressView = new ProgressBar(this);
        progressView.setVisibility(View.GONE);
        root.addView(webView);
        root.addView(progressView);
        setContentView(root);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                new ShowDialogRunnable(WebViewActivity.this).run();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                new HideDialogRunnable(WebViewActivity.this).run();
            }
        });
        byte[] html = Base64.decode(request.acsHtml, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        webView.loadDataWithBaseURL(null, new String(html, StandardCharsets.UTF_8), "text/html", "UTF-8", null);
        IntentFilter finish = new IntentFilter("finish_activity");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(finishReceiver, finish, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, finish);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    /** The progress view (the runnables' name for it). */
    static View access$3800(WebViewActivity activity) {
        return activity.progressView;
    }

    /** The web view (the runnables' name for it). */
    static WebView access$4100(WebViewActivity activity) {
        return activity.webView;
    }
}
