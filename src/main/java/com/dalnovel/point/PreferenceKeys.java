/*
 * Constant string keys; interface fields are implicitly public static final, so implementers and
 * callers share them.
 */
package com.dalnovel.point;

/**
 * Preference keys AppConfig shares under a name: the payment-password state and the live-chat value.
 */
public interface PreferenceKeys {
    String paymentPasswordKey = "key_payment_password_state";
    String fingerStateKey = "key_finger_state";
}
