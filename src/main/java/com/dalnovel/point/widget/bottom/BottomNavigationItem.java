/*
 * Describes one tab through chained setters. Its package-private fields are read directly by the
 * bar and the tab view. A resource left at 0 means not set, and the tab then skips it.
 */
package com.dalnovel.point.widget.bottom;

/**
 * One tab of the bottom bar: its title, the icon and colour resources for the selected and the
 * other state, and whether it can show a count badge.
 */
public class BottomNavigationItem {
    final String title;
    /**
     * Without an inactive icon, the tab uses the active icon in both states.
     */
    int activeIconRes;
    int inactiveIconRes;
    /**
     * The active colour colours the selected title, and in ripple style also the bar's background.
     */
    int activeColorRes;
    int inActiveColorRes;
    /**
     * Only items with this set react to showNumViewContent.
     */
    boolean showNumView;

    public BottomNavigationItem(String title) {
        this.title = title;
    }

    public BottomNavigationItem setActiveIcon(int iconRes) {
        activeIconRes = iconRes;
        return this;
    }

    public BottomNavigationItem setInactiveIconResource(int iconRes) {
        inactiveIconRes = iconRes;
        return this;
    }

    public BottomNavigationItem setActiveColorResource(int colorRes) {
        activeColorRes = colorRes;
        return this;
    }

    public BottomNavigationItem setInActiveColorResource(int colorRes) {
        inActiveColorRes = colorRes;
        return this;
    }

    public BottomNavigationItem setIsShowNumView(boolean showNumView) {
        this.showNumView = showNumView;
        return this;
    }
}
