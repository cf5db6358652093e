/*
 * Forwards to RequestBuilder.build, so params get the common fields and are sent as a JSON body.
 */
package com.dalnovel.point;

import okhttp3.RequestBody;

/**
 * Name some screens use for RequestBuilder's params-to-JSON-body step.
 */
public final class RequestBodyHelper {
    private RequestBodyHelper() {
    }

    public static RequestBody toRequestBody(Object params) {
        return RequestBuilder.build(params);
    }
}
