// Stand-in (stubs): the ILocationListener binder stub of play-services-location (the tree's listener transport,
// internal/location/Illlllllllllllll, extends it).
package com.google.android.gms.location;

import android.location.Location;

import com.dalnovel.point.BaseStub;

/**
 * A location listener the location service can call back.
 */
public abstract class Illl extends BaseStub {

    protected Illl() {
        super("com.google.android.gms.location.ILocationListener");
    }

    public abstract void onLocationChanged(Location location);
}
