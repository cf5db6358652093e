// Stand-in (stubs): com.google.firebase.messaging.RemoteMessage (the firebase-messaging AAR would bring a second copy of the tree's gms classes).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * An FCM message read from its bundle as FCM delivers it: "google.message_id", "gcm.notification.title",
 * "gcm.notification.body"; every other string entry outside the google./gcm. keys is a data pair.
 */
public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getMessageId() {
        return bundle.getString("google.message_id");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The shown part, or null for a data-only message. */
    public Notification getNotification() {
        String title = bundle.getString("gcm.notification.title");
        String body = bundle.getString("gcm.notification.body");
        // With neither title nor body this gives null; the real class returns a Notification
        // whenever the bundle is marked as a notification message, and reads many more fields.
        return title != null || body != null ? new Notification(title, body) : null;
    }

    /** Title and body of a shown message. */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
