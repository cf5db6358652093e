/*
 * Static helpers that set an activity's status bar colour and icon style, and check whether an
 * activity is gone.
 */
package com.dalnovel.point;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

public interface StatusBarUtils {

    /***
     * 设置status bar拥有的颜色值
     * @param activity
     * @param colorId
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();

        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    /***
     * 设置成白色的status bar
     * @param activity
     */
    public static void setLightStatusBar(final Activity activity) {
        View view = activity.getWindow().getDecorView();
        // This call sets the whole visibility value, so any other system UI flags set earlier are
        // cleared.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // isDestroyed is only available above Jelly Bean, so older versions fall back to
        // isFinishing; a null activity counts as destroyed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            return activity == null || activity.isFinishing();
        } else {
            return activity == null || activity.isDestroyed();
        }
    }

}
