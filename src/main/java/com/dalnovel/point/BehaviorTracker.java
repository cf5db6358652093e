/*
 * Turns a behaviour bean into one analytics event. Gson serialises the bean, the event field is
 * removed to serve as the name and the rest are sent as properties. Gson leaves out null fields by
 * default, so unset bean fields are not sent.
 */
package com.dalnovel.point;

import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a user behaviour (view, favourite, add to cart, share ...) to the analytics SDK: the
 * bean's event is the event name and its other fields are the properties. Reporting is switched
 * on or off by the server config at start-up.
 */
public final class BehaviorTracker {
    private static final Gson GSON = new Gson();

    private BehaviorTracker() {
    }

    public static void track(UserBehaviorBean behavior) {
        JsonObject properties = GSON.toJsonTree(behavior).getAsJsonObject();
        // With default Gson a null event is left out, so a bean with no event set is never sent.
        JsonElement event = properties.remove("event");
        if (event == null) {
            return;
        }
        try {
            // The Gson tree is rebuilt as an org.json JSONObject because the SDK takes that type;
            // if the conversion fails, the error is logged and the event dropped.
            SensorsDataAPI.sharedInstance().track(event.getAsString(), new JSONObject(properties.toString()));
        } catch (JSONException e) {
            LogUtil.logException(BehaviorTracker.class, e);
        }
    }
}
