/*
 * Wraps a non-null Activity and reports whether it is also an androidx FragmentActivity, handing
 * it back as either type.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;

public class LifecycleHelper {
    private final Object container;

    public LifecycleHelper(Activity activity) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "Activity must not be null");
        this.container = activity;
    }

    public final boolean isSupportFragment() {
        return this.container instanceof androidx.fragment.app.FragmentActivity;
    }

    public final boolean isActivity() {
        // Always true, because the only constructor stores a non-null Activity in a final field.
        return this.container instanceof Activity;
    }

    public final androidx.fragment.app.FragmentActivity getFragment() {
        // Casts without checking, so it throws ClassCastException unless isSupportFragment()
        // returned true.
        return (androidx.fragment.app.FragmentActivity) this.container;
    }

    public final Activity getActivity() {
        return (Activity) this.container;
    }
}
