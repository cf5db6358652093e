// Stand-in (stubs): part of PayPal's auth SDK (com.paypal.android.platform.authsdk), which no registry serves.
package com.paypal.android.platform.authsdk.authcommon;

/**
 * Outcome of a challenge, handed back to the challenge's result handler.
 */
public class ChallengeResult {
}
