/*
 * Extends the org.json JSONArray with lookup and replacement of its object entries, logging
 * failures through Android Log. findMatch returns the first object whose string fields match a set
 * of pairs, and replaceObject swaps a given element instance for another.
 */
package com.solretix.challenge;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogJsonArray extends JSONArray {

    private final String tag = LogJsonArray.class.getSimpleName();

    LogJsonArray(String str) throws JSONException {
        super(str);
    }

    /**
     * Returns the first object whose entries match every pair of the map. A key that the
     * object lacks still counts as a match when it equals the given key.
     */
    public final JSONObject findMatch(HashMap<String, String> hashMap, String key) {
        try {
            for (int i = 0; i < length(); i++) {
                JSONObject retObject = getJSONObject(i);
                // Starts false, so an empty map never matches and the method returns null.
                boolean matches = false;
                for (String next : hashMap.keySet()) {
                    if (retObject.has(next) ? retObject.getString(next).equals(hashMap.get(next)) : next.equals(key)) {
                        matches = true;
                    } else {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    return retObject;
                }
            }
        } catch (JSONException e) {
            // Any element that is not an object ends the whole search rather than being skipped.
            return null;
        }
        return null;

    }

    public final void replaceObject(JSONObject oldObject, JSONObject newObject) {
        int cursorPointer = 0;
        while (true) {
            try {
                if (cursorPointer < length()) {
                    // Compares by reference, so only the very instance passed in is replaced; an
                    // equal copy is not.
                    if (getJSONObject(cursorPointer) == oldObject) {
                        if (newObject != null) {
                            remove(cursorPointer);
                            // put appends, so the replacement moves to the end of the array; a
                            // null newObject leaves the array unchanged.
                            put(newObject);
                            return;

                        }
                    }
                } else {
                    return;
                }
                cursorPointer++;

            } catch (JSONException e) {
                Log.e(tag, "Exception during replacing logs JSON. Error: " + e.getLocalizedMessage());
                return;
            }
        }
    }

    LogJsonArray() {
    }
}
