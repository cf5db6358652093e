/*
 * Deferred step that passes the saved bundle to the delegate's onCreate.
 */
package com.google.android.gms.dynamic;

import android.os.Bundle;

final class CreateTask implements DelegateTask {
    final DelegateFragment fragment;
    final Bundle bundle;

    @Override
    public final void execute(LifecycleDelegate delegate) {
        DelegateFragment.getDelegateOf(fragment).onCreate(bundle);
    }

    CreateTask(DelegateFragment delegateFragment, Bundle bundle2) {
        fragment = delegateFragment;
        bundle = bundle2;
    }

    @Override
    public final int getState() {
        // Rank 1: destroy without a delegate trims queued tasks of rank 1 and above from the end
        // of the queue, so it discards this task there.
        return 1;
    }
}
