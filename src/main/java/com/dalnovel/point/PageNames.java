/*
 * Static lookups of page names; the loading screen records itself as "loading".
 */
package com.dalnovel.point;

/**
 * Names under which screens are recorded as the page on screen.
 */
public final class PageNames {
    private PageNames() {
    }

    public static String getLoadingPage() {
        return "loading";
    }
}
