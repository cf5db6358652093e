/*
 * Central entry point for location features. A client key and a client builder combine into the
 * API descriptor that location clients are created against. Deprecated static singletons expose
 * the older interfaces. Factory methods build a fresh client for each activity.
 */
package com.google.android.gms.location;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.internal.location.IIlllllllll;

public class LocationServices
{
  private static final Api.ClientKey<com.google.android.gms.internal.location.Illlllllllllll> CLIENT_KEY = new Api.ClientKey<>();
  private static final Api.AbstractClientBuilder<com.google.android.gms.internal.location.Illlllllllllll, ?> CLIENT_BUILDER = new Illllllllllllllllll();
  /**
   * This is declared after CLIENT_KEY and CLIENT_BUILDER because static fields initialize in
   * textual order. That way both are already set when the Api constructor receives them.
   */
  public static final Api<?> API = new Api<>("LocationServices.API", CLIENT_BUILDER, CLIENT_KEY);

  @Deprecated
  public static final com.google.android.gms.location.Illllllllllllllllllllllllllll Illlllllllllllllllllllllllll_3 = new IIlllllllll();

  @Deprecated
  public static final Illllllllllllllllllllllllll Illllllllllllllllllllllll = new com.google.android.gms.internal.location.Illlllllllllllllllllllllllll();

  @Deprecated
  public static final SettingsApi Illlllllllllllllllllllll = new com.google.android.gms.internal.location.Illlllll();

  /**
   * Each call constructs a new client, and nothing is cached, so callers should keep the instance
   * they get.
   */
  public static FusedLocationProviderClient getFusedLocationProviderClient(Activity paramActivity)
  {
    return new FusedLocationProviderClient(paramActivity);
  }

  /**
   * Like the location client factory, this returns a new SettingsClient on every call.
   */
  public static SettingsClient getSettingsClient(Activity paramActivity)
  {
    return new SettingsClient(paramActivity);
  }

  /**
   * Base class for call implementations that fixes the API descriptor to LocationServices.API, so
   * subclasses pass only the client.
   */
  public static abstract class Illllllllllllllllllllllllllll<R extends Result>
    extends com.google.android.gms.common.api.internal.Illlllllllllllllllllllllll<R, com.google.android.gms.internal.location.Illlllllllllll>
  {
    public Illllllllllllllllllllllllllll(com.google.android.gms.common.api.Illlllllllllllllllllllllll paramGoogleApiClient)
    {
      super(LocationServices.API, paramGoogleApiClient);
    }
  }
}
