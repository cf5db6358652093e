/*
 * Stops loading on an object taken from the owning WebViewActivity, while static counters shared
 * across instances advance on each run. Their parity then decides whether run returns or throws
 * NullPointerException.
 */
package com.solretix.challenge;

final class StopLoadingRunnable implements Runnable {
    // Rolling counters; their parity selects the path taken.
    private static int stateIndex = 1;
    private WebViewActivity owner;
    private static int stateValue = 0;

    StopLoadingRunnable(WebViewActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        int stateTemp = stateValue;
        // Starting from stateValue 0, stateInt is 59, which is odd, so the first branch runs.
        int stateInt = (stateTemp + 61) - 1 + 0 - 1;
        stateIndex = stateInt % 128;
        if ((stateInt % 2 == 0 ? ',' : '\r') != ',') {
            WebViewActivity.access$4100(owner).stopLoading();
            int stateTemp2 = stateIndex;
            // This adds 7: 59 gives 66, which is even, so run returns.
            int stateInt2 = ((stateTemp2 & 7) | (stateTemp2 ^ 7)) + (stateTemp2 & 7);
            stateValue = stateInt2 % 128;
            if (stateInt2 % 2 == 0) {
                return;
            }
            throw null;
        }
        WebViewActivity.access$4100(owner).stopLoading();
        throw null;
    }
}
