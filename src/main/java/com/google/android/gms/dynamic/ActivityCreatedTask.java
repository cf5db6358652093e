/*
 * Deferred step that fills a fragment's holder frame with the view built by its delegate's
 * onCreateView, run either at once or after the delegate arrives.
 */
package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class ActivityCreatedTask implements DelegateTask {
    final DelegateFragment fragment;
    final FrameLayout layout;
    final LayoutInflater inflater;
    final ViewGroup container;
    final Bundle savedInstanceState;

    @Override
    public final void execute(LifecycleDelegate delegate) {
        // Clearing first drops any error view that createView put in the frame while the delegate
        // was missing, so only the delegate's view remains.
        layout.removeAllViews();
        layout.addView(DelegateFragment.getDelegateOf(fragment).onCreateView(inflater, container, savedInstanceState));
    }

    ActivityCreatedTask(DelegateFragment delegateFragment, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        fragment = delegateFragment;
        layout = frameLayout;
        inflater = layoutInflater;
        container = viewGroup;
        savedInstanceState = bundle;
    }

    @Override
    public final int getState() {
        // Rank 2 means destroyView without a delegate, which trims queued tasks of rank 2 and
        // above from the end of the queue, discards this task before it runs.
        return 2;
    }
}
