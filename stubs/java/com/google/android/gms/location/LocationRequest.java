// Stand-in (stubs): com.google.android.gms.location.LocationRequest of play-services-location (the tree has no copy;
// the tree's location closure that would parcel it to Play services needs its IPC and stays out of the build).
package com.google.android.gms.location;

/**
 * What location quality a caller asks for; the settings check reads its priority.
 */
public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority = 102;

    /** A request with the default priority, balanced power accuracy (102). */
    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }
}
