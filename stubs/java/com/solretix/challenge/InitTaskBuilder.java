// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import com.dalnovel.point.CardinalError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The session's init call: posts the merchant's JWT (and a running session id) to the gateway's
 * Init path and hands the consumer session id it answers to the callbacks; any failure is an init
 * error (10205).
 */
final class InitTaskBuilder extends JsonHttpClient {

    private final SessionCallbacks callbacks;

    InitTaskBuilder(SessionCallbacks callbacks, String jwt, String sessionId) throws JSONException {
        this.callbacks = callbacks;
        JSONObject body = new JSONObject().put("JWT", jwt).putOpt("ConsumerSessionId", sessionId);
        configure(LoggerFactory.getInstance().config.getServerUrl() + "Init", body.toString(), 10000);
    }

    @Override
    public void onSuccess(String response) {
        try {
            callbacks.onSetup(new ChallengeRequest2(new JSONObject(response).getString("ConsumerSessionId")));
        } catch (JSONException e) {
            callbacks.onInitFailed(new CardinalError(10205, e));
        }
    }

    @Override
    public void setRetries(String message, int responseCode) {
        callbacks.onInitFailed(new CardinalError(10205, message + " " + responseCode));
    }

    @Override
    public void handleError(Exception exception, ErrorListener kind) {
        callbacks.onInitFailed(new CardinalError(10205, exception));
    }
}
