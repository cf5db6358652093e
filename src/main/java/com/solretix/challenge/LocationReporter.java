/*
 * Stores a Location's latitude and longitude as char arrays and builds a JSON object from them
 * with "Latitude" and "Longitude" keys. When run as a Runnable, it wipes both arrays. The two
 * static counters are shared by all instances, and both toJson and run rewrite them modulo 128.
 */
package com.solretix.challenge;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationReporter implements Runnable{
    /**
     * 1 & 37 evaluates to 1.
     */
    private static int rotationIndex  = 1 & 37;
    private static int rotationCursor = 0;

    /**
     * Coordinates are kept as char arrays so run can wipe them in place.
     */
    public char[] latitude;
    public char[] longitude;

    public LocationReporter(Location location) {

        // String.valueOf gives the double's decimal text, so 51.5 becomes "51.5" before it is
        // turned into chars.
        latitude = CharArrays.toCharArray(String.valueOf(location.getLatitude()));
        longitude = CharArrays.toCharArray(String.valueOf(location.getLongitude()));
    }


    public final JSONObject toJson() {
        JSONObject json;
        json = new JSONObject();
        try {
            // putOpt does nothing when the value is null, so a missing coordinate leaves its key
            // out instead of failing.
            json.putOpt("Latitude", CharArrays.charsToString(this.latitude));
            json.putOpt("Longitude", CharArrays.charsToString(this.longitude));
            // The counter only advances when both values were stored.
            int sum = rotationCursor + 105;
            rotationIndex = sum % 128;
        } catch (JSONException jsonException) {
            // A JSON failure is logged under code 13101 with the exception's message instead of
            // being propagated.
            BaseLogger.isExecutorShutdown().recordEvent("13101", jsonException.getLocalizedMessage(), null);
        }
        int next = rotationIndex + 3;
        rotationCursor = next % 128;
        // An odd counter value ends in a NullPointerException.
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return json;
    }

    @Override
    public final void run() {
        int i = rotationCursor + 55;
        rotationIndex = i % 128;
        if (i % 2 != 0) {
            CharArrays.wipe(latitude);
            CharArrays.wipe(longitude);
            int next = rotationCursor + 53;
            rotationIndex = next % 128;
            if (next % 2 == 0) {
                // Deliberately raises an ArithmeticException on an even counter value.
                int divisionTrap = 88 / 0;
            }
            return;
        }
        // As in the other branch, both arrays are wiped before run exits.
        CharArrays.wipe(latitude);
        CharArrays.wipe(longitude);
        throw new NullPointerException();
    }

    /**
     * Both coordinate arrays stay null with this constructor.
     */
    public LocationReporter() {}
}
