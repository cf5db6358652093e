/*
 * Checks an incoming challenge request before any step-up begins. validate reads the request's
 * transStatus and challengeCompletion and either starts the challenge through
 * BaseValidator.startStepUp or passes an error code to reportError. reportError always records the
 * error through the SdkLogger singleton. When a callback is present, it also flushes the logs and
 * hands the callback an ERROR ValidationResult. The static guardState and guardParity counters are
 * shared by both methods, rewritten on every call, and their parity chooses between branches.
 */
package com.solretix.challenge;

import android.app.Activity;

import com.dalnovel.point.CardinalError;
import com.dalnovel.point.ConfigParameters;
import com.dalnovel.point.ValidationResult;
import com.dalnovel.point.ValidationStatus;
import com.dalnovel.point.ValidatorCallback;

public final class RequestValidator extends BaseValidator {
    /**
     * Initializing this field calls getInstance, so loading this class also creates the shared
     * logger if it does not exist yet.
     */
    private static final SdkLogger logger = SdkLogger.getInstance();
    // Counters driving the opaque branch checks below
    private static int guardState = 1;
    private static int guardParity = 0;

    static {
        // Static fields initialize in textual order, so guardParity is still 0 here. The
        // expression reduces to 214 + (-107), which sets guardState to 107.
        int i = guardParity;
        int i1 = (i ^ 0x6b | i & 0x6b) << 1;
        int i2 = -(~i & 0x6b | i & ~0x6b);
        int i3 = (i1 & i2) + (i2 | i1);
        guardState = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Needs error, because its code and message are read before anything else. consumerSession and
     * activity2 are dereferenced only after the null-callback check, so with a null callback only
     * the log entry is made.
     */
    private static void reportError(ValidatorCallback callback, CardinalError error, Activity activity2, ConfigParameters consumerSession, String inputEventId) {
        int i = guardState;
        int i1 = ((i | 0x29) << 1) - (~i & 0x29 | i & ~0x29);
        guardParity = i1 % 128;
        l1: {
            if (i1 % 2 == 0) {
                // The entry is recorded before the callback check, so errors are logged even when
                // no callback is supplied.
                logger.recordEvent(String.valueOf(error.code), error.message, inputEventId);
                if (callback == null) {
                    break l1;
                }
            } else {
                logger.recordEvent(String.valueOf(error.code), error.message, inputEventId);
                try {
                    int i2 = 61 / 0;
                } catch (Throwable th) {
                    throw th;
                }
                if (callback == null) {
                    break l1;
                }
            }
            // The result carries the same error object that was just logged.
            ValidationResult response = new ValidationResult(ValidationStatus.ERROR, error);
            // Logs are flushed before the callback runs, with the session environment's toString
            // passed as the event name.
            logger.sendLogs(consumerSession.getEnvironment().toString());
            // The callback receives the application context rather than the activity itself, along
            // with empty user data.
            callback.onValidated(activity2.getApplicationContext(), response, "");
            int i2 = guardState + 46 - 1;
            guardParity = i2 % 128;
            int i3 = i2 % 2;
        }
        // The callback path and the no-callback path both rejoin here to update guardParity.
        int i2 = guardState;
        int i3 = ((i2 ^ 5 | i2 & 5) << 1) - ~-(~i2 & 5 | i2 & ~5) - 1;
        guardParity = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * A message that already holds a final transStatus (Y or N, case-insensitive) reports error
     * 10607; otherwise challengeCompletion other than N reports 10608; only N starts the challenge.
     */
    public static void validate(ChallengeRequest challengeRequest, Activity activity2, ConfigParameters consumerSession, ValidatorCallback callback, String inputEventId) {
        // Worked outcomes: transStatus "C" with challengeCompletion "N" starts the step-up. "C"
        // with "Y" reports 10608. "n" reports 10607 whatever challengeCompletion holds, because
        // the transStatus checks come first.
        int i = guardParity;
        int i1 = (i & 7) + (i | 7);
        guardState = i1 % 128;
        int i2 = i1 % 2 == 0 ? 39 : 42;
        int i3 = 0;
        l1: {
            if (i2 != 39) {
                // A null transStatus or challengeCompletion throws NullPointerException here rather than
                // reporting an error.
                if (challengeRequest.transStatus.equalsIgnoreCase("Y")) {
                    break l1;
                }
            } else {
                boolean equalsIgnoreCase = challengeRequest.transStatus.equalsIgnoreCase("Y");
                int i4;
                try {
                    int i5 = 95 / 0;
                    i4 = !equalsIgnoreCase ? 33 : 48;
                } catch (Throwable th) {
                    throw th;
                }
                if (i4 == 48) {
                    break l1;
                }
            }
            // Reached only when transStatus is not Y; a transStatus of N still leads to error
            // 10607 through the break below.
            int i4 = guardParity;
            int i5 = i4 & 0x13;
            int i6 = ((i4 | 0x13) & ~i5) - ~-(-(i5 << 1)) - 1;
            guardState = i6 % 128;
            if (i6 % 2 != 0) {
                if (challengeRequest.transStatus.equalsIgnoreCase("N")) {
                    break l1;
                }
            } else {
                boolean equalsIgnoreCase = challengeRequest.transStatus.equalsIgnoreCase("N");
                try {
                    int i7 = 44 / 0;
                } catch (Throwable th) {
                    throw th;
                }
                if (equalsIgnoreCase) {
                    break l1;
                }
            }
            // Only an exact, case-insensitive "N" continues to the challenge. A null
            // challengeCompletion throws NullPointerException here.
            if (challengeRequest.challengeCompletion.equalsIgnoreCase("N")) {
                int i7 = guardState;
                int i8 = ((i7 | 0x56) << 1) - (i7 ^ 0x56) - 1;
                guardParity = i8 % 128;
                if (i8 % 2 == 0) {
                    // The challenge parameters come from the session. On this path validate
                    // returns without calling the callback or reportError.
                    BaseValidator.startStepUp(challengeRequest, activity2, consumerSession.getChallengeParameters());
                    return;
                }
                BaseValidator.startStepUp(challengeRequest, activity2, consumerSession.getChallengeParameters());
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            // Reached when challengeCompletion is not N, so the challenge is not started.
            reportError(callback, new CardinalError(10608), activity2, consumerSession, inputEventId);
            int i7 = guardParity + 46;
            int i8 = ~i7 + ((i7 & ~0) << 1);
            guardState = i8 % 128;
            int i9 = i8 % 2;
            return;
        }
        // Every break out of block l1 lands here, that is, whenever transStatus is Y or N in any
        // letter case.
        reportError(callback, new CardinalError(10607), activity2, consumerSession, inputEventId);
        int i4 = guardParity;
        int i5 = i4 & 0x49;
        int i6 = ((i4 ^ 0x49 | i5) << 1) - ~-((i4 | 0x49) & ~i5) - 1;
        guardState = i6 % 128;
        if ((i6 % 2 == 0 ? 1 : i3) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }
}
