/*
 * Shows short messages as custom toasts on the main thread. showMessage turns a string resource id
 * or a plain string into text, and displayToast inflates the custom layout, sets its translucent
 * background and shows it. A string resource is resolved with the top activity, or with the
 * application holder when there is none, but the toast is always built with the application
 * holder.
 */
package com.dalnovel.point;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dalnovel.base.base.activity.ActivityStack;

public class ToastUtils {
    /**
     * Holds the most recently created toast; each display replaces it without cancelling the
     * previous one.
     */
    private static Toast toast;

    /**
     * Integer values are read as string resource ids and String values are used as they are; any
     * other type leaves the text null, so nothing is shown.
     */
    public static void showMessage(Object obj, int duration) {
        Context topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity == null) {
            topActivity = AppInfoHolder.getInstance();
        }
        String resources = null;
        if (obj instanceof Integer) {
            // A context without resources shows nothing rather than throwing.
            if (topActivity.getResources() == null) {
                return;
            }
            resources = topActivity.getResources().getString((Integer) obj);
        } else if (obj instanceof String) {
            resources = (String) obj;
        }
        ToastUtils.displayToast(AppInfoHolder.getInstance(), resources, duration, Gravity.CENTER, 0, 0);
    }

    @SuppressLint("InflateParams")
    private static void displayToast(Context context, String textString, int duration, int gravity, int xOffset, int yOffset) {
        // Null or empty text is skipped before anything is posted.
        if (!TextUtils.isEmpty(textString)) {
            // Inflation and showing run inside the posted task on the main thread, so callers may
            // use any thread.
            MainThreadPoster.getInstance().post(() -> {
                View inflate = LayoutInflater.from(context).inflate(com.dalnovel.base.R.layout.m_base_view_toast_custom, null);
                Drawable drawable = ContextCompat.getDrawable(context, com.dalnovel.base.R.drawable.m_base_bg_toast_custom);
                if (drawable != null) {
                    // Alpha 178 of 255 makes the background about 70 percent opaque.
                    drawable.setAlpha(178);
                    inflate.setBackground(drawable);
                }
                TextView textView = inflate.findViewById(com.dalnovel.base.R.id.tv_msg);
                // If the layout has no message view, the task ends without creating a toast.
                if (textView == null) {
                    return;
                }
                textView.setText(textString);
                toast = new Toast(context);
                toast.setView(inflate);
                toast.setDuration(duration);
                toast.setGravity(gravity, xOffset, yOffset);
                toast.show();
            });
        }
    }

    public static void showText(String textString) {
        // Plain strings are always shown with the long duration.
        showMessage(textString, Toast.LENGTH_LONG);
    }

    public static void showResource(int i) {
        // Resource ids are also shown with the long duration.
        showMessage(i, Toast.LENGTH_LONG);
    }
}
