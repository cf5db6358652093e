// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import com.dalnovel.point.CardinalError;
import com.dalnovel.point.ValidationResult;

/**
 * What the session's server calls report back: init answered or failed, the device data sent or
 * failed, and the step-up's result.
 */
interface SessionCallbacks {

    void onInitFailed(CardinalError error);

    void onError(CardinalError error);

    void onSetup(ChallengeRequest2 session);

    void onValidated(ValidationResult result, String serverJwt);

    void onReset();
}
