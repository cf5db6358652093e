// Stand-in (stubs): com.google.android.gms.maps.model.BitmapDescriptorFactory of play-services-maps (not served; no Play services AAR is built).
package com.google.android.gms.maps.model;

/**
 * Holds the renderer's bitmap-descriptor delegate that MapsInitializer hands over.
 */
public final class BitmapDescriptorFactory {

    private static Object delegate;

    private BitmapDescriptorFactory() {
    }

    /**
     * Unlike the public class, this stub has no fromResource or other factory methods, so the
     * delegate is only stored.
     */
    public static void zza(Object bitmapDescriptorFactoryDelegate) {
        if (delegate == null) {
            delegate = bitmapDescriptorFactoryDelegate;
        }
    }
}
