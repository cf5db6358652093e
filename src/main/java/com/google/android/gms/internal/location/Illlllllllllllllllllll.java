/*
 * Decodes incoming transactions for the settings-callback interface named by the descriptor. It
 * hands the decoded result to Lllllllll, which subclasses implement.
 */
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public abstract class Illlllllllllllllllllll extends Illllllllllll implements Illllllllllllllllllllll {

  public Illlllllllllllllllllll() {
    super("com.google.android.gms.location.internal.ISettingsCallbacks");
  }

  @Override
  protected final boolean IIllll(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Only transaction code 1 is handled; returning false tells the caller of IIllll that any
    // other code was not recognized.
    if (code != 1) {
      return false;
    }
    Lllllllll(Illlll.Illllllllllllllllllllllllllll(data, LocationSettingsResult.CREATOR));
    return true;
  }
}
