// Stand-in (stubs): the analytics XML settings of play-services-analytics-impl (not served), read by the tree's
// analytics object (analytics/Illlllllllllllllllllllllllll).
package com.google.android.gms.internal.gtm;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * The app's analytics settings: the ga_dryRun boolean of the XML resource the manifest names under
 * com.google.android.gms.analytics.globalConfigResource, loaded on first use.
 */
public final class QQOOO {
    private final Context context;
    private Boolean dryRun;
    private boolean loaded;

    QQOOO(Context context) {
        this.context = context;
    }

    /** Loads the settings once. */
    public synchronized void O000000() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            int id = meta == null ? 0 : meta.getInt("com.google.android.gms.analytics.globalConfigResource");
            if (id == 0) {
                return;
            }
            android.content.res.XmlResourceParser parser = context.getResources().getXml(id);
            for (int event = parser.getEventType(); event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == org.xmlpull.v1.XmlPullParser.START_TAG && "bool".equals(parser.getName())
                        && "ga_dryRun".equals(parser.getAttributeValue(null, "name"))) {
                    dryRun = Boolean.parseBoolean(parser.nextText().trim());
                }
            }
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException | org.xmlpull.v1.XmlPullParserException | java.io.IOException e) {
            dryRun = null;
        }
    }

    /** Whether the settings set ga_dryRun. */
    public synchronized boolean O00000() {
        return dryRun != null;
    }

    public synchronized boolean O000() {
        return dryRun != null && dryRun;
    }
}
