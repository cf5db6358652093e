// Stand-in (stubs): the measurement component that the tree's OO00000 task calls back with a captured time (its
// play-services-measurement-impl class; what it does with the time is not in the tree).
package com.google.android.gms.measurement.internal;

/**
 * Keeps the time of the latest deferred call handed to it.
 */
final class Oooooooo {
    private long time;

    static void Illllllllllllllllll(Oooooooo owner, long time) {
        owner.time = time;
    }
}
