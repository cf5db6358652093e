/*
 * Hides a view of the owning WebViewActivity and clears a window flag, picking which values to use
 * from a parity check on static counters.
 */
package com.solretix.challenge;

final class HideDialogRunnable implements Runnable {
    // Rolling counters; their parity selects the path taken.
    private static int stateIndex = 1;
    private WebViewActivity owner;
    private static int stateValue = 0;

    HideDialogRunnable(WebViewActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        int stateTemp = stateIndex;
        // From stateIndex 1: stateSum is 0 + 63 = 63 and stateInt is 62, which is even, so the
        // branch below is skipped.
        int stateSum = (stateTemp & 62) + (stateTemp | 62);
        int stateInt = ((stateSum | 0xffffffff) << 1) - ~stateSum;
        stateValue = stateInt % 128;
        if ((stateInt % 2 == 0 ? 'P' : 'N') != 'P') {
            WebViewActivity.access$3800(owner).setVisibility(80);
            owner.getWindow().clearFlags(76);
            return;
        }
        WebViewActivity.access$3800(owner).setVisibility(8);
        owner.getWindow().clearFlags(16);
    }
}
