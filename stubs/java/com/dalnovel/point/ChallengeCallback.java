// Stand-in (stubs): a type of the Cardinal Mobile SDK (shipped here as com.solretix) that the decompiler moved into the app package; no registry serves it.
package com.dalnovel.point;

/**
 * The 3-D Secure challenge status receiver: told when a challenge ends with a transaction status
 * or fails.
 */
public interface ChallengeCallback {

    void onComplete(ChallengeOutcome outcome);

    void onError(ErrorEvent error);
}
