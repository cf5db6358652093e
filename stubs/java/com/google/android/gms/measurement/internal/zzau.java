// Stand-in (stubs): an event's parameters in play-services-measurement-impl (the tree's Mmmmmmmmmm formats them).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/**
 * The parameters of one logged event.
 */
final class zzau {
    private final Bundle params;

    zzau(Bundle params) {
        this.params = params;
    }

    /** A copy of the parameters. */
    Bundle Illlllllllllllllllllllllll() {
        return new Bundle(params);
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
