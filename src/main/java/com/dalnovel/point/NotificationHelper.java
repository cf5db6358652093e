/*
 * Static helpers that send the user to system screens: the app's notification settings, a
 * permission or app-details settings screen, and the phone dialer. Each one returns quietly on a
 * null context, and the two settings helpers start an activity only after checking that one
 * resolves the intent.
 */
package com.dalnovel.point;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public interface NotificationHelper {

    /**
     * 打开系统消息设置界面
     */
    static void openNotificationSettings(Context context) {
        if (context == null) {
            return;
        }

        // The per-app notification settings action exists from Android 8.0 (API 26); older
        // versions fall back to the permission screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (canResolveIntent(context, intent)) {
                context.startActivity(intent);
            }

        }
        else {
            openPermissionSettings(context);
        }
    }

    static boolean canResolveIntent(Context context, Intent intent) {
        // True when some installed activity can handle the intent, which avoids
        // ActivityNotFoundException on start.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * 跳转系统拨号界面
     *
     * @param context 上下文
     * @param phone   电话号码
     */
    public static void dialPhone(Context context, String phone) {
        if (context == null) {
            return;
        }

        // An empty number still opens the dialer, with the URI "tel:" and no digits; ACTION_DIAL
        // only prefills the number and needs no call permission.
        if (StringUtils.isEmpty(phone)) {
            phone = "";
        }

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开权限设置界面
     */
    static void openPermissionSettings(Context context) {

        if (context == null) {
            return;
        }

        // Tries two package-specific launch intents in order, then falls back to this app's
        // details screen in system settings.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
        if (intent != null && canResolveIntent(context, intent)) {
            context.startActivity(intent);
            return;
        }

        intent = context.getPackageManager().getLaunchIntentForPackage("com.oppo.safe");
        if (intent != null && canResolveIntent(context, intent)) {
            context.startActivity(intent);
            return;
        }

        intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI carrying this app's name selects whose details page opens.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (canResolveIntent(context, intent)) {
            context.startActivity(intent);
        }
    }
}
