/*
 * Deferred step that calls the delegate's onResume.
 */
package com.google.android.gms.dynamic;

final class ResumeTask implements DelegateTask {
    final DelegateFragment fragment;

    @Override
    public final void execute(LifecycleDelegate delegate) {
        DelegateFragment.getDelegateOf(fragment).onResume();
    }

    ResumeTask(DelegateFragment delegateFragment) {
        super();
        fragment = delegateFragment;
    }

    @Override
    public final int getState() {
        // Rank 5, the highest, so a pause without a delegate removes it when it is last in the
        // queue.
        return 5;
    }
}
