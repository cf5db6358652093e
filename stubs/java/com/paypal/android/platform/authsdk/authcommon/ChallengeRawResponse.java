// Stand-in (stubs): part of PayPal's auth SDK (com.paypal.android.platform.authsdk), which no registry serves.
package com.paypal.android.platform.authsdk.authcommon;

import okhttp3.Response;

/**
 * The HTTP response that carried a challenge, with the id of the request that got it.
 */
public final class ChallengeRawResponse {

    private final String requestId;
    private final Response response;

    public ChallengeRawResponse(String requestId, Response response) {
        this.requestId = requestId;
        this.response = response;
    }

    public String getRequestId() {
        return requestId;
    }

    public Response getResponse() {
        return response;
    }
}
