/*
 * Callback that is handed a LocationReporter as its result.
 */
package com.solretix.challenge;

public interface LocationSink {
    void onResult(LocationReporter reporter);
}
