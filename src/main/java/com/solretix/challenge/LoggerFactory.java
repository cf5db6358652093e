/*
 * Runs a single shared SDK session for a step-up challenge. setupWithJwt queues an init task built
 * from the JWT and sessionId, and the SessionCallbacks methods receive the outcome of that task
 * and of later service tasks. Setup results go to validationListener, and challenge results go to
 * validatorCallback. The SessionState, the countdown timer, the logger and the instance itself are
 * static, so every caller of getInstance sees the same session. State moves from New to
 * InitStarted when an init task is queued, to InitCompleted in onInitCompleted, and to Validated
 * when a result is handed to validatorCallback.
 */
package com.solretix.challenge;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;

import com.solretix.shared.models.exceptions.InvalidInputException;
import com.dalnovel.point.ValidationStatus;
import com.dalnovel.point.ConfigParameters;
import com.dalnovel.point.ValidationResult;
import com.dalnovel.point.ValidationListener;
import com.dalnovel.point.ValidatorCallback;
import com.dalnovel.point.CardinalError;
import com.dalnovel.point.PageType;
import com.dalnovel.point.RenderMode;

import java.lang.ref.WeakReference;
import java.util.UUID;

import org.json.JSONException;

/**
 * Singleton callback sink for the init and service tasks. Callers must set config and the
 * listeners before a task reports back, because most methods read them without checks.
 */
public class LoggerFactory implements SessionCallbacks {

    /**
     * Second monitor used by getInstance, nested inside the class lock, so that instance is
     * created only once.
     */
    private static final Object lock = new Object();
    /**
     * opCounter and sequenceIndex are rewritten modulo 128 by nearly every method, and their
     * parity decides which branch that method takes.
     */
    static int opCounter = 0;
    /**
     * The one challenge timer for the process. continueValidation and onValidated cancel it, and
     * onValidated also sets it back to null, so a timer must be stored again for each new
     * challenge.
     */
    public static CountDownTimer timer;
    public static LoggerFactory instance;
    public static boolean sdkReady;
    public static WeakReference<Context> sharedContextRef;
    /**
     * Session phase. It is set to New on first getInstance, InitStarted when an init task is
     * queued, InitCompleted when setup succeeds, and Validated after a result is delivered.
     */
    public static SessionState state;
    /**
     * Shared logger taken from SdkLogger.getInstance when the singleton is created. Static methods
     * such as getSdkAppId use it directly.
     */
    public static SdkLogger logger;
    /**
     * Session id passed to each InitTaskBuilder. It stays null unless some caller assigns it.
     */
    public static String sessionId = null;
    static int sequenceIndex = 1;

