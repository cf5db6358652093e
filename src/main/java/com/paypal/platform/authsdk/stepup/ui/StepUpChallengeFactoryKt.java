package com.paypal.platform.authsdk.stepup.ui;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public final class StepUpChallengeFactoryKt {
    /**
     * Serializes only the result payload, not the wrapper. A null result gives the JSON text
     * "null".
     */
    public static final String toJsonData(NetworkResponse networkResponse) {
        Intrinsics.checkNotNullParameter(networkResponse, "<this>");
        String json = new Gson().toJson(networkResponse.getResult());
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(this.result)");
        return json;
    }

    /**
     * Supplies the challenge type that the factory compares with STEP_CHALLENGE_TYPE_KEY: the
     * body's "challengeType", which StepUpChallengeData reads too, or "" when there is none.
     */
    public static final String getChallengeType(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "jsonElement");
        JsonElement type = jsonElement.isJsonObject() ? jsonElement.getAsJsonObject().get("challengeType") : null;
        return type != null && type.isJsonPrimitive() ? type.getAsString() : "";

    }
}
