/*
 * Connects a WebView file chooser to the hosting activity. It keeps the page's pending callback
 * and starts the picker for a result. When the activity passes that result back, it turns the
 * chosen Uri into a file path and answers the callback with a one-element Uri array or null.
 * setFileUploadCallback must be called before the result arrives, and each stored callback is
 * answered at most once because it is cleared after use.
 */
package com.dalnovel.point.ui.others.webview.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.dalnovel.point.Logger;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;

import java.io.File;

@SuppressWarnings("ALL")
public class WebViewFileUploadHelper {

    /**
     * Request code shared with WebChromeClient4UploadFile; onReceiveFile ignores results that
     * carry any other code.
     */
    public static final int REQUEST_CODE_WEBVIEW_FILE_CODE = 1001;
    private final Activity mActivity;
    /**
     * Pending callback for the open chooser; null means no selection is awaited.
     */
    private ValueCallback<?> mWebViewFileUploadCallback;

    public WebViewFileUploadHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Every early exit answers the callback with null so the page's file input is not left
     * waiting. An exception thrown after that point is printed and the callback is answered
     * with null.
     */
    private void onWebViewReceiveValue(final Context context, final ValueCallback valueCallback, final Uri uri) {
        try {
            if (uri == null) {
                valueCallback.onReceiveValue(null);
                return;
            }

            // PictureFileUtils resolves the content Uri to a file path, and an empty path ends
            // with a null answer.
            String path = PictureFileUtils.getPath(context, uri);
            Logger.d("onWebViewReceiveValue: path: " + path);
            if (TextUtils.isEmpty(path)) {
                valueCallback.onReceiveValue(null);
                return;
            }

            // When SdkVersionUtils.isQ() holds, the file is copied into the app sandbox using the
            // MIME type taken from the path. The copy's path then replaces the original.
            if (SdkVersionUtils.isQ()) {
                path = SandboxTransformUtils.copyPathToSandbox(context, uri.toString(), MediaUtils.getMimeTypeFromMediaUrl(path));
                if (TextUtils.isEmpty(path)) {
                    valueCallback.onReceiveValue(null);
                    return;
                }
            }
            Logger.d("onWebViewReceiveValue: path: " + path);
            // The page receives a file Uri built from the final path, wrapped in a one-element
            // array as the file chooser callback expects.
            Uri singleFile = Uri.fromFile(new File(path));
            Logger.d("onWebViewReceiveValue: uri: " + singleFile);
            valueCallback.onReceiveValue(new Uri[]{singleFile});
        } catch (Throwable e) {
            e.printStackTrace();
            // Answering inside its own try keeps a second failure from escaping this method.
            try {
                valueCallback.onReceiveValue(null);
            } catch (Throwable ignored) {
            }
        }
    }

    //当可以接受文件的H5界面调用input标签时，弹出选择文件控件的时机
    //选完文件返回时，接收选中的文件
    public boolean onReceiveFile(int requestCode, int resultCode, Intent data) {
        // Returns false for other request codes or when no callback is pending, so the activity
        // can route the result elsewhere.
        if (requestCode == REQUEST_CODE_WEBVIEW_FILE_CODE && mWebViewFileUploadCallback != null) {
            Uri result = null;
            // A cancelled picker or missing data leaves result null, and onWebViewReceiveValue
            // answers the page with null.
            if (data != null && resultCode == Activity.RESULT_OK) { // 选择了文件
                result = data.getData();
            }
            Logger.d("onReceiveFile: " + result);
            onWebViewReceiveValue(mActivity, mWebViewFileUploadCallback, result);
            // Cleared after answering, so a later result with the same code returns false instead
            // of calling the callback again.
            mWebViewFileUploadCallback = null;
            return true;
        }
        return false;
    }

    // 当可以接受文件的H5界面调用input标签时，弹出选择文件控件的时机
    // valueCallback 选完文件回调的地址
    public <T> void setFileUploadCallback(ValueCallback<T> valueCallback) {
        // Replaces any earlier pending callback without answering it.
        mWebViewFileUploadCallback = valueCallback;
    }

    // 当可以接受文件的H5界面调用input标签时，弹出选择文件控件的时机
    // intent 内部包含接受的文件类型
    // code 选择完文件之后回调的值
    public void showUploadFileDialog(Intent intent, int code) {
        // The result comes back through the activity's onActivityResult, which has to forward it
        // to onReceiveFile.
        mActivity.startActivityForResult(intent, code);
    }
}
