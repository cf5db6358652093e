// Stand-in (stubs): com.google.android.gms.ads.identifier.AdvertisingIdClient of play-services-ads-identifier (the AAR would bring a second copy of the tree's gms classes).
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

/**
 * Reads the advertising id from Play services. The id lives in the Play services app: without it the
 * call fails with SERVICE_MISSING (1); with it, its id service is not reachable from here (IOException).
 */
public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new GooglePlayServicesNotAvailableException(1);
        }
        // Reached whenever Play services is installed, so no Info is ever returned, unlike the
        // library, which asks that service for the id.
        throw new IOException("advertising id service not reachable");
    }

    /** The advertising id. */
    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
