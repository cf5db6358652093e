// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event of the SDK's event log.
 */
final class LogData {

    String identifier;
    String forcedIdentifier;
    String mutator;
    String sessionId;
    String timestamp;
    boolean forced;

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("identifier", forced ? forcedIdentifier : identifier);
            json.put("mutator", mutator);
            json.put("timestamp", timestamp);
            json.put("forced", forced);
        } catch (JSONException e) {
            return null;
        }
        return json;
    }
}
