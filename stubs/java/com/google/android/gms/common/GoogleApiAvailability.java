// Stand-in (stubs): Play services' GoogleApiAvailability, no Play services AAR is built.
package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Tells whether the Play services app is on the device and how the user can get it working.
 * Codes are ConnectionResult's: 0 success, 1 service missing, 3 service disabled.
 */
public class GoogleApiAvailability {

    static final String PACKAGE = "com.google.android.gms";
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(PACKAGE, 0);
            // Only presence and the enabled flag are checked, so 0 comes back even for an outdated
            // copy, unlike the library, which also returns 2 (update required) and 9 (invalid).
            return info.enabled ? 0 : 3;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /** The store page when missing, the app's settings when disabled, else null. */
    public Intent getErrorResolutionIntent(Context context, int errorCode, String trackingSource) {
        if (errorCode == 1) {
            Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", PACKAGE);
            if (trackingSource != null) {
                uri.appendQueryParameter("pcampaignid", trackingSource);
            }
            return new Intent(Intent.ACTION_VIEW, uri.build()).setPackage("com.android.vending")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }
        if (errorCode == 3) {
            return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", PACKAGE, null));
        }
        return null;
    }
}
