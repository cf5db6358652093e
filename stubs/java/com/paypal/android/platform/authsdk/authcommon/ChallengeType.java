// Stand-in (stubs): part of PayPal's auth SDK (com.paypal.android.platform.authsdk), which no registry serves.
package com.paypal.android.platform.authsdk.authcommon;

/**
 * The kinds of authentication challenge a handler can register for.
 */
public enum ChallengeType {
    StepUp
}
