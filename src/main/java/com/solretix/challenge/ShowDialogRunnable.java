/*
 * Makes a view of the owning WebViewActivity visible and sets window flag bit 16, the bit
 * HideDialogRunnable clears on its usual path, while advancing static counters shared by all
 * instances.
 */
package com.solretix.challenge;

final class ShowDialogRunnable implements Runnable {
    // Rolling counters updated on every run.
    private static int stateIndex = 1;
    private WebViewActivity owner;
    private static int stateValue = 0;

    ShowDialogRunnable(WebViewActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        int stateTemp = stateIndex;
        int stateLow = stateTemp & 23;
        // Starting from stateIndex 1, this gives 24, and stateIndex then becomes 24 + 21 = 45.
        int stateInt = ((stateTemp | 23) & ~stateLow) + (stateLow << 1);
        stateValue = stateInt % 128;
        int stateParity = stateInt % 2;
        WebViewActivity.access$3800(owner).setVisibility(0);
        owner.getWindow().setFlags(16, 16);
        int stateInt2 = stateValue + 23 - 1 - 1;
        stateIndex = stateInt2 % 128;
        int stateParity2 = stateInt2 % 2;
    }
}
