/*
 * Puts the challenge screen into a busy state. It disables the close button, makes the progress
 * overlay visible (visibility 0), and sets window flag 16 (FLAG_NOT_TOUCHABLE) so the window stops
 * receiving touches. The submit button is disabled only when it exists and isOverlayShowing
 * returns true. The content view loses focusability only when the status code equals "01".
 * ProgressOverlayHideRunnable turns each of these changes back.
 */
package com.solretix.challenge;

final class ProgressOverlayShowRunnable implements Runnable {
    // Counters updated on every call; their parity selects between branches.
    private static int lastOpCode = 1;
    private static int nextOpCode;
    private NativeChallengeScreen locales;

    ProgressOverlayShowRunnable(NativeChallengeScreen locales) {
        this.locales = locales;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = nextOpCode;
        int i1 = i & 103;
        int i2 = i | 103;
        // Reduces to nextOpCode + 103, so from the starting 0 lastOpCode becomes 103.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        lastOpCode = i3 % 128;
        int i4 = i3 % 2;
        l1: {
            if (NativeChallengeScreen.getSubmitButton(this.locales) != null) {
                int i6 = lastOpCode;
                int i7 = i6 & 117;
                // Reduces to lastOpCode + 117, so 103 gives 220. That is even, so the
                // isOverlayShowing test at the else-if decides whether submit is disabled, and
                // nextOpCode holds 220 % 128 = 92.
                int i8 = i7 - ~(-(-((i6 ^ 117) | i7))) - 1;
                nextOpCode = i8 % 128;
                if (i8 % 2 != 0) {
                    boolean showing = NativeChallengeScreen.isOverlayShowing(this.locales);
                    int i9;
                    try {
                        int i10 = 84 / 0;
                        i9 = showing ? 4 : 65;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (i9 != 4) {
                        break l1;
                    }
                } else if (!NativeChallengeScreen.isOverlayShowing(this.locales)) {
                    break l1;
                }
                NativeChallengeScreen.getSubmitButton(this.locales).setEnabled(false);
                int i9 = lastOpCode;
                int i10 = ((i9 ^ 125) | (i9 & 125)) << 1;
                int i11 = -((~i9 & 125) | (i9 & ~125));
                int i12 = (i10 & i11) + (i11 | i10);
                nextOpCode = i12 % 128;
                int i13 = i12 % 2;
            }
        }
        // Calls equals on the returned string, so the status code must be non-null here.
        if (NativeChallengeScreen.getStatusCode(this.locales).equals("01")) {
            int i6 = lastOpCode;
            int i7 = i6 ^ 47;
            int i8 = (i6 & 47) << 1;
            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
            nextOpCode = i9 % 128;
            int i10 = i9 % 2;
            NativeChallengeScreen.getContentView(this.locales).setFocusable(false);
            int i11 = nextOpCode + 101 - 1 - 1;
            lastOpCode = i11 % 128;
            int i12 = i11 % 2;
        }
        NativeChallengeScreen.getCloseButton(this.locales).setEnabled(false);
        NativeChallengeScreen.getProgressOverlay(this.locales).setVisibility(0);
        // With the mask also 16, setFlags changes only the FLAG_NOT_TOUCHABLE bit and leaves the
        // other window flags as they were.
        this.locales.getWindow().setFlags(16, 16);
        int i6 = lastOpCode;
        int i7 = i6 & 11;
        // Equals lastOpCode + 11. If lastOpCode is still 103 because the status was not "01", this
        // gives 114, which is even, so run returns here.
        int i8 = i7 + ((i6 ^ 11) | i7);
        nextOpCode = i8 % 128;
        if (i8 % 2 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }
}
