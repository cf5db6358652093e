// Stand-in (stubs): com.huawei.hms.push.HmsMessageService of the Huawei push SDK, which no registry serves.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the push receiver service; the push kit calls these hooks, which do nothing by default.
 */
public class HmsMessageService extends Service {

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
