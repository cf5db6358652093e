/*
 * Receives a start signal, then each updated challenge request.
 */
package com.solretix.challenge;

public interface FlowListener {
    void onStart();
    void onUpdate(ChallengeRequest requestData);
}
