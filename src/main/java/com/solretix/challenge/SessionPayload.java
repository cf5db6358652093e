/*
 * Holds a session record and converts it to and from JSON. The three-argument constructor starts
 * with fixed application and version strings and an empty data array. The JSONObject constructor
 * reads every field back, and toJson writes them out again, so a payload survives a round trip
 * through JSON.
 */
package com.solretix.challenge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SessionPayload {
    private String application = "CardinalMobileSdk_Android";
    private String version = "2.2.7-2";
    private String identifier;
    private String mutator;
    JSONArray data;
    String sessionId;

    SessionPayload(String id, String mutator, String sessionId) {
        identifier = id;
        this.mutator = mutator;
        data = new JSONArray();
        this.sessionId = sessionId;
    }

    public final JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("application", application);
            obj.put("version", version);
            obj.put("identifier", identifier);
            obj.put("mutator", mutator);
            obj.put("data", data);
            // The "sessionid" key is written only when set, which matches the read side: there a
            // missing key leaves sessionId null.
            if (sessionId != null) {
                obj.put("sessionid", sessionId);
            }
            return obj;
        } catch (JSONException e) {
            return null;
        }
    }

    public SessionPayload(JSONObject payload) throws JSONException {
        // getString throws JSONException if any of these four keys is missing, so the whole parse
        // fails.
        application = payload.getString("application");
        version = payload.getString("version");
        identifier = payload.getString("identifier");
        mutator = payload.getString("mutator");
        if (payload.has("data")) {
            data = payload.getJSONArray("data");
        } else {
            // A missing data key gives an empty array, so toJson always writes "data".
            data = new JSONArray();
        }
        if (payload.has("sessionid")) {
            sessionId = payload.getString("sessionid");
        }
    }
}
