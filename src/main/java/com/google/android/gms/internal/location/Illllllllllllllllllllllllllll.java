/*
 * Base class for Binder proxies. It keeps the remote IBinder and the interface descriptor, and
 * starts every request parcel with that descriptor's token. Kkkkkkkkkkkkkkkkkkkk recycles both
 * parcels. O000000000 recycles the request and returns the reply.
 */
package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class Illllllllllllllllllllllllllll implements IInterface {
  private final IBinder Illllllllllllllllllllllllllll;
  private final String Illlllllllllllllllllllllllll;

  protected Illllllllllllllllllllllllllll(IBinder remote, String descriptor) {
    this.Illllllllllllllllllllllllllll = remote;
    this.Illlllllllllllllllllllllllll = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return Illllllllllllllllllllllllllll;
  }

  protected final Parcel IIllll() {
    Parcel parcel = Parcel.obtain();
    // The token lets the remote side check that the parcel is meant for this interface before it
    // reads any arguments.
    parcel.writeInterfaceToken(Illlllllllllllllllllllllllll);
    return parcel;
  }

  protected final void Kkkkkkkkkkkkkkkkkkkk(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      // Flag 0 makes this a blocking call, so the reply is filled in before the next line runs.
      Illllllllllllllllllllllllllll.transact(code, data, reply, 0);
      // Any exception that the remote side wrote into the reply is rethrown here, before the
      // caller sees the call as having succeeded.
      reply.readException();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }

  // The caller owns the returned reply parcel and must recycle it.
  protected final Parcel O000000000(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      Illllllllllllllllllllllllllll.transact(code, data, reply, 0);
      reply.readException();
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    return reply;
  }
}
