/*
 * Decides, for each challenge response, whether to end the challenge or open a challenge screen,
 * using static state shared across calls. startStepUp reads the callback from ChallengeState. On a
 * final status it broadcasts a finish, clears the shared state and timer, then reports the
 * outcome; otherwise launchChallengeActivity picks a screen by UI type. launchChallengeActivity
 * must run before broadcastFinish can send anything, because it stores the context the broadcast
 * uses. After a finish is broadcast, finishRequested makes later startStepUp calls return at once.
 */
package com.solretix.challenge;

import android.content.Context;
import android.content.Intent;

import com.dalnovel.point.ChallengeCallback;
import com.dalnovel.point.ChallengeOutcome;
import com.dalnovel.point.ErrorEvent;
import com.dalnovel.point.StyleConfig;

import java.lang.ref.WeakReference;

public class BaseValidator {
    /**
     * Held weakly so the application context is not pinned; null until the first
     * launchChallengeActivity call.
     */
    private static WeakReference<Context> appContext;
    public static boolean finishRequested = false;

    public static void startStepUp(ChallengeRequest requestData, Context context, StyleConfig uiCustomizationData) {
        // Read into a local first, so the completion call made after ChallengeState.clear() still
        // uses the callback captured here.
        ChallengeCallback callback = ChallengeState.callback;

        // Once a finish has been broadcast, any further response is ignored until this flag is
        // reset.
        if (finishRequested) {
            return;
        }

        // "Y" or "N" ends the challenge; otherwise a second flag of "N" shows the challenge screen
        if (requestData.transStatus.equalsIgnoreCase("Y") || requestData.transStatus.equalsIgnoreCase("N")) {
            ChallengeOutcome transactionRequest = new ChallengeOutcome(requestData.sdkTransId, requestData.transStatus);

            // Sends the finish broadcast, which also sets finishRequested, before the shared state
            // is cleared and the outcome reported.
            broadcastFinish();

            ChallengeState.clear();
            if (ChallengeState.timer != null) {
                ChallengeState.timer.cancel();
                ChallengeState.timer = null;
            }
            callback.onComplete(transactionRequest);
        } else if (requestData.challengeCompletion.equalsIgnoreCase("N")) {
            launchChallengeActivity(context, requestData, uiCustomizationData);
        } else {
            // Any other pair is reported as error 101 and the shared state is then cleared; for
            // example, transStatus "C" with challengeCompletion "Y" fails both tests above.
            callback.onError(new ErrorEvent("101", requestData.transStatus + " : "));

            ChallengeState.clear();
            if (ChallengeState.timer != null) {
                ChallengeState.timer.cancel();
                ChallengeState.timer = null;
            }
        }
    }

    public static void broadcastFinish() {
        // Does nothing, and leaves finishRequested false, if no challenge screen was ever
        // launched.
        if (appContext != null) {
            Intent broadcastFinish = new Intent("finish_activity");
            finishRequested = true;
            appContext.get().sendBroadcast(broadcastFinish);
        }
    }

    public static void launchChallengeActivity(Context appContext, ChallengeRequest requestData, StyleConfig uiCustomizationData) {
        // Kept for broadcastFinish; the application context outlives the screen that called this.
        BaseValidator.appContext = new WeakReference<Context>(appContext.getApplicationContext());

        Intent launchAuthIntent = null;
        // Any challengeType (ACS UI type) other than "01" to "05" leaves the intent null, and nothing is
        // launched.
        switch (requestData.challengeType) {
            case "01":
                launchAuthIntent = new Intent(appContext.getApplicationContext(), NativeChallengeScreen.class);
                break;
            case "02":
                launchAuthIntent = new Intent(appContext.getApplicationContext(), NativeChallengeScreen.class);
                break;

            case "03":
                launchAuthIntent = new Intent(appContext.getApplicationContext(), NativeChallengeScreen.class);
                break;

            case "04":
                launchAuthIntent = new Intent(appContext.getApplicationContext(), NativeChallengeScreen.class);
                break;

            case "05":
                launchAuthIntent = new Intent(appContext.getApplicationContext(), WebViewActivity.class);
                break;
        }
        if (launchAuthIntent != null) {
            launchAuthIntent.putExtra("StepUpData", requestData);
            launchAuthIntent.putExtra("UiCustomization", uiCustomizationData);

            // NEW_TASK is needed to start an activity from the application context; CLEAR_TOP
            // brings an existing instance forward and drops the activities above it.
            launchAuthIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            BaseValidator.appContext.get().startActivity(launchAuthIntent);
        }
    }
}
