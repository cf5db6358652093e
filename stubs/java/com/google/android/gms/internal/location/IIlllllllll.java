// Stand-in (stubs): the FusedLocationApi implementation of play-services-location that the tree's LocationServices
// publishes (the tree declares that deprecated API, location/Illllllllllllllllllllllllllll, with no members).
package com.google.android.gms.internal.location;

/**
 * The deprecated fused location API.
 */
public final class IIlllllllll implements com.google.android.gms.location.Illllllllllllllllllllllllllll {
}
