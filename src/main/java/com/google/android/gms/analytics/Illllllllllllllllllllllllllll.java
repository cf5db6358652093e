/*
 * Abstract BroadcastReceiver base with a static check of whether the campaign tracking receiver
 * component is enabled. QQOOOO is asked on the first call, and the answer is cached in a static
 * Boolean for the life of the process.
 */
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.gtm.QQOOOO;

public abstract class Illllllllllllllllllllllllllll extends BroadcastReceiver {
    private static Boolean Illllllllllllllllllllllllllll;

    public static boolean Illllllllllllllllllllllllllll(Context context) {
        Preconditions.checkNotNull(context);
        // A null cache means the check has not run yet. Every later call returns the stored value
        // without consulting the context.
        Boolean cached = Illllllllllllllllllllllllllll;
        if (cached != null) {
            return cached;
        }
        boolean enabled = QQOOOO.Illlllllllllllllllllllllllll(context, "com.google.android.gms.analytics.CampaignTrackingReceiver", true);
        Illllllllllllllllllllllllllll = enabled;
        return enabled;
    }
}
