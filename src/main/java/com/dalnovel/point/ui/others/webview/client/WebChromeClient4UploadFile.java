/*
 * Chrome client that answers a page's file input by opening the system content picker. It hands
 * the page's callback to WebViewFileUploadHelper, which later delivers the chosen file.
 */
package com.dalnovel.point.ui.others.webview.client;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

@SuppressWarnings("ALL")
public class WebChromeClient4UploadFile extends WebChromeClient {
    private final WebViewFileUploadHelper uploadHelper;

    public WebChromeClient4UploadFile(WebViewFileUploadHelper uploadHelper) {
        this.uploadHelper = uploadHelper;
    }

    @SuppressLint("NewApi")
    private String getAcceptType(WebChromeClient.FileChooserParams fileChooserParams) {
        if (fileChooserParams != null &&
                fileChooserParams.getAcceptTypes() != null &&
                fileChooserParams.getAcceptTypes().length > 0) {
            return fileChooserParams.getAcceptTypes()[0];
        }
        return "*/*";
    }

    /**
     * Returning true tells the WebView that this client will answer the callback, which the helper
     * does in onReceiveFile.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        showUploadFileDialog(filePathCallback, getAcceptType(fileChooserParams));

        return true;
    }

    public void showUploadFileDialog(final ValueCallback valueCallback, final String acceptType) {
        if (uploadHelper != null) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(TextUtils.isEmpty(acceptType) ? "image/*" : acceptType);

            uploadHelper.setFileUploadCallback(valueCallback);
            uploadHelper.showUploadFileDialog(Intent.createChooser(i, "File Chooser"), WebViewFileUploadHelper.REQUEST_CODE_WEBVIEW_FILE_CODE);
        }
    }
}
