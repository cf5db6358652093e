/*
 * Toggles the secondary details section on each tap, testing visibility the opposite way round
 * from ToggleVisibilityListener. When the secondary details view is VISIBLE (0), it becomes GONE
 * (8) and the secondary toggle text gets a plus icon at its end. Otherwise the view is made
 * visible with a minus icon. Each exit path reports the click to the analytics auto-track helper.
 */
package com.solretix.challenge;

import android.view.View;

import com.solretix.cardinalmobilesdk.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ViewHideClickListener implements OnClickCallback {
    // Counters updated on every call; their parity selects between branches.
    private static int lastOpCode = 1;
    private static int nextOpCode;
    private NativeChallengeScreen locales;

    ViewHideClickListener(NativeChallengeScreen locales) {
        this.locales = locales;
    }

    @Override // com.solretix.challenge.OnClickCallback
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // With lastOpCode at its starting 1, i is 1 + 59 = 60. That is even, so the visibility
        // check at the else-if decides the branch.
        int i = lastOpCode + 60 - 1;
        nextOpCode = i % 128;
        l1: {
            if (i % 2 != 0) {
                int visibility = NativeChallengeScreen.getSecondaryDetailsView(this.locales).getVisibility();
                int i1;
                try {
                    int i2 = 61 / 0;
                    i1 = visibility == 0 ? 1 : 0;
                } catch (Throwable th) {
                    // Tracking also runs on this exception path before the rethrow, so the click
                    // is reported however the method exits.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    throw th;
                }
                if (i1 != 1) {
                    break l1;
                }
            } else if (NativeChallengeScreen.getSecondaryDetailsView(this.locales).getVisibility() != 0) {
                break l1;
            }
            NativeChallengeScreen.getSecondaryDetailsView(this.locales).setVisibility(8);
            NativeChallengeScreen.getSecondaryToggleText(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
            // Equals lastOpCode + 97.
            int i1 = lastOpCode + 99 - 1 - 1;
            nextOpCode = i1 % 128;
            int i2 = i1 % 2;
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Reached when the secondary details view was not VISIBLE, so this tap expands it.
        NativeChallengeScreen.getSecondaryDetailsView(this.locales).setVisibility(0);
        NativeChallengeScreen.getSecondaryToggleText(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.minus, 0);
        int i1 = lastOpCode;
        int i2 = i1 & 7;
        int i3 = (i1 | 7) & ~i2;
        int i4 = -(-(i2 << 1));
        // Adds the xor and twice the and, which equals lastOpCode + 7. From 1 this gives 8, which
        // is even, so the method tracks and returns below.
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        nextOpCode = i5 % 128;
        if (i5 % 2 == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        try {
            throw null;
        } finally {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
