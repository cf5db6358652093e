// Stand-in (stubs): com.google.android.gms.maps.model.LatLng of play-services-maps (not served; no Play services AAR is built).
package com.google.android.gms.maps.model;

/**
 * A point on the map in degrees.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    /**
     * Both values are stored as given, unlike the public LatLng, which clamps latitude to [-90,
     * 90] and wraps longitude into [-180, 180).
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