    static {
        // At class load opCounter is 0, so i is 47 and sequenceIndex becomes 47. Because 47 is
        // odd, the branch below is not entered.
        int i = opCounter + 47;
        sequenceIndex = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            try {
                int i2 = 86 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Starts true and is set true again by onInitFailed and onError. onReset clears it. While it
     * is true, onSetup with the same request id goes straight to onInitCompleted and queues no new
     * task.
     */
    private boolean errorShown = true;

    public WeakReference<Activity> activityRef;
    public WeakReference<Context> contextRef;
    /**
     * Request from the latest onSetup. Its requestId tags logged events and is the key compared
     * when onSetup is called again.
     */
    public ChallengeRequest2 pendingRequest;
    public ConfigParameters config;
    public String jwt;
    public ValidatorCallback validatorCallback;
    public ValidationListener validationListener;

    /**
     * Private so that getInstance is the only place an instance is made. That method also sets
     * state and logger on first use.
     */
    private LoggerFactory() {
    }

    // Ends the running challenge with a timeout result.
    static void handleTimeout(LoggerFactory loggerFactory) throws InvalidInputException {
        // Broadcasts the finish before the timeout result is delivered.
        BaseValidator.broadcastFinish();
        // Reports the timeout with error code 0, a null context and an empty string.
        // continueValidation throws InvalidInputException when validatorCallback is null.
        loggerFactory.continueValidation(ValidationStatus.TIMEOUT, new CardinalError(0), null, "");
        int i = sequenceIndex;
        int i2 = i & 123;
        int i3 = ((i ^ 123 | i2) << 1) - ((i | 123) & ~i2);
        opCounter = i3 % 128;
        if (i3 % 2 != 0) {
            try {
                int i4 = 2 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Returns the shared timer unchanged. The counter arithmetic around it does not affect the
     * returned value.
     */
    static CountDownTimer getTimer() {
        int i = sequenceIndex;
        int i2 = i & 3;
        int i3 = ((i | 3) & ~i2) + (i2 << 1);
        int i4 = i3 % 128;
        opCounter = i4;
        int i5 = i3 % 2;
        CountDownTimer countDownTimer = timer;
        int i6 = ((i4 | 21) << 1) - (i4 ^ 21);
        sequenceIndex = i6 % 128;
        int i7 = i6 % 2;
        return countDownTimer;
    }

    /**
     * Stores the given timer in the shared field. On the even-parity branch it returns the same
     * object.
     */
    static CountDownTimer setTimer(CountDownTimer countDownTimer) {
        int i = sequenceIndex;
        int i2 = (i & 66) + (i | 66);
        int i3 = (i2 & ~0) + (i2 | -1);
        opCounter = i3 % 128;
        int i4 = i3 % 2;
        timer = countDownTimer;
        int i5 = (i ^ 31) + ((i & 31) << 1);
        opCounter = i5 % 128;
        if (i5 % 2 == 0) {
            return countDownTimer;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Checks the config first, then the JWT, and starts the init task only when both pass. Each
     * rejection is recorded through the logger and then sent to reportError.
     */
    public final void setupWithJwt(String str) {
        int i = sequenceIndex;
        int i2 = i & 75;
        int i3 = -(-(i ^ 75 | i2));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        opCounter = i4 % 128;
        if (i4 % 2 == 0) {
            // Native render mode with a page type whose text contains PageType.HTML's text is
            // refused with 10207. Any other render mode, or any page type without that text, goes
            // on to the JWT check.
            if (config.getRenderMode() != RenderMode.NATIVE || !config.getPageType().toString().contains(PageType.HTML.toString())) {
                if (str != null) {
                    int i5 = ((sequenceIndex + 109) - 1) - 1;
                    opCounter = i5 % 128;
                    boolean isEmpty = str.isEmpty();
                    if (i5 % 2 != 0) {
                        try {
                            int i6 = 9 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    // A null or empty JWT falls through to the 10202 error below. Only a non-empty
                    // JWT is stored and used to build the init task.
                    if (!isEmpty) {
                        jwt = str;
                        try {
                            // The builder takes this instance as its callback target, so its
                            // outcome returns through onSetup, onInitFailed or onError.
                            JsonHttpClient initBuilder = new InitTaskBuilder(this, str, sessionId);
                            if (state == SessionState.InitStarted) {
                                int i7 = sequenceIndex;
                                int i8 = i7 & 113;
                                int i9 = -(-(i7 ^ 113 | i8));
                                int i10 = (i8 & i9) + (i9 | i8);
                                opCounter = i10 % 128;
                                int i11 = i10 % 2;
                                logger.logMessage("CardinalInit", "Previous centinel API init task cancelled");
                                initBuilder.executor.shutdownNow();
                                int i12 = opCounter + 45;
                                sequenceIndex = i12 % 128;
                                int i13 = i12 % 2;
                            }
                            // Resets the builder before its runnable is queued on the builder's
                            // own executor.
                            initBuilder.reset();
                            initBuilder.executor.execute(new ServiceTaskRunnable(initBuilder));
                            // Set after the task is queued, so a later call to setupWithJwt sees
                            // InitStarted and logs the cancellation message.
                            state = SessionState.InitStarted;
                        } catch (JSONException e2) {
                            // A JSON failure while building the init request is recorded with
                            // 10205 and the exception's message. Then a new 10205 error, without
                            // that message, is reported to the listener.
                            CardinalError cardinalError2 = new CardinalError(10205, "Cardinal Init Error".concat(String.valueOf(e2.getLocalizedMessage())));
                            logger.recordEvent(String.valueOf(cardinalError2.code), cardinalError2.message, null);
                            reportError(new CardinalError(10205));
                            return;
                        }
                        int i14 = opCounter;
                        int i15 = (i14 & 96) + (i14 | 96);
                        int i16 = (i15 & ~0) + (i15 | -1);
                        sequenceIndex = i16 % 128;
                        if (i16 % 2 != 0) {
                            return;
                        }
                        try {
                            throw null;
                        } catch (Throwable th2) {
                            throw th2;
                        }
                    }
                }
                // Reached when the JWT is null or empty. The error is recorded, then reported
                // through reportError.
                CardinalError cardinalError3 = new CardinalError(10202);
                logger.recordEvent(String.valueOf(cardinalError3.code), cardinalError3.message, null);
                reportError(new CardinalError(10202));
                int i17 = opCounter;
                int i18 = ((i17 & (~75)) | ((~i17) & 75)) - (~((i17 & 75) << 1)) - 1;
                sequenceIndex = i18 % 128;
                int i19 = i18 % 2;
                return;
            }
            // Reached when the render mode and page type combination is refused. The same error
            // object is recorded and reported.
            CardinalError cardinalError = new CardinalError(10207);
            logger.recordEvent(String.valueOf(cardinalError.code), cardinalError.message, null);
            reportError(cardinalError);
            int i20 = sequenceIndex;
            int i21 = i20 & 111;
            int i22 = i20 | 111;
            int i23 = (i21 & i22) + (i22 | i21);
            opCounter = i23 % 128;
            if (i23 % 2 == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th3) {
                throw th3;
            }
        }
        config.getRenderMode();
        RenderMode renderMode2 = RenderMode.NATIVE;
        try {
            throw null;
        } catch (Throwable th5) {
            throw th5;
        }
    }

    /**
     * Completes setup for the given request. It records the event, marks state InitCompleted,
     * sends logs for the configured environment and passes the request id to
     * validationListener.onSetupCompleted. Both branches perform the same four steps.
     */
    private void onInitCompleted(ChallengeRequest2 challengeRequest2) {
        char c2 = 73;
        int i = (opCounter + 94) - 1;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        if (i2 != 0) {
            c2 = '6';
        }
        if (c2 == '6') {
            try {
                logger.recordEventAlways("CardinalInit", "Init completed", challengeRequest2.requestId);
                state = SessionState.InitCompleted;
                logger.sendLogs(config.getEnvironment().toString());
                validationListener.onSetupCompleted(challengeRequest2.requestId);
            } catch (Throwable th) {
                throw th;
            }
        } else {
            logger.recordEventAlways("CardinalInit", "Init completed", challengeRequest2.requestId);
            state = SessionState.InitCompleted;
            logger.sendLogs(config.getEnvironment().toString());
            validationListener.onSetupCompleted(challengeRequest2.requestId);
            try {
                throw null;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    /**
     * Double-checked creation under both the class monitor and lock. Only the first call sets
     * state to New and fetches the logger, so later calls never reset the session phase.
     */
    public static synchronized LoggerFactory getInstance() {
        LoggerFactory loggerFactory;
        synchronized (LoggerFactory.class) {
            if (instance == null) {
                synchronized (lock) {
                    if (instance == null) {
                        instance = new LoggerFactory();
                        state = SessionState.New;
                        logger = SdkLogger.getInstance();
                    }
                }
            }
            loggerFactory = instance;
        }
        return loggerFactory;
    }

    // Reuses the stored app id until the installed package is updated.
    public static String getSdkAppId(Context context) {
        // Keeps one id per install version. The id is regenerated whenever the package's last
        // update time differs from the stored one.
        int i = sequenceIndex;
        int i2 = i & 59;
        int i3 = -(-(i ^ 59 | i2));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        opCounter = i4 % 128;
        int i5 = i4 % 2;
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        String string = preferenceStore.getString("SDKAppID", null);
        long j = preferenceStore.getLong("LastUpdatedTime");
        long j2;

        try {
            // Reads the last update time from PackageManager for this app's own package.
            j2 = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            int i6 = sequenceIndex;
            int i7 = i6 & 23;
            int i8 = (i6 | 23) & ~i7;
            int i9 = i7 << 1;
            int i10 = ((i8 | i9) << 1) - (i8 ^ i9);
            opCounter = i10 % 128;
            int i11 = i10 % 2;
        } catch (PackageManager.NameNotFoundException unused) {
            // If the package cannot be found, the error 10220 is recorded and 0 is used as the
            // update time.
            CardinalError cardinalError = new CardinalError(10220);
            logger.recordEvent(String.valueOf(cardinalError.code), cardinalError.message, null);
            j2 = 0L;
        }

        if (string != null) {
            int i12 = opCounter;
            int i13 = i12 & 51;
            int i14 = (~i13 & (i12 | 51)) - ~(i13 << 1) - 1;
            sequenceIndex = i14 % 128;
            int i15 = i14 % 2;
            // A stored time of 0 never matches. For example, if the lookup failed and saved 0, the
            // next call also gets 0, fails the j != 0 test and issues a new UUID, so the id
            // changes on each call.
            if (j != 0L && j == j2) {
                int i16 = i12 & 109;
                int i17 = i16 - ~(i12 ^ 109 | i16) - 1;
                sequenceIndex = i17 % 128;
                int i18 = i17 % 2;
                return string;
            }
        }

        // Creates a fresh random UUID and saves it together with the current update time, so the
        // next call with an unchanged install returns it.
        String uuid = UUID.randomUUID().toString();
        preferenceStore.putString("SDKAppID", uuid);
        preferenceStore.putLong("LastUpdatedTime", j2);
        int i19 = opCounter;
        int i20 = (i19 & 35) + (i19 | 35);
        sequenceIndex = i20 % 128;
        int i21 = i20 % 2;
        return uuid;
    }

    @Override // com.solretix.challenge.SessionCallbacks
    public final void onInitFailed(CardinalError cardinalError) {
        // Marks an error, so a repeated onSetup for the same request goes straight to
        // onInitCompleted.
        errorShown = true;
        ValidationResult validationResult = new ValidationResult(ValidationStatus.ERROR, cardinalError);
        logger.sendLogs(config.getEnvironment().toString());
        // The listener gets an ERROR result with a null second argument. Nothing is recorded
        // through recordEvent on this path.
        validationListener.onValidated(validationResult, null);
        int i = opCounter;
        int i2 = (i & ~55 | ~i & 55) - ~((i & 55) << 1) - 1;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override // com.solretix.challenge.SessionCallbacks
    public final void onError(CardinalError cardinalError) {
        int i = sequenceIndex;
        int i2 = (i ^ 110) + ((i & 110) << 1);
        int i3 = ((i2 | -1) << 1) - ~i2;
        opCounter = i3 % 128;
        int i4 = i3 % 2;
        if (config.isEnabled()) {
            errorShown = true;
            logger.recordEvent(String.valueOf(cardinalError.code), cardinalError.message, pendingRequest.requestId);
            ValidationResult validationResult = new ValidationResult(ValidationStatus.ERROR, cardinalError);
            logger.sendLogs(config.getEnvironment().toString());
            validationListener.onValidated(validationResult, null);
            int i5 = opCounter + 84;
            int i6 = ((i5 | -1) << 1) - ~i5;
            sequenceIndex = i6 % 128;
            int i7 = i6 % 2;
        }
        int i8 = sequenceIndex;
        int i9 = ((i8 | 37) << 1) - (i8 ^ 37);
        opCounter = i9 % 128;
        int i10 = i9 % 2;
    }

    /**
     * Error report that tolerates missing setup. With no validationListener it notifies nobody,
     * and with no config it logs a message instead of sending logs.
     */
    public final void reportError(CardinalError cardinalError) {
        int i = ((opCounter + 31) - 1) - 1;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            if (validationListener != null) {
                ValidationResult validationResult = new ValidationResult(ValidationStatus.ERROR, cardinalError);
                ConfigParameters configParameters = config;
                if (configParameters != null) {
                    int i2 = sequenceIndex;
                    int i3 = (i2 & 37) + (i2 | 37);
                    opCounter = i3 % 128;
                    int i4 = i3 % 2;
                    logger.sendLogs(configParameters.getEnvironment().toString());
                    int i5 = (sequenceIndex + 19) - 1;
                    int i6 = ((i5 | -1) << 1) - ~i5;
                    opCounter = i6 % 128;
                    int i7 = i6 % 2;
                } else {
                    logger.logMessage("CardinalInit", "ConfigParameters are null");
                    int i2 = sequenceIndex;
                    int i3 = ((i2 | 6) << 1) - (i2 ^ 6);
                    int i4 = (i3 & ~0) + (i3 | -1);
                    opCounter = i4 % 128;
                    int i5 = i4 % 2;
                }
                // Unlike onInitFailed and onError, this passes an empty string rather than null as
                // the listener's second argument.
                validationListener.onValidated(validationResult, "");
                int i8 = sequenceIndex;
                int i9 = i8 & 93;
                int i10 = ((i8 | 93) & ~i9) + (i9 << 1);
                opCounter = i10 % 128;
                int i11 = i10 % 2;
            }
            int i12 = sequenceIndex;
            int i13 = (i12 ^ 8) + ((i12 & 8) << 1);
            int i14 = (i13 & ~0) + (i13 | -1);
            opCounter = i14 % 128;
            if (i14 % 2 == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Delivers a final challenge result to validatorCallback. It stops and clears the timer first,
     * then records the error and sends logs, calls the callback, and finally marks the session
     * Validated.
     */
    public final void continueValidation(ValidationStatus validationStatus, CardinalError cardinalError, Context context, String str) throws InvalidInputException {
        int i = sequenceIndex;
        int i2 = i & 47;
        int i3 = (~i2 & (i | 47)) + (i2 << 1);
        opCounter = i3 % 128;
        if (i3 % 2 == 0) {
            // The callback is required, so its absence becomes an InvalidInputException wrapping a
            // Throwable that describes the null receiver.
            if (validatorCallback == null) {
                Throwable th = new Throwable("Null CardinalValidateReceiver received on cca_continue");
                throw new InvalidInputException("InvalidInputException", th);
            }
            int i4 = i & 33;
            int i5 = i4 + (i ^ 33 | i4);
            int i6 = i5 % 128;
            opCounter = i6;
            int i7 = i5 % 2;
            CountDownTimer countDownTimer = timer;
            // A running timer is cancelled and cleared, so it cannot fire handleTimeout after this
            // result is delivered.
            if (countDownTimer != null) {
                int i8 = ((i6 | 4) << 1) - (i6 ^ 4);
                int i9 = (i8 & ~0) + (i8 | -1);
                sequenceIndex = i9 % 128;
                if (i9 % 2 == 0) {
                    countDownTimer.cancel();
                    timer = null;
                    try {
                        int i10 = 70 / 0;
                    } catch (Throwable th2) {
                        throw th2;
                    }
                } else {
                    countDownTimer.cancel();
                    timer = null;
                }
            }
            ValidationResult validationResult = new ValidationResult(validationStatus, cardinalError);
            // The error's code and message are recorded under the pending request's id even for
            // non-error statuses; handleTimeout, for example, passes code 0.
            logger.recordEvent(String.valueOf(cardinalError.code), cardinalError.message, pendingRequest.requestId);
            logger.sendLogs(config.getEnvironment().toString());
            validatorCallback.onValidated(context, validationResult, str);
            // Set only after the callback returns, so an exception from the callback leaves the
            // previous state in place.
            state = SessionState.Validated;
            int i11 = opCounter;
            int i12 = i11 & 35;
            int i13 = -(-(i11 | 35));
            int i14 = ((i12 | i13) << 1) - (i13 ^ i12);
            sequenceIndex = i14 % 128;
            int i15 = i14 % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable th4) {
            throw th4;
        }
    }

    @Override // com.solretix.challenge.SessionCallbacks
    public final void onSetup(ChallengeRequest2 challengeRequest2) {
        int i = opCounter;
        int i2 = i & 39;
        int i3 = i2 + (i ^ 39 | i2);
        int i4 = i3 % 128;
        sequenceIndex = i4;
        if (i3 % 2 != 0) {
            ChallengeRequest2 challengeRequest22 = pendingRequest;
            if (challengeRequest22 != null) {
                i4 += 40;
                int i5 = i4 - 1;
                opCounter = i5 % 128;
                if (i5 % 2 != 0) {
                    challengeRequest22.requestId.equals(challengeRequest2.requestId);
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // The match is by requestId only. A new request object carrying the same id counts
                // as the same request.
                if (challengeRequest22.requestId.equals(challengeRequest2.requestId)) {
                    int i6 = opCounter;
                    int i7 = i6 ^ 59;
                    int i8 = -(-((i6 & 59) << 1));
                    int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
                    sequenceIndex = i9 % 128;
                    if (i9 % 2 == 0) {
                        try {
                            throw null;
                        } catch (Throwable th2) {
                            throw th2;
                        }
                    }
                    if (errorShown) {
                        onInitCompleted(pendingRequest);
                        int i10 = opCounter;
                        int i11 = i10 & 83;
                        int i12 = (i10 ^ 83 | i11) << 1;
                        int i13 = -((i10 | 83) & ~i11);
                        int i14 = ((i12 | i13) << 1) - (i13 ^ i12);
                        sequenceIndex = i14 % 128;
                        if (i14 % 2 == 0) {
                            try {
                                int i15 = 94 / 0;
                                return;
                            } catch (Throwable th3) {
                                throw th3;
                            }
                        }
                        return;
                    }
                }
            }
            // Replaces the pending request before the service task is built, so the task and its
            // logged events use the new request's id.
            pendingRequest = challengeRequest2;
            // When the config is disabled, setup is completed at once. The code then still goes on
            // to queue the service task below.
            if (!config.isEnabled()) {
                int i16 = sequenceIndex;
                int i17 = ((i16 ^ 101 | i16 & 101) << 1) - ~-(~i16 & 101 | i16 & ~101) - 1;
                opCounter = i17 % 128;
                int i18 = i17 % 2;
                onInitCompleted(challengeRequest2);
                int i19 = opCounter;
                int i20 = (i19 ^ 59 | i19 & 59) << 1;
                int i21 = -(~i19 & 59 | i19 & ~59);
                int i22 = (i20 & i21) + (i21 | i20);
                sequenceIndex = i22 % 128;
                int i23 = i22 % 2;
            }
            try {
                // The service task is built from the pending request and the configured server
                // URL, and it reports back to this instance.
                JsonHttpClient initTaskBuilder = new ServiceTaskBuilder(this, pendingRequest, config.getServerUrl());
                initTaskBuilder.reset();
                initTaskBuilder.executor.execute(new ServiceTaskRunnable(initTaskBuilder));
            } catch (JSONException e2) {
                // A JSON failure is recorded as 10217 with the exception. The listener then gets
                // 10215 through onError, which stays silent when the config is disabled.
                CardinalError cardinalError = new CardinalError(10217, e2);
                logger.recordEvent(String.valueOf(cardinalError.code), cardinalError.message, pendingRequest.requestId);
                onError(new CardinalError(10215));
                return;
            }
            int i24 = sequenceIndex;
            int i25 = i24 & ~109 | ~i24 & 109;
            int i26 = (i24 & 109) << 1;
            int i27 = (i25 ^ i26) + ((i26 & i25) << 1);
            opCounter = i27 % 128;
            if (i27 % 2 == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th6) {
                throw th6;
            }
        }
        try {
            throw null;
        } catch (Throwable th7) {
            throw th7;
        }
    }

    @Override // com.solretix.challenge.SessionCallbacks
    public final void onValidated(ValidationResult validationResult, String str) {
        // Records the action code under the pending request's id, so pendingRequest must already
        // be set.
        logger.recordEventAlways("CardinalContinue", "Stepup validated with action code: ".concat(String.valueOf(validationResult.getActionCode())), pendingRequest.requestId);
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            int i = sequenceIndex + 49;
            opCounter = i % 128;
            int i2 = i % 2 != 0 ? 1 : 0;
            countDownTimer.cancel();
            if (i2 == 1) {
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i3 = ((sequenceIndex + 36) - 0) - 1;
            opCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        // Cleared whether or not a timer existed, so a later getTimer returns null until a new
        // timer is stored.
        timer = null;
        state = SessionState.Validated;
        logger.sendLogs(config.getEnvironment().toString());
        // Uses the weakly held context. WeakReference.get returns null once the context has been
        // collected, and the callback then receives null.
        validatorCallback.onValidated(contextRef.get(), validationResult, str);
        int i5 = opCounter;
        int i6 = ((i5 | 51) << 1) - (i5 ^ 51);
        sequenceIndex = i6 % 128;
        if (i6 % 2 != 0) {
            return;
        }
        try {
            int i7 = 37 / 0;
        } catch (Throwable th3) {
            throw th3;
        }
    }

    @Override // com.solretix.challenge.SessionCallbacks
    public final void onReset() {
        int i = opCounter;
        int i2 = i & 47;
        int i3 = i ^ 47 | i2;
        int i4 = (i2 & i3) + (i3 | i2);
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            if (config.isEnabled()) {
                int i5 = sequenceIndex;
                int i6 = ((i5 | 108) << 1) - (i5 ^ 108) - 0 - 1;
                opCounter = i6 % 128;
                if (i6 % 2 != 0) {
                    onInitCompleted(pendingRequest);
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                onInitCompleted(pendingRequest);
                int i7 = sequenceIndex;
                int i8 = i7 ^ 45;
                int i9 = (i7 & 45) << 1;
                int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
                opCounter = i10 % 128;
                int i11 = i10 % 2;
            }
            // Clearing the flag means a later onSetup with the same request id no longer
            // short-circuits, and a new service task is queued instead.
            errorShown = false;
            int i12 = sequenceIndex;
            int i13 = i12 & 23;
            int i14 = -(-(i12 ^ 23 | i13));
            int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
            opCounter = i15 % 128;
            int i16 = i15 % 2;
            return;
        }
        config.isEnabled();
        try {
            throw null;
        } catch (Throwable th3) {
            throw th3;
        }
    }
}
