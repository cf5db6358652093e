// Stand-in (stubs): part of PayPal's auth SDK (com.paypal.android.platform.authsdk), which no registry serves.
package com.paypal.android.platform.authsdk.authcommon;

import kotlin.jvm.functions.Function1;

/**
 * Turns a raw response into a challenge it knows, or null.
 */
public interface ChallengeParser {

    Challenge parseAndBuildChallenge(ChallengeRawResponse challengeRawResponse, Function1<Object, ? extends ChallengeResult> resultHandler);
}
