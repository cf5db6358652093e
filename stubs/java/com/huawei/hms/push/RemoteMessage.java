// Stand-in (stubs): com.huawei.hms.push.RemoteMessage of the Huawei push SDK, which no registry serves.
package com.huawei.hms.push;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A push message read from its bundle: "message_id", "notification_title", "notification_body";
 * every other string entry is a data pair.
 */
public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getMessageId() {
        return bundle.getString("message_id");
    }

    public Map<String, String> getDataOfMap() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals("message_id") && !key.startsWith("notification_")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The data pairs as a JSON object text. */
    public String getData() {
        return new JSONObject(getDataOfMap()).toString();
    }

    /** The shown part, or null for a data-only message. */
    public Notification getNotification() {
        return bundle.containsKey("notification_title") || bundle.containsKey("notification_body")
                ? new Notification(bundle.getString("notification_title"), bundle.getString("notification_body")) : null;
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
