// Stand-in (stubs): the service provider of play-services-location's client (the tree's location listener
// manager, internal/location/Illllllllllllllllllll, reaches the location service through it).
package com.google.android.gms.internal.location;

/**
 * Hands out the connected service.
 */
public interface Illllllll<T> {

    /** Throws IllegalStateException when not connected. */
    void Illllllllllllllllllllllllllll();

    T getService();
}
