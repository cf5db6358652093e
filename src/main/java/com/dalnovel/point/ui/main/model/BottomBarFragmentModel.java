/*
 * Per-tab record whose position and route are fixed at construction, while the fragment, previous
 * tab and bar look are set later through setters.
 */
package com.dalnovel.point.ui.main.model;

import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;

/**
 * One bottom tab of the main screen: its position, the route of its page, the page's fragment once created,
 * the tab it was opened from and its bar look.
 */
public class BottomBarFragmentModel {
    private final int tabPosition;
    private final String viewPath;
    /**
     * Null until setFragment is called.
     */
    private FragmentAnalyticsBase fragment;
    /**
     * Stays 0 until setPreviousTabPosition is called.
     */
    private int previousTabPosition;
    /**
     * No setter exists for this flag, so it stays false on every instance.
     */
    private boolean reCreateFragmentWhenTabClick;
    private BottomBarModel bottomBarModel;

    public BottomBarFragmentModel(int tabPosition, String viewPath) {
        this.tabPosition = tabPosition;
        this.viewPath = viewPath;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public String getViewPath() {
        return viewPath;
    }

    public FragmentAnalyticsBase getFragment() {
        return fragment;
    }

    public void setFragment(FragmentAnalyticsBase fragment) {
        this.fragment = fragment;
    }

    public int getPreviousTabPosition() {
        return previousTabPosition;
    }

    public void setPreviousTabPosition(int previousTabPosition) {
        this.previousTabPosition = previousTabPosition;
    }

    public boolean isReCreateFragmentWhenTabClick() {
        return reCreateFragmentWhenTabClick;
    }

    public BottomBarModel getBottomBarModel() {
        return bottomBarModel;
    }

    public void setBottomBarModel(BottomBarModel bottomBarModel) {
        this.bottomBarModel = bottomBarModel;
    }
}
