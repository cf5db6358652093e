// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import com.dalnovel.point.CardinalError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The session's device data call: posts the consumer session id to the
 * gateway's DeviceData path; the answer resets the session to ready, a failure is reported as
 * 10215.
 */
final class ServiceTaskBuilder extends JsonHttpClient {

    private final SessionCallbacks callbacks;

    ServiceTaskBuilder(SessionCallbacks callbacks, ChallengeRequest2 session, String serverUrl) throws JSONException {
        this.callbacks = callbacks;
        configure(serverUrl + "DeviceData", new JSONObject().put("ConsumerSessionId", session.requestId).toString(), 10000);
    }

    @Override
    public void onSuccess(String response) {
        callbacks.onReset();
    }

    @Override
    public void setRetries(String message, int responseCode) {
        callbacks.onError(new CardinalError(10215, message + " " + responseCode));
    }

    @Override
    public void handleError(Exception exception, ErrorListener kind) {
        callbacks.onError(new CardinalError(10215, exception));
    }
}
