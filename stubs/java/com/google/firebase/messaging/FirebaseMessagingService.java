// Stand-in (stubs): com.google.firebase.messaging.FirebaseMessagingService (the firebase-messaging AAR would bring a second copy of the tree's gms classes).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the FCM receiver service; FCM calls these hooks, which do nothing by default.
 */
public class FirebaseMessagingService extends Service {

    /**
     * Nothing calls this here; the real service passes each arriving message to it.
     */
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
