// Stand-in (stubs): com.google.android.gms.location.LocationAvailability of play-services-location (the tree's
// location callback transport passes it on; the location service stand-in sends no availability changes).
package com.google.android.gms.location;

/**
 * Whether locations are available.
 */
public final class LocationAvailability {
}
