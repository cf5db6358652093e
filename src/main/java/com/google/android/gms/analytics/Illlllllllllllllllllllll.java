/*
 * Bundles a tracker and a clock with a map from each subclass of Illllllllllllllllllllll to one
 * instance, a list, two durations in milliseconds, and a flag that Illllllllllllllllllllllllllll()
 * sets. The constructor requires both the tracker and the clock to be non-null.
 */
package com.google.android.gms.analytics;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Illlllllllllllllllllllll {
    /**
     * Keyed by concrete class, so the map holds at most one instance per class.
     */
    private final Map<Class<? extends Illllllllllllllllllllll>, Illllllllllllllllllllll> Illlllllllllllllllllllll = new HashMap();
    private final Illlllllllllllllllllll Illllllllllllllllllllllllllll;
    private final List<?> Illllllllllllllllllllll = new ArrayList();
    private final com.google.android.gms.common.util.Illlllllllllllllllllllllll Illlllllllllllllllllllllllll;
    // 30 minutes
    private long Illllllllllllllllllllllllll = 1800000L;
    // 35 days
    private long Illlllllllllllllllllllllll = 3024000000L;
    private boolean Illllllllllllllllllllllll;

    /**
     * Package-private. Preconditions throws if either argument is null, before any field is
     * assigned.
     */
    Illlllllllllllllllllllll(Illlllllllllllllllllll tracker, com.google.android.gms.common.util.Illlllllllllllllllllllllll clock) {
        Preconditions.checkNotNull(tracker);
        Preconditions.checkNotNull(clock);
        this.Illllllllllllllllllllllllllll = tracker;
        this.Illlllllllllllllllllllllllll = clock;
    }

    final void Illllllllllllllllllllllllllll() {
        this.Illllllllllllllllllllllll = true;
    }
}
