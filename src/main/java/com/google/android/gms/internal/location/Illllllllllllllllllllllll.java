/*
 * Lists the service calls available to clients. It covers sending a LocationSettingsRequest with a
 * settings callback, zzbf updates, switching mock mode, zzo callback requests, and fetching a
 * Location by package name.
 */
package com.google.android.gms.internal.location;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsRequest;

public interface Illllllllllllllllllllllll extends IInterface {

  void Kkkkkkkkkkkkkkkkkkkkkkkkk(LocationSettingsRequest locationSettingsRequest, Illllllllllllllllllllll settingsCallback, String attributionTag) throws RemoteException;

  void Wwwwwwwwwwwwwwwwwwwwwwwwwwww(zzbf locationRequestUpdate) throws RemoteException;

  void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(boolean isMockMode) throws RemoteException;

  void Zzzzzzzzzzz(zzo callbackRequest) throws RemoteException;

  Location zza(String packageName) throws RemoteException;
}
