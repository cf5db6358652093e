// Stand-in (stubs): the analytics context of play-services-analytics-impl (not served), which the tree's analytics
// objects are made from.
package com.google.android.gms.internal.gtm;

import android.content.Context;

/**
 * The application context, the clock and the XML settings the app's analytics run on.
 */
public final class Illlllllllllllllllllll {
    private final Context context;
    private final com.google.android.gms.common.util.Illlllllllllllllllllllllll clock = new com.google.android.gms.common.util.Illlllllllllllllllllllllll() {
    };
    private final QQOOO settings;

    public Illlllllllllllllllllll(Context context) {
        this.context = context.getApplicationContext();
        this.settings = new QQOOO(this.context);
    }

    public Context Illllllllllllllllllllll() {
        return context;
    }

    public com.google.android.gms.common.util.Illlllllllllllllllllllllll Illlllllllllllllllllllllll() {
        return clock;
    }

    public QQOOO Illlllllllllllllllll() {
        return settings;
    }
}
