/*
 * Callback that installs the delivered delegate on its fragment, then replays and clears the
 * queued tasks and drops the merged saved state.
 */
package com.google.android.gms.dynamic;

import java.util.LinkedList;

final class DestroyTask implements DelegateCallback {
    final DelegateFragment fragment;

    @Override
    public final void invoke(LifecycleDelegate delegate) {
        DelegateFragment.setDelegate(fragment, delegate);
        // Run everything that was queued while the delegate did not exist yet.
        for (DelegateTask task : (LinkedList<DelegateTask>) DelegateFragment.getPendingTasks(fragment)) {
            task.execute(DelegateFragment.getDelegateOf(fragment));
        }
        // Emptying the list after the loop means later calls, which now see a delegate, run
        // directly and nothing is replayed twice.
        DelegateFragment.getPendingTasks(fragment).clear();
        DelegateFragment.clearSavedState(fragment, null);
    }

    DestroyTask(DelegateFragment delegateFragment) {
        super();
        fragment = delegateFragment;
    }
}
