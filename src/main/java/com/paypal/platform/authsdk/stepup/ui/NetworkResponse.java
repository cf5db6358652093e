/*
 * Gson-mapped holder for a response's "result" field, kept as an untyped Object. The no-argument
 * constructor goes through the default-argument constructor, so a response built without a result
 * holds null.
 */
package com.paypal.platform.authsdk.stepup.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

public final class NetworkResponse {

	@SerializedName("result")
	private final Object result;
    public NetworkResponse(Object result) {
        this.result = result;
    }

    // Default-argument constructor: bit 0 of the mask means "result not given"
    public NetworkResponse(Object result, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : result);

    }

    public NetworkResponse() {
        this(null, 1, null);
    }

    public final Object getResult() {
        return this.result;
    }

}
