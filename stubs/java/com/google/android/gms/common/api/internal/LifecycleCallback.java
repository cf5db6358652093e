// Stand-in (stubs): com.google.android.gms.common.api.internal.LifecycleCallback of play-services-basement (no Play
// services AAR is built); the tree's LifecycleFragment keeps callbacks of this type by key.
package com.google.android.gms.common.api.internal;

/**
 * A callback bound to an activity's lifecycle through its LifecycleFragment.
 */
public abstract class LifecycleCallback {
}
