/*
 * Declares one callback that receives a ChallengeRequest.
 */
package com.solretix.challenge;

public interface JsonCallback {

    void onResult(final ChallengeRequest challengeRequest);
}
