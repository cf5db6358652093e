// Stand-in (stubs): the manifest component check of play-services-analytics-impl (not served), used by the tree's
// campaign receiver check (analytics/Illllllllllllllllllllllllllll).
package com.google.android.gms.internal.gtm;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/**
 * Looks up the app's own manifest components.
 */
public final class QQOOOO {

    private QQOOOO() {
    }

    /** Whether the app declares the receiver class enabled (and, if mustBeExported, exported). */
    public static boolean Illlllllllllllllllllllllllll(Context context, String receiverClass, boolean mustBeExported) {
        try {
            ActivityInfo info = context.getPackageManager().getReceiverInfo(new ComponentName(context, receiverClass), 0);
            return info != null && info.enabled && (!mustBeExported || info.exported);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
