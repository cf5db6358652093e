/*
 * An eager singleton for the whole process holds the current page name; the field is volatile, so
 * a name set on one thread is seen by others.
 */
package com.dalnovel.point;

/**
 * Remembers which page is on screen, by its page name.
 */
public final class PageManager {
    private static final PageManager INSTANCE = new PageManager();
    private volatile String page;

    private PageManager() {
    }

    public static PageManager getInstance() {
        return INSTANCE;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
