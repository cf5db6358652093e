// Stand-in (stubs): com.google.android.gms.maps.GoogleMapOptions of play-services-maps (not served; no Play services AAR is built).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Map options as the tree's parcel creator reads them; the byte flags are tri-state (-1 unset, 0, 1).
 */
public final class GoogleMapOptions {

    final byte[] flags;
    final int mapType;
    final CameraPosition camera;
    final Float minZoom;
    final Float maxZoom;
    final LatLngBounds bounds;

    /**
     * Unlike the public GoogleMapOptions, this stub only stores the values in package fields: it
     * has no builder setters such as mapType(int) and no getters.
     */
    public GoogleMapOptions(byte zOrderOnTop, byte useViewLifecycle, int mapType, CameraPosition camera, byte zoomControls,
                            byte compass, byte scrollGestures, byte zoomGestures, byte tiltGestures, byte rotateGestures,
                            byte liteMode, byte mapToolbar, byte ambient, Float minZoom, Float maxZoom, LatLngBounds bounds,
                            byte scrollGesturesDuringRotateOrZoom) {
        this.flags = new byte[]{zOrderOnTop, useViewLifecycle, zoomControls, compass, scrollGestures, zoomGestures,
                tiltGestures, rotateGestures, liteMode, mapToolbar, ambient, scrollGesturesDuringRotateOrZoom};
        this.mapType = mapType;
        this.camera = camera;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.bounds = bounds;
    }
}
