/*
 * Contract for reporting a named analytics event with a Bundle of parameters.
 */
package com.paypal.android.platform.authsdk.authcommon;

import android.os.Bundle;

public interface AnalyticsTrackerDelegate {
    void logEvent(String eventName, Bundle params);
}
