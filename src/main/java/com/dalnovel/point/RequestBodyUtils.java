/*
 * Delegates to RequestBuilder.build: a RequestParams gains the common params, then any object
 * becomes a JSON body.
 */
package com.dalnovel.point;

import okhttp3.RequestBody;

/**
 * Name some screens use for RequestBuilder's params-to-JSON-body step.
 */
public final class RequestBodyUtils {
    private RequestBodyUtils() {
    }

    public static RequestBody toBody(Object params) {
        return RequestBuilder.build(params);
    }
}
