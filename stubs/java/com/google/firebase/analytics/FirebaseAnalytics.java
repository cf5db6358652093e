// Stand-in (stubs): com.google.firebase.analytics.FirebaseAnalytics (the measurement AARs would bring a second copy of the tree's gms classes).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Analytics event logger: with no measurement service to upload to, each event is written to the log
 * under the tag "FA" (name and parameters), as the SDK's debug logging does.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Only writes the event to the log; the real SDK records it for upload to Google
        // Analytics, and setCurrentScreen there changes the screen reported with later events.
        Log.i("FA", "Logging event: " + name + (params == null ? "" : ", params: " + params));
    }

    public void setCurrentScreen(android.app.Activity activity, String screenName, String screenClassOverride) {
        Log.i("FA", "Setting current screen to " + screenName + " (" + screenClassOverride + ")");
    }

    /** Event names of the standard events. */
    public static class Event {
        public static final String ADD_TO_CART = "add_to_cart";
        public static final String PURCHASE = "purchase";
        public static final String VIEW_ITEM = "view_item";
        public static final String VIEW_SEARCH_RESULTS = "view_search_results";
    }

    /** Parameter names of the standard events. */
    public static class Param {
        public static final String CURRENCY = "currency";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_LIST_NAME = "item_list_name";
        public static final String SEARCH_TERM = "search_term";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";
    }
}
