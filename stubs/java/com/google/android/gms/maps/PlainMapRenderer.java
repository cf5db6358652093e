// Stand-in (stubs): what the Play services map renderer (the maps dynamite module) gives; no tiles are drawn.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.dalnovel.point.ICameraUpdateFactoryDelegate;
import com.dalnovel.point.IGoogleMapDelegate;
import com.dalnovel.point.IMapsInitializerDelegate;
import com.dalnovel.point.OnCameraChangeListenerStub;
import com.dalnovel.point.OnMapLoadedCallbackStub;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import android.os.RemoteException;

/**
 * A map that keeps its camera in memory. A camera update is the wrapped target CameraPosition; each
 * move tells the camera-change listener, and once the moved view is "rendered" (posted to the main
 * looper) the map-loaded callback runs, as a renderer reports a finished frame.
 */
public final class PlainMapRenderer implements IGoogleMapDelegate {

    /** The initializer delegate: camera updates are built here; no bitmap descriptors are drawn. */
    public static final IMapsInitializerDelegate INITIALIZER = new IMapsInitializerDelegate() {
        @Override
        public ICameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() {
            return (latLng, zoom) -> ObjectWrapper.wrap(new CameraPosition(latLng, zoom));
        }

        @Override
        public Object getBitmapDescriptorFactoryDelegate() {
            // This gives null, where the Play services renderer gives a working delegate, so no
            // bitmap descriptors can be made through this initializer.
            return null;
        }
    };

    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private OnCameraChangeListenerStub cameraChangeListener;
    private OnMapLoadedCallbackStub loadedCallback;
    boolean trafficEnabled;

    @Override
    public CameraPosition getCameraPosition() {
        return camera;
    }

    @Override
    public void moveCamera(IObjectWrapper update) throws RemoteException {
        camera = ObjectWrapper.unwrap(update);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange();
        }
        // Every move reports a loaded map again; the real map calls onMapLoaded only once its
        // tiles and labels have finished rendering.
        rendered();
    }

    @Override
    public void setOnCameraChangeListener(OnCameraChangeListenerStub listener) {
        cameraChangeListener = listener;
    }

    @Override
    public void setOnMapLoadedCallback(OnMapLoadedCallbackStub callback) {
        loadedCallback = callback;
        rendered();
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    private void rendered() {
        main.post(() -> {
            if (loadedCallback != null) {
                loadedCallback.onMapLoaded();
            }
        });
    }
}
