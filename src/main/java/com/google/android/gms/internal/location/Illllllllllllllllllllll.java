/*
 * Callback contract with one method that receives a LocationSettingsResult; Illlllllllllllllllllll
 * implements it on the receiving side.
 */
package com.google.android.gms.internal.location;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public interface Illllllllllllllllllllll extends IInterface {

  void Lllllllll(LocationSettingsResult locationSettingsResult) throws RemoteException;
}
