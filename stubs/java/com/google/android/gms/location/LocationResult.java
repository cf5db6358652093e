// Stand-in (stubs): com.google.android.gms.location.LocationResult of play-services-location (the tree's location
// callback transport passes it on; the location service stand-in sends no location updates).
package com.google.android.gms.location;

/**
 * The locations of one location update.
 */
public final class LocationResult {
}
