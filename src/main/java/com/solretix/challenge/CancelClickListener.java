/*
 * Handles a tap on the challenge screen's cancel control. It logs a "Cancel pressed" event for
 * "Native Challenge Screen" through the logger from BaseLogger.isExecutorShutdown(), asks
 * NativeChallengeScreen to cancel the challenge for the held screen, and reports the click to the
 * analytics auto-track helper. Two static counters change on each click and their parity picks the
 * path, but both branches log and cancel before tracking.
 */
package com.solretix.challenge;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CancelClickListener implements OnClickCallback {
    // Counters updated on every call; their parity selects between branches.
    private static int lastOpCode = 1;
    private static int nextOpCode;
    /**
     * The screen whose challenge is cancelled.
     */
    private NativeChallengeScreen locales;

    CancelClickListener(NativeChallengeScreen locales) {
        this.locales = locales;
    }

    @Override // com.solretix.challenge.OnClickCallback
    @SensorsDataInstrumented
    public final void onClick(View view) {
        int i = nextOpCode;
        int i1 = i & 7;
        int i2 = -(-(i | 7));
        // Equals nextOpCode + 7, the sum of i & 7 and i | 7. From the starting 0 this gives 7,
        // which is odd, so the first branch runs.
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        lastOpCode = i3 % 128;
        if (i3 % 2 != 0) {
            BaseLogger.isExecutorShutdown().recordEvent("Native Challenge Screen", "Cancel pressed", null);
            NativeChallengeScreen.cancelChallenge(this.locales);
            int i4 = lastOpCode;
            int i5 = (i4 & 48) + (i4 | 48);
            // Reduces to lastOpCode + 47, so 7 becomes 54. That is even, so the click returns
            // right after tracking.
            int i6 = ((i5 | -1) << 1) - ~i5;
            nextOpCode = i6 % 128;
            if (i6 % 2 == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            try {
                throw null;
            } finally {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
        BaseLogger.isExecutorShutdown().recordEvent("Native Challenge Screen", "Cancel pressed", null);
        NativeChallengeScreen.cancelChallenge(this.locales);
        try {
            throw null;
        } finally {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
