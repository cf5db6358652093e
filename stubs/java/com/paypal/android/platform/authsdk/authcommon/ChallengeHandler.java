// Stand-in (stubs): part of PayPal's auth SDK (com.paypal.android.platform.authsdk), which no registry serves.
package com.paypal.android.platform.authsdk.authcommon;

import androidx.lifecycle.MutableLiveData;

import com.paypal.android.platform.authsdk.authcommon.ui.HostNavigationController;

import kotlin.coroutines.Continuation;

/**
 * Shows a challenge to the user and reports its result.
 */
public interface ChallengeHandler {

    Object handleChallenge(Challenge challenge, Continuation<? super ChallengeResult> continuation);

    void handleChallenge(Challenge challenge, HostNavigationController hostNavigationController, MutableLiveData<ChallengeResult> challengeResultLiveData);
}
