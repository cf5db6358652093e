/*
 * Client proxy for the location manager service descriptor. Each method writes the interface token
 * and its arguments into a parcel, then sends it with a fixed transaction code through the base
 * class. The four void methods use Kkkkkkkkkkkkkkkkkkkk, which recycles both parcels. zza uses
 * O000000000, reads a Location from the reply and recycles that reply itself.
 */
package com.google.android.gms.internal.location;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsRequest;

public final class Illlllllllllllllllllllll extends Illllllllllllllllllllllllllll implements Illllllllllllllllllllllll {

  Illlllllllllllllllllllll(IBinder remote) {
    super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
  }

  @Override
  public final void Kkkkkkkkkkkkkkkkkkkkkkkkk(LocationSettingsRequest settingsRequest, Illllllllllllllllllllll callbacks, String attributionTag) throws RemoteException {
    Parcel parcel = IIllll();
    Illlll.Illllllllllllllllllllllllll(parcel, settingsRequest);
    Illlll.Illlllllllllllllllllllllllll(parcel, callbacks);
    parcel.writeString(attributionTag);
    // The receiver must read the fields in the order they were written: the settings request, then
    // the callback binder, then the attribution tag.
    Kkkkkkkkkkkkkkkkkkkk(63, parcel);
  }

  @Override
  public final void Wwwwwwwwwwwwwwwwwwwwwwwwwwww(zzbf locationRequestUpdate) throws RemoteException {
    Parcel parcel = IIllll();
    Illlll.Illllllllllllllllllllllllll(parcel, locationRequestUpdate);
    Kkkkkkkkkkkkkkkkkkkk(59, parcel);
  }

  @Override
  public final void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(boolean isMockMode) throws RemoteException {
    Parcel parcel = IIllll();
    Illlll.Illlllllllllllllllllllllll(parcel, isMockMode);
    // The boolean is written through the Illlll helper rather than a raw Parcel call, so the
    // encoding matches what that helper defines.
    Kkkkkkkkkkkkkkkkkkkk(12, parcel);
  }

  @Override
  public final void Zzzzzzzzzzz(zzo callbackRequest) throws RemoteException {
    Parcel parcel = IIllll();
    Illlll.Illllllllllllllllllllllllll(parcel, callbackRequest);
    Kkkkkkkkkkkkkkkkkkkk(75, parcel);
  }

  @Override
  public final Location zza(String s) throws RemoteException {
    Parcel parcel = IIllll();
    parcel.writeString(s);
    // This call waits for a reply because, unlike the void methods, it has a result to read back.
    Parcel result = O000000000(21, parcel);
    Location location = Illlll.Illllllllllllllllllllllllllll(result, Location.CREATOR);
    // O000000000 gives ownership of the reply to its caller, so it is recycled here after the
    // Location is read.
    result.recycle();
    return location;
  }
}
