// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import android.os.CountDownTimer;

import com.dalnovel.point.ChallengeCallback;

/**
 * The running challenge: the receiver its end is reported to and its timeout timer.
 */
public final class ChallengeState {

    public static ChallengeCallback callback;
    public static CountDownTimer timer;

    private ChallengeState() {
    }

    /** Forgets the receiver once the challenge has ended. */
    public static void clear() {
        callback = null;
    }
}
