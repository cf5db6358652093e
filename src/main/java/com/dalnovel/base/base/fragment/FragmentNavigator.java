/*
 * Contract for the host activity: it selects a tab by view path and answers the fragment
 * visibility checks used by FragmentAnalyticsBase.isViewVisible.
 */
package com.dalnovel.base.base.fragment;

/**
 * 宿主Activity实现，用于判断Fragment是否可见
 */
public interface FragmentNavigator {
    void selectTabByPath(String viewPath);

    boolean isFragmentVisible(FragmentMvpBase fragment);
}
