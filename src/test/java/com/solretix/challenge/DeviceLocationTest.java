/*
 * Checks that LocationTracker hands its callback a LocationReporter whose JSON reports the newer
 * of two last-known fixes: the shadow LocationManager gets a GPS fix at time 2000 and a network
 * fix at time 1000.
 */
package com.solretix.challenge;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK's device data: the newest last-known fix of the device is reported as Latitude/Longitude.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceLocationTest {

    private static Location fix(String provider, double lat, double lng, long time) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(time);
        return location;
    }

    @Test
    public void newestFixIsReported() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 25.2, 55.3, 2000));
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 1.5, 2.5, 1000));
        // The lambda stores the reporter here, and it is read right after construction, so the
        // callback must run inside the constructor.
        LocationReporter[] got = {null};
        new LocationTracker(reporter -> got[0] = reporter, context);
        JSONObject json = got[0].toJson();
        // 25.2/55.3 come from the GPS fix, whose time 2000 beats the network fix's 1000.
        assertEquals("25.2", json.getString("Latitude"));
        assertEquals("55.3", json.getString("Longitude"));
    }
}
