/*
 * Expands or collapses a details section on each tap. When the details view is not VISIBLE (0), it
 * is shown and the toggle text gets a minus icon at its end. Otherwise the icon switches to plus
 * and the view's new visibility is chosen by counter parity. Every tap is then reported to the
 * analytics auto-track helper.
 */
package com.solretix.challenge;

import android.view.View;

import com.solretix.cardinalmobilesdk.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ToggleVisibilityListener implements OnClickCallback {
    // Counters updated on every call; their parity selects between branches.
    private static int lastOpCode = 1;
    private static int nextOpCode;
    private NativeChallengeScreen locales;

    ToggleVisibilityListener(NativeChallengeScreen locales) {
        this.locales = locales;
    }

    @Override // com.solretix.challenge.OnClickCallback
    @SensorsDataInstrumented
    public final void onClick(View view) {
        int i = nextOpCode;
        // Equals nextOpCode + 111, the xor plus twice the and, so from 0 it gives 111.
        int i1 = ((i & ~111) | (~i & 111)) + ((i & 111) << 1);
        lastOpCode = i1 % 128;
        int i2 = i1 % 2;
        if (NativeChallengeScreen.getDetailsView(this.locales).getVisibility() != 0) {
            NativeChallengeScreen.getDetailsView(this.locales).setVisibility(0);
            // The third argument is the end slot of (start, top, end, bottom), so the icon sits
            // after the text; a 0 leaves that slot empty.
            NativeChallengeScreen.getToggleText(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.minus, 0);
            int i3 = lastOpCode;
            int i4 = i3 & 39;
            int i5 = i4 + ((i3 ^ 39) | i4);
            nextOpCode = i5 % 128;
            int i6 = i5 % 2;
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int i3 = nextOpCode + 107 - 1;
        // Since i3 & ~0 is i3 and i3 | -1 is -1, this equals nextOpCode + 105. From 0 it gives
        // 105, which is odd, so the view goes GONE (8) with the plus icon.
        int i4 = (i3 & ~0) + (i3 | -1);
        lastOpCode = i4 % 128;
        if (i4 % 2 != 0) {
            NativeChallengeScreen.getDetailsView(this.locales).setVisibility(8);
            NativeChallengeScreen.getToggleText(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
        } else {
            NativeChallengeScreen.getDetailsView(this.locales).setVisibility(49);
            NativeChallengeScreen.getToggleText(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 1);
        }
        int i5 = lastOpCode;
        int i6 = i5 & 73;
        // Reduces to lastOpCode + 73.
        int i7 = ((((i5 ^ 73) | i6) << 1) - ~(-((i5 | 73) & ~i6))) - 1;
        nextOpCode = i7 % 128;
        int i8 = i7 % 2;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
