package com.dalnovel.point;

/**
 * Provides options to enable disable debugging features in the app implections
 */

public class DebugFlags {

    /**
     * Defaults to false, and nothing in this class sets it.
     */
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
