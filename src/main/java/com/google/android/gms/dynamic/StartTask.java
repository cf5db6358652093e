/*
 * Deferred step that calls the delegate's onStart.
 */
package com.google.android.gms.dynamic;

final class StartTask implements DelegateTask {
    final DelegateFragment fragment;

    @Override
    public final void execute(LifecycleDelegate delegate) {
        DelegateFragment.getDelegateOf(fragment).onStart();
    }

    StartTask(DelegateFragment delegateFragment) {
        super();
        fragment = delegateFragment;
    }

    @Override
    public final int getState() {
        // Rank 4: stop without a delegate removes it, together with any resume queued after it.
        return 4;
    }
}
