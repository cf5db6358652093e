// Stand-in (stubs): part of PayPal's auth SDK (com.paypal.android.platform.authsdk), which no registry serves.
package com.paypal.platform.authsdk.stepup.ui;

/**
 * The step-up challenge body as Gson reads it: the type and the URI the user must visit.
 */
public final class StepUpChallengeData {

    private String challengeType;
    private String stepUpUri;
}
