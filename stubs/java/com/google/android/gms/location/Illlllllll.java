// Stand-in (stubs): the IDeviceOrientationListener binder stub of play-services-location (the tree's orientation
// listener transport, internal/location/Illllllllllllllll, extends it and handles no call).
package com.google.android.gms.location;

import com.dalnovel.point.BaseStub;

/**
 * A device orientation listener binder.
 */
public class Illlllllll extends BaseStub {

    protected Illlllllll() {
        super("com.google.android.gms.location.IDeviceOrientationListener");
    }
}
