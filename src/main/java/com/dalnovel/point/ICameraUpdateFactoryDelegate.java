/*
 * Declares the one camera-update factory call used here: a move to a point at a zoom level,
 * returned wrapped so it can be passed to the map delegate's moveCamera.
 */
package com.dalnovel.point;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

/**
 * Maps' camera-update factory delegate: builds the wrapped camera update CameraUpdateFactory hands out.
 */
public interface ICameraUpdateFactoryDelegate {

    IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;
}
