/*
 * Ignores the context and always returns the shared PlainMapRenderer.INITIALIZER, so nothing is
 * loaded and this code never throws the declared GooglePlayServicesNotAvailableException; the
 * private constructor prevents instances.
 */
package com.dalnovel.point;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.PlainMapRenderer;

/**
 * Maps' renderer loader: on a device it loads the Play services maps module; here the renderer is the
 * in-process plain stand-in.
 */
public final class MapsDynamiteLoader {

    private MapsDynamiteLoader() {
    }

    public static IMapsInitializerDelegate loadDelegate(Context context) throws GooglePlayServicesNotAvailableException {
        return PlainMapRenderer.INITIALIZER;
    }
}
