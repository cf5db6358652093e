/*
 * Builds one VIEW intent for the app's store page. It tries the store app's scheme first and then
 * the web listing, checking each with resolveActivity, so startActivity runs only when something
 * can handle the intent.
 */
package com.dalnovel.point;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page in the store (to update or review it): the Play Store app first, else the same
 * listing on the web; nothing happens when neither can be opened.
 */
public final class AppSettingsHelper {
    private AppSettingsHelper() {
    }

    public static void openAppMarket(Context context) {
        if (context == null) return;
        String id = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
        // A non-activity context has no task to start into, so the new-task flag is needed there.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            // The same intent is reused with only its data swapped, so the new-task flag set above
            // still applies.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + id));
            if (intent.resolveActivity(context.getPackageManager()) == null) return;
        }
        context.startActivity(intent);
    }
}
