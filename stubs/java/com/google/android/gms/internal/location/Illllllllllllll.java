// Stand-in (stubs): the location listener notifier of play-services-location (the tree's listener transport
// internal/location/Illlllllllllllll makes one per location, as the tree's callback transport makes
// Illllllllllllllllll/Illlllllllllllllll).
package com.google.android.gms.internal.location;

import android.location.Location;

/**
 * One location to hand to a listener.
 */
final class Illllllllllllll {
    private final Location location;

    Illllllllllllll(Illlllllllllllll transport, Location location) {
        this.location = location;
    }
}
