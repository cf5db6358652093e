// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

/**
 * The session the init call answers: its consumer session id.
 */
public class ChallengeRequest2 {

    public final String requestId;

    public ChallengeRequest2(String requestId) {
        this.requestId = requestId;
    }
}
