/*
 * Holds a single LocationAvailability value that Illlllllllllllllllll's availability callback
 * passes in, together with the dispatcher itself.
 */
package com.google.android.gms.internal.location;

import com.google.android.gms.location.LocationAvailability;

final class Illlllllllllllllll {
  private final LocationAvailability Illllllllllllllllllllllllllll;

  Illlllllllllllllll(Illlllllllllllllllll locationCallbackDispatcher, LocationAvailability availability) {
    this.Illllllllllllllllllllllllllll = availability;
  }
}
