package com.solretix.challenge;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

final class LocationTracker implements LocationListener {
	// Scratch state updated on every callback; it only steers the callbacks' own branches.
	private static int counter = 1;
	private static int parity;
	private final LocationSink listener;
	private final LocationManager locationManager;

	public LocationTracker(LocationSink locationCallback, Context context) {
		this.listener = locationCallback;
		// "location" is the Context.LOCATION_SERVICE name, so the cast to LocationManager holds.
		this.locationManager = (LocationManager) context.getSystemService("location");
		// Either fix is null when its provider has none, and null counts as time 0. GPS at 500
		// against no network fix wins. Equal times go to network.
		Location lastKnownLocation = this.locationManager.getLastKnownLocation("gps");
		Location lastKnownLocation2 = this.locationManager.getLastKnownLocation("network");
		// Report the newer of the two last known fixes, preferring GPS only when it is strictly newer.
		if (0 < (lastKnownLocation != null ? lastKnownLocation.getTime()
				: 0L) - (lastKnownLocation2 != null ? lastKnownLocation2.getTime() : 0L)
				&& lastKnownLocation != null) {
			locationCallback.onResult(
					new LocationReporter(lastKnownLocation));
		} else if (lastKnownLocation2 != null) {
			locationCallback.onResult(
					new LocationReporter(lastKnownLocation2));
		}
	}

	@Override
	public final void onLocationChanged(Location location) {
		// Every new fix is forwarded at once, wrapped in a fresh reporter, with no filtering by
		// provider or age.
		this.listener.onResult(new LocationReporter(location));
		counter = (parity + 75 - 1 + 0 - 1) % 128;
	}

	@Override
	public final void onProviderDisabled(String str) {
		int i = counter;
		int i2 = (i & 109) - (~(i ^ 109 | i & 109)) - 1;
		parity = i2 % 128;
		if (i2 % 2 == 0) {
			return;
		}
		// Deliberately fails with a NullPointerException on odd state.
		throw null;
	}

	@Override
	public final void onProviderEnabled(String str) {
		int i = parity;
		int i2 = (i & 83) + (i | 83);
		counter = i2 % 128;
		if (i2 % 2 != 0) {
			return;
		}
		// Deliberately fails with an ArithmeticException on even state.
		int quotient = 64 / 0;
	}

	@Override
	public final void onStatusChanged(String str, int i, Bundle bundle) {
		int i2 = parity;
		counter =
				((i2 & 97) - (~(i2 ^ 97 | i2 & 97)) - 1) % 128;
	}
}
