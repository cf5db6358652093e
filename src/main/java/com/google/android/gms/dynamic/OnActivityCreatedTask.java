/*
 * Deferred step that passes the activity and its two bundles to the delegate's onActivityCreated.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.os.Bundle;

final class OnActivityCreatedTask implements DelegateTask {
    final DelegateFragment fragment;
    final Activity activity;
    final Bundle savedInstanceState;
    final Bundle persistentState;

    @Override
    public final void execute(LifecycleDelegate delegate) {
        DelegateFragment.getDelegateOf(fragment).onActivityCreated(activity, savedInstanceState, persistentState);
    }

    OnActivityCreatedTask(DelegateFragment delegateFragment, Activity activity2, Bundle bundle, Bundle bundle2) {
        fragment = delegateFragment;
        activity = activity2;
        savedInstanceState = bundle;
        persistentState = bundle2;
    }

    @Override
    public final int getState() {
        // Rank 0 is below every trim threshold (1, 2, 4 or 5), so no trim ever drops this task,
        // and it also stops any trim from reaching tasks queued before it.
        return 0;
    }
}
