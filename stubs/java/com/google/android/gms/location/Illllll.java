// Stand-in (stubs): the ILocationCallback binder stub of play-services-location (the tree's callback transport,
// internal/location/Illlllllllllllllllll, extends it).
package com.google.android.gms.location;

import com.dalnovel.point.BaseStub;

/**
 * A location callback the location service can call back with results and availability changes.
 */
public abstract class Illllll extends BaseStub {

    protected Illllll() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    public abstract void Mmm(LocationResult result);

    public abstract void Zzzzzzz(LocationAvailability availability);
}
