// Stand-in (stubs): base of the measurement components of play-services-measurement-impl (the tree's Mmmmm extends it).
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A component of one measurement instance, holding that instance.
 */
abstract class Uu {
    protected final Kkkkkkkkkkkkkkkkkkkkkkkk Illllllllllllllllllllllllllll;

    Uu(Kkkkkkkkkkkkkkkkkkkkkkkk measurement) {
        Preconditions.checkNotNull(measurement);
        this.Illllllllllllllllllllllllllll = measurement;
    }
}
