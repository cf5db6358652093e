/*
 * Defines a single callback that receives one analytics event as a JSON object of properties.
 */
package com.dalnovel.point;

import org.json.JSONObject;

public interface EventTracker {
    public void trackEvent (JSONObject properties);
}
