/*
 * Client-side state for a location service connection: a mock-mode flag and three maps of
 * registered listeners keyed by ListenerKey. Every remote call goes through the Illllllll
 * provider's getService(). The mock-mode setter and the location getter call the provider's
 * Illllllllllllllllllllllllllll() first. The bulk method walks each map under that map's own lock,
 * sends one zzbf or zzo request per non-null entry, and then clears the map.
 */
package com.google.android.gms.internal.location;

import android.content.ContentProviderClient;
import android.content.Context;
import android.location.Location;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public final class Illllllllllllllllllll {

  /**
   * Mirrors the last mock-mode value the service call returned from without an exception, and
   * starts false.
   */
  private boolean Illlllllllllllllllllllllll = false;
  private final Map<com.google.android.gms.common.api.internal.ListenerKey<?>, Illlllllllllllll> Illllllllllllllllllllllll = new HashMap<>();
  private final Map<com.google.android.gms.common.api.internal.ListenerKey<Object>, Illllllllllllllll> Illlllllllllllllllllllll = new HashMap<>();
  private final Map<com.google.android.gms.common.api.internal.ListenerKey<?>, Illlllllllllllllllll> Illllllllllllllllllllll = new HashMap<>();
  private final Context Illlllllllllllllllllllllllll;
  private final Illllllll<Illllllllllllllllllllllll> Illllllllllllllllllllllllllll;
  private ContentProviderClient Illllllllllllllllllllllllll = null;

  public Illllllllllllllllllll(Context context, Illllllll<Illllllllllllllllllllllll> serviceProvider) {
    this.Illlllllllllllllllllllllllll = context;
    this.Illllllllllllllllllllllllllll = serviceProvider;
  }

  /**
   * Contacts the service only when the flag says mock mode was turned on; otherwise this returns
   * without any remote call.
   */
  public final void Illlllllllllllllllllllllll() throws RemoteException {
    if (Illlllllllllllllllllllllll) {
      Illllllllllllllllllllllllll(false);
    }
  }

  public final void Illllllllllllllllllllllllll(boolean mockMode) throws RemoteException {
    Illllllllllllllllllllllllllll.Illllllllllllllllllllllllllll();
    Illllllllllllllllllllllllllll.getService().Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(mockMode);
    // The flag is written only after the remote call returns, so a RemoteException leaves the
    // previous value in place.
    this.Illlllllllllllllllllllllll = mockMode;
  }

  public final void Illlllllllllllllllllllllllll() throws RemoteException {
    synchronized (Illllllllllllllllllllllll) {
      for (Illlllllllllllll listener : Illllllllllllllllllllllll.values()) {
        if (listener != null) {
          Illllllllllllllllllllllllllll.getService().Wwwwwwwwwwwwwwwwwwwwwwwwwwww(zzbf.Illllllllllllllllllllllllll(listener, null));
        }
      }
      // Clearing runs after the loop, so a RemoteException from any call leaves every entry in the
      // map, including entries already sent.
      Illllllllllllllllllllllll.clear();
    }
    synchronized (Illllllllllllllllllllll) {
      for (Illlllllllllllllllll callback : Illllllllllllllllllllll.values()) {
        if (callback != null) {
          Illllllllllllllllllllllllllll.getService().Wwwwwwwwwwwwwwwwwwwwwwwwwwww(zzbf.Illllllllllllllllllllllllllll(callback, null));
        }
      }
      Illllllllllllllllllllll.clear();
    }
    synchronized (Illlllllllllllllllllllll) {
      for (Illllllllllllllll callback : Illlllllllllllllllllllll.values()) {
        if (callback != null) {
          // These callbacks reach the service by their binder, wrapped in a zzo whose first
          // argument is 2 and whose other fields are null.
          Illllllllllllllllllllllllllll.getService().Zzzzzzzzzzz(new zzo(2, null, callback.asBinder(), null));
        }
      }
      Illlllllllllllllllllllll.clear();
    }
  }

  public final Location Illllllllllllllllllllllllllll() throws RemoteException {
    Illllllllllllllllllllllllllll.Illllllllllllllllllllllllllll();
    // The stored Context supplies the package name, which is the only argument sent to the
    // service.
    return Illllllllllllllllllllllllllll.getService().zza(Illlllllllllllllllllllllllll.getPackageName());
  }
}
