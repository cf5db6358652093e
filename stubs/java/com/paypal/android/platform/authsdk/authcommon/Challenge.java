// Stand-in (stubs): part of PayPal's auth SDK (com.paypal.android.platform.authsdk), which no registry serves.
package com.paypal.android.platform.authsdk.authcommon;

import kotlin.jvm.functions.Function1;

/**
 * A challenge raised by a server response: its request id, type and the handler of its result.
 */
public abstract class Challenge {

    private final String requestId;
    private final ChallengeType type;
    private final Function1<Object, ? extends ChallengeResult> resultHandler;

    protected Challenge(String requestId, ChallengeType type, Function1<Object, ? extends ChallengeResult> resultHandler) {
        this.requestId = requestId;
        this.type = type;
        this.resultHandler = resultHandler;
    }
}
