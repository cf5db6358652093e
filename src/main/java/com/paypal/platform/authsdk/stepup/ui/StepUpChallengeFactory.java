/*
 * Recognises a step-up challenge in a raw HTTP response and builds a StepUpChallenge from it.
 * Constructing the factory registers it with the core component's challenge parser registry.
 * parseAndBuildChallenge peeks the body and parses it to a JSON tree. It then compares the tree's
 * challengeType with STEP_CHALLENGE_TYPE_KEY, and only on a match maps the same tree to
 * StepUpChallengeData with Gson. No response, another type, or a read or parse failure all give
 * null.
 */
package com.paypal.platform.authsdk.stepup.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent;
import com.paypal.android.platform.authsdk.authcommon.Challenge;
import com.paypal.android.platform.authsdk.authcommon.ChallengeParser;
import com.paypal.android.platform.authsdk.authcommon.ChallengeRawResponse;
import com.paypal.android.platform.authsdk.authcommon.ChallengeResult;

import java.io.IOException;
import java.text.ParseException;

import okhttp3.Response;

public final class StepUpChallengeFactory implements ChallengeParser {


    /**
     * Compared with equals against the body's challengeType, so the match is exact and
     * case-sensitive.
     */
    public static final String STEP_CHALLENGE_TYPE_KEY = "AuthStepUpUriChallenge";
    public static final Companion Companion = new Companion(null);
    public StepUpChallengeFactory(AuthCoreComponent authCoreComponent) {
        Intrinsics.checkNotNullParameter(authCoreComponent, "authCoreComponent");
        // Registration is a side effect of construction, so each new instance makes its own
        // register call.
        authCoreComponent.getChallengeParserRegistry().registerChallengeParser(this);

    }

    @Override
    public Challenge parseAndBuildChallenge(ChallengeRawResponse challengeRawResponse, Function1<Object, ? extends ChallengeResult> resultHandler) {

        Intrinsics.checkNotNullParameter(challengeRawResponse, "challengeRawResponse");
        Response response = challengeRawResponse.getResponse();
        // Without an HTTP response there is no body to inspect, so control falls through to the
        // final null.
        if (response != null) {
            try {
                // Keeps the ParseException catch below legal for the compiler
                if (false) {
                    throw (ParseException) null;
                }
                // The body is peeked, not consumed, so the parsers asked after this one can still
                // read it. It is converted to a JSON tree once, so the type check and the data
                // mapping read the same tree.
                JsonElement result = JsonParser.parseString(response.peekBody(Long.MAX_VALUE).string());
                Intrinsics.checkNotNullExpressionValue(result, "result");

                // A body that is not a JSON object, or whose challengeType is missing or not a
                // primitive, yields "". That never equals the key, so null is returned. For
                // example, {"challengeType":"Other"} is rejected here before any data mapping.
                if (!Intrinsics.areEqual(StepUpChallengeFactoryKt.getChallengeType(result), STEP_CHALLENGE_TYPE_KEY)) {
                    return null;
                }
                StepUpChallengeData challengeData = new Gson().fromJson(result, StepUpChallengeData.class);
                // The request id comes from the raw response wrapper, not from the JSON body.
                String requestId = challengeRawResponse.getRequestId();
                Intrinsics.checkNotNullExpressionValue(challengeData, "stepUpChallengeData");
                return new StepUpChallenge(requestId, resultHandler, challengeData);
            } catch (ParseException | IOException | JsonParseException ignore) {
            }


        }

        return null;
    }


    /**
     * Has no members and only backs the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }



}
