/*
 * Holds a single LocationResult value that Illlllllllllllllllll's result callback passes in,
 * together with the dispatcher itself.
 */
package com.google.android.gms.internal.location;

import com.google.android.gms.location.LocationResult;

final class Illllllllllllllllll {
  private final LocationResult Illllllllllllllllllllllllllll;

  Illllllllllllllllll(Illlllllllllllllllll locationCallbackDispatcher, LocationResult result) {
    this.Illllllllllllllllllllllllllll = result;
  }
}
