// Stand-in (stubs): com.google.firebase.messaging.FirebaseMessaging (the firebase-messaging AAR would bring a second copy of the tree's gms classes).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * FCM entry point. No Play services registration exists here, so the token task fails with
 * SERVICE_NOT_AVAILABLE, as FCM does on a device without Play services.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private boolean deliveryMetricsExport;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void setDeliveryMetricsExportToBigQuery(boolean enable) {
        deliveryMetricsExport = enable;
    }

    public Task<String> getToken() {
        // Always fails; the real getToken completes with the registration token when Play services
        // can register the app.
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
