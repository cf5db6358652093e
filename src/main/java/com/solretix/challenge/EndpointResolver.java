/*
 * Chooses the gateway base address from the configured environment: the staging one for STAGING,
 * the production one for every other value.
 */
package com.solretix.challenge;

import com.dalnovel.point.ConfigParameters;

public final class EndpointResolver extends MarkerBase {
    private static int cursor = 1;
    private static int savedCursor;

    public static String getBaseUrl(ConfigParameters config) {
        int i = cursor;
        // Works out to (cursor + 121) % 128, so cursor 1 gives 122. The static counters never
        // change which address is returned.
        savedCursor = ((i & 121) - ~(121 ^ i | (121 & i)) - 1) % 128;
        switch (config.getEnvironment()) {
            case STAGING:
                i = savedCursor + 23;
                cursor = i % 128;
                return "https://staging.gateway.example/V1/";
            default:
                i = cursor;
                savedCursor = (((i | 46) << 1) - (i ^ 46) - 1) % 128;
                return "https://gateway.example/V1/";
        }
    }
}
