/*
 * Receives location results and availability changes through two overrides of Illllll. Each
 * override wraps the incoming value, together with this dispatcher, in its own holder object.
 */
package com.google.android.gms.internal.location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

final class Illlllllllllllllllll extends com.google.android.gms.location.Illllll {
  @Override
  public final void Mmm(LocationResult result) {
    new Illllllllllllllllll(this, result);
    throw null;
  }

  @Override
  public final void Zzzzzzz(LocationAvailability availability) {
    new Illlllllllllllllll(this, availability);
    throw null;
  }
}
