/*
 * Takes the challenge screen out of its busy state. It hides the progress overlay (visibility 8,
 * GONE), clears window flag 16 (FLAG_NOT_TOUCHABLE) so touches reach the window again, and
 * re-enables the close button. The submit button is re-enabled only when it exists and
 * isOverlayShowing returns true. The content view becomes focusable again only when the status
 * code equals "01". Each of these steps turns back one change made by ProgressOverlayShowRunnable.
 */
package com.solretix.challenge;

final class ProgressOverlayHideRunnable implements Runnable {
    // Counters updated on every call; their parity selects between branches.
    private static int lastOpCode = 1;
    private static int nextOpCode;
    private NativeChallengeScreen locales;

    ProgressOverlayHideRunnable(NativeChallengeScreen locales) {
        this.locales = locales;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = lastOpCode;
        int i1 = i & 17;
        int i2 = (i | 17) & ~i1;
        int i3 = i1 << 1;
        // Adds the xor and twice the and, which equals lastOpCode + 17. From the starting 1 this
        // gives 18, which is even, so the null check at the else-if decides whether the submit
        // step is skipped.
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        nextOpCode = i4 % 128;
        l1: {
            if (i4 % 2 != 0) {
                boolean hasSubmit = NativeChallengeScreen.getSubmitButton(this.locales) != null;
                int i5;
                try {
                    int i6 = 46 / 0;
                    i5 = hasSubmit ? 1 : 0;
                } catch (Throwable th) {
                    throw th;
                }
                if (i5 == 0) {
                    break l1;
                }
            } else if (NativeChallengeScreen.getSubmitButton(this.locales) == null) {
                break l1;
            }
            int i5 = lastOpCode;
            // Reduces to lastOpCode + 115.
            int i6 = ((((i5 ^ 115) | (i5 & 115)) << 1) - ~(-((~i5 & 115) | (i5 & ~115)))) - 1;
            nextOpCode = i6 % 128;
            int i7 = i6 % 2;
            // Reached only after getSubmitButton returned non-null.
            if (NativeChallengeScreen.isOverlayShowing(this.locales)) {
                int i8 = nextOpCode;
                int i9 = (((i8 ^ 87) | (i8 & 87)) << 1) - ((~i8 & 87) | (i8 & ~87));
                lastOpCode = i9 % 128;
                if (i9 % 2 == 0) {
                }
                // Runs on either parity of i9, since the test above has no body.
                NativeChallengeScreen.getSubmitButton(this.locales).setEnabled(true);
                int i10 = lastOpCode;
                int i11 = i10 & 77;
                int i12 = ((i10 ^ 77) | i11) << 1;
                int i13 = -((i10 | 77) & ~i11);
                int i14 = (i12 ^ i13) + ((i13 & i12) << 1);
                nextOpCode = i14 % 128;
                int i15 = i14 % 2;
            }
        }
        // Calls equals on the returned string, so getStatusCode must not return null here.
        if (NativeChallengeScreen.getStatusCode(this.locales).equals("01")) {
            int i5 = nextOpCode;
            int i6 = i5 & 67;
            int i7 = (i5 | 67) & ~i6;
            int i8 = -(-(i6 << 1));
            int i9 = ((i7 | i8) << 1) - (i7 ^ i8);
            lastOpCode = i9 % 128;
            int i10 = i9 % 2;
            NativeChallengeScreen.getContentView(this.locales).setFocusable(true);
            int i11 = nextOpCode;
            int i12 = (i11 & 45) + (i11 | 45);
            lastOpCode = i12 % 128;
            int i13 = i12 % 2;
        }
        // Runs whatever the submit and status checks found, so the overlay and touch block are
        // cleared on every run.
        NativeChallengeScreen.getProgressOverlay(this.locales).setVisibility(8);
        this.locales.getWindow().clearFlags(16);
        NativeChallengeScreen.getCloseButton(this.locales).setEnabled(true);
        int i5 = nextOpCode;
        // Equals nextOpCode + 13, the last counter step before returning.
        int i6 = (i5 & 14) + (i5 | 14) - 0 - 1;
        lastOpCode = i6 % 128;
        int i7 = i6 % 2;
    }
}
