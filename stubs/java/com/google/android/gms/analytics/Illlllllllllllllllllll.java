// Stand-in (stubs): the measurement owner base of play-services-analytics-impl (the tree's analytics object
// Illlllllllllllllllllllllll extends it).
package com.google.android.gms.analytics;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Owns a ready measurement hub (analytics/Illlllllllllllllllllllll) made on the given clock.
 */
public abstract class Illlllllllllllllllllll<T extends Illlllllllllllllllllll> {
    protected final Illlllllllllllllllllllll hub;

    protected Illlllllllllllllllllll(Context context, com.google.android.gms.common.util.Illlllllllllllllllllllllll clock) {
        Preconditions.checkNotNull(context);
        hub = new Illlllllllllllllllllllll(this, clock);
        hub.Illllllllllllllllllllllllllll();
    }
}
